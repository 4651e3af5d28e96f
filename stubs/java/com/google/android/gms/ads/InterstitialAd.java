// Stand-in for the Mobile Ads SDK's interstitial: a load succeeds at once; showing it logs the
// ad, closes it at once and reports the closing to the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.internal.AdHolder;

public class InterstitialAd {
    public final AdHolder holder = new AdHolder();
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        holder.loadedCheck = () -> loaded;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Loads even when no ad unit id was set, where the SDK's interstitial throws
        // IllegalStateException.
        loaded = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        Log.i("Ads", "Interstitial shown: " + adUnitId);
        if (listener != null)
            listener.onAdClosed();
    }
}
