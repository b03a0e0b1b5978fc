// Stand-in for the consent SDK's consent form: a plain AlertDialog.
package consent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import services.ServiceClient;

public class Form {
    /** Test hook: makes every load fail. */
    public static boolean failLoads;

    private Form() {
    }

    /** Posts a loaded form when consent is required (status 2), else a failure. */
    public static void load(Context context, FormLoadListener ok, FormFailureListener fail) {
        int status = ServiceClient.getInstance(context).getConsentStatus();
        Handler main = new Handler(Looper.getMainLooper());
        if (failLoads) {
            main.post(() -> fail.onFormFailed(new FormFailure("Form load failed")));
        } else if (status != 2) {
            main.post(() -> fail.onFormFailed(new FormFailure("Consent form not required (status " + status + ")")));
        } else {
            main.post(() -> ok.onFormLoaded(new Form()));
        }
    }

    /** Shows the consent dialog; "Consent" stores status 3; onDismissed runs when it closes. */
    public void show(Activity activity, FormDismissListener onDismissed) {
        ServiceClient client = ServiceClient.getInstance(activity);
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("Allow ads personalised to you?")
                .setPositiveButton("Consent", (dialog, which) -> client.setStatus(3))
                .setNegativeButton("Do not consent", null)
                .setOnDismissListener(dialog -> {
                    if (onDismissed != null) {
                        onDismissed.onFormDismissed();
                    }
                })
                .show();
    }
}
