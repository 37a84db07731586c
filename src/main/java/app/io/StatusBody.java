/*
 * A HistoryItemRow subtype that carries one int status code, set once.
 */
package app.io;

import app.frame.store.HistoryItemRow;

public final class StatusBody extends HistoryItemRow {
    public final int statusCode;

    public StatusBody(int statusCode) {
        this.statusCode = statusCode;
    }
}
