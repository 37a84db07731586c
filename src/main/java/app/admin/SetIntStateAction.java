/*
 * A click handler that uses one Integer in one of three ways, chosen by mode. Modes 0 to 3 write
 * it into the state. Mode 4 toggles it in a Set held by the state. Any other mode passes it to a
 * Function1 held by the state. The state's content type therefore has to match the mode.
 */
package app.admin;

import app.family.MomentAuthorUiKt;

import java.util.List;
import java.util.Set;

/** Writes, toggles or forwards an integer value, chosen by {@code mode}. */
public final class SetIntStateAction implements kotlin.jvm.functions.Function0 {
    public final int mode;

    /**
     * May be null; modes 0 to 3 write it as it is.
     */
    public final Integer value;
    public final androidx.compose.runtime.MutableState state;

    public SetIntStateAction(Integer value, androidx.compose.runtime.MutableState state, int mode) {
        this.mode = mode;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Integer value = this.value;
        androidx.compose.runtime.MutableState state = this.state;
        switch (mode) {
            case 0: {
                List dashboardItems = AdminBannerEditor.dashboardItems;
                state.setValue(value);
                return unit;
            }
            case 1: {
                state.setValue(value);
                return unit;
            }
            case 2: {
                List avatarGradients = MomentAuthorUiKt.getAvatarGradients();
                state.setValue(value);
                return unit;
            }
            case 3: {
                List avatarGradients = MomentAuthorUiKt.getAvatarGradients();
                state.setValue(value);
                return unit;
            }
            // For example, with the set {1, 3} and value 3 the state becomes {1}; with value 2 it
            // becomes {1, 2, 3}.
            case 4: {
                // Toggle membership of the value in the set.
                state.setValue(((Set) state.getValue()).contains(value) ? kotlin.collections.SetsKt.minus((Set) state.getValue(), value) : kotlin.collections.SetsKt.plus((Set) state.getValue(), value));
                return unit;
            }
            // Here the state holds the callback itself, so the callback is read at click time and
            // the latest one runs.
            default: {
                ((kotlin.jvm.functions.Function1) state.getValue()).invoke(value);
                return unit;
            }
        }
    }
}
