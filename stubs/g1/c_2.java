// Stand-in for the consent SDK's form-dismissed callback.
package g1;

public interface c_2 {
    /** The consent form was dismissed. */
    void a();
}
