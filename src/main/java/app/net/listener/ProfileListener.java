/*
 * Receives the outcome of Session.loadProfile; success carries the profile after its ids are
 * stored.
 */
package app.net.listener;

import com.zentevex.psn_man.playstation.model.PSNProfileModel;

public interface ProfileListener {
    void onSuccess(PSNProfileModel result);

    void onFailure();
}
