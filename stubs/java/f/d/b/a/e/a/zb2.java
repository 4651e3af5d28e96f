// Stand-in for the Mobile Ads SDK's interstitial holder: e_4.T() tells whether an ad is loaded.
package f.d.b.a.e.a;

import android.os.RemoteException;

public class zb2 {
    public Loaded e_4;

    public interface Loaded {
        boolean T() throws RemoteException;
    }
}
