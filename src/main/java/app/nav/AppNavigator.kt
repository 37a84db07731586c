package app.nav

import n3.B_2

/**
 * App-level navigation actions, provided to all screens. Each method
 * navigates to one route of the app's navigation graph.
 */
class AppNavigator(val navigator: B_2) {

    fun goBack() {
        navigator.p()
    }

    fun goLive() {
        navigator.o("golive")
    }

    fun switchToRoom(roomId: Long) {
        val current = getCurrentRoomId()
        if (current != null && current != roomId) {
            navigator.m({ b = true }, "room/$roomId")
        } else {
            navigator.m({ b = true }, "room/$roomId")
        }
    }

    fun openAdminUser(userId: Long) {
        navigator.o("admin/user/$userId")
    }

    fun openAgency() {
        navigator.o("agency")
    }

    fun openApply(type: String) {
        navigator.o("apply/$type")
    }

    fun openChat(threadId: Long) {
        navigator.o("chat/$threadId")
    }

    fun openProfileEdit() {
        navigator.o("profile/edit")
    }

    fun openFamily(familyId: Long) {
        navigator.o("family/$familyId")
    }

    fun openFollows(tab: Int, userId: Long) {
        // The route puts userId before tab, the reverse of the parameter order.
        navigator.o("follows/$userId/$tab")
    }

    fun openKyc() {
        navigator.o("kyc")
    }

    fun openMoment(postId: Long) {
        navigator.o("moment/$postId")
    }

    fun openOdaModule() {
        navigator.m({ b = true }, "oda-modu")
    }

    fun openRecharge() {
        navigator.o("recharge")
    }

    fun openRoom(roomId: Long) {
        val current = getCurrentRoomId()
        // No room is open, so the room route is pushed with default options.
        if (current == null) {
            navigator.o("room/$roomId")
        } else if (current == roomId) {
            // Already in this room: pop back to its screen instead of opening it again.
            navigator.q("room/{roomId}", false)
        } else {
            // A different room is open, so navigation uses the option block that sets b.
            navigator.m({ b = true }, "room/$roomId")
        }
    }

    fun openRoomUnlessCurrent(roomId: Long) {
        val route = navigator.g.q()
        // Both the route pattern and the roomId argument must match; a null entry counts as not
        // current.
        val isCurrentRoom = route?.b?.r == "room/{roomId}" &&
            route?.d()?.getLong("roomId") == roomId
        if (!isCurrentRoom) {
            openRoom(roomId)
        }
    }

    fun openStore(tab: Int) {
        navigator.o("store/$tab")
    }

    fun openUser(userId: Long) {
        navigator.o("user/$userId")
    }

    fun openWallet() {
        navigator.o("wallet")
    }

    fun openWithdraw() {
        navigator.o("withdraw")
    }

    fun openRaces() {
        navigator.o("yarislar")
    }

    fun openMain() {
        // NavigateAction kind 0 fills in the options for the main route.
        navigator.m(NavigateAction(navigator, 0), "main")
    }

    fun getCurrentRoomId(): Long? {
        // A failing lookup counts as no current room, so callers get null instead of an exception.
        val current = runCatching { navigator.f() }.getOrNull()
        return current?.d()?.getLong("roomId")
    }
}
