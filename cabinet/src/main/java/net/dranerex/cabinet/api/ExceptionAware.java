/*
 * Lets an object hold a Throwable through a getter and setter pair.
 */
package net.dranerex.cabinet.api;

/**
 * Carry an exception.
 */
public interface ExceptionAware {
  Throwable getException();

  void setException(Throwable throwable);
}
