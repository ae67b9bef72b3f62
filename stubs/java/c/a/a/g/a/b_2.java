package c.a.a.g.a;

import java.net.URISyntaxException;

import io.socket.client.IO;

/**
 * Stand-in for the shrunk socket.io client's factory (not served): hands on to io.socket's IO.
 */
public class b_2 {
    public static e_2 a(String url) throws URISyntaxException {
        return new e_2(IO.socket(url));
    }
}
