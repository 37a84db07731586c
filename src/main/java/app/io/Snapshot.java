/*
 * Closeable base whose subclasses supply a body row and a W7.k_2 source.
 */
package app.io;

import app.frame.store.HistoryItemRow;

import java.io.Closeable;

public abstract class Snapshot implements Closeable {
    public abstract HistoryItemRow body();

    public abstract W7.k_2 source();
}
