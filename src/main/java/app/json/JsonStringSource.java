/*
 * Passes the given message to its superclass and adds no behaviour of its own.
 */
package app.json;

public final class JsonStringSource extends A7.g_2 {
    public JsonStringSource(String message) {
        super(message);
    }
}
