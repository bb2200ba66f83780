// Stand-in for in-app messaging's analytics events manager (R8 name): a = the analytics connector, c = the listener handle.
package wb;

public class b_2 {
    // Analytics connector: d registers a listener for an origin and returns its handle.
    public interface Connector {
        Object d(String origin, Object listener);
    }

    public final Connector a;
    public Object c;

    public b_2(Connector connector) {
        a = connector;
    }
}
