package app.admin;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.CerceveYonetimDto;

public final class ResetAndLaunchAction implements f7.a {
    public final q7.w_2 scope;
    public final Z.d0_2 stateHolder;
    public final AppState agency;
    public final CerceveYonetimDto dto;
    public final Long userId;
    public final int flags;
    public final Z.d0_2 stateA;
    public final Z.d0_2 stateB;
    public final Z.d0_2 stateC;
    public final Z.d0_2 stateD;

    public ResetAndLaunchAction(final q7.w_2 scope, final Z.d0_2 stateHolder, final AppState agency, final CerceveYonetimDto dto, final Long userId, final int flags, final Z.d0_2 stateA, final Z.d0_2 stateB, final Z.d0_2 stateC, final Z.d0_2 stateD) {
        this.scope = scope;
        this.stateHolder = stateHolder;
        this.agency = agency;
        this.dto = dto;
        this.userId = userId;
        this.flags = flags;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
    }

    @Override
    public final Object invoke() {
        // stateHolder is cleared before q7.y_2.y receives the FrameUpdate, so the null value is
        // already set when that call runs.
        stateHolder.setValue(null);
        // scope is passed both to q7.y_2.y and into FrameUpdate, between stateB and stateC. Keep
        // that argument order.
        q7.y_2.y(this.scope, null, null, new FrameUpdate(this.agency, this.dto, this.userId, this.flags, this.stateA, this.stateB, this.scope, this.stateC, this.stateD, null), 3);
        return R6.D_2.a;
    }
}
