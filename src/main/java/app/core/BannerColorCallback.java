/*
 * Reports a colour change that keeps the background image, through that edit's button and the
 * banner_color_changed text.
 */
package app.core;

import com.zentevex.psn_man.MainActivity;
import com.zentevex.psn_man.R;

public class BannerColorCallback extends EditCallback {
    public BannerColorCallback(MainActivity activity) {
        super(activity, activity.changeBackgroundKeepImageButton, R.string.banner_color_changed);
    }
}
