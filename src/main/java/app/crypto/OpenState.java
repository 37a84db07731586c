/*
 * Subclass of KeyOption that exposes one shared INSTANCE for callers to reuse.
 */
package app.crypto;

public final class OpenState extends KeyOption {

    public static final OpenState INSTANCE = new OpenState();
}
