package com.melsavo.lingothemes2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Records a screen's session through analytics, and runs the board tiles' small animations.
 */
public class SessionTracker {
    Context context;

    public SessionTracker(Context context) {
        this.context = context;
    }

    /**
     * Logs the screen, named by the context's class, as a screen_view event.
     */
    public void track() {
        Bundle params = new Bundle();
        params.putString("screen_name", context.getClass().getSimpleName());
        FirebaseAnalytics.getInstance(context).logEvent("screen_view", params);
    }

    /**
     * Brings a tile that starts at alpha 0 into view after delayMs.
     */
    public void popIn(View tile, int delayMs) {
        tile.setScaleX(0.5f);
        tile.setScaleY(0.5f);
        tile.animate().alpha(1f).scaleX(1f).scaleY(1f).setStartDelay(delayMs).setDuration(200).start();
    }

    /**
     * Spins a tile of the solved board once after delayMs.
     */
    public void celebrateTile(View tile, int delayMs) {
        tile.animate().rotationBy(360f).setStartDelay(delayMs).setDuration(300).start();
    }
}
