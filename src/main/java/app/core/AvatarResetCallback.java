/*
 * Reports a restore-avatar request's result through the restore-avatar button and the
 * avatar_restored text.
 */
package app.core;

import com.zentevex.psn_man.MainActivity;
import com.zentevex.psn_man.R;

public class AvatarResetCallback extends EditCallback {
    public AvatarResetCallback(MainActivity activity) {
        super(activity, activity.restoreAvatarButton, R.string.avatar_restored);
    }
}
