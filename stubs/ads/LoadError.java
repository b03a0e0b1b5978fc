// Stand-in for the Google ads SDK's load error: a code and a message.
package ads;

public class LoadError {
    private final int code;
    private final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
