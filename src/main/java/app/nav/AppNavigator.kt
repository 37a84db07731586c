package app.nav

import android.app.Activity
import android.content.ContextWrapper
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.cylara.ui.SwitchFunction1
import com.pelvalin.app.PelvaLinApp

/**
 * App-level navigation actions, provided to all screens. Each method
 * navigates to one route of the app's navigation graph.
 */
class AppNavigator(val navigator: NavHostController) {

    fun goBack() {
        navigator.popBackStack()
    }

    fun back() {
        goBack()
    }

    fun goLive() {
        navigator.navigate("golive")
    }

    fun switchToRoom(roomId: Long) {
        val current = getCurrentRoomId()
        if (current != null && current != roomId) {
            navigator.navigate("room/$roomId") { launchSingleTop = true }
        } else {
            navigator.navigate("room/$roomId") { launchSingleTop = true }
        }
    }

    fun openAdminUser(userId: Long) {
        navigator.navigate("admin/user/$userId")
    }

    fun openAgency() {
        navigator.navigate("agency")
    }

    fun openApply(type: String) {
        navigator.navigate("apply/$type")
    }

    fun openChat(threadId: Long) {
        navigator.navigate("chat/$threadId")
    }

    fun openProfileEdit() {
        navigator.navigate("profile/edit")
    }

    fun openFamily(familyId: Long) {
        navigator.navigate("family/$familyId")
    }

    fun openFamilyChat() {
        navigator.navigate("family-chat")
    }

    fun openFollows(tab: Int, userId: Long) {
        // The route puts userId before tab, the reverse of the parameter order.
        navigator.navigate("follows/$userId/$tab")
    }

    /** The host section (host/center): earnings, gift history and the host's tools, beside agency and KYC. */
    fun openSection() {
        navigator.navigate("host/center")
    }

    /** The host's gold earnings (route "earnings"). */
    fun openEarnings() {
        navigator.navigate("earnings")
    }

    /** The games' limits and fairness notice (route "games/limits"). */
    fun openGameLimits() {
        navigator.navigate("games/limits")
    }

    fun openKyc() {
        navigator.navigate("kyc")
    }

    fun openInvites() {
        navigator.navigate("notifications/invites")
    }

    fun openMoment(postId: Long) {
        navigator.navigate("moment/$postId")
    }

    fun openOdaModule() {
        navigator.navigate("oda-modu") { launchSingleTop = true }
    }

    fun openRecharge() {
        navigator.navigate("recharge")
    }

    fun openRoom(roomId: Long) {
        val current = getCurrentRoomId()
        // No room is open, so the room route is pushed with default options.
        if (current == null) {
            navigator.navigate("room/$roomId")
        } else if (current == roomId) {
            // Already in this room: pop back to its screen instead of opening it again.
            navigator.popBackStack("room/{roomId}", false)
        } else {
            // A different room is open, so navigation uses the option block that sets b.
            navigator.navigate("room/$roomId") { launchSingleTop = true }
        }
    }

    /** The go-live form's room, once live: it opens in the form's place, so going back leaves the form behind (SwitchFunction1 kind 17). */
    fun hostRoom(roomId: Long) {
        @Suppress("UNCHECKED_CAST")
        navigator.navigate("room/$roomId", SwitchFunction1(17) as NavOptionsBuilder.() -> Unit)
    }

    fun openRoomUnlessCurrent(roomId: Long) {
        val route = navigator.currentBackStackEntry
        // Both the route pattern and the roomId argument must match; a null entry counts as not
        // current.
        val isCurrentRoom = route?.destination?.route == "room/{roomId}" &&
            route?.arguments?.getLong("roomId") == roomId
        if (!isCurrentRoom) {
            openRoom(roomId)
        }
    }

    fun openStore(tab: Int) {
        navigator.navigate("store/$tab")
    }

    fun openUser(userId: Long) {
        navigator.navigate("user/$userId")
    }

    fun openWallet() {
        navigator.navigate("wallet")
    }

    fun openGame(code: String) {
        navigator.navigate("game/$code")
    }

    fun openWithdraw() {
        navigator.navigate("withdraw")
    }

    /** The assistant's chat (route "asistan"). */
    fun openAsistan() {
        navigator.navigate("asistan")
    }

    fun openRoomRanking() {
        navigator.navigate("rooms/ranking")
    }

    fun openLig() {
        navigator.navigate("lig")
    }

    fun openTarzLand() {
        navigator.navigate("tarzland")
    }

    fun openTasks() {
        navigator.navigate("tasks")
    }

    fun openUserExternal(userId: Long) {
        openUser(userId)
    }

    fun openRaces() {
        navigator.navigate("yarislar")
    }

    fun openLogin() {
        navigator.navigate("login")
    }

    /** The welcome screen, with the screens before it dropped (the sign-out's way out, as the account screen does it). */
    fun toWelcome() {
        navigator.navigate("welcome") { popUpTo(navigator.graph.id) { inclusive = true } }
    }

    fun openRegister() {
        navigator.navigate("register")
    }

    fun openSystemChat() {
        navigator.navigate("messages/pelvalin")
    }

    fun openAbout() {
        navigator.navigate("about")
    }

    fun openMain() {
        // NavigateAction kind 0 fills in the options for the main route.
        navigator.navigate("main", NavigateAction(navigator, 0))
    }

    fun navigate(route: String) {
        navigator.navigate(route)
    }

    /** The main screen on the given tab: the main screen starts on the tab kept in AppState.retryCount. */
    fun openTab(index: Int) {
        (navigator.context.applicationContext as PelvaLinApp).container.retryCount = index
        openMain()
    }

    /** Leaves the app: finishes the activity that holds the navigation graph. */
    fun exit() {
        var context = navigator.context
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        (context as? Activity)?.finish()
    }

    fun getCurrentRoomId(): Long? {
        // A failing lookup counts as no current room, so callers get null instead of an exception.
        val current = runCatching { navigator.getBackStackEntry("room/{roomId}") }.getOrNull()
        return current?.arguments?.getLong("roomId")
    }
}
