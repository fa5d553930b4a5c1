/*
 * String constants for HTTP header names: three custom ones prefixed "Cabinet-" and two standard
 * ones, in a class that cannot be instantiated.
 */
package net.dranerex.cabinet;

/**
 * Built-in HTTP header names.
 *
 */
public final class Headers {

  public static final String CABINET_UUID_HEADER = "Cabinet-Uuid";
  public static final String CABINET_PATH_HEADER = "Cabinet-Path";
  public static final String CONTENT_DISPOSITION_HEADER = "Content-Disposition";
  public static final String CABINET_SIZE_HEADER = "Cabinet-Size";
  public static final String LOCATION = "Location";

  private Headers() {
  }
}
