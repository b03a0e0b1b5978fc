// Stand-in for the app maker's shared library: StatusListener, told the outcome of the feedback form.
package feedback;

public interface StatusListener {
    void onConfirm(String email, String message);

    void onRetry(String email, String message);

    void onCancel();
}
