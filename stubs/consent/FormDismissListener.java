// Stand-in for the consent SDK's form-dismissed listener.
package consent;

public interface FormDismissListener {
    /** The consent form was dismissed. */
    void onFormDismissed();
}
