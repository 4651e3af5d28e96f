/*
 * Keeps the signed-in state as key and value rows in an ObjectBox store and builds the PSN API
 * client that reads from it. Every request passes the interceptor, which adds the stored access
 * token, and a 401 reply reaches the authenticator, which renews the tokens once and retries.
 * Sign-in and profile replies write back through put, so later requests pick up the new values,
 * and signOut empties the store. The store field must be open before any call, since reads, writes
 * and the interceptor all go through it.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import app.net.PSNService;
import app.net.listener.ProfileListener;

import com.zentevex.psn_man.Storage;
import com.zentevex.psn_man.playstation.model.AuthResponseModel;
import com.zentevex.psn_man.playstation.model.PSNProfileModel;
import com.zentevex.psn_man.playstation.model.RefreshTokenFlowModel;

import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The session: the store that keeps it, the PSN API, and the profile and sign-out calls.
 */
public final class Session {
    /**
     * Assigned outside this class and must be open before any method here runs; AppTest closes it
     * after each case.
     */
    public static BoxStore store;

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                // Read on every request, so a token saved by saveTokens or cleared by signOut
                // takes effect on the next call without rebuilding the client.
                String accessToken = get("accessToken");
                Request request = chain.request();
                // With no stored token the request goes out unchanged. Application interceptors
                // run once per call, ahead of OkHttp's retries, so a retry built by the
                // authenticator keeps its own header.
                return chain.proceed(accessToken == null ? request
                        : request.newBuilder().header("Authorization", "Bearer " + accessToken).build());
            })
            .authenticator((route, response) -> {
                // A refused access token is renewed once with the stored refresh token, and the
                // request sent again with the new one.
                String refreshToken = get("refreshToken");
                // A non-null priorResponse means this 401 already came from a retry, so renewal is
                // tried at most once per call; returning null hands the 401 back to the caller.
                if (response.priorResponse() != null || refreshToken == null)
                    return null;
                // Runs synchronously on OkHttp's thread; a refused grant has no body, so the 401
                // is returned to the caller as it stands.
                AuthResponseModel tokens = api().token(new RefreshTokenFlowModel(refreshToken)).execute().body();
                if (tokens == null)
                    return null;
                // Saved before the retry, so the interceptor and later requests use the new pair.
                saveTokens(tokens);
                return response.request().newBuilder().header("Authorization", "Bearer " + tokens.getAccessToken()).build();
            })
            .build();

    /**
     * The API's base URL is the psn.api system property, or else the real host. Replies are handed
     * to the main thread, as Retrofit does by itself on a device.
     */
    public static PSNService api() {
        // A new Retrofit per call reads psn.api each time, so a property set after class loading,
        // as AppTest does before each case, still takes effect.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("psn.api", "https://m.np.playstation.com/api/"))
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PSNService.class);
    }

    public static String get(String key) {
        Storage row = find(key);
        return row == null ? null : row.value;
    }

    public static void put(String key, String value) {
        // Reusing the found row makes put an update and keeps one row per key; two keys written
        // three times leave two rows.
        Storage row = find(key);
        if (row == null) {
            row = new Storage();
            row.key = key;
        }
        row.value = value;
        store.boxFor(Storage.class).put(row);
    }

    private static Storage find(String key) {
        // Matches the key exactly, case included; the query is closed once the first match is
        // read, and findFirst gives null when nothing matches.
        try (Query<Storage> query = store.boxFor(Storage.class)
                .query(StorageInfo.key.equal(key, QueryBuilder.StringOrder.CASE_SENSITIVE)).build()) {
            return query.findFirst();
        }
    }

    public static void saveTokens(AuthResponseModel tokens) {
        put("accessToken", tokens.getAccessToken());
        put("refreshToken", tokens.getRefreshToken());
    }

    public static String userId() {
        return get("userId");
    }

    /**
     * Loads the signed-in user's profile and keeps its ids and birth date.
     */
    public static void loadProfile(ProfileListener listener) {
        api().profile().enqueue(new Callback<PSNProfileModel>() {
            @Override
            public void onResponse(Call<PSNProfileModel> call, Response<PSNProfileModel> response) {
                // Retrofit gives a null body for a non-2xx reply as well as for an empty one, so
                // both count as failure and nothing is stored.
                PSNProfileModel profile = response.body();
                if (profile == null) {
                    listener.onFailure();
                    return;
                }
                // Stored before the listener runs, so userId() and the online-id and birth-date
                // keys are ready when it does.
                put("userId", profile.accountId);
                put("onlineId", profile.getOnlineId());
                put("birthDate", profile.getDateOfBirth());
                listener.onSuccess(profile);
            }

            @Override
            public void onFailure(Call<PSNProfileModel> call, Throwable t) {
                listener.onFailure();
            }
        });
    }

    /**
     * Signing out forgets the tokens and the profile.
     */
    public static void signOut(SignOutCallback callback) {
        // Removes every row, tokens included, so the interceptor stops sending a token and get
        // returns null for every key; the callback then runs at once on the calling thread.
        store.boxFor(Storage.class).removeAll();
        callback.onSuccess();
    }
}
