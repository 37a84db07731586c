/*
 * Wraps the delegate passed to the r_2 superclass and, when super.e throws, records the exception
 * before rethrowing it unchanged. The constructor fixes the mode, and the mode decides where the
 * exception goes: mode 0 keeps any exception in error, while mode 1 writes only IOExceptions into
 * field c of the x_2 passed in.
 */
package app.io;

import W7.L_2;
import W7.r_2;

import Y7.x_2;

import java.io.IOException;

public final class ErrorTrackingSource extends r_2 {

    public final int mode;
    /**
     * Holds the x_2 owner in mode 1 and the last caught exception in mode 0, where it starts out
     * null.
     */
    public Object error;

    public ErrorTrackingSource(x_2 owner, W7.k_2 delegate) {
        super(delegate);
        this.mode = 1;
        this.error = owner;
    }

    @Override
    public final long e(W7.i_2 sink, long byteCount) {
        if (mode == 0) {
            try {
                return super.e(sink, byteCount);
            } catch (Exception e) {
                error = e;
                throw sneakyThrow(e);
            }
        }
        try {
            return super.e(sink, byteCount);
        } catch (Exception e) {
            // the delegate can throw IOException without declaring it
            if (e instanceof IOException) {
                ((x_2) error).c = (IOException) e;
            }
            throw sneakyThrow(e);
        }
    }

    public ErrorTrackingSource(L_2 delegate) {
        super(delegate);
        this.mode = 0;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
