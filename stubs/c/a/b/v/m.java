// Stand-in for the app's HTTP queue factory: makes a Volley request queue.
package c.a.b.v;

import android.content.Context;

import c.a.b.n;
import com.android.volley.toolbox.Volley;

public class m {

    public static n a(Context context) {
        return new n(Volley.newRequestQueue(context));
    }
}
