// Stand-in for the Google Mobile Ads SDK's rewarded video ad. A load always succeeds on the next
// main looper step; playing it grants one hint and then reports it closed.
package com.google.android.gms.ads.x;

import android.os.Handler;
import android.os.Looper;

public class c_2 {
    private d_2 listener;
    private boolean loaded = false;

    public void F(d_2 listener) {
        this.listener = listener;
    }

    /**
     * Loads an ad: posts a step to the main looper that marks it loaded and calls listener.L0().
     */
    public void E(String adUnitId, com.google.android.gms.ads.d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) listener.L0();
            }
        });
    }

    public boolean D() {
        return loaded;
    }

    /**
     * Plays the ad if one is loaded: it is used up, and the listener hears M0 with the reward and
     * then F0 (closed), both at once.
     */
    public void G() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) {
            listener.M0(new b_2());
            listener.F0();
        }
    }
}
