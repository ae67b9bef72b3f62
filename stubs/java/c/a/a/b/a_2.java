package c.a.a.b;

/**
 * Stand-in for the shrunk socket.io client's event emitter (not served): holds the listener type
 * that {@link c.a.a.g.a.e_2} hands on to io.socket's Emitter.Listener.
 */
public class a_2 {
    public interface a_3 {
        void a(Object... args);
    }
}
