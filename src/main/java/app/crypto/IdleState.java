/*
 * Subclass of KeyOption that exposes one shared INSTANCE for callers to reuse.
 */
package app.crypto;

public final class IdleState extends KeyOption {

    public static final IdleState INSTANCE = new IdleState();
}
