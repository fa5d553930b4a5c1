/*
 * Marker interface with no methods; implementations must be Serializable.
 */
package net.dranerex.cabinet.api;

import java.io.Serializable;

public interface DocumentToken extends Serializable {
}
