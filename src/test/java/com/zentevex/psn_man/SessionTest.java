/*
 * Covers the session from start to end: storage across a store restart, sign-in through the
 * browser redirect, a refused code, renewal of a stored session with an expired token, a refused
 * renewal, and signing out from the menu. Cases either start an AuthActivity directly or reuse
 * AppTest's signIn and main. Replies are asynchronous, so the tests wait with await instead of
 * asserting at once.
 */
package com.zentevex.psn_man;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static psn.Start.await;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.core.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SessionTest extends AppTest {
    @Test
    public void storeKeepsOneRowPerKeyAcrossRestart() {
        Session.put("accessToken", "first");
        Session.put("refreshToken", "second");
        Session.put("accessToken", "third");
        // Closing and then running onCreate again means the values must come from the store
        // itself.
        Session.store.close();
        app.onCreate();
        assertEquals("third", Session.get("accessToken"));
        assertEquals("second", Session.get("refreshToken"));
        // Two rows, not three: the second accessToken put updated the first row.
        assertEquals(2, Session.store.boxFor(Storage.class).count());
        assertNull(Session.get("birthDate"));
    }

    private AuthActivity loginScreen(ActivityController<AuthActivity> controller) throws Exception {
        AuthActivity auth = controller.setup().get();
        // The login button is set after setup returns, so the test waits for it.
        await(() -> auth.loginButton != null);
        return auth;
    }

    @Test
    public void signInThroughRedirectOpensMain() throws Exception {
        ActivityController<AuthActivity> controller = Robolectric.buildActivity(AuthActivity.class);
        AuthActivity auth = loginScreen(controller);
        auth.loginButton.performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        String state = browser.getData().getQueryParameter("state");
        // The login intent carries a numeric state, and the redirect must echo it back.
        assertTrue(state.matches("\\d+"));

        Uri redirect = Uri.parse("com.scee.psxandroid.scecompcall://redirect?code=" + server.code() + "&state=");
        // A leading 1 makes a different state, so the redirect is ignored and no token is stored.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect + "1" + state)));
        shadowOf(auth.getMainLooper()).idle();
        assertNull(Session.get("accessToken"));

        // The matching state lets the code be exchanged; AuthActivity then finishes and opens
        // MainActivity.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect + state)));
        await(auth::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(Session.get("accessToken"));
        MainActivity main = main();
        assertEquals(server.onlineId, ((TextView) main.findViewById(R.id.lblOnlineId)).getText().toString());
        assertEquals("Ad", ((TextView) main.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void refusedCodeShowsFailure() throws Exception {
        ActivityController<AuthActivity> controller = Robolectric.buildActivity(AuthActivity.class);
        AuthActivity auth = loginScreen(controller);
        auth.loginButton.performClick();
        String state = shadowOf(app).getNextStartedActivity().getData().getQueryParameter("state");
        controller.newIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("com.scee.psxandroid.scecompcall://redirect?code=unknown&state=" + state)));
        // The failure toast comes after the token reply, so the test waits for any toast first.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.log_in_fail), ShadowToast.getTextOfLatestToast());
        assertNull(Session.get("accessToken"));
    }

    @Test
    public void storedSessionWithExpiredTokenIsRenewed() throws Exception {
        signIn();
        String expired = Session.get("accessToken");
        server.expireAccessTokens();
        // With tokens stored, AuthActivity loads the profile at once; the first try gets a 401,
        // the authenticator renews the tokens, and the activity finishes.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        await(auth::isFinishing);
        assertNotEquals(expired, Session.get("accessToken"));
        assertEquals(server.onlineId, Session.get("onlineId"));
    }

    @Test
    public void refusedRenewalShowsLogin() throws Exception {
        signIn();
        server.expireAccessTokens();
        Session.put("refreshToken", "revoked");
        // The only check is that the login button appears, which shows the failed renewal left
        // AuthActivity on its login screen.
        loginScreen(Robolectric.buildActivity(AuthActivity.class));
    }

    @Test
    public void menuShowsBirthDateAndSignsOut() throws Exception {
        signIn();
        MainActivity main = main();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menuBirthDate));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(server.dateOfBirth, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        main.onOptionsItemSelected(new RoboMenuItem(R.id.menuSignout));
        assertTrue(main.isFinishing());
        assertEquals(AuthActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Zero rows, because Session.signOut removed everything.
        assertEquals(0, Session.store.boxFor(Storage.class).count());
    }
}
