/*
 * Ends a profile edit with a long toast, either the edit's own text or the shared failure text,
 * and then enables the button again, so the button is usable whichever way the request ends.
 */
package app.core;

import android.widget.Button;
import android.widget.Toast;

import com.zentevex.psn_man.MainActivity;
import com.zentevex.psn_man.R;

/**
 * The outcome of one of MainActivity's profile edits: a toast of the edit's own text, or of the
 * failure text, and the edit's button enabled again.
 */
public abstract class EditCallback {
    private final MainActivity activity;
    private final Button button;
    private final int doneText;

    /**
     * Package-private, so only classes in app.core can build one; the button reference is captured
     * here, so it must already exist.
     */
    EditCallback(MainActivity activity, Button button, int doneText) {
        this.activity = activity;
        this.button = button;
        this.doneText = doneText;
    }

    public void onSuccess() {
        show(doneText);
    }

    public void onFailure() {
        show(R.string.request_failed);
    }

    /**
     * Touches views, so it must run on the main thread; Session.api posts Retrofit replies there.
     */
    private void show(int text) {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
        button.setEnabled(true);
    }
}
