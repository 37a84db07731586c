package app.agency;

import com.pelvalin.app.data.net.AgencyRequestDto;

/**
 * Click callback that passes an agency request to a handler.
 */
public final class AgencyRequestCallback implements f7.a {
    public final int kind;
    public final f7.c_2 callback;
    public final AgencyRequestDto request;

    public AgencyRequestCallback(f7.c_2 callback, AgencyRequestDto request, int kind)
    {
        this.kind = kind;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final Object invoke()
    {
        // Every kind passes the stored request to callback the same way, so kind, including values
        // outside 0 to 2, never changes what happens.
        switch (kind) {
            case 0: // '\0'
                callback.invoke(request);
                return R6.D_2.a;

            case 1: // '\001'
                callback.invoke(request);
                return R6.D_2.a;

            case 2: // '\002'
                callback.invoke(request);
                return R6.D_2.a;

            default:
                callback.invoke(request);
                return R6.D_2.a;
        }
    }
}
