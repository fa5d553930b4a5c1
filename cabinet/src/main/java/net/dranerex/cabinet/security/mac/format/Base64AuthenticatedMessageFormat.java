package net.dranerex.cabinet.security.mac.format;

import java.util.Base64;

/**
 * The message and the signature, each in Base64, joined by {@link #SEPARATOR}, which Base64 never
 * writes.
 *
 */
public class Base64AuthenticatedMessageFormat implements AuthenticatedMessageFormat {

  public static final String SEPARATOR = ".";

  @Override
  public String format(byte[] message, byte[] signature) {
    return Base64.getEncoder().encodeToString(message) + SEPARATOR + Base64.getEncoder().encodeToString(signature);
  }
}
