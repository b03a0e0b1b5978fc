package app.signin;

import api.ClientBuilder;

import com.google.android.gms.common.api.Scope;

public final class SignInConstants {

  /**
   * This builder is the only object kept; the static block discards what it creates.
   */
  public static final ClientBuilder CLIENT_BUILDER = new SignInApiClientBuilder();

  static {
    // These instances are created but not kept.
    new SignInClientBuilder();
    new Scope("profile");
    new Scope("email");
  }
}
