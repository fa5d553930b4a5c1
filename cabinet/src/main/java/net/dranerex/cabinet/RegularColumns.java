/*
 * Column name constants, each the prefix "regular:" followed by a camel-case property name; the
 * private constructor blocks instantiation.
 */
package net.dranerex.cabinet;

/**
 * Built-in regular column names.
 *
 */
public final class RegularColumns {

  public static final String NAME = "regular:name";
  public static final String PATH = "regular:path";
  public static final String STATUS = "regular:status";
  /**
   * The string value, not the Java constant name, is what has to match, e.g. DELETED_TIME is
   * "regular:deletedTime" and FILE_NAME is "regular:fileName".
   */
  public static final String DELETED_TIME = "regular:deletedTime";
  public static final String FILE_NAME = "regular:fileName";
  public static final String REVISION = "regular:revision";
  public static final String CREATED_TIME = "regular:createdTime";
  public static final String CREATED_BY = "regular:createdBy";
  public static final String SIZE = "regular:size";
  public static final String SHA1 = "regular:sha1";
  public static final String MD5 = "regular:md5";
  public static final String CONTENT_TYPE = "regular:contentType";
  public static final String EXTERNAL_ID = "regular:externalId";

  private RegularColumns() {
  }
}
