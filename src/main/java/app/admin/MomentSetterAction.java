/*
 * Click action that stores its captured MomentDto into a Compose state, usually to open or select
 * that moment.
 */
package app.admin;

import com.pelvalin.app.data.net.MomentDto;
import app.family.MomentAuthorUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.List;

public final class MomentSetterAction implements Function0 {
    public final int kind;
    public final MomentDto moment;
    public final androidx.compose.runtime.MutableState state;

    public MomentSetterAction(MomentDto moment, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.moment = moment;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MomentDto moment = this.moment;
        androidx.compose.runtime.MutableState state = this.state;
        // All three kinds write the same moment to the state. Kinds 0 and 1 also read
        // AdminBannerEditor.dashboardItems, and the default kind also reads the avatar gradients,
        // but none of those values is used.
        switch (kind) {
            case 0: {
                List dashboardItems = AdminBannerEditor.dashboardItems;
                state.setValue(moment);
                return unit;
            }
            case 1: {
                List dashboardItems = AdminBannerEditor.dashboardItems;
                state.setValue(moment);
                return unit;
            }
            default: {
                List avatarGradients = MomentAuthorUiKt.getAvatarGradients();
                state.setValue(moment);
                return unit;
            }
        }
    }
}
