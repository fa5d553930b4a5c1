/*
 * Status tag strings for service responses, kept in a constant holder that cannot be instantiated.
 */
package net.dranerex.cabinet;

/**
 * Built-in service response tag names.
 *
 */
public final class ResponseTags {

  /**
   * The success tags are mixed case ("OK", "Created", "Found"), while the error tags are upper
   * case with spaces, so an exact string match has to keep that casing.
   */
  public static final String OK_TAG = "OK";
  public static final String CREATED_TAG = "Created";
  public static final String FOUND_TAG = "Found";
  /**
   * Constant names and values can differ: BAD_REQUEST_TAG is "INVALID REQUEST" and
   * PATH_NOT_FOUND_TAG is "PATH NOT EXIST".
   */
  public static final String BAD_REQUEST_TAG = "INVALID REQUEST";
  public static final String CONCURRENCY_CONFLICT_TAG = "CONCURRENT MODIFICATION";
  public static final String CONTENT_NOT_FOUND_TAG = "CONTENT NOT FOUND";
  public static final String DOCUMENT_NOT_FOUND_TAG = "DOCUMENT NOT FOUND";
  public static final String UNAUTHORIZED_TAG = "UNAUTHORIZED ACCESS";
  public static final String SERVER_ERROR_TAG = "SERVER ERROR";
  public static final String TRANSPORT_ERROR_TAG = "TRANSPORT ERROR";
  public static final String PATH_NOT_FOUND_TAG = "PATH NOT EXIST";
  public static final String UPLOAD_LIMIT_EXCEEDED_TAG = "UPLOAD LIMIT EXCEEDED";
  public static final String CONTENT_BY_DIGEST_NOT_FOUND_TAG = "CONTENT BY DIGEST NOT FOUND";
  public static final String TOO_MANY_REQUESTS_TAG = "TOO MANY REQUESTS";
  public static final String PAGE_SIZE_LIMIT_EXCEEDED_TAG = "PAGE SIZE LIMIT EXCEEDED";

  private ResponseTags() {

  }
}
