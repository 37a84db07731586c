package app.admin;

import app.okey.RunAndToggleFlag;
import com.pelvalin.app.AppState;

/**
 * Zero-argument action that launches one of two jobs in the captured scope, both using the same
 * set of states.
 */
public final class LaunchAdminActions implements f7.a {
    public final q7.w_2 scope;
    public final Z.d0_2 stateA;
    public final Z.d0_2 stateB;
    public final AppState app;
    public final Z.d0_2 stateC;
    public final Z.d0_2 stateD;
    public final Z.d0_2 loading;
    public final int kind;

    public LaunchAdminActions(q7.w_2 coroutineScope, Z.d0_2 mutableState, AppState appState, Z.d0_2 mutableState2, Z.d0_2 mutableState3, Z.d0_2 mutableState4, Z.d0_2 mutableState5, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.loading = mutableState;
        this.app = appState;
        this.stateA = mutableState2;
        this.stateB = mutableState3;
        this.stateC = mutableState4;
        this.stateD = mutableState5;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Z.d0_2 mutableState = this.loading;
                Boolean bool = Boolean.TRUE;
                // loading is set to true before the job is launched, so it already reads true when
                // the job starts.
                mutableState.setValue(bool);
                AppState appState = this.app;
                Z.d0_2 mutableState2 = this.stateA;
                Z.d0_2 mutableState3 = this.stateB;
                Z.d0_2 mutableState4 = this.stateC;
                Z.d0_2 mutableState5 = this.stateD;
                // Argument order differs from the constructor: loading goes fourth here, after
                // stateA and stateB. The two jobs take the states in different positions.
                SaveRoomNoticeAction function2 = new SaveRoomNoticeAction(null, mutableState2, mutableState3, mutableState, mutableState4, mutableState5, appState);
                q7.y_2.y(this.scope, null, null, function2, 3);
                return R6.D_2.a;
            default:
                // This branch leaves loading untouched and passes it as the first state to
                // RunAndToggleFlag.
                Z.d0_2 mutableState6 = this.loading;
                AppState appState2 = this.app;
                Z.d0_2 mutableState7 = this.stateC;
                Z.d0_2 mutableState8 = this.stateD;
                Z.d0_2 mutableState9 = this.stateA;
                Z.d0_2 mutableState10 = this.stateB;
                RunAndToggleFlag function22 = new RunAndToggleFlag(null, mutableState6, mutableState9, mutableState10, mutableState7, mutableState8, appState2);
                q7.y_2.y(this.scope, null, null, function22, 3);
                return R6.D_2.a;
        }
    }
}
