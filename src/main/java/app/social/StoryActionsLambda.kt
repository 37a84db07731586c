package app.social

import androidx.compose.runtime.MutableState
import app.admin.AdminDetailViewModel
import app.admin.MarkWithdrawalPaidCoroutine
import app.admin.ModeratorRoleSwitch
import app.admin.RejectWithdrawalTask
import app.arena.ArenaInfo
import app.arena.BannerTeam
import app.arena.SeatSlice
import app.components.StateItemContent
import app.family.FamilyViewModel
import app.family.PurchaseRequest
import com.pelvalin.app.data.net.AdminUserDetail
import com.pelvalin.app.data.net.AdminWithdrawalDetail
import com.pelvalin.app.data.net.PlatformModeratorPowers
import com.pelvalin.app.data.net.StoreItemDto

/**
 * One callable for several unrelated actions. kind selects the branch, and that branch casts the
 * fields to the types it expects, so a kind paired with the wrong constructor arguments throws
 * ClassCastException.
 */
class StoryActionsLambda : (Any?) -> Any? {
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
        // Kinds 0 to 3 return Unit; every other kind runs the seat check and returns a Boolean.
        return when (kind) {
            0 -> {
                val items = p1 as E.i_2
                // The header item is added only when flag is set, ahead of one entry per story.
                if (flag) {
                    val headerState = state as MutableState<*>
                    val header = StateItemContent(1, headerState)
                    E.i_2.e0(items, null, h0.d_2(-1990620731, header, true), 3)
                }
                val stories = owner as MutableState<*>
                // The count is read when invoked, so it follows the stories list as it is at that
                // moment.
                val size = (stories.value as List<*>).size
                val selected = item as MutableState<*>
                val renderer = StoryItemRenderer(stories, selected)
                E.i_2.g0(items, size, null, h0.d_2(-823114189, renderer, true), 6)
                Unit
            }
            1 -> {
                val powers = p1 as PlatformModeratorPowers
                (state as MutableState<Boolean>).value = false
                val viewModel = owner as AdminDetailViewModel
                val detail = item as AdminUserDetail
                // With flag set the existing powers are updated; otherwise the role is granted
                // with these powers.
                if (flag) {
                    val username = detail.username
                    viewModel.updateModeratorPowers(detail.id, username, powers)
                } else {
                    val id = detail.id
                    viewModel.launchAction(ModeratorRoleSwitch(true, viewModel, id, powers), "Rol verildi")
                }
                Unit
            }
            2 -> {
                val note = p1 as String
                (state as MutableState<Any?>).value = null
                val viewModel = owner as AdminDetailViewModel
                val withdrawal = item as AdminWithdrawalDetail
                // With flag set the withdrawal is marked paid, otherwise it is rejected; both
                // paths pass the same note.
                if (flag) {
                    val id = withdrawal.id
                    viewModel.runWithdrawalAction(
                        id,
                        "Ödendi olarak işaretlendi",
                        MarkWithdrawalPaidCoroutine(viewModel, id, note),
                    )
                } else {
                    val id = withdrawal.id
                    viewModel.runWithdrawalAction(
                        id,
                        "Talep reddedildi, gold kullanıcıya iade edildi",
                        RejectWithdrawalTask(viewModel, id, note),
                    )
                }
                Unit
            }
            3 -> {
                val month = p1 as Long
                (state as MutableState<Any?>).value = null
                // flag picks the currency; p1 is the month count, passed on unchanged.
                val currency = if (flag) "COIN" else "DIAMOND"
                val request = PurchaseRequest(item as StoreItemDto, currency, month, 4)
                (owner as FamilyViewModel).handleEvent(request)
                Unit
            }
            else -> {
                val slice = p1 as SeatSlice
                // A seat qualifies when it is occupied, not the excluded one, and belongs to another team
                if (flag && slice.userId != null) {
                    val excludedSeat = state as Int?
                    val seatIndex = slice.seatIndex
                    if (excludedSeat == null || seatIndex != excludedSeat) {
                        val team: BannerTeam? = g1.o.A(seatIndex, (owner as ArenaInfo).team)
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
