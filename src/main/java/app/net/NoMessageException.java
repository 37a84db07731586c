/*
 * HttpException whose message is always the empty string.
 */
package app.net;

public final class NoMessageException extends HttpException {
    @Override
    public final String getMessage() {
        return "";
    }
}
