package app.ui.main;

import Z.b0_2;
import app.assistant.AssistantState;
import app.assistant.AssistantTab;
import app.nav.AppNavigator;
import com.pelvalin.app.AppState;

/**
 * Acts on a tab chosen from the assistant menu. The four main tabs are selected in place by index
 * 1 to 4. All other choices open a screen through appNavigator, a named route, or openMyRoom.
 */
public final class MenuNavigationCoroutine extends Y6.i_2 implements f7.e_2 {
    public final AssistantTab tab;
    public final f7.a openMyRoom;
    public final AppNavigator appNavigator;
    public final AppState appState;
    public final b0_2 selectedTab;
    public Object scope;

    public MenuNavigationCoroutine(AssistantTab tab, f7.a openMyRoom, AppNavigator appNavigator, AppState appState, b0_2 selectedTab, W6.e_2 continuation) {
        super(2, continuation);
        this.tab = tab;
        this.openMyRoom = openMyRoom;
        this.appNavigator = appNavigator;
        this.appState = appState;
        this.selectedTab = selectedTab;
    }

    @Override
    public final W6.e_2 create(Object value, W6.e_2 continuation) {
        MenuNavigationCoroutine menuNavigationCoroutine = new MenuNavigationCoroutine(this.tab, this.openMyRoom, this.appNavigator, this.appState, this.selectedTab, continuation);
        menuNavigationCoroutine.scope = value;
        return menuNavigationCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MenuNavigationCoroutine) create((q7.w_2) scope, (W6.e_2) continuation)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(result);
        q7.w_2 coroutineScope = (q7.w_2) this.scope;
        AssistantTab assistantTab = this.tab;
        R6.D_2 unit = R6.D_2.a;
        // A null tab means nothing is pending, and this returns without touching pendingTab.
        if (assistantTab == null) {
            return unit;
        }
        // Cleared before the switch, so the request counts as consumed even if the action throws.
        AssistantState.pendingTab.setValue(null);
        f7.a openMyRoom = this.openMyRoom;
        AppNavigator appNavigator = this.appNavigator;
        AppState appState = this.appState;
        b0_2 selectedTab = this.selectedTab;
        switch (assistantTab) {
            case CANLI:
                DmCallWrapper.setTab(selectedTab, 1);
                break;
            case DURUMLAR:
                DmCallWrapper.setTab(selectedTab, 2);
                break;
            case MESAJLAR:
                DmCallWrapper.setTab(selectedTab, 3);
                break;
            case BEN:
                DmCallWrapper.setTab(selectedTab, 4);
                break;
            case ODAM:
                openMyRoom.invoke();
                break;
            case MAGAZA:
                appNavigator.openStore(0);
                break;
            case CUZDAN:
                appNavigator.openWallet();
                break;
            case ELMAS:
                appNavigator.openRecharge();
                break;
            case GOREVLER:
                n3.B_2.o(appNavigator.navigator, "tasks", null, 6);
                break;
            case TARZLAND:
                // Reopens the last room when appState.lastRoomId is set. Otherwise it falls back
                // to the tarzland route.
                Number number = appState.lastRoomId;
                if (number != null) {
                    appNavigator.openRoom(number.longValue());
                    break;
                } else {
                    n3.B_2.o(appNavigator.navigator, "tarzland", null, 6);
                    break;
                }
            case YARISLAR:
                appNavigator.openRaces();
                break;
            case KARAKTER:
                appNavigator.openOdaModule();
                break;
            case AYARLAR:
                n3.B_2.o(appNavigator.navigator, "settings", null, 6);
                break;
            case OZEL_ID:
                n3.B_2.o(appNavigator.navigator, "store/ozel-id", null, 6);
                break;
            case DESTEK:
                n3.B_2.o(appNavigator.navigator, "support", null, 6);
                break;
            // Reached only by an AssistantTab constant that has no case. A new constant needs a
            // branch here or this throws.
            default:
                throw new I3.e_2(0);
        }
        return unit;
    }
}
