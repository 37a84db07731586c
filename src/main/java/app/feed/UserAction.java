/*
 * Deferred action that, when invoked, passes the stored user to the stored callback and returns
 * Unit.
 */
package app.feed;

import com.pelvalin.app.data.net.PlanetUserDto;

public final class UserAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final PlanetUserDto user;

    public UserAction(kotlin.jvm.functions.Function1 function1, PlanetUserDto planetUserDto, int i) {
        this.kind = i;
        this.callback = function1;
        this.user = planetUserDto;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so any kind value, 0 or not, gives the same behaviour.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.user);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.user);
                return kotlin.Unit.INSTANCE;
        }
    }
}
