/*
 * Base for the app tests. Each case points Session's API at a freshly started PsnServer, gets the
 * running Application and closes the store afterwards. signIn and main give cases a stored session
 * and a loaded MainActivity without going through the login screen.
 */
package com.zentevex.psn_man;

import static psn.Start.await;

import android.widget.TextView;

import app.core.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.zentevex.psn_man.playstation.model.AuthorizationCodeFlowModel;

import psn.PsnServer;

/**
 * Starts the app as the manifest names it, against the stand-in PSN server. Native graphics draw
 * the uploaded image for real.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected final PsnServer server = new PsnServer();
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // Set before anything calls Session.api, which reads the property each time it builds.
        System.setProperty("psn.api", server.start());
        app = (Application) RuntimeEnvironment.getApplication();
    }

    @After
    public void closeStore() {
        // Each case leaves the store closed; SessionTest reopens it within a case with
        // app.onCreate.
        Session.store.close();
    }

    /** A stored session, as a finished sign-in leaves it. */
    protected void signIn() throws Exception {
        // Exchanges the server's code for tokens synchronously and saves them, as AuthCallback
        // does after a redirect.
        Session.saveTokens(Session.api().token(new AuthorizationCodeFlowModel(server.code())).execute().body());
    }

    /** MainActivity as a signed-in start opens it, once its profile has loaded. */
    protected MainActivity main() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView onlineId = main.findViewById(R.id.lblOnlineId);
        // The online id label fills in only after loadProfile's reply is posted to the main
        // thread, so text here means the profile and its stored ids are in place.
        await(() -> onlineId.getText().length() > 0);
        return main;
    }
}
