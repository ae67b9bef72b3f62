package c.a.a.g.a;

import org.json.JSONObject;

import io.socket.client.Socket;

/**
 * Stand-in for the shrunk socket.io client's socket (not served): hands on to io.socket's Socket.
 * JSON objects reach listeners as j.a.c_2, and j.a.c_2 arguments are sent as JSON objects.
 */
public class e_2 {
    private final Socket socket;

    e_2(Socket socket) {
        this.socket = socket;
    }

    public e_2 e(String event, final c.a.a.b.a_2.a_3 listener) {
        socket.on(event, args -> {
            for (int i = 0; i < args.length; i++) {
                if (args[i] instanceof JSONObject) {
                    args[i] = new j.a.c_2((JSONObject) args[i]);
                }
            }
            listener.a(args);
        });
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
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof j.a.c_2) {
                args[i] = ((j.a.c_2) args[i]).json;
            }
        }
        socket.emit(event, args);
        return this;
    }
}
