package app.family;

import com.pelvalin.app.AppState;

public final class ComposableWrapper implements f7.e_2 {
    // Selects which ranking button this wrapper re-invokes.
    public final int variant;
    public final AppState appState;
    public final f7.c_2 onClick;
    public final l0.s_2 modifier;
    public final int changed;

    public ComposableWrapper(AppState appState, f7.c_2 function1, l0.s_2 modifier, int i, int variant) {
        this.variant = variant;
        this.appState = appState;
        this.onClick = function1;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Z.m_2 composer = (Z.m_2) obj;
        ((Integer) obj2).getClass();
        // obj2 only has to be a non-null Integer and is otherwise ignored. Any variant other than
        // 0 shows UserRankButton.
        switch (variant) {
            case 0: {
                // changed is sent with its lowest bit set, so 2 becomes 3.
                int i = Z.y_2.L(this.changed | 1);
                MomentRankingKt.RoomRankButton(this.appState, this.onClick, this.modifier, composer, i);
                return R6.D_2.a;
            }
            default: {
                int i2 = Z.y_2.L(this.changed | 1);
                MomentRankingKt.UserRankButton(this.appState, this.onClick, this.modifier, composer, i2);
                return R6.D_2.a;
            }
        }
    }
}
