// Stand-in for the Google Mobile Ads SDK's reward item. The app never reads it.
package com.google.android.gms.ads.x;

public class b_2 {
}
