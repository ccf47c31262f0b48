// Stand-in for the Google Mobile Ads SDK's interstitial ad. A load always succeeds on the next
// main looper step; showing it only tells the listener it was closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i {
    private b_2 listener;
    private boolean loaded = false;

    public i(Context context) {
    }

    public void f(String adUnitId) {
    }

    public void d(b_2 listener) {
        this.listener = listener;
    }

    /**
     * Loads an ad: posts a step to the main looper that marks it loaded and calls listener.j().
     */
    public void c(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) listener.j();
            }
        });
    }

    public boolean b() {
        return loaded;
    }

    /**
     * Shows the ad if one is loaded: it is used up and the listener hears f() (closed) at once.
     */
    public void i() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) listener.f();
    }
}
