// Stand-in for the Mobile Ads SDK's interstitial holder: loadedCheck tells whether an ad is loaded.
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

public class AdHolder {
    public LoadedCheck loadedCheck;

    public interface LoadedCheck {
        boolean isLoaded() throws RemoteException;
    }
}
