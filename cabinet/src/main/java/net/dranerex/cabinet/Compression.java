/*
 * Holds string constants only: media type names for archive formats and JPEG images, plus option
 * keys such as strategy, dictionary, preset and the JPEG size settings. The private constructor
 * keeps the class from being instantiated.
 */
package net.dranerex.cabinet;

/**
 * Built-in compression format and strategy constants.
 *
 */
public final class Compression {

  /**
   * Each format constant holds a standard MIME type string.
   */
  public static final String APPLICATION_ZIP = "application/zip";
  public static final String APPLICATION_X_GZIP = "application/x-gzip";
  public static final String APPLICATION_X_XZ = "application/x-xz";
  public static final String APPLICATION_X_LZMA = "application/x-lzma";
  
  public static final String IMAGE_JPEG = "image/jpeg";
  public static final String IMAGE_PJPEG = "image/pjpeg";
  
  public static final String STRATEGY = "strategy";
  
  public static final String DICTIONARY = "dictionary";
  public static final String REALTIME = "realtime";
  
  public static final String LENIENT = "lenient";
  public static final String PRESET = "preset";
  
  /**
   * The Java names carry a JPEG_ prefix but the string values do not, e.g. JPEG_WIDTH is just
   * "width".
   */
  public static final String JPEG_WIDTH = "width";
  public static final String JPEG_HEIGHT = "height";
  public static final String JPEG_QUALITY = "quality";
  public static final String JPEG_SIZE = "size";

  private Compression() {
  }
}
