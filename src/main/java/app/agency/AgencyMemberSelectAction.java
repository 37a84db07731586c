/*
 * Stores the captured member in a MutableState when invoked, so Compose readers of that state
 * recompose with the new selection. Both kinds run the same steps, so kind does not change the
 * result. Before the write, each branch reads AgencyScreens.periodOptions.
 */
package app.agency;

import com.pelvalin.app.data.net.AgencyMemberDto;
import java.util.List;

/**
 * Click callback that stores the chosen agency member in a state holder.
 */
public final class AgencyMemberSelectAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AgencyMemberDto member;
    public final androidx.compose.runtime.MutableState selectedMember;

    public AgencyMemberSelectAction(AgencyMemberDto member, androidx.compose.runtime.MutableState selectedMember, int kind)
    {
        this.kind = kind;
        this.member = member;
        this.selectedMember = selectedMember;
    }

    @Override
    public final Object invoke()
    {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AgencyMemberDto chosen = member;
        androidx.compose.runtime.MutableState state = selectedMember;
        // Any kind other than 0 takes the default branch, which matches case 0 line for line.
        switch (kind) {
            case 0: { // '\0'
                // reading the field makes sure AgencyScreens is initialized
                List list = AgencyScreens.periodOptions;
                state.setValue(chosen);
                return unit;
            }

            default: {
                List list = AgencyScreens.periodOptions;
                state.setValue(chosen);
                return unit;
            }
        }
    }
}
