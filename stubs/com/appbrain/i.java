// Stand-in for the AppBrain ad manager. It only remembers its setup and never shows an ad.
package com.appbrain;

import android.app.Activity;
import android.content.Context;

public class i {
    private static final i instance = new i();
    private b_2 option;
    private boolean initialized = false;

    private i() {
    }

    public static i f() {
        return instance;
    }

    public void j(b_2 option) {
        this.option = option;
    }

    public void m(Activity activity) {
    }

    public void i(Context context) {
        initialized = true;
    }

    /**
     * Asked on back: an ad could be shown here. None is, so the caller goes on with its own back
     * handling.
     */
    public boolean p(Activity activity) {
        return false;
    }
}
