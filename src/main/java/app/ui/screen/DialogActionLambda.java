/*
 * Click handlers that update one piece of UI state and then navigate through AppNavigator, with
 * the variant choosing both the state change and the destination. Variants 0, 1, 2, 3 and 6 write
 * false into the shared MutableState; variant 5 and variants 7 and up go through RoomScreenKt
 * setters instead; variant 4 only reads the state, as a MeDto, to open that user's page.
 */
package app.ui.screen;

import com.pelvalin.app.data.net.MeDto;

import app.chat.CallScreen;
import app.chat.MessengerScreens;
import app.nav.AppNavigator;
import app.nav.NavigateAction;
import app.room3.RoomScreenKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.util.List;

public final class DialogActionLambda implements Function0 {
    public final AppNavigator host;
    /**
     * Raw MutableState whose value type depends on the variant: a Boolean for most, a MeDto or
     * null for variant 4. A mismatched pairing fails with ClassCastException only when variant 4
     * reads it.
     */
    public final MutableState state;
    // Selects the action run by invoke
    public final int variant;

    public DialogActionLambda(AppNavigator appNavigator, MutableState mutableState, int i) {
        this.variant = i;
        this.host = appNavigator;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        Unit unit = Unit.INSTANCE;
        AppNavigator appNavigator = this.host;
        MutableState mutableState = this.state;
        switch (this.variant) {
            case 0:
                // The state is written before navigation starts, in the same call, so the flag is
                // already false when the route changes.
                mutableState.setValue(bool);
                NavHostController chatRoom = appNavigator.getNavigator();
                // Navigates by route string to "welcome", with a NavigateAction over the same
                // controller passed as the navigation options builder.
                chatRoom.navigate("welcome", new NavigateAction(chatRoom, 0));
                return unit;
            case 1:
                mutableState.setValue(bool);
                appNavigator.openProfileEdit();
                return unit;
            case 2:
                mutableState.setValue(bool);
                appNavigator.openRecharge();
                return unit;
            case 3:
                List list = CallScreen.REACTION_EMOJIS;
                mutableState.setValue(bool);
                appNavigator.goBack();
                return unit;
            case 4:
                List list2 = MessengerScreens.themes;
                MeDto meDto = (MeDto) mutableState.getValue();
                // A null value makes this click a no-op rather than navigating with a missing id.
                if (meDto != null) {
                    appNavigator.openUser(meDto.getId());
                }
                return unit;
            case 5:
                RoomScreenKt.setExpandedState(mutableState, false);
                appNavigator.openRecharge();
                return unit;
            case 6:
                mutableState.setValue(bool);
                appNavigator.openRecharge();
                return unit;
            case 7:
                RoomScreenKt.setChatState(mutableState, false);
                appNavigator.openAgency();
                return unit;
            case 8:
                RoomScreenKt.setChatState(mutableState, false);
                appNavigator.openRaces();
                return unit;
            case 9:
                RoomScreenKt.setChatState(mutableState, false);
                appNavigator.openOdaModule();
                return unit;
            // Default serves variant 10 and any larger or negative value; the 3 is passed to
            // openStore as given.
            default:
                RoomScreenKt.setChatState(mutableState, false);
                appNavigator.openStore(3);
                return unit;
        }
    }
}
