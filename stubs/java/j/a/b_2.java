package j.a;

/**
 * Stand-in for the shrunk JSON library's checked exception (not served): thrown by {@link c_2} and
 * {@link a_2} where the platform's org.json fails.
 */
public class b_2 extends Exception {
    public b_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
