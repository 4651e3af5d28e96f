// Stand-in for the Mobile Ads SDK's banner view: a load succeeds at once and shows a plain placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import f.d.b.a.a.d;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(d request) {
        setText("Ad");
    }
}
