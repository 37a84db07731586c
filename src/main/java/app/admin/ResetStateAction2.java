/*
 * A click handler that writes a fixed value into one MutableState, chosen by kind from 0 to 28.
 * The values are one of three string keys, false, true, null, an empty string, or the status
 * strings reject and paid. Negative kinds and kinds above 28 write null. Because the value's type
 * differs by kind, each caller must pair the kind with a state of the matching type.
 */
package app.admin;

import java.util.List;

/** Click handler whose {@code kind} picks the value written into {@code state}. */
public final class ResetStateAction2 implements kotlin.jvm.functions.Function0 {
    /**
     * Several kinds write the same value. For example, 12 and 14 both write "reject", and kinds 8
     * through 11 all write true.
     */
    public final int kind;

    public final androidx.compose.runtime.MutableState state;

    public ResetStateAction2(int kind, androidx.compose.runtime.MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.MutableState state = this.state;
        switch (kind) {
            // Kinds 0 to 2 write string keys, so their state must accept a String.
            case 0: state.setValue("yeni"); break;
            case 1: state.setValue("yukleme"); break;
            case 2: state.setValue("hediye"); break;
            case 3: state.setValue(false); break;
            case 4: state.setValue(false); break;
            case 5: state.setValue(false); break;
            case 6: state.setValue(null); break;
            case 7: { List dashboardItems = AdminBannerEditor.dashboardItems; state.setValue(null); break; }
            case 8: { List dashboardItems = AdminBannerEditor.dashboardItems; state.setValue(true); break; }
            case 9: { List dashboardItems = AdminBannerEditor.dashboardItems; state.setValue(true); break; }
            case 10: { List dashboardItems = AdminBannerEditor.dashboardItems; state.setValue(true); break; }
            case 11: { List dashboardItems = AdminBannerEditor.dashboardItems; state.setValue(true); break; }
            case 12: { List dashboardItems = AdminBannerEditor.dashboardItems; state.setValue("reject"); break; }
            case 13: { List dashboardItems = AdminBannerEditor.dashboardItems; state.setValue("paid"); break; }
            case 14: { List dashboardItems = AdminBannerEditor.dashboardItems; state.setValue("reject"); break; }
            case 15: state.setValue(false); break;
            case 16: { List dashboardItems = AdminBannerEditor.dashboardItems; state.setValue(null); break; }
            case 17: state.setValue(false); break;
            // Kind 18 writes an empty string rather than null.
            case 18: state.setValue(""); break;
            case 19: state.setValue(null); break;
            case 20: state.setValue(null); break;
            case 21: state.setValue(null); break;
            case 22: state.setValue(null); break;
            case 23: state.setValue(null); break;
            case 24: state.setValue(null); break;
            case 25: state.setValue(null); break;
            case 26: state.setValue(null); break;
            case 27: state.setValue(false); break;
            case 28: state.setValue(null); break;
            // Any kind outside 0 to 28 lands here and clears the state to null.
            default: state.setValue(null); break;
        }
        return unit;
    }
}
