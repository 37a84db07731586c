/*
 * Single function class that switches on kind to act as one of several callbacks. Kind 0 fills a
 * lazy list with an optional header and one story card per moment, kinds 1 and 2 finish admin
 * moderator and withdrawal dialogs, kind 3 sends a store purchase event, and any other kind is a
 * Boolean seat filter. Each constructor fixes kind and the untyped owner, item, flag and state
 * fields, and invoke casts them back to the types its branch expects. A field of the wrong type
 * for the chosen kind throws a ClassCastException when invoke runs, not at construction.
 */
package app.social

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.admin.AdminDetailViewModel
import app.admin.markWithdrawalPaidRequest
import app.admin.moderatorRoleSwitch
import app.admin.RejectWithdrawalTask
import app.arena.ArenaInfo
import app.arena.BannerTeam
import app.arena.SeatSlice
import app.arena.seatTeam
import app.components.StateItemContent
import app.family.FamilyViewModel
import app.family.PurchaseRequest
import app.login.composableAs
import com.pelvalin.app.data.net.AdminUserDetail
import com.pelvalin.app.data.net.AdminWithdrawalDetail
import com.pelvalin.app.data.net.PlatformModeratorPowers
import com.pelvalin.app.data.net.StoreItemDto

/**
 * owner, item and state mean different things per kind; the casts in each branch of invoke show
 * what each must hold.
 */
class StoryActionsLambda : (Any?) -> Any? {
    /**
     * Selects the branch of invoke: 0 to 3 are specific actions, and every other value, negative
     * ones included, falls through to the seat predicate.
     */
    val kind: Int
    val owner: Any?
    val item: Any?
    val flag: Boolean
    val state: Any?

    constructor(viewModel: FamilyViewModel, item: StoreItemDto, flag: Boolean, state: MutableState<*>) {
        kind = 3
        owner = viewModel
        this.item = item
        this.flag = flag
        this.state = state
    }

    /**
     * Used for kind 1 or 2, which cast item to AdminUserDetail or AdminWithdrawalDetail
     * respectively.
     */
    constructor(flag: Boolean, viewModel: AdminDetailViewModel, item: Any?, state: MutableState<*>, kind: Int) {
        this.kind = kind
        this.flag = flag
        owner = viewModel
        this.item = item
        this.state = state
    }

    constructor(flag: Boolean, state: Any?, owner: Any?, item: Any?, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.state = state
        this.owner = owner
        this.item = item
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val items = p1 as LazyListScope
                // When flag is set, one header item driven by the state field is added before the
                // stories.
                if (flag) {
                    val headerState = state as MutableState<*>
                    val header = StateItemContent(1, headerState)
                    items.item(null, null, composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1990620731, true, header)))
                }
                val stories = owner as MutableState<*>
                // The count is read once, while the list content is built, and each item then
                // looks its moment up by index, so the list must not shrink before the items
                // compose.
                val size = (stories.value as List<*>).size
                val selected = item as MutableState<*>
                val renderer = StoryItemRenderer(stories, selected)
                // Items get no key and a null content type, so they are identified by position
                // only.
                items.items(size, null, { null }, composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-823114189, true, renderer)))
                Unit
            }
            1 -> {
                val powers = p1 as PlatformModeratorPowers
                (state as MutableState<Boolean>).value = false
                val viewModel = owner as AdminDetailViewModel
                val detail = item as AdminUserDetail
                // flag true edits the powers of an existing moderator by id and display name;
                // false grants the role through runAction with a success message.
                if (flag) {
                    val username = detail.displayName
                    viewModel.updateModeratorPowers(detail.id, username, powers)
                } else {
                    val id = detail.id
                    viewModel.runAction({ moderatorRoleSwitch(true, viewModel, id, powers) }, "Rol verildi")
                }
                Unit
            }
            2 -> {
                val note = p1 as String
                (state as MutableState<Any?>).value = null
                val viewModel = owner as AdminDetailViewModel
                val withdrawal = item as AdminWithdrawalDetail
                if (flag) {
                    val id = withdrawal.id
                    viewModel.runWithdrawalAction(
                        id,
                        "Ödendi olarak işaretlendi",
                        viewModel.markWithdrawalPaidRequest(id, note),
                    )
                } else {
                    val id = withdrawal.id
                    viewModel.runWithdrawalAction(
                        id,
                        "Talep reddedildi, gold kullanıcıya iade edildi",
                        RejectWithdrawalTask(viewModel, id, note)::run,
                    )
                }
                Unit
            }
            3 -> {
                val month = p1 as Long
                (state as MutableState<Any?>).value = null
                // flag picks the currency; p1 is the gift's recipient (R8 dropped the request's own key, mask 4).
                val currency = if (flag) "COIN" else "DIAMOND"
                // Example: flag false and p1 42 give PurchaseRequest(item, "DIAMOND", giftTo =
                // 42).
                val request = PurchaseRequest(item as StoreItemDto, currency, giftTo = month)
                (owner as FamilyViewModel).handleEvent(request)
                Unit
            }
            else -> {
                val slice = p1 as SeatSlice
                // A seat qualifies when it is occupied, not the excluded one, and belongs to another team
                if (flag && slice.userId != null) {
                    // state is a nullable seat index; null means no seat is excluded.
                    val excludedSeat = state as Int?
                    val seatIndex = slice.seatIndex
                    if (excludedSeat == null || seatIndex != excludedSeat) {
                        val team: BannerTeam? = seatTeam(seatIndex, (owner as ArenaInfo).size)
                        if (team != null) {
                            val current = item as BannerTeam?
                            current == null || current !== team
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
    }
}
