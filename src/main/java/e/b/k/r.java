package e.b.k;

import android.os.Handler;
import android.os.Looper;

import app.core.SignOutCallback;
import app.core.StorageInfo;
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
 * Shared helpers: the store that keeps the session (s), the PSN API, the ads and the colour picker.
 */
public final class r {
    public static BoxStore s;

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                String accessToken = g("accessToken");
                Request request = chain.request();
                return chain.proceed(accessToken == null ? request
                        : request.newBuilder().header("Authorization", "Bearer " + accessToken).build());
            })
            .authenticator((route, response) -> {
                // A refused access token is renewed once with the stored refresh token, and the
                // request sent again with the new one.
                String refreshToken = g("refreshToken");
                if (response.priorResponse() != null || refreshToken == null)
                    return null;
                AuthResponseModel tokens = b().a(new RefreshTokenFlowModel(refreshToken)).execute().body();
                if (tokens == null)
                    return null;
                a(tokens);
                return response.request().newBuilder().header("Authorization", "Bearer " + tokens.getAccessToken()).build();
            })
            .build();

    /**
     * The API's base URL is the psn.api system property, or else the real host. Replies are handed
     * to the main thread, as Retrofit does by itself on a device.
     */
    public static PSNService b() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("psn.api", "https://m.np.playstation.com/api/"))
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PSNService.class);
    }

    public static String g(String key) {
        Storage row = find(key);
        return row == null ? null : row.value;
    }

    public static void a(String key, String value) {
        Storage row = find(key);
        if (row == null) {
            row = new Storage();
            row.key = key;
        }
        row.value = value;
        s.boxFor(Storage.class).put(row);
    }

    private static Storage find(String key) {
        try (Query<Storage> query = s.boxFor(Storage.class)
                .query(StorageInfo.idProperty.equal(key, QueryBuilder.StringOrder.CASE_SENSITIVE)).build()) {
            return query.findFirst();
        }
    }

    public static void a(AuthResponseModel tokens) {
        a("accessToken", tokens.getAccessToken());
        a("refreshToken", tokens.getRefreshToken());
    }

    public static String a() {
        return g("userId");
    }

    /**
     * Loads the signed-in user's profile and keeps its ids and birth date.
     */
    public static void a(ProfileListener listener) {
        b().a().enqueue(new Callback<PSNProfileModel>() {
            @Override
            public void onResponse(Call<PSNProfileModel> call, Response<PSNProfileModel> response) {
                PSNProfileModel profile = response.body();
                if (profile == null) {
                    listener.onFailure();
                    return;
                }
                a("userId", profile.accountId);
                a("onlineId", profile.getOnlineId());
                a("birthDate", profile.getDateOfBirth());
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
    public static void a(SignOutCallback callback) {
        s.boxFor(Storage.class).removeAll();
        callback.onSuccess();
    }

    public static f.c.a.l.c_2 a(f.c.a.c_2.b type) {
        return new f.c.a.l.c_2(type);
    }

    public static String a(int color, boolean alpha) {
        return f.c.a.c_2.toHex(color, alpha);
    }
}
