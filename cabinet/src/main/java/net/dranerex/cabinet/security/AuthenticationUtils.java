package net.dranerex.cabinet.security;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

/**
 * Authentication helpers.
 *
 */
public final class AuthenticationUtils {

  public static final String MAC_ALGORITHM = "HmacSHA256";

  private AuthenticationUtils() {
  }

  /**
   * The MAC key made from the issuer's key text.
   */
  public static Key buildKey(String issuerKey) {
    return new SecretKeySpec(issuerKey.getBytes(StandardCharsets.UTF_8), MAC_ALGORITHM);
  }
}
