/*
 * Creates the one shared JsonDefaults when the class loads and gives it a new queue before
 * publishing it in INSTANCE.
 */
package app.json;

public final class JsonDefaults extends Pool {
    public static final JsonDefaults INSTANCE;

    static {
        JsonDefaults defaults = new JsonDefaults();

        defaults.queue = new S6.k_2();
        INSTANCE = defaults;
    }
}
