/*
 * Subclass of KeyVariant that exposes one shared INSTANCE for callers to reuse.
 */
package app.crypto;

public final class NullSettings extends KeyVariant {

    public static final NullSettings INSTANCE = new NullSettings();
}
