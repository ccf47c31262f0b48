// Stand-in for the AppBrain ad manager. Its setup calls do nothing and it never shows an ad.
package com.appbrain;

import android.app.Activity;
import android.content.Context;

public class i {
    private static final i instance = new i();

    private i() {
    }

    public static i f() {
        return instance;
    }

    public void j(b_2 option) {
    }

    public void m(Activity activity) {
    }

    public void i(Context context) {
    }

    /**
     * Asked on back: an ad could be shown here. None is, so the caller goes on with its own back
     * handling.
     */
    public boolean p(Activity activity) {
        return false;
    }
}
