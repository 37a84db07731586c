/*
 * Subclass of KeyOption that exposes one shared INSTANCE for callers to reuse.
 */
package app.crypto;

public final class ActiveState extends KeyOption {

    public static final ActiveState INSTANCE = new ActiveState();
}
