/*
 * Reports a new-background edit through the change-background button and the theme_color_changed
 * text.
 */
package app.core;

import com.zentevex.psn_man.MainActivity;
import com.zentevex.psn_man.R;

public class ThemeColorCallback extends EditCallback {
    public ThemeColorCallback(MainActivity activity) {
        super(activity, activity.changeBackgroundButton, R.string.theme_color_changed);
    }
}
