/*
 * Declares a single callback with no arguments and no result, run through execute.
 */
package app.crypto;

public abstract interface Action {

    public abstract void execute();
}
