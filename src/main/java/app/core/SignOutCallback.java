/*
 * Opens the login screen and closes MainActivity once Session.signOut has emptied the store.
 */
package app.core;

import android.content.Intent;

import com.zentevex.psn_man.AuthActivity;
import com.zentevex.psn_man.MainActivity;

/**
 * After signing out, the login screen replaces MainActivity.
 */
public class SignOutCallback {
    private final MainActivity activity;

    public SignOutCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onSuccess() {
        activity.startActivity(new Intent(activity, AuthActivity.class));
        // Finishing takes MainActivity off the back stack, so Back cannot return to a signed-out
        // screen.
        activity.finish();
    }
}
