// Stand-in for the Google ads SDK's show error: a code and a message.
package ads;

public class ShowError {
    private final int code;
    private final String message;

    public ShowError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
