/*
 * Receives the outcome of a token request from AuthCallback; success carries the tokens.
 */
package app.net.listener;

import com.zentevex.psn_man.playstation.model.AuthResponseModel;

public interface LoginListener {
    void onSuccess(AuthResponseModel result);

    void onFailure();
}
