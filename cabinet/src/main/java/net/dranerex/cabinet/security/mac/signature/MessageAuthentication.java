package net.dranerex.cabinet.security.mac.signature;

import java.security.Key;

/**
 * Signs messages, so that a holder of the key can check where they come from.
 *
 */
public interface MessageAuthentication {

  /**
   * The signature of the message under the key.
   */
  byte[] sign(byte[] message, Key key);
}
