/*
 * Runs the signed-in screen. It shows the account's online id, keeps a banner and an interstitial
 * ad loaded, and wires buttons that change the profile background colour or restore the default
 * avatar through Session.api() requests. Colour changes go through a picker dialog built in
 * showColorPicker. The chosen colour either becomes a generated JPEG that is uploaded, or is
 * passed along with a background request that keeps the existing image. Every profile action, menu
 * choice and picker cancel first goes through showInterstitialIfReady, which uses adCounter to
 * space out full-screen ads.
 */
package com.zentevex.psn_man;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.InputFilter;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.core.AvatarResetCallback;
import app.core.BannerColorCallback;
import app.core.Session;
import app.core.SignOutCallback;
import app.core.ThemeColorCallback;
import app.net.AvatarUploadCallback;
import app.net.BackgroundCallback;
import app.net.ResultCallback;
import app.net.listener.ProfileListener;

import com.zentevex.psn_man.playstation.model.PSNProfileModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.AdHolder;

import f.c.a.f_2;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.util.Random;

public class MainActivity extends AppCompatActivity {
    /**
     * One request object is reused for the banner, the first interstitial load and every reload
     * after a close.
     */
    public final AdRequest adRequest = new AdRequest.Builder().build();
    public InterstitialAd interstitialAd;
    public Button changeBackgroundButton;
    public Button changeBackgroundInfoButton;
    public Button changeBackgroundKeepImageButton;
    public Button changeBackgroundKeepImageInfoButton;
    public Button restoreAvatarButton;
    public Button restoreAvatarInfoButton;
    public Button youtubeButton;
    public TextView onlineIdLabel;
    /**
     * Starts at the threshold of 3, so the very first action shows the interstitial if it has
     * already loaded.
     */
    public int adCounter = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);
        interstitialAd = new InterstitialAd(MainActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_main_inter_id));
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloading after each close keeps a fresh interstitial ready for the next time
                // the threshold is reached.
                interstitialAd.loadAd(adRequest);
            }
        });
        changeBackgroundButton = findViewById(R.id.btnChangeBackgroundColor);
        changeBackgroundInfoButton = findViewById(R.id.btnChangeBackgroundColorInfo);
        changeBackgroundKeepImageButton = findViewById(R.id.btnChangeBackgroundColorWithoutRemovingImage);
        changeBackgroundKeepImageInfoButton = findViewById(R.id.btnChangeBackgroundColorWithoutRemovingImageInfo);
        restoreAvatarButton = findViewById(R.id.btnRestoreDefaultAvatar);
        restoreAvatarInfoButton = findViewById(R.id.btnRestoreDefaultAvatarInfo);
        youtubeButton = findViewById(R.id.btnYoutube);
        onlineIdLabel = findViewById(R.id.lblOnlineId);
        youtubeButton.setOnClickListener((view) -> {
            Intent visitIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://youtube.com/examplechannel"));
            startActivity(visitIntent);
        });
        // profileListener is a field initializer, so it is already assigned when onCreate runs. It
        // fills the online-id label only on success.
        Session.loadProfile(profileListener);
        // The picker callback receives the chosen colour as an int; the dialog and the third
        // argument are not used.
        changeBackgroundButton.setOnClickListener((view) -> showColorPicker(view, (dialog, selectedColor, allColors) -> {
            showInterstitialIfReady();
            changeBackgroundButton.setEnabled(false);
            ThemeColorCallback callback = new ThemeColorCallback(this);
            // RGB_565 has no alpha channel, so any transparency in the chosen colour is lost. The
            // rectangle covers the whole 1200x400 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(1200, 400, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(selectedColor);
            canvas.drawRect(0, 0, 1200, 400, paint);
            // Presized to the raw pixel size, 1200 × 400 × 2 bytes = 960,000, which is more than a
            // single-colour JPEG at quality 100 needs, so the stream never has to grow.
            ByteArrayOutputStream stream = new ByteArrayOutputStream(bitmap.getByteCount());
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            // In createFormData the second argument is the part's filename, here the MIME string
            // itself, and the part is named file.
            MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", "image/jpeg", RequestBody.create(MediaType.parse("image/jpeg"), stream.toByteArray()));
            String mimeType = "image/jpeg";
            MultipartBody.Part mimeTypeBody = MultipartBody.Part.createFormData("mimeType", mimeType, RequestBody.create(MediaType.parse("text/plain"), mimeType));
            String userId = Session.userId();
            Random random = new Random();
            // A new random long, in decimal, is sent as the second argument on every upload. The
            // colour, user id and bitmap go to the callback.
            Session.api().uploadImage(userId, String.valueOf(random.nextLong()), fileBody, mimeTypeBody)
                    .enqueue(new AvatarUploadCallback(callback, selectedColor, userId, bitmap));
        }));
        changeBackgroundKeepImageButton.setOnClickListener((view) -> showColorPicker(view, (dialog, selectedColor, allColors) -> {
            showInterstitialIfReady();
            // This path uploads nothing. It sends the user id and the stored onlineId, and leaves
            // the colour for BackgroundCallback to use.
            changeBackgroundKeepImageButton.setEnabled(false);
            BannerColorCallback callback = new BannerColorCallback(this);
            String userId = Session.userId();
            Session.api().background(userId, Session.get("onlineId"))
                    .enqueue(new BackgroundCallback(callback, selectedColor, userId));
        }));
        restoreAvatarButton.setOnClickListener((view) -> {
            showInterstitialIfReady();
            restoreAvatarButton.setEnabled(false);
            AvatarResetCallback callback = new AvatarResetCallback(this);
            JsonObject jsonRequest = new JsonObject();
            // avatarId is always 0 here, so the null branch is never taken and the body is
            // {"avatarId":0}.
            Integer avatarId = 0;
            jsonRequest.add("avatarId", avatarId == null ? JsonNull.INSTANCE : new JsonPrimitive(avatarId));
            String userId = Session.userId();
            Session.api().updateProfile(userId, jsonRequest).enqueue(new ResultCallback(callback));
        });
        // Both background info buttons show the same warning text; only the avatar button has its
        // own.
        changeBackgroundInfoButton.setOnClickListener((view) -> {
            showMessageDialog(getString(R.string.warning_title), getString(R.string.change_background_warning));
        });
        restoreAvatarInfoButton.setOnClickListener((view) -> {
            showMessageDialog(getString(R.string.warning_title), getString(R.string.restore_avatar_warning));
        });
        changeBackgroundKeepImageInfoButton.setOnClickListener((view) -> {
            showMessageDialog(getString(R.string.warning_title), getString(R.string.change_background_warning));
        });
    }

    /**
     * Shows a single OK button that only dismisses the dialog; nothing is reported back to the
     * caller.
     */
    public final void showMessageDialog(String title, String message) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        String ok = getString(R.string.ok);
        DialogInterface.OnClickListener listener = (dialog1, which) -> dialog1.dismiss();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, ok, listener);
        dialog.show();
    }

    /**
     * Failure is ignored, which leaves the online-id label as it is in the layout.
     */
    public ProfileListener profileListener = new ProfileListener() {
        @Override
        public void onSuccess(PSNProfileModel result) {
            onlineIdLabel.setText(result.getOnlineId());
        }

        @Override
        public void onFailure() {
        }
    };

    public final void showInterstitialIfReady() {
        // Trace: the counter starts at 3, so a loaded ad shows, the counter is reset to 0 and then
        // incremented to 1. Later calls give 2 and then 3, so the ad shows again on the fourth
        // call. While no ad is loaded, the counter keeps growing and each later call retries.
        if (adCounter >= 3) {
            // If the holder is null, the call ends in a NullPointerException before the counter
            // changes.
            AdHolder ad = interstitialAd.holder;
            if (ad == null)
                throw null;
            boolean isLoaded = false;
            // A missing check object and a RemoteException both count as not loaded; the exception
            // is only logged.
            try {
                if (ad.loadedCheck != null)
                    isLoaded = ad.loadedCheck.isLoaded();

            } catch (RemoteException e) {
                Log.e("Ads", "#008 Must be called on the main UI thread.", e);
            }
            if (isLoaded) {
                adCounter = 0;
                interstitialAd.show();
            }
        }
        adCounter++;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu choice counts toward the interstitial, including unknown items that are
        // passed to super.
        showInterstitialIfReady();
        switch (item.getItemId()) {
            case R.id.menuAd:
                showMessageDialog(getString(R.string.ad), getString(R.string.ad_description));
                return true;
            case R.id.menuBirthDate:
                // Shows whatever Session holds for birthDate as the dialog message.
                showMessageDialog(getString(R.string.birth_date), Session.get("birthDate"));
                return true;
            case R.id.menuPSNChecker:
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.psnidchecker"));
                startActivity(webIntent);
                return true;
            case R.id.menuSignout:
                Session.signOut(new SignOutCallback(this));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Builds and shows the picker dialog in one pass. It configures the builder, attaches OK and
     * Cancel, seeds the initial colour, adds the optional sliders, hex field and preview row, and
     * then makes the preview entries selectable. Every view must be added to the builder's layout
     * before the dialog is created at the end.
     */
    public final void showColorPicker(View sender, f.c.a.k.a listener) {
        Context context = sender.getContext();
        f.c.a.k.c_2 builder = new f.c.a.k.c_2(context);
        builder.a.setTitle(getString(R.string.change_color_dialog));
        f.c.a.l.c_2 renderer = new f.c.a.l.c_2(f.c.a.c_2.b.CIRCLE);
        builder.c.setRenderer(renderer);
        builder.c.setDensity(12);
        // With i false and l true, the alpha-slider block below is skipped, a hex field would be
        // limited to 7 characters, and the preview row is built. h and k are not set here, so
        // those blocks follow the builder's own values.
        builder.i = false;
        builder.l = true;
        // Does nothing on colour changes; the picked colour reaches the caller only through the OK
        // button.
        f_2 colorChangedListener = new f_2() {
            @Override
            public void a(int color) {
            }
        };
        builder.c.u.add(colorChangedListener);

        // Positive and negative buttons of the dialog
        String ok = getString(R.string.ok);
        AlertDialog.Builder dialogBuilder = builder.a;
        // The caller's listener is wired in only here, through the positive button's handler,
        // which also holds the builder.
        f.c.a.k.b okListener = new f.c.a.k.b(builder, listener);
        dialogBuilder.setPositiveButton(ok, okListener);
        String cancel = getString(R.string.cancel);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling still counts toward the interstitial.
                refreshAds();
            }
        };
        builder.a.setNegativeButton(cancel, cancelListener);
        Context dialogContext = builder.a.getContext();

        // Initial colors and selection of the picker
        f.c.a.c_2 colorPicker = builder.c;
        Integer[] initialColors = builder.p;
        // The picker receives the builder's colour array and the index chosen from it; both are
        // set before the initial colour is applied.
        int selectedIndex = builder.b(initialColors);
        colorPicker.l = initialColors;
        colorPicker.m = selectedIndex;
        // A null initial color falls back to opaque white.
        Integer initialColor = initialColors[selectedIndex];
        colorPicker.a((initialColor == null ? Integer.valueOf(Color.WHITE) : initialColor).intValue(), true);
        builder.c.setShowBorder(builder.j);

        if (builder.h) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    f.c.a.k.c_2.a(dialogContext, f.c.a.g_2.default_slider_height));
            builder.d = new f.c.a.m.c_2(dialogContext);
            builder.d.setLayoutParams(params);
            builder.b.addView(builder.d);
            builder.c.setLightnessSlider(builder.d);
            builder.d.setColor(builder.a(builder.p));
            builder.d.setShowBorder(builder.j);
        }
        if (builder.i) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    f.c.a.k.c_2.a(dialogContext, f.c.a.g_2.default_slider_height));
            builder.e = new f.c.a.m.b(dialogContext);
            builder.e.setLayoutParams(params);
            builder.b.addView(builder.e);
            builder.c.setAlphaSlider(builder.e);
            builder.e.setColor(builder.a(builder.p));
            builder.e.setShowBorder(builder.j);
        }
        if (builder.k) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            builder.f_4 = (EditText) View.inflate(dialogContext, f.c.a.i_2.color_edit, null);
            builder.f_4.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            builder.f_4.setSingleLine();
            builder.f_4.setVisibility(View.GONE);
            // The hex field allows 9 characters with the alpha flag and 7 without. The flag is
            // false here, so 7 applies.
            int maxLength = builder.i ? 9 : 7;
            builder.f_4.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            builder.b.addView(builder.f_4, params);
            builder.f_4.setText(f.c.a.c_2.toHex(builder.a(builder.p), builder.i));
            builder.c.setColorEdit(builder.f_4);
        }
        if (builder.l) {
            builder.g = (LinearLayout) View.inflate(dialogContext, f.c.a.i_2.color_preview, null);
            builder.g.setVisibility(View.GONE);
            builder.b.addView(builder.g);
            // Adds one selector per colour, stopping at the first of: the end of the array, m
            // entries, or a null colour. For example, colours {red, blue, null, green} with m at 5
            // give two selectors.
            if (builder.p.length != 0) {
                int position = 0;
                while (true) {
                    Integer[] colors = builder.p;
                    if (position >= colors.length || position >= builder.m || colors[position] == null) {
                        break;
                    }
                    LinearLayout colorSelector = (LinearLayout) View.inflate(dialogContext, f.c.a.i_2.color_selector, null);
                    ((ImageView) colorSelector.findViewById(f.c.a.h_2.image_preview))
                            .setImageDrawable(new ColorDrawable(builder.p[position].intValue()));
                    builder.g.addView(colorSelector);
                    position++;
                }
            } else {
                ((ImageView) View.inflate(dialogContext, f.c.a.i_2.color_selector, null)).setImageDrawable(new ColorDrawable(Color.WHITE));
            }
            // The row is made visible before the check below, which only wires children when the
            // row is visible.
            builder.g.setVisibility(View.VISIBLE);

            // Make the preview entries selectable
            f.c.a.c_2 pickerView = builder.c;
            LinearLayout previewLayout = builder.g;
            Integer selection = builder.b(builder.p);
            if (previewLayout != null) {
                pickerView.z = previewLayout;
                // With no selection index, the first entry is treated as selected.
                if (selection == null) {
                    selection = 0;
                }
                int childCount = previewLayout.getChildCount();
                if (childCount != 0 && previewLayout.getVisibility() == View.VISIBLE) {
                    for (int index = 0; index < childCount; index++) {
                        View child = previewLayout.getChildAt(index);
                        if (child instanceof LinearLayout) {
                            LinearLayout childLayout = (LinearLayout) child;
                            // Only the selected entry gets a white background. Every entry's image
                            // becomes clickable and is tagged with its index for the shared click
                            // handler.
                            if (index == selection.intValue()) {
                                childLayout.setBackgroundColor(Color.WHITE);
                            }
                            ImageView previewImage = childLayout.findViewById(f.c.a.h_2.image_preview);
                            previewImage.setClickable(true);
                            previewImage.setTag(Integer.valueOf(index));
                            previewImage.setOnClickListener(new f.c.a.d(pickerView));
                        }
                    }
                }
            }
        }
        // The dialog is created only after all optional views have been added.
        builder.a.create().show();
    }

    /**
     * Cancel path of the picker; it counts toward the interstitial like any other action.
     */
    private void refreshAds() {
        showInterstitialIfReady();
    }
}
