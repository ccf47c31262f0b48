// Stand-in for the app's HTTP response callbacks: b_2 gets the response, a_2 the error.
package c.a.b;

public class o {

    public interface b_2<T> {
        void a(T response);
    }

    public interface a_2 {
        void a(t error);
    }
}
