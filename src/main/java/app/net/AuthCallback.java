/*
 * Completes a token request: a reply with tokens stores them in Session and passes them to the
 * listener, and anything else reports failure.
 */
package app.net;

import app.core.Session;
import app.net.listener.LoginListener;

import com.zentevex.psn_man.playstation.model.AuthResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the tokens of a granted sign-in, then tells the listener.
 */
public class AuthCallback implements Callback<AuthResponseModel> {
    private final LoginListener listener;

    public AuthCallback(LoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<AuthResponseModel> call, Response<AuthResponseModel> response) {
        // Null for a refused grant, since Retrofit gives no body for a non-2xx reply, as well as
        // for an empty reply.
        AuthResponseModel tokens = response.body();
        if (tokens == null) {
            listener.onFailure();
            return;
        }
        // Saved before the listener runs, so whatever it starts already sends the new access
        // token.
        Session.saveTokens(tokens);
        listener.onSuccess(tokens);
    }

    @Override
    public void onFailure(Call<AuthResponseModel> call, Throwable t) {
        listener.onFailure();
    }
}
