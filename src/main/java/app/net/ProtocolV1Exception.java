/*
 * Holds a detail string; getMessage returns it after "v1=", so a null detail reads "v1=null".
 */
package app.net;

public final class ProtocolV1Exception extends HttpException {
    public final String detail;

    public ProtocolV1Exception(String detailStr) {
        this.detail = detailStr;
    }

    @Override
    public final String getMessage() {
        return "v1=" + detail;
    }
}
