// Stand-in for the consent SDK's form error.
package consent;

public class FormFailure {
    private final String message;

    public FormFailure(String message) {
        this.message = message;
    }
}
