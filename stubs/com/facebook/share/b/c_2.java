// Stand-in for the Facebook SDK's share link content: it only holds the link. b_2 is its builder.
package com.facebook.share.b;

import android.net.Uri;

public class c_2 {
    private final Uri link;

    private c_2(Uri link) {
        this.link = link;
    }

    public static class b_2 {
        private Uri link;

        public b_2 g(Uri link) {
            this.link = link;
            return this;
        }

        public c_2 l() {
            return new c_2(link);
        }
    }
}
