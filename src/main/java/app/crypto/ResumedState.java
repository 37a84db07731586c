/*
 * Subclass of KeyOption that exposes one shared INSTANCE for callers to reuse.
 */
package app.crypto;

public final class ResumedState extends KeyOption {

    public static final ResumedState INSTANCE = new ResumedState();
}
