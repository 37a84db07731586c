/*
 * One-method interface whose onComplete takes no arguments and returns nothing.
 */
package app.net;

public interface Callback {
    public void onComplete();
}
