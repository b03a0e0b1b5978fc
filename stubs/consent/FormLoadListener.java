// Stand-in for the consent SDK's form-loaded listener.
package consent;

public interface FormLoadListener {
    void onFormLoaded(Form form);
}
