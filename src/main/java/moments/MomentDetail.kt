package moments

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.family.MomentCard
import app.family.MomentFeedViewModel
import app.login.invokeComposable
import app.nav.AppNavigator
import com.pelvalin.app.data.net.MomentDto
import kotlin.jvm.internal.FunctionReferenceImpl

/** One moment of a feed, with the feed's actions bound to it (the moment detail's view model). */
class MomentViewModel(val feed: MomentFeedViewModel, val moment: MomentDto) {
    val app get() = feed.app
    fun toggleLike() = feed.toggleLike(moment)
    fun unlock() = feed.unlock(moment)
    fun shareToFollowers() = feed.shareToFollowers(moment)
    fun toggleFollow() = feed.toggleFollow(moment)
    fun ban(days: Int?, reason: String?) = feed.ban(moment, days, reason)
    fun delete() = feed.delete(moment)
    fun staffRemove() = feed.staffRemove(moment)
}

/**
 * A bound reference to one of MomentViewModel's no-argument methods (arity, receiver, owner, name and signature as the
 * compiler records them); [kind] picks it: 17 toggleLike, 18 shareToFollowers, 19 toggleFollow, 21 unlock.
 */
class MomentFunctionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        val viewModel = boundReceiver as MomentViewModel
        when (kind) {
            17 -> viewModel.toggleLike()
            18 -> viewModel.shareToFollowers()
            19 -> viewModel.toggleFollow()
            21 -> viewModel.unlock()
        }
        return Unit
    }
}

/** Opens the moment's author ([kind] 1). */
class MomentNavAction(private val navigator: AppNavigator, private val kind: Int, private val moment: MomentDto) : Function0<Unit> {
    override fun invoke() {
        navigator.openUser(moment.author.userId)
    }
}

/** Removes the moment and leaves its screen: [kind] 0 deletes one's own moment, 1 removes it as staff. */
class MomentViewModelAction(private val viewModel: MomentViewModel, private val navigator: AppNavigator, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (kind == 0) viewModel.delete() else viewModel.staffRemove()
        navigator.back()
    }
}

/** Opens a dialog of the moment screen by setting its shown flag ([kind] 22 report, 23 block). */
class MomentStateAction(private val kind: Int, private val shown: MutableState<*>) : Function0<Unit> {
    override fun invoke() {
        (shown as MutableState<Boolean>).value = true
    }
}

/** Hands the moment to the screen's callback (its gift action, [kind] 10). */
class MomentCallbackAction(private val callback: Function1<Any?, Unit>, private val moment: MomentDto, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        callback(moment)
    }
}

/** A single moment: the feed's moment card with the detail's actions; staff get remove and ban in its menu. */
object MomentDetailScreen {
    fun render(
        moment: MomentDto, onLike: () -> Unit, onComment: () -> Unit, onUser: () -> Unit, onDelete: () -> Unit, onReport: () -> Unit,
        detail: Boolean, canModerate: Boolean, canBan: Boolean, onUnlock: () -> Unit, onGift: () -> Unit, onStaffRemove: () -> Unit,
        onBan: (Any?, Any?) -> Unit, onShare: () -> Unit, onBlock: () -> Unit, onFollow: () -> Unit,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val more = listOfNotNull(
            (if (moment.authorInfo.isFollowing) "Takibi b\u0131rak" else "Takip et") to { _: MomentDto -> onFollow() },
            if (moment.locked) "Kilidi a\u00e7" to { _: MomentDto -> onUnlock() } else null,
        )
        invokeComposable(composer) {
            MomentCard(moment, moment.likedByMe, { onLike() }, { onComment() }, { onShare() }, {}, { onUser() }, { onDelete() },
                { onReport() }, { onBlock() }, null, { onGift() }, more,
                if (canModerate) { _: MomentDto -> onStaffRemove() } else null, if (canBan) { _: MomentDto -> onBan(null, null) } else null)
        }
    }
}
