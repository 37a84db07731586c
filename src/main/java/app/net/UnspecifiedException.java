/*
 * HttpException with no fields, whose message is the empty string.
 */
package app.net;

public final class UnspecifiedException extends HttpException {
    @Override
    public final String getMessage() {
        return "";
    }
}
