package app.signin;

import api.ApiOptions;
import api.Client;
import api.ClientBuilder;
import api.ConnectionCallbacks;
import api.ConnectionFailedListener;

import internal.ClientSettings;

import android.content.Context;
import android.os.Looper;

final class SignInClientBuilder extends ClientBuilder {
  @Override
  public final Client buildClient(Context context, Looper looper, ClientSettings settingsParams, ApiOptions options, ConnectionCallbacks connectedListener, ConnectionFailedListener failedListener) {
    // The cast only checks the options type; building a client is not supported.
    SignInOptions signInOptions = (SignInOptions) options;
    // Every call ends here with a NullPointerException. Options of another type fail one line
    // earlier with ClassCastException.
    throw null;
  }
}
