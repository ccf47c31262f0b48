// Stand-in for the Google Mobile Ads SDK's ad request. It holds nothing; a_2 is its builder.
package com.google.android.gms.ads;

public class d_2 {

    d_2() {
    }

    public static class a_2 {

        public d_2 d() {
            return new d_2();
        }
    }
}
