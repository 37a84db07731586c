/*
 * Forwards reads, skips and close to the wrapped stream, but answers available from its own
 * remaining count rather than from the stream.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {

    public final InputStream input;
    public int remaining;

    public LimitedInputStream(InputStream input) {
        this.input = input;
        // Starts at 1073741824 (2^30), and reads never count down from it, so available reports
        // that value until a read returns -1 and reports 0 from then on.
        this.remaining = 1073741824;
    }

    @Override
    public final int available() {
        return this.remaining;
    }

    @Override
    public final void close() throws IOException {
        this.input.close();
    }

    @Override
    public final long skip(long count) throws IOException {
        // Skipping leaves remaining unchanged, even when it reaches the end of the stream.
        return this.input.skip(count);
    }

    @Override
    public final int read() throws IOException {
        int value = this.input.read();
        if (value == -1) this.remaining = 0;
        return value;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int value = this.input.read(buffer, offset, length);
        if (value == -1) this.remaining = 0;
        return value;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        int value = this.input.read(buffer);
        if (value == -1) this.remaining = 0;
        return value;
    }
}
