/*
 * Subclass of KeyOption that exposes one shared INSTANCE for callers to reuse.
 */
package app.crypto;

public final class PausedState extends KeyOption {

    public static final PausedState INSTANCE = new PausedState();
}
