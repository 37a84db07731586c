package app.upload;

import q7.i_2;

/**
 * Holds one i_2 reference, fixed at construction.
 */
public final class SourceHolder {

    public SourceHolder(i_2 source) {
        this.source = source;
    }

    public final i_2 source;
}
