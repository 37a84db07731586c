package app.upload;

import kotlinx.coroutines.Incomplete;

/**
 * Holds one Incomplete reference (kotlinx.coroutines' IncompleteStateBox), fixed at construction.
 */
public final class SourceHolder {

    public SourceHolder(Incomplete source) {
        this.source = source;
    }

    public final Incomplete source;
}
