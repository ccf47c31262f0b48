// Stand-in for the app's HTTP error type: a VolleyError that wraps the failure Volley reported.
package c.a.b;

import com.android.volley.VolleyError;

public class t extends VolleyError {

    public t(VolleyError cause) {
        super(cause);
    }
}
