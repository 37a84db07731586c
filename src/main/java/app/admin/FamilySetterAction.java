/*
 * Click action that stores its captured AdminFamilyDto into a Compose state, usually to mark that
 * family as selected.
 */
package app.admin;

import com.pelvalin.app.data.net.AdminFamilyDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FamilySetterAction implements Function0 {
    public final int kind;
    public final AdminFamilyDto family;
    public final androidx.compose.runtime.MutableState state;

    public FamilySetterAction(AdminFamilyDto family, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.family = family;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AdminFamilyDto family = this.family;
        androidx.compose.runtime.MutableState state = this.state;
        // Every kind does the same thing and writes the same family to the state, so kind has no
        // effect on the outcome.
        switch (kind) {
            case 0: {
                kotlinx.serialization.json.Json json = AdminScreens.json;
                state.setValue(family);
                return unit;
            }
            default: {
                kotlinx.serialization.json.Json json = AdminScreens.json;
                state.setValue(family);
                return unit;
            }
        }
    }
}
