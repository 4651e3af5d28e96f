/*
 * Second step of a new-background edit. Once the image upload answers, its URL becomes the source
 * of a fresh background model, which BackgroundCallback.update sends with the colour. A failure at
 * the upload or at the update ends in the ThemeColorCallback's failure toast.
 */
package app.net;

import android.graphics.Bitmap;

import app.core.ThemeColorCallback;

import com.zentevex.psn_man.playstation.model.BackgroundImageModel;
import com.zentevex.psn_man.playstation.model.ImageUploadResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sets the uploaded image, with the colour, as the profile background. The bitmap that was
 * uploaded is freed either way.
 */
public class AvatarUploadCallback implements Callback<ImageUploadResponseModel> {
    private final ThemeColorCallback callback;
    private final int color;
    private final String userId;
    private final Bitmap bitmap;

    public AvatarUploadCallback(ThemeColorCallback callback, int color, String userId, Bitmap bitmap) {
        this.callback = callback;
        this.color = color;
        this.userId = userId;
        this.bitmap = bitmap;
    }

    @Override
    public void onResponse(Call<ImageUploadResponseModel> call, Response<ImageUploadResponseModel> response) {
        // Recycled first on both paths, since the upload is over either way; nothing here reads
        // the bitmap afterwards.
        bitmap.recycle();
        ImageUploadResponseModel upload = response.body();
        if (upload == null) {
            callback.onFailure();
            return;
        }
        // A new model, so only the source URL and the colour are sent, and no fields of an earlier
        // background.
        BackgroundImageModel background = new BackgroundImageModel();
        background.sourceUrl = upload.getUrl();
        BackgroundCallback.update(callback, userId, background, color);
    }

    @Override
    public void onFailure(Call<ImageUploadResponseModel> call, Throwable t) {
        bitmap.recycle();
        callback.onFailure();
    }
}
