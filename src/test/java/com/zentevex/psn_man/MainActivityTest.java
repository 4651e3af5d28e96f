/*
 * Drives MainActivity's buttons, menu items and dialogs against the server. Each test checks what
 * the server received and which toasts, dialogs and started activities the app produced. Colour
 * edits go through pickRed, which picks red in the dialog and then waits for the edit's button to
 * come back on, since EditCallback enables it on either outcome. The helpers idle the main looper
 * before reading dialogs, because dialogs and replies arrive as posted work.
 */
package com.zentevex.psn_man;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static psn.Start.await;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.core.Session;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {
    private static AlertDialog dialog() {
        // Runs posted work first, so a dialog opened by a click or a reply exists before the
        // latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search of the view tree for the first view of type f.c.a.c_2, or null if there
     * is none.
     */
    private static f.c.a.c_2 wheel(View view) {
        if (view instanceof f.c.a.c_2)
            return (f.c.a.c_2) view;
        // The instanceof check in the condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            f.c.a.c_2 found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }

    /** Opens the picker with the button, touches the wheel's rim at angle 0 (red) and presses OK. */
    private void pickRed(Button button) throws InterruptedException {
        button.performClick();
        AlertDialog picker = dialog();
        assertEquals(app.getString(R.string.change_color_dialog), text(picker, androidx.appcompat.R.id.alertTitle));
        f.c.a.c_2 wheel = wheel(picker.getWindow().getDecorView());
        long now = SystemClock.uptimeMillis();
        // x is the rightmost pixel and y the vertical middle; only ACTION_DOWN is sent, and the
        // test relies on that event alone to set the colour.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() - 1, wheel.getHeight() / 2f, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The edit runs over the network, so the test waits for the button instead of asserting at
        // once.
        await(button::isEnabled);
    }

    @Test
    public void newBackgroundIsAnImageOfThePickedColour() throws Exception {
        signIn();
        MainActivity main = main();
        pickRed(main.changeBackgroundButton);
        assertEquals(app.getString(R.string.theme_color_changed), ShadowToast.getTextOfLatestToast());
        // The first uploaded file, decoded from its bytes.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(server.uploads.get(0)));
        assertEquals(1200, image.getWidth());
        assertEquals(400, image.getHeight());
        int rgb = image.getRGB(600, 200);
        // Red must be above 240 and green and blue below 16. For example 0xFFFE0201 gives red 254,
        // green 2 and blue 1, and passes. On failure the message is the pixel in hex.
        assertTrue(Integer.toHexString(rgb), (rgb >> 16 & 0xFF) > 240 && (rgb >> 8 & 0xFF) < 16 && (rgb & 0xFF) < 16);
        // The new background points at the first image the server stored.
        assertTrue(server.backgroundImage.get("sourceUrl").getAsString().endsWith("/images/1.jpg"));
        assertEquals("#FF0000", server.backgroundImage.get("color").getAsString());
    }

    @Test
    public void keepingTheImageChangesOnlyTheColour() throws Exception {
        signIn();
        MainActivity main = main();
        String image = server.backgroundImage.get("sourceUrl").getAsString();
        pickRed(main.changeBackgroundKeepImageButton);
        assertEquals(app.getString(R.string.banner_color_changed), ShadowToast.getTextOfLatestToast());
        assertEquals(image, server.backgroundImage.get("sourceUrl").getAsString());
        assertEquals("#FF0000", server.backgroundImage.get("color").getAsString());
        // No upload at all: the keep-image path only reads and patches.
        assertTrue(server.uploads.isEmpty());
    }

    @Test
    public void restoreDefaultAvatar() throws Exception {
        signIn();
        MainActivity main = main();
        main.restoreAvatarButton.performClick();
        await(main.restoreAvatarButton::isEnabled);
        assertEquals(app.getString(R.string.avatar_restored), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.avatarId);
    }

    @Test
    public void refusedEditShowsFailureAndEnablesButton() throws Exception {
        signIn();
        MainActivity main = main();
        // Expired access tokens plus an unknown refresh token make the authenticator's renewal
        // fail, so the PATCH ends in a 401.
        server.expireAccessTokens();
        Session.put("refreshToken", "revoked");
        main.restoreAvatarButton.performClick();
        await(main.restoreAvatarButton::isEnabled);
        assertEquals(app.getString(R.string.request_failed), ShadowToast.getTextOfLatestToast());
        // 12, not the 0 that a granted restore sets, so the refused edit changed nothing on the
        // server.
        assertEquals(12, server.avatarId);
    }

    @Test
    public void infoButtonsAndAdMenuShowDialogsWithOk() throws Exception {
        signIn();
        MainActivity main = main();
        // The keys are distinct lambda and method-reference objects, so Map.of accepts them
        // although two values repeat. Its order is unspecified, so each case closes its dialog
        // before the next one starts.
        Map<Runnable, Integer> messages = Map.of(
                main.changeBackgroundInfoButton::performClick, R.string.change_background_warning,
                main.changeBackgroundKeepImageInfoButton::performClick, R.string.change_background_warning,
                main.restoreAvatarInfoButton::performClick, R.string.restore_avatar_warning,
                () -> main.onOptionsItemSelected(new RoboMenuItem(R.id.menuAd)), R.string.ad_description);
        for (Map.Entry<Runnable, Integer> entry : messages.entrySet()) {
            entry.getKey().run();
            AlertDialog dialog = dialog();
            // Only the ad menu's message uses the ad title; the others are warnings.
            String title = app.getString(entry.getValue() == R.string.ad_description ? R.string.ad : R.string.warning_title);
            assertEquals(title, text(dialog, androidx.appcompat.R.id.alertTitle));
            assertEquals(app.getString(entry.getValue()), text(dialog, android.R.id.message));
            Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals(app.getString(R.string.ok), ok.getText().toString());
            ok.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void linksOpenInTheBrowser() throws Exception {
        signIn();
        MainActivity main = main();
        main.youtubeButton.performClick();
        // getNextStartedActivity hands out started intents in order, so the two links are read one
        // after the other.
        assertEquals("https://youtube.com/examplechannel", shadowOf(app).getNextStartedActivity().getDataString());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menuPSNChecker));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.psnidchecker",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void interstitialShowsOnFirstEligibleActionThenEveryThird() throws Exception {
        signIn();
        MainActivity main = main();
        // Opening the change-background picker and cancelling it is the first eligible action and
        // logs one ad under the Ads tag.
        main.changeBackgroundButton.performClick();
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menuAd));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menuAd));
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        // With the first ad at action 1, the next comes at action 4, so the counts go 1, 1, 1, 2.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menuAd));
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
    }
}
