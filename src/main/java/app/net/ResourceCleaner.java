/*
 * Picks a handle by kind. A kind of 1 gives the shared EmptyResource.INSTANCE; any other value
 * creates a new java.lang.ref.Cleaner, each with its own cleaning thread.
 */
package app.net;

import java.lang.ref.Cleaner;

import cleanup.EmptyResource;

public final class ResourceCleaner {
    public final int kind;
    public final Object handle;

    public ResourceCleaner(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.handle = EmptyResource.INSTANCE;
                break;
            default:
                this.handle = Cleaner.create();
                break;
        }
    }

}
