/*
 * Changes the colour and keeps the image: the current background is read, and its image model is
 * sent back through update with only the colour replaced. update is also the last step of the
 * new-image path, which is why it takes any EditCallback.
 */
package app.net;

import app.core.BannerColorCallback;
import app.core.EditCallback;
import app.core.Session;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zentevex.psn_man.playstation.model.BackgroundImageModel;
import com.zentevex.psn_man.playstation.model.BackgroundImageResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sets the current background image again, with the new colour.
 */
public class BackgroundCallback implements Callback<BackgroundImageResponseModel> {
    private final BannerColorCallback callback;
    private final int color;
    private final String userId;

    public BackgroundCallback(BannerColorCallback callback, int color, String userId) {
        this.callback = callback;
        this.color = color;
        this.userId = userId;
    }

    @Override
    public void onResponse(Call<BackgroundImageResponseModel> call, Response<BackgroundImageResponseModel> response) {
        BackgroundImageResponseModel current = response.body();
        if (current == null) {
            callback.onFailure();
            return;
        }
        BackgroundImageModel background = current.getBackgroundImage();
        // A profile with no background image gets an empty model, so only the colour is sent.
        update(callback, userId, background == null ? new BackgroundImageModel() : background, color);
    }

    @Override
    public void onFailure(Call<BackgroundImageResponseModel> call, Throwable t) {
        callback.onFailure();
    }

    /**
     * Sends the background with the colour as the profile's new background.
     */
    static void update(EditCallback callback, String userId, BackgroundImageModel background, int color) {
        // Overwrites whatever colour the read model had; for the picked red the tests expect the
        // string "#FF0000".
        background.color = f.c.a.c_2.toHex(color, false);
        JsonObject update = new JsonObject();
        // The model is wrapped under the backgroundImage key, so the PATCH body holds only that
        // one field.
        update.add("backgroundImage", new Gson().toJsonTree(background));
        // The edit's toast and the button it enables again come from the callback passed in,
        // through ResultCallback.
        Session.api().updateProfile(userId, update).enqueue(new ResultCallback(callback));
    }
}
