// Stand-in for the app's HTTP string request: a Volley StringRequest that hands the body to an
// o.b_2 and a failure, as a t, to an o.a_2.
package c.a.b.v;

import c.a.b.o;
import c.a.b.t;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

public class l extends StringRequest {

    /**
     * method 0 is GET.
     */
    public l(int method, String url, final o.b_2<String> listener, final o.a_2 errorListener) {
        super(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.a(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.a(new t(error));
            }
        });
    }
}
