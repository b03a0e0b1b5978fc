// Stand-in for the consent SDK's form-failure listener.
package consent;

public interface FormFailureListener {
    void onFormFailed(FormFailure f);
}
