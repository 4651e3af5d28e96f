// Stand-in for the Mobile Ads SDK's entry point: there is nothing to start, so it reports ready at once.
package com.google.android.gms.ads;

import android.content.Context;

import f.d.b.a.a.u.b;
import f.d.b.a.a.u.c_2;

public final class MobileAds {
    public static void initialize(Context context, c_2 listener) {
        listener.a(new b());
    }
}
