// Stand-in for the Google Mobile Ads SDK's factory for rewarded video ads.
package com.google.android.gms.ads;

import android.content.Context;

public class k {

    public static com.google.android.gms.ads.x.c_2 a(Context context) {
        return new com.google.android.gms.ads.x.c_2();
    }
}
