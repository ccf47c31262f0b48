// Stand-in for the app's HTTP request queue: a thin wrapper around a Volley RequestQueue.
package c.a.b;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class n {
    private final RequestQueue queue;

    public n(RequestQueue queue) {
        this.queue = queue;
    }

    /**
     * Adds the request to the queue; Volley sends it and delivers on the main thread.
     */
    public void a(Request<?> request) {
        queue.add(request);
    }
}
