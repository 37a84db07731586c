/*
 * Serves a snapshot whose body is always null and whose source is built from the file through
 * fileSystem.k and W7.b_2.c. The first source call creates that object, and each later call
 * returns the same one. close marks the snapshot closed and passes both the cached source and the
 * extra closeable to M3.e_2.a. Both methods are synchronized, so they cannot interleave on one
 * snapshot.
 */
package app.io;

import W7.A_2;
import W7.F_2;

import app.frame.store.HistoryItemRow;

import java.io.Closeable;

public final class FileSnapshot extends Snapshot {
    public final A_2 file;
    public final W7.p_2 fileSystem;
    public final String key;
    public final Closeable closeable;
    public boolean closed;
    public F_2 cachedSource;

    public FileSnapshot(A_2 file, W7.p_2 fileSystem, String key, Closeable closeable) {
        this.file = file;
        this.fileSystem = fileSystem;
        this.key = key;
        this.closeable = closeable;
    }

    @Override
    public final HistoryItemRow body() {
        return null;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        F_2 cachedSource = this.cachedSource;
        if (cachedSource != null) {
            M3.e_2.a(cachedSource);
        }
        Closeable closeable = this.closeable;
        if (closeable != null) {
            M3.e_2.a(closeable);
        }
    }

    @Override
    public final synchronized W7.k_2 source() {
        // After close, every call throws, even when a source was cached before.
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        F_2 cachedSource = this.cachedSource;
        if (cachedSource != null) {
            return cachedSource;
        }
        F_2 source = W7.b_2.c(this.fileSystem.k(this.file));
        this.cachedSource = source;
        return source;
    }
}
