package net.dranerex.cabinet.security;

/**
 * Login qualified by the environment it is made in, as "username@environment". Without an
 * environment it is the username alone.
 *
 */
public final class QualifiedLogin {

  private static final String SEPARATOR = "@";

  private final String environment;
  private final String username;

  public QualifiedLogin(String environment, String username) {
    this.environment = environment;
    this.username = username;
  }

  @Override
  public String toString() {
    return environment == null || environment.isEmpty() ? username : username + SEPARATOR + environment;
  }
}
