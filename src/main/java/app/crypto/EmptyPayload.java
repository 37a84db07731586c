/*
 * Subclass of KeyVariant that exposes one shared INSTANCE for callers to reuse.
 */
package app.crypto;

public final class EmptyPayload extends KeyVariant {

    public static final EmptyPayload INSTANCE = new EmptyPayload();
}
