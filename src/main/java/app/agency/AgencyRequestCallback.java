/*
 * Passes the captured AgencyRequestDto to callback and returns Unit. All four branches, including
 * default for any negative kind or any kind of 3 or more, make the same call, so kind has no
 * effect. Whatever callback returns is discarded.
 */
package app.agency;

import com.pelvalin.app.data.net.AgencyRequestDto;

/**
 * Click callback that passes an agency request to a handler.
 */
public final class AgencyRequestCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final AgencyRequestDto request;

    public AgencyRequestCallback(kotlin.jvm.functions.Function1 callback, AgencyRequestDto request, int kind)
    {
        this.kind = kind;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final Object invoke()
    {
        switch (kind) {
            case 0: // '\0'
                // Any exception thrown by callback propagates out of invoke, since no branch
                // catches it.
                callback.invoke(request);
                return kotlin.Unit.INSTANCE;

            case 1: // '\001'
                callback.invoke(request);
                return kotlin.Unit.INSTANCE;

            case 2: // '\002'
                callback.invoke(request);
                return kotlin.Unit.INSTANCE;

            default:
                callback.invoke(request);
                return kotlin.Unit.INSTANCE;
        }
    }
}
