/*
 * A HistoryItemRow subtype that adds no fields or methods.
 */
package app.io;

import app.frame.store.HistoryItemRow;

public final class EmptyBody extends HistoryItemRow {
}
