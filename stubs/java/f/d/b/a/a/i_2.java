// Stand-in for the Mobile Ads SDK's interstitial: a load succeeds at once; showing it logs the
// ad, closes it at once and reports the closing to the listener.
package f.d.b.a.a;

import android.content.Context;
import android.util.Log;

import f.d.b.a.e.a.zb2;

public class i_2 {
    public final zb2 a = new zb2();
    private String adUnitId;
    private b listener;
    private boolean loaded;

    public i_2(Context context) {
        a.e_4 = () -> loaded;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(d request) {
        loaded = true;
    }

    public void a(b listener) {
        this.listener = listener;
    }

    public void a() {
        if (!loaded)
            return;
        loaded = false;
        Log.i("Ads", "Interstitial shown: " + adUnitId);
        if (listener != null)
            listener.a();
    }
}
