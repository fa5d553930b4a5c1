package net.dranerex.cabinet.security;

import java.nio.charset.StandardCharsets;

/**
 * Token by which an issuer vouches for a user on one request path, for a limited time. Its bytes
 * are the UTF-8 text of the fields in constructor order, each ended by {@link #SEPARATOR}; a
 * missing field is empty.
 *
 */
public final class AuthenticationToken {

  public static final char SEPARATOR = '\n';

  private final String user;
  private final String issuer;
  private final String application;
  private final long issuedMillis;
  private final long validityMillis;
  private final String path;
  private final String tokenId;

  /**
   * @param user User the token is issued for
   * @param issuer Issuer that vouches for the user
   * @param application Application the token is issued by
   * @param issuedMillis Issue time, in milliseconds since the epoch
   * @param validityMillis How long the token stays valid after it is issued
   * @param path Request path the token is made for
   * @param tokenId Token identifier, may be null
   */
  public AuthenticationToken(String user, String issuer, String application, long issuedMillis, long validityMillis,
      String path, String tokenId) {
    this.user = user;
    this.issuer = issuer;
    this.application = application;
    this.issuedMillis = issuedMillis;
    this.validityMillis = validityMillis;
    this.path = path;
    this.tokenId = tokenId;
  }

  public byte[] getBytes() {
    StringBuilder builder = new StringBuilder();
    for (Object field : new Object[] {user, issuer, application, issuedMillis, validityMillis, path, tokenId}) {
      builder.append(field == null ? "" : field).append(SEPARATOR);
    }
    return builder.toString().getBytes(StandardCharsets.UTF_8);
  }
}
