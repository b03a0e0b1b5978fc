// Stand-in for the app maker's shared library: ResultListener, told which choice the user made in a prompt.
package prompt;

public interface ResultListener {
    void onResult(int result);
}
