/*
 * Subclass of KeyOption that exposes one shared INSTANCE for callers to reuse.
 */
package app.crypto;

public final class ClosedState extends KeyOption {

    public static final ClosedState INSTANCE = new ClosedState();
}
