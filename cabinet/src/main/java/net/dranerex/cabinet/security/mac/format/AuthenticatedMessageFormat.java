package net.dranerex.cabinet.security.mac.format;

/**
 * Writes a message together with its signature as one text.
 *
 */
public interface AuthenticatedMessageFormat {

  String format(byte[] message, byte[] signature);
}
