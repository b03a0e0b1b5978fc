package app.signin;

import api.Client;
import auth.AuthCallback;

/**
 * Client API for the Sign-In service.
 */

public interface SignInClient extends Client {
    void setAuthCallback(AuthCallback callback);

    void disconnect();
}
