/*
 * Suspend lambda that carries out one request from the assistant menu: it consumes the shared
 * pending tab and either selects a bottom tab or opens a screen. Tab changes go through
 * MainNavScreens.setSelectedTab, and the rest go through AppNavigator helpers, raw route strings
 * on its navigator, or the openMyRoom callback. It runs once without suspending.
 */
package app.ui.main;

import androidx.compose.runtime.MutableIntState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import app.assistant.AssistantState;
import app.assistant.AssistantTab;
import app.nav.AppNavigator;
import com.pelvalin.app.AppState;

public final class MenuNavigationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null; a null tab makes the run a no-op and leaves the shared pending tab as it is.
     */
    public final AssistantTab tab;
    public final Function0 openMyRoom;
    public final AppNavigator appNavigator;
    public final AppState appState;
    public final MutableIntState selectedTab;
    public Object scope;

    public MenuNavigationCoroutine(AssistantTab tab, Function0 openMyRoom, AppNavigator appNavigator, AppState appState, MutableIntState selectedTab, Continuation continuation) {
        super(2, continuation);
        this.tab = tab;
        this.openMyRoom = openMyRoom;
        this.appNavigator = appNavigator;
        this.appState = appState;
        this.selectedTab = selectedTab;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MenuNavigationCoroutine menuNavigationCoroutine = new MenuNavigationCoroutine(this.tab, this.openMyRoom, this.appNavigator, this.appState, this.selectedTab, continuation);
        menuNavigationCoroutine.scope = value;
        return menuNavigationCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MenuNavigationCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        AssistantTab assistantTab = this.tab;
        Unit unit = Unit.INSTANCE;
        if (assistantTab == null) {
            return unit;
        }
        // Cleared before the switch, so the request counts as handled even if the chosen action
        // throws.
        AssistantState.pendingTab.setValue(null);
        Function0 openMyRoom = this.openMyRoom;
        AppNavigator appNavigator = this.appNavigator;
        AppState appState = this.appState;
        MutableIntState selectedTab = this.selectedTab;
        // CANLI, DURUMLAR, MESAJLAR and BEN map to tab indices 1 to 4 in that order; every other
        // value leaves the selected tab alone and opens a destination instead.
        switch (assistantTab) {
            case CANLI:
                MainNavScreens.setSelectedTab(selectedTab, 1);
                break;
            case DURUMLAR:
                MainNavScreens.setSelectedTab(selectedTab, 2);
                break;
            case MESAJLAR:
                MainNavScreens.setSelectedTab(selectedTab, 3);
                break;
            case BEN:
                MainNavScreens.setSelectedTab(selectedTab, 4);
                break;
            case ODAM:
                // Delegated to the caller-supplied callback rather than to the navigator.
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
                // Routes here are plain strings, so a renamed destination is not caught by the
                // compiler.
                appNavigator.getNavigator().navigate("tasks", null, null);
                break;
            case TARZLAND:
                // With a remembered room, for example lastRoomId 42, that room opens directly;
                // with none, the generic tarzland route opens instead.
                Number number = appState.lastRoomId;
                if (number != null) {
                    appNavigator.openRoom(number.longValue());
                    break;
                } else {
                    appNavigator.getNavigator().navigate("tarzland", null, null);
                    break;
                }
            case YARISLAR:
                appNavigator.openRaces();
                break;
            case KARAKTER:
                appNavigator.openOdaModule();
                break;
            case AYARLAR:
                appNavigator.getNavigator().navigate("settings", null, null);
                break;
            case OZEL_ID:
                appNavigator.getNavigator().navigate("store/ozel-id", null, null);
                break;
            case DESTEK:
                appNavigator.getNavigator().navigate("support", null, null);
                break;
            default:
                // Reached only by an AssistantTab constant that has no branch here.
                throw new NoWhenBranchMatchedException();
        }
        return unit;
    }
}
