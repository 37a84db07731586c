/*
 * Exception that reports its detail after a "v1=" prefix: "bad" gives "v1=bad" and null gives
 * "v1=null".
 */
package app.net;

public final class ProtocolErrorException extends HttpException {
    public final String detail;

    public ProtocolErrorException(String detailStr) {
        this.detail = detailStr;
    }

    @Override
    public final String getMessage() {
        return "v1=" + detail;
    }
}
