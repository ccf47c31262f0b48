// Stand-in for the Google Mobile Ads SDK's banner view. It can be inflated from a layout and
// remembers the last ad request, but never loads or draws an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private d_2 lastRequest;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requests a banner. Only the request is kept.
     */
    public void b(d_2 request) {
        lastRequest = request;
    }
}
