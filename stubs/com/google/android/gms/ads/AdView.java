// Stand-in for the Google Mobile Ads SDK's banner view. It can be inflated from a layout and
// takes ad requests, but never loads or draws an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class AdView extends ViewGroup {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /**
     * Requests a banner. No ad comes.
     */
    public void b(d_2 request) {
    }
}
