/*
 * Computes an HMAC of a message, picking the Mac implementation by the key's own algorithm name
 * and turning any checked crypto failure into SystemRuntimeException.
 */
package net.dranerex.cabinet.security.mac.signature;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Mac;

import net.dranerex.cabinet.exceptions.SystemRuntimeException;

/**
 * HMAC signature, with the algorithm of the key.
 *
 */
public class HmacMessageAuthentication implements MessageAuthentication {

  @Override
  public byte[] sign(byte[] message, Key key) {
    try {
      // A key from AuthenticationUtils.buildKey names HmacSHA256, so that is the Mac used for it.
      Mac mac = Mac.getInstance(key.getAlgorithm());
      mac.init(key);
      return mac.doFinal(message);
    } catch (GeneralSecurityException e) {
      throw new SystemRuntimeException(e.getMessage(), e);
    }
  }
}
