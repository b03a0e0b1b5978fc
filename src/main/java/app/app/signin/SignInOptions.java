package app.signin;

import api.ApiOptions;

/**
 * Options for the sign-in client. Equality and hashing are not supported and always throw.
 */
public final class SignInOptions implements ApiOptions {
  @Override
  public final boolean equals(Object o) {
    // Both methods always throw NullPointerException, so instances cannot serve as hash keys.
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
