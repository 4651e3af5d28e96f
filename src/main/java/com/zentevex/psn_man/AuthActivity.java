/*
 * Decides at launch whether the user must sign in and, if so, runs an OAuth authorization-code
 * login through the browser. onCreate asks Session for the stored profile: success goes straight
 * to MainActivity, failure inflates the login screen. The login button stores a fresh random state
 * and opens the authorize URL. The browser's redirect comes back through onNewIntent, which
 * accepts it only when its state matches, then exchanges the code for a token via Session.api()
 * and moves to MainActivity on success.
 */
package com.zentevex.psn_man;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import app.core.Session;
import app.net.AuthCallback;
import app.net.listener.LoginListener;
import app.net.listener.ProfileListener;

import com.zentevex.psn_man.playstation.model.AuthResponseModel;
import com.zentevex.psn_man.playstation.model.AuthorizationCodeFlowModel;
import com.zentevex.psn_man.playstation.model.PSNProfileModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigInteger;
import java.security.SecureRandom;

public class AuthActivity extends AppCompatActivity {
    public Button loginButton;
    /**
     * Pending OAuth state: null when no login is in flight, replaced on each button press, cleared
     * once a matching redirect arrives. It is not saved in instance state, so after the activity
     * is recreated it is null and any redirect is ignored.
     */
    private String authState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        Session.loadProfile(new ProfileListener() {
            @Override
            public void onSuccess(PSNProfileModel result) {
                navigateToMain();
            }

            @Override
            public void onFailure() {
                // The layout and login button are created only on this failure path.
                view();
            }
        });
    }

    private void view() {
        setContentView(R.layout.activity_auth);
        loginButton = findViewById(R.id.btnLogin);
        loginButton.setOnClickListener((view) -> {
            // 128 random bits rendered as a decimal string of 1 to 39 digits. Each press replaces
            // the previous value, so only the latest browser attempt can complete.
            authState = new BigInteger(128, new SecureRandom()).toString();
            // The state is appended as the state query parameter so the redirect can be matched to
            // this press.
            Intent authIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://auth.api.sonyentertainmentnetwork.com/2.0/oauth/authorize?elements_visibility=no_aclink&smcid=psapp:entrance&PlatformPrivacyWs1=exempt&client_id=YOUR_CLIENT_ID&response_type=code&scope=kamaji:get_players_met kamaji:get_account_hash kamaji:activity_feed_submit_feed_story kamaji:activity_feed_internal_feed_submit_story kamaji:activity_feed_get_news_feed kamaji:communities kamaji:game_list kamaji:ugc:distributor oauth:manage_device_usercodes psn:sceapp user:account.profile.get user:account.attributes.validate user:account.settings.privacy.get kamaji:activity_feed_set_feed_privacy kamaji:satchel kamaji:satchel_delete user:account.profile.update kamaji:url_preview&redirect_uri=com.scee.psxandroid.scecompcall://redirect&state=" + authState + "&service_entity=urn:service-entity:psn&duid=YOUR_DEVICE_ID&ui=pr&support_scheme=sneiprls&animation=enable&no_captcha=true"));
            startActivity(authIntent);
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Uri data = intent.getData();

        // A new intent without a URI is not a redirect and is ignored.
        if (data == null)
            return;

        String expectedState = authState;
        // Rejects the redirect when no login is pending or the returned state differs, which
        // includes a missing state parameter.
        if (expectedState == null || !expectedState.equals(data.getQueryParameter("state")))
            return;
        // Cleared before the exchange, so the same redirect delivered twice triggers only one
        // token request.
        authState = null;

        // A redirect without a code parameter yields null, which is still passed to the token
        // request unchanged.
        String code = data.getQueryParameter("code");

        LoginListener loginListener = new LoginListener() {
            @Override
            public void onSuccess(AuthResponseModel result) {
                navigateToMain();
            }

            @Override
            public void onFailure() {
                // The user stays on the login screen. Since authState is already null, a new press
                // is needed to try again.
                Toast.makeText(AuthActivity.this, R.string.log_in_fail, Toast.LENGTH_LONG).show();
            }
        };

        Session.api().token(new AuthorizationCodeFlowModel(code)).enqueue(new AuthCallback(loginListener));
    }

    void navigateToMain() {
        startActivity(new Intent(AuthActivity.this, MainActivity.class));
        // finish() removes this activity so Back from MainActivity does not return to the login
        // screen.
        finish();
    }
}
