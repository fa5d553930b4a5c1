/*
 * Upper-case names of the system attributes expiration, archive-until, compression and type, held
 * in a class that cannot be instantiated.
 */
package net.dranerex.cabinet;

/**
 * Built-in system attribute names.
 *
 */
public final class SystemAttributes {

  public static final String EXPIRATION = "EXPIRATION";
  public static final String ARCHIVE_UNTIL = "ARCHIVE_UNTIL";
  public static final String COMPRESSION = "COMPRESSION";
  public static final String TYPE = "TYPE";

  private SystemAttributes() {
  }
}
