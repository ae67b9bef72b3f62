package c.b.a.b.h;

/**
 * Stand-in for the shrunk Play services task library's completion listener (a sign-in service's part, not served).
 */
public interface d_2<T> {
    void a(i_2<T> task);
}
