/*
 * Names of the query or matrix parameters, held as constants in a class that cannot be
 * instantiated.
 */
package net.dranerex.cabinet;

/**
 * Built-in query/matrix parameter name constants.
 *
 */
public final class Parameters {

  public static final String DEPTH_PARAMETER = "depth";
  public static final String FILTER_PARAMETER = "filter";
  public static final String REVISION_PARAMETER = "revision";
  public static final String INCLUDE_AUDIT_PARAMETER = "includeAudit";
  /**
   * The Java name and the string value differ here: FILENAME_PARAMETER is sent as "name".
   */
  public static final String FILENAME_PARAMETER = "name";
  public static final String LEVEL_PARAMETER = "level";
  public static final String KEEP_FOLDER_STRUCTURE = "keepFolderStructure";

  private Parameters() {
  }
}
