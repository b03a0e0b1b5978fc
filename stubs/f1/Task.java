// Stand-in for the Play services Task: completes once; listeners are called on the main looper.
package f1;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task {
    private final List<OnCompleteListener> listeners = new ArrayList<>();
    private boolean complete;
    private boolean successful;

    /** True when the task completed successfully. */
    public synchronized boolean m() {
        return complete && successful;
    }

    /** Calls the listener (posted on the main looper) once the task is complete, now or later. */
    public Task addOnCompleteListener(OnCompleteListener l) {
        boolean now;
        synchronized (this) {
            now = complete;
            if (!now) {
                listeners.add(l);
            }
        }
        if (now) {
            post(l);
        }
        return this;
    }

    /** Completes the task; later calls are ignored. */
    public void setResult(boolean successful) {
        List<OnCompleteListener> toCall;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            this.successful = successful;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener l : toCall) {
            post(l);
        }
    }

    private void post(OnCompleteListener l) {
        new Handler(Looper.getMainLooper()).post(() -> l.onComplete(this));
    }
}
