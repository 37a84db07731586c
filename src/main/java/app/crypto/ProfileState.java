/*
 * Subclass of KeyOption that exposes one shared INSTANCE for callers to reuse.
 */
package app.crypto;

public final class ProfileState extends KeyOption {

    public static final ProfileState INSTANCE = new ProfileState();
}
