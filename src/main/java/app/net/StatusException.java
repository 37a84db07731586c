/*
 * Wraps a raw status: getMessage gives "status=404" for 404 and "status=65535" for a stored
 * (short) -1.
 */
package app.net;

import strings.ToStringHelper;

public final class StatusException extends HttpException {
    public final short status;

    public StatusException(short statusCode) {
        this.status = statusCode;
    }

    @Override
    public final String getMessage() {
        // Status is an unsigned 16-bit value
        String statusStr = String.valueOf(0xffff & status);
        return ToStringHelper.concat("status=", statusStr);
    }
}
