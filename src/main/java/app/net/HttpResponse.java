/*
 * Mutable holder for a status, a header list and body bytes, with value semantics. equals and
 * hashCode compare the body by content rather than by array identity, and both require headers to
 * be non-null.
 */
package app.net;

import java.util.ArrayList;
import java.util.Arrays;

import strings.ToStringHelper;

public final class HttpResponse {
    public short status;
    public ArrayList headers;
    public byte[] body;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HttpResponse)) {
            return false;
        }
        HttpResponse otherResponse = (HttpResponse) other;
        if (this.status != otherResponse.status) {
            return false;
        }
        if (!this.headers.equals(otherResponse.headers)) {
            return false;
        }
        if (!Arrays.equals(this.body, otherResponse.body)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: status 200 gives 6200 here, then (6200 + headers hash) * 31, plus the body's
        // content hash.
        int statusHash = Short.hashCode(this.status) * 31;
        int headersHash = (statusHash + this.headers.hashCode()) * 31;
        return Arrays.hashCode(this.body) + headersHash;
    }

    @Override
    public final String toString() {
        // Status is an unsigned 16-bit value
        String status = String.valueOf(this.status & 0xffff);
        String bodyInfo = Arrays.toString(this.body);
        // A status stored as (short) -1 prints as 65535. The body prints as a bracketed list of
        // signed byte values.
        StringBuilder builder = ToStringHelper.startBuilder("HttpResponse(status=", status, ", headers=");
        builder.append(this.headers);
        builder.append(", body=");
        builder.append(bodyInfo);
        builder.append(")");
        return builder.toString();
    }
}
