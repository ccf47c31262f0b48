// Stand-in for the Google Mobile Ads SDK's ad listener. j() is called when an ad has loaded and
// f() when a shown ad is closed. Both do nothing here; callers override them.
package com.google.android.gms.ads;

public class b_2 {

    public void j() {
    }

    public void f() {
    }
}
