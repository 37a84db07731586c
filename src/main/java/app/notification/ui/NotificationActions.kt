package app.notification.ui

import app.nav.AppNavigator
import com.pelvalin.app.data.net.NotificationActor

/** Opens the profile of a notification's actor; [kind] is the row case that made it. */
class ChatMessage(private val navigator: AppNavigator, private val actor: NotificationActor, private val kind: Int) : () -> Unit {
    override fun invoke() = navigator.openUser(actor.userId)
}

/** Opens the page a request notification is about: 0 the CP page, 1 and 2 the admin panel (withdrawal and KYC requests). */
class BagCardRetry(private val navigator: AppNavigator, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navigator.navigator.navigate(if (kind == 0) "cp" else "admin")
    }
}
