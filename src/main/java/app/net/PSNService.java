/*
 * Declares the HTTP calls that Retrofit turns into requests against the base URL from Session.api:
 * the token grant, reading the user's profile and background, uploading an image and patching the
 * profile. Each returns a Call that does nothing until it is executed or enqueued.
 */
package app.net;

import com.google.gson.JsonObject;
import com.zentevex.psn_man.playstation.model.AuthModel;
import com.zentevex.psn_man.playstation.model.AuthResponseModel;
import com.zentevex.psn_man.playstation.model.BackgroundImageResponseModel;
import com.zentevex.psn_man.playstation.model.ImageUploadResponseModel;
import com.zentevex.psn_man.playstation.model.PSNProfileModel;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The PSN API. Calls other than the token grant carry the stored access token (see Session).
 */
public interface PSNService {
    /** The token grant; the model's scope is already form-encoded ('+' between scopes). */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<AuthResponseModel> token(@FieldMap(encoded = true) AuthModel grant);

    /**
     * users/me names the signed-in user by token, which is how Session.loadProfile learns the
     * account id that the other calls need.
     */
    @GET("users/me/profile")
    Call<PSNProfileModel> profile();

    /**
     * A multipart body of two parts, the file and its MIME type; the random value goes out as the
     * r query parameter.
     */
    @Multipart
    @POST("users/{userId}/images")
    Call<ImageUploadResponseModel> uploadImage(@Path("userId") String userId, @Query("r") String random,
                                               @Part MultipartBody.Part file, @Part MultipartBody.Part mimeType);

    /**
     * Reads the current background so that a colour change can keep its image.
     */
    @GET("users/{userId}/profile/background")
    Call<BackgroundImageResponseModel> background(@Path("userId") String userId, @Query("onlineId") String onlineId);

    /**
     * Void, because only the status is used: ResultCallback reads isSuccessful.
     */
    @PATCH("users/{userId}/profile")
    Call<Void> updateProfile(@Path("userId") String userId, @Body JsonObject update);
}
