/*
 * XML namespace URIs for the core schema and two service variants; all three share one base prefix
 * and end with a slash.
 */
package net.dranerex.cabinet;

/**
 * Built-in namespace constants.
 *
 */
public final class Namespace {
  
  public static final String CORE = "http://dranerex.net/cabinet/2016-1/core/";
  public static final String STANDARD_SERVICE = "http://dranerex.net/cabinet/2016-1/service/standard/";
  public static final String BIG_SERVICE = "http://dranerex.net/cabinet/2016-1/service/big/";

  private Namespace() {
  }
}
