package c.a.a.g.a;

import io.socket.client.Socket;

/**
 * Stand-in for the shrunk socket.io client's socket (not served): hands on to io.socket's Socket.
 */
public class e_2 {
    private final Socket socket;

    e_2(Socket socket) {
        this.socket = socket;
    }

    public e_2 e(String event, final c.a.a.b.a_2.a_3 listener) {
        socket.on(event, listener::a);
        return this;
    }

    public e_2 w() {
        socket.connect();
        return this;
    }

    public e_2 y() {
        socket.disconnect();
        return this;
    }

    public e_2 a(String event, Object... args) {
        socket.emit(event, args);
        return this;
    }
}
