package c.b.a.b.h;

import android.app.Activity;

/**
 * Stand-in for the shrunk Play services task library's task (a sign-in service's part, not served):
 * the stand-in services finish their work at once, so a listener is told as soon as it is added.
 */
public class i_2<T> {
    private final Exception exception;

    public i_2(Exception exception) {
        this.exception = exception;
    }

    public boolean p() {
        return exception == null;
    }

    public Exception k() {
        return exception;
    }

    public i_2<T> c(d_2<T> listener) {
        listener.a(this);
        return this;
    }

    public i_2<T> b(Activity activity, d_2<T> listener) {
        return c(listener);
    }
}
