package app.admin;

import java.util.List;

public final class ChoiceCallback implements f7.a {
    public final f7.e_2 callback;
    public final Z.d0_2 state;
    public final String text;
    public final int kind;

    public ChoiceCallback(f7.e_2 callback, String text, Z.d0_2 state, int i) {
        this.kind = i;
        this.callback = callback;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        R6.D_2 unit = R6.D_2.a;
        String text = this.text;
        f7.e_2 callback = this.callback;
        Z.c1_2 state = this.state;
        // Argument order flips by kind. Kind 0 passes text and then the processed state, while the
        // others pass the raw state and then text.
        switch (this.kind) {
            case 0:
                List list = AdminBannerEditor.dashboardItems;
                // The state must hold a String, or the cast throws ClassCastException. Its value
                // goes through n7.o.E0 before being passed on.
                callback.invoke(text, n7.o.E0((String) state.getValue()).toString());
                return unit;
            default:
                callback.invoke((String) state.getValue(), text);
                return unit;
        }
    }
}
