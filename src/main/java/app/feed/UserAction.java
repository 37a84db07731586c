package app.feed;

import com.pelvalin.app.data.net.PlanetUserDto;

public final class UserAction implements f7.a {
    public final int kind;
    public final f7.c_2 callback;
    public final PlanetUserDto user;

    public UserAction(f7.c_2 function1, PlanetUserDto planetUserDto, int i) {
        this.kind = i;
        this.callback = function1;
        this.user = planetUserDto;
    }

    @Override
    public final Object invoke() {
        // Every kind passes the user to the callback the same way and returns unit.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.user);
                return R6.D_2.a;
            default:
                this.callback.invoke(this.user);
                return R6.D_2.a;
        }
    }
}
