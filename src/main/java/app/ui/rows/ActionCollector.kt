/*
 * Routes values from many unrelated flows into screen state through one FlowCollector, whose kind
 * picks a branch of emit and whose target is cast to the matching view model, controller or
 * holder. Most branches cast the value to a SignalRoomEvent, BillingEvent, MeDto, number or pair,
 * then either update a StateFlow through copy() or launch work in the target's viewModelScope.
 * Many branches first compare an id in the event with the id the target holds, so events for other
 * rooms, threads, games or rounds are dropped. The fallback branch stores one value in a
 * Ref.ObjectRef and aborts the flow, so a caller can take a value and stop collecting. The
 * file-level Suppress lets the code name internal library declarations such as AbortFlowException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.rows

import android.view.View
import androidx.lifecycle.viewModelScope
import app.admin.AdminDetailViewModel
import billing.BillingEvent
import app.chat.ChatRoom
import app.chat.RoomDialogs
import app.events.BetSettledUpdate
import app.events.ConversationChangedItem
import app.events.CpProposedItem
import app.events.DmCallItem
import app.events.DmIncomingItem
import app.events.DmSeenItem
import app.events.DmTypingItem
import app.events.FamilyChatDeletedItem
import app.events.FamilyChatItem
import app.events.PkInvited
import app.events.Reconnected
import app.events.RoundCancelledUpdate
import app.events.RoundLockedUpdate
import app.events.RoundOpenItem
import app.events.RoundSettledItem
import app.events.SignalRoomEvent
import app.family.DetailViewModel
import app.family.FamilyChatViewModel
import app.family.MomentFeedViewModel
import app.family.VideoPlayerController
import app.feature.formatGroupedNumber
import app.game.ui.GameState
import app.game.ui.GameViewModel
import app.input.Api34Helper
import app.input.Holder
import app.chat.CallState
import app.chat.ChatViewModel
import app.chat.DmViewModel
import app.chat.MessengerViewModel
import app.motion.ShakeDetector
import app.nav.AppNavigator
import app.nav.NavigateAction
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.ProductDto
import com.pelvalin.app.data.net.moderatorPowersOf
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Flow collector shared by several screens; [kind] selects what emit() does
// with each value and [target] is the object it works on.
class ActionCollector(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : FlowCollector<Any?> {
    //  0 = RechargeViewModel billing events
    //  1 = forward into a ProducerScope
    //  2 = ChatRoom leave
    //  3 = ShakeDetector sensor values
    //  4 = Holder, API 34+ only
    //  5 = AdminDetailViewModel
    //  6 = FamilyChatViewModel events
    //  7 = VideoPlayerController
    //  8 = DetailViewModel like counts
    //  9 = MomentFeedViewModel like counts
    // 10 = GameViewModel events
    // 11 = DmViewModel events
    // 12 = MessengerViewModel events
    // 13 = ChatViewModel events
    // 14 = AppNavigator
    // else = store the value and abort the flow
    override suspend fun emit(value: Any?) {
        // Both kind and target are fixed at construction, so a collector runs the same branch for
        // every value it receives; a target or value of the wrong type for its kind fails with
        // ClassCastException at the first emit, and any kind outside 0 to 14 falls to the abort
        // branch.
        when (kind) {
            // RechargeViewModel — billing results update the recharge state.
            0 -> {
                val e = value as BillingEvent
                val rechargeViewModel = target as StateViewModel
                // All four outcomes clear buying, so no purchase stays marked in progress
                // after any result.
                when (e) {
                    is BillingEvent.Success -> {
                        // The new balance is published before the snapshot changes.
                        rechargeViewModel.repository.balance.value = e.balance
                        // Each product is rebuilt from its own fields with 0L in the fifth
                        // constructor position, so every product in the list has that field reset
                        // after a successful purchase while the other fields keep their values.
                        rechargeViewModel.uiStateFlow.update {
                            // The message shows e.diamonds through formatGroupedNumber, so the
                            // user sees the amount credited, not the new balance written just
                            // above.
                            it.copy(
                                products = it.products.map { p ->
                                    ProductDto(
                                        p.oldPrice,
                                        p.sku,
                                        p.bonus,
                                        p.key,
                                        0L,
                                        p.price,
                                        p.currency,
                                    )
                                },
                                buying = null,
                                message = "💎 ${formatGroupedNumber(e.diamonds)} elmas hesabına yüklendi",
                            )
                        }
                    }
                    // Pending clears buying and sets a waiting message, but writes no balance and
                    // leaves the product list as it was.
                    BillingEvent.Pending -> {
                        rechargeViewModel.uiStateFlow.update {
                            it.copy(
                                buying = null,
                                message = "Ödemen onay bekliyor; onaylanınca elmasların yüklenecek",
                            )
                        }
                    }
                    // Cancelled sets no message, so whatever message the state already held stays
                    // in place.
                    BillingEvent.Cancelled -> {
                        rechargeViewModel.uiStateFlow.update { it.copy(buying = null) }
                    }
                    is BillingEvent.Error ->
                        rechargeViewModel.uiStateFlow.update {
                            // The error's own text replaces the previous message as-is.
                            it.copy(buying = null, message = e.message)
                        }
                }
            }

            // Sends every collected value into the producer's channel.
            1 -> {
                // The unchecked cast means values of any type are forwarded unchanged; this branch
                // does no filtering or mapping.
                val sf = target as ProducerScope<Any?>
                // send suspends while the channel is full, so a slow consumer slows the upstream
                // flow; if the channel is closed, send throws and collection stops with that
                // error.
                sf.send(value)
            }

            // ChatRoom: leave unless the room dialogs state is current.
            2 -> {
                val roomViewModel = target as ChatRoom
                // Only a current() result that is a RoomDialogs instance keeps the user in the
                // room; any other result, null included, calls intentionalLeave(true).
                if (roomViewModel.dialogs.current() !is RoomDialogs) {
                    roomViewModel.intentionalLeave(true)
                }
            }

            // ShakeDetector: passes each sensor value on as a float.
            3 -> {
                val v2 = target as ShakeDetector
                // Any Number is accepted, e.g. an Int 3 becomes 3.0f and a Double 2.75 becomes
                // 2.75f; a value that is not a Number throws.
                val v3 = (value as kotlin.Number).toFloat()
                v2.sensor.emitPending(v3)
            }

            // Only runs on API >= 34.
            4 -> {
                // The emitted value is ignored; each emission starts the helper again with the
                // holder's current input manager and view.
                val holder = target as Holder
                // On devices below API 34 every emission is dropped without any effect.
                if (android.os.Build.VERSION.SDK_INT >= 34) {
                    Api34Helper.start(holder.inputManager(), holder.view)
                }
            }

            // AdminDetailViewModel: admin flag and moderator powers from the loaded user.
            5 -> {
                // The cast is nullable: a null value leaves uiState untouched, while a value of
                // another type throws.
                val meDto = value as MeDto?
                if (meDto != null) {
                    val adminDetailViewModel = target as AdminDetailViewModel
                    adminDetailViewModel.uiState.update {
                        // isAdmin is true when any role entry equals "admin" exactly, case
                        // included, so an empty roles list gives false; powers is recomputed from
                        // the same MeDto on every emission.
                        it.copy(
                            isAdmin = meDto.roles.any { r ->
                                r.role == "admin"
                            },
                            powers = moderatorPowersOf(meDto),
                        )
                    }
                }
            }

            // FamilyChatViewModel: new message, deleted message, reconnect.
            6 -> {
                // Only FamilyChatItem, FamilyChatDeletedItem and Reconnected change anything;
                // every other event type reaches the else branch and is ignored.
                val ev = value as SignalRoomEvent
                val roomViewModel = target as FamilyChatViewModel
                when (ev) {
                    is FamilyChatItem -> {
                        // A zero family id on either side matches any family,
                        // otherwise both ids must be equal.
                        val ourRoomId = (roomViewModel.state.value.info?.id ?: 0L)
                        // Example: with our id 7, an event for family 7 applies, an event with
                        // family 0 is treated as 7 and applies, and family 9 is dropped; with no
                        // info loaded our id is 0 and every event applies.
                        if (ourRoomId == 0L ||
                            (ev.event.familyId.takeIf { it != 0L }
                                ?: ourRoomId) == ourRoomId
                        ) {
                            // applyMessages takes a list, so the single message is wrapped; how it
                            // merges or orders messages is left to that method.
                            roomViewModel.applyMessages(listOf(ev.event.message))
                            // myId is read after applyMessages, from the state value at that
                            // moment.
                            val session = roomViewModel.state.value.myId
                            // markRead is skipped only when notInFamily is non-null and equals the
                            // sender id.
                            if (session == null || ev.event.message.sender.userId !=
                                session
                            ) {
                                // When myId is still null, every incoming message calls
                                // markLatestRead.
                                roomViewModel.markLatestRead()
                            }
                        }
                    }
                    is FamilyChatDeletedItem -> {
                        // Deletion filters the current items by id: an unknown messageId leaves
                        // the same items, and every entry carrying that id is removed.
                        roomViewModel.state.update {
                            it.copy(
                                items = it.items.filterNot { msg ->
                                    msg.id == ev.event.messageId
                                },
                            )
                        }
                    }
                    // Reconnected is matched by equality here rather than by type; it calls
                    // loadLatest directly instead of launching a coroutine.
                    Reconnected -> roomViewModel.loadLatest()
                    else -> Unit
                }
            }

            // VideoPlayerController
            7 -> {
                (target as VideoPlayerController).prepareAndPlayCurrent()
            }

            // DetailViewModel: gift count of the shown moment.
            8 -> {
                // The pair is read untyped: first must be a Number holding the moment id and
                // second a Number holding the count, e.g. Pair(42, 5) gives momentId 42L and
                // giftCount 5L; other types throw.
                val pair = value as Pair<*, *>
                val momentId = (pair.first as kotlin.Number).toLong()
                val giftCount = (pair.second as kotlin.Number).toLong()
                val detailViewModel = target as DetailViewModel
                // Only a pair whose id equals the view model's chatId changes state; pairs for
                // other moments are dropped.
                if (momentId == detailViewModel.chatId) {
                    detailViewModel.uiState.update {
                        // When moment is null the safe call keeps it null, so a count that arrives
                        // before the moment is loaded is not kept.
                        it.copy(moment = it.moment?.copy(giftCount = giftCount))
                    }
                }
            }

            // MomentFeedViewModel: gift count of the matching feed item.
            9 -> {
                val pair = value as Pair<*, *>
                val momentId = (pair.first as kotlin.Number).toLong()
                val giftCount = (pair.second as kotlin.Number).toLong()
                val feedViewModel = target as MomentFeedViewModel
                // Unlike the detail branch, every feed item with a matching id gets the count and
                // a null items list stays null; e.g. items with ids [3, 5, 3] and Pair(3, 9) set
                // both id-3 items to 9.
                feedViewModel.feedState.update {
                    it.copy(
                        items = it.items?.map { m ->
                            if (m.id == momentId) {
                                m.copy(
                                    giftCount = giftCount,
                                )
                            } else {
                                m
                            }
                        },
                    )
                }
            }

            // GameViewModel: round events only apply to the current round.
            10 -> {
                val ev = value as SignalRoomEvent
                val gameViewModel = target as GameViewModel
                // The current game and round are read once before the when, so all round checks
                // compare against the round held when the event arrived; a null game or round
                // makes curRound null and blocks the Locked, Settled and Cancelled branches.
                val cur =
                    gameViewModel._ui.value.game
                val curRound =
                    cur?.round?.roundId
                when (ev) {
                    // syncGame runs in a new coroutine so emit returns at once; the job is not
                    // kept, so several reconnects can start syncs that run side by side.
                    Reconnected -> gameViewModel.viewModelScope.launch { gameViewModel.syncGame() }
                    is RoundOpenItem -> {
                        val g = ev.event
                        // Ignore rounds of another game.
                        if (g.gameCode == null || g.gameCode == gameViewModel.gameCode) {
                            // Cancelling the previous resultJob before replacing it means a round
                            // started here replaces, rather than runs beside, the one started
                            // before; an event with a null gameCode counts as this game.
                            gameViewModel.resultJob?.cancel()
                            gameViewModel.resultJob =
                                gameViewModel.viewModelScope.launch { gameViewModel.runRound() }
                        }
                    }
                    is RoundLockedUpdate -> {
                        val b = ev.event.roundId
                        // Example: with current round 12, a locked event for round 12 sets phase
                        // Locked, while one for round 11 or 13 is ignored.
                        if (curRound != null && b == curRound) {
                            gameViewModel._ui.update { it.copy(phase = GameState.Locked) }
                        }
                    }
                    is RoundSettledItem -> {
                        val b = ev.event.roundId
                        // resultRound stores curRound, which at this point equals the event's
                        // roundId, together with the outcome as resultKey.
                        if (curRound != null && b == curRound) {
                            gameViewModel._ui.update {
                                it.copy(
                                    phase = GameState.Result,
                                    resultKey = ev.event.outcome,
                                    resultRound = curRound,
                                )
                            }
                        }
                    }
                    is RoundCancelledUpdate -> {
                        val b = ev.event.roundId
                        if (curRound != null && b == curRound) {
                            gameViewModel._ui.update {
                                it.copy(message = "Tur iptal edildi, bahisler iade edildi")
                            }
                            // reloadGame is called after the message is set, and only for the
                            // current round.
                            gameViewModel.reloadGame()
                        }
                    }
                    is BetSettledUpdate -> {
                        // This branch has no round or game check: any positive payout that is not
                        // a refund sets win, e.g. payout 500 sets win 500, while payout 0 or a
                        // refunded bet leaves win unchanged.
                        if (ev.event.payout > 0L && !ev.refunded) {
                            gameViewModel._ui.update { it.copy(win = ev.event.payout) }
                        }
                    }
                    else -> Unit
                }
            }

            // DmViewModel: typing, messages, read receipts and calls of this thread.
            11 -> {
                val ev = value as SignalRoomEvent
                val dmViewModel = target as DmViewModel
                // Every handled event is first matched against this view model's conversationId
                // (threadId for typing), so events for other threads are dropped.
                when (ev) {
                    is DmTypingItem ->
                        if (ev.event.threadId == dmViewModel.conversationId) {
                            val meId = dmViewModel.stateFlow.value.myId
                            // Ignore our own typing.
                            if (meId != null && ev.event.userId == meId) {
                                // This return exits emit, not just the branch; nothing in emit
                                // runs after the when for this kind, so no other work is skipped.
                                return
                            }
                            dmViewModel.stateFlow.update { it.copy(partnerTyping = true) }
                            // Schedule the typing timeout.
                            dmViewModel.typingJob?.cancel()
                            // Cancelling and then relaunching restarts the timeout on every typing
                            // event, so only the newest expireTyping coroutine started here stays
                            // alive.
                            dmViewModel.typingJob =
                                dmViewModel.viewModelScope.launch { dmViewModel.expireTyping() }
                        }
                    is DmIncomingItem -> {
                        if (ev.event.conversationId == dmViewModel.conversationId) {
                            val incomingId = ev.event.message.senderId
                            // A message from the partner ends their typing indicator.
                            val meId = dmViewModel.stateFlow.value.myId
                            // With myId unknown, the message is treated as the partner's and
                            // typing is cleared.
                            if (meId == null || incomingId != meId) {
                                dmViewModel.typingJob?.cancel()
                                dmViewModel.stateFlow.update {
                                    it.copy(partnerTyping = false)
                                }
                            }
                            // mergeMessages runs whether or not the sender is us, so our own
                            // echoed messages are merged too.
                            dmViewModel.mergeMessages(listOf(ev.event.message))
                            // Mark as read unless it is our own message.
                            val incomingMe = ev.event.message
                            val senderId = incomingMe.senderId
                            val mineId = dmViewModel.stateFlow.value.myId
                            // myId is read again after the merge; markRead gets the message id and
                            // runs in its own coroutine, which is not stored or cancelled.
                            if (mineId == null || senderId != mineId) {
                                dmViewModel.viewModelScope.launch { dmViewModel.markRead(incomingMe.id) }
                            }
                        }
                    }
                    is DmSeenItem -> {
                        if (ev.event.conversationId == dmViewModel.conversationId) {
                            val meId = dmViewModel.stateFlow.value.myId
                            // Bu bizim kendi okumamızsa şirin tikini (✓) gösterme.
                            if (meId != null && ev.event.readerId == meId) {
                                return
                            }
                            // maxOf keeps partnerReadId from moving backward: with 40 stored, a
                            // lastReadId of 35 leaves 40, while 52 raises it to 52.
                            dmViewModel.stateFlow.update {
                                it.copy(
                                    partnerReadId =
                                        maxOf(
                                            it.partnerReadId,
                                            ev.event.lastReadId,
                                        ),
                                )
                            }
                        }
                    }
                    is DmCallItem -> {
                        if (ev.event.conversationId == dmViewModel.conversationId) {
                            val data = ev.event
                            // Signal strings other than the four handled ones reach else and
                            // change nothing.
                            when (data.signal) {
                                "accept" -> {
                                    // accept only changes an existing call: if call is null it
                                    // stays null, and onCallAccepted still runs. stub becomes true
                                    // exactly when pricePerMinute is above zero.
                                    dmViewModel.stateFlow.update {
                                        it.copy(
                                            call =
                                                it.call?.let { c ->
                                                    c.copy(
                                                        phase = "active",
                                                        stub = c.pricePerMinute > 0,
                                                    )
                                                },
                                        )
                                    }
                                    dmViewModel.onCallAccepted()
                                }
                                "ring" -> {
                                    // A ring that arrives while any call state exists is ignored,
                                    // so it cannot replace the current call.
                                    if (dmViewModel.stateFlow.value.call == null) {
                                        // Incoming call.
                                        dmViewModel.stateFlow.update {
                                            it.copy(
                                                call =
                                                    CallState(
                                                        phase = "incoming",
                                                        partnerName = data.fromName,
                                                        channel = data.channel,
                                                    ),
                                            )
                                        }
                                    }
                                }
                                "decline" -> {
                                    // decline and end both cancel and clear callJob and call
                                    // releaseCall before removing the call from state.
                                    dmViewModel.callJob?.cancel()
                                    dmViewModel.callJob = null
                                    dmViewModel.releaseCall()
                                    dmViewModel.stateFlow.update {
                                        it.copy(message = "Arama reddedildi", call = null)
                                    }
                                }
                                "end" -> {
                                    // Call ended; a reason refreshes the repository.
                                    dmViewModel.callJob?.cancel()
                                    dmViewModel.callJob = null
                                    dmViewModel.releaseCall()
                                    dmViewModel.stateFlow.update {
                                        // Known reasons map to fixed texts; any other reason, or
                                        // none, keeps the message that was already there.
                                        it.copy(
                                            message =
                                                when (data.reason) {
                                                    "insufficient_funds" -> "Elmas bittiği için görüşme sona erdi"
                                                    "connection_lost" -> "Bağlantı koptuğu için görüşme sona erdi"
                                                    else -> it.message
                                                },
                                            call = null,
                                        )
                                    }
                                    // Any non-null reason, known or not, triggers syncWallet; a
                                    // null reason does not.
                                    if (data.reason != null) {
                                        dmViewModel.appContainer.syncWallet()
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }
                    else -> Unit
                }
            }

            // MessengerViewModel: reload conversations and keep the latest family message.
            12 -> {
                val ev = value as SignalRoomEvent
                val conversationsViewModel = target as MessengerViewModel
                // Five event types each cancel the pending load and start a fresh
                // loadConversations, so during a burst of events only the last started load keeps
                // running.
                when (ev) {
                    is DmIncomingItem -> {
                        conversationsViewModel.job?.cancel()
                        conversationsViewModel.job =
                            conversationsViewModel.viewModelScope.launch { conversationsViewModel.loadConversations() }
                    }
                    is Reconnected -> {
                        conversationsViewModel.job?.cancel()
                        conversationsViewModel.job =
                            conversationsViewModel.viewModelScope.launch { conversationsViewModel.loadConversations() }
                    }
                    is CpProposedItem -> {
                        conversationsViewModel.job?.cancel()
                        conversationsViewModel.job =
                            conversationsViewModel.viewModelScope.launch { conversationsViewModel.loadConversations() }
                    }
                    is ConversationChangedItem -> {
                        conversationsViewModel.job?.cancel()
                        conversationsViewModel.job =
                            conversationsViewModel.viewModelScope.launch { conversationsViewModel.loadConversations() }
                    }
                    is PkInvited -> {
                        conversationsViewModel.job?.cancel()
                        conversationsViewModel.job =
                            conversationsViewModel.viewModelScope.launch { conversationsViewModel.loadConversations() }
                    }
                    else -> Unit
                }
                // Keep the newest message of our family (a zero family id matches any).
                if (ev is FamilyChatItem) {
                    // FamilyChatItem and FamilyChatDeletedItem reach else in the when above, so
                    // they are handled only by these checks after it.
                    val m = ev.event.message
                    conversationsViewModel.state.update {
                        val a = it.family?.id ?: 0L
                        // Example: with familyLast id 100, message 105 for our family replaces it
                        // and 99 does not; id 0 never does, and an equal id 100 replaces it, so a
                        // repeated message refreshes the stored copy.
                        if (m.id > 0L &&
                            (a == 0L || (ev.event.familyId.takeIf { it != 0L } ?: a) == a) &&
                            m.id >=
                            (it.familyLast?.id ?: 0L)
                        ) {
                            it.copy(familyLast = m)
                        } else {
                            it
                        }
                    }
                    // Family info not loaded yet: reload the conversations.
                    if ((conversationsViewModel.state.value.family) == null) {
                        // family is read after the update, from the current state value; this
                        // reload uses the same job, so it cancels any load already started.
                        conversationsViewModel.job?.cancel()
                        conversationsViewModel.job =
                            conversationsViewModel.viewModelScope.launch { conversationsViewModel.loadConversations() }
                    }
                }
                // The shown family message was deleted: load the preview again.
                if (ev is FamilyChatDeletedItem) {
                    val familyChatPreviewDto = conversationsViewModel.state.value.familyLast
                    // Only a deletion of the exact message held as familyLast triggers a reload;
                    // deletions of other family messages leave the preview as is.
                    if (familyChatPreviewDto != null && ev.event.messageId == familyChatPreviewDto.id) {
                        // This launch is not stored in job, so it neither cancels nor is cancelled
                        // by a conversations load.
                        conversationsViewModel.viewModelScope.launch { conversationsViewModel.loadFamilyPreview() }
                    }
                }
            }

            // ChatViewModel: reload after a reconnect.
            13 -> {
                val ev = value as SignalRoomEvent
                // Every other event is ignored for this kind, and the target is cast only when a
                // reconnect arrives.
                if (ev is Reconnected) {
                    val chatViewModel = target as ChatViewModel
                    chatViewModel.viewModelScope.launch { chatViewModel.reload() }
                }
            }

            // AppNavigator: go to the welcome route.
            14 -> {
                // The emitted value is ignored; every emission navigates to the welcome route
                // again.
                val navigator = (target as AppNavigator).navigator
                navigator.navigate("welcome", NavigateAction(navigator, 0))
            }

            else -> {
                val result = target as Ref.ObjectRef<Any?>
                // The value is stored before the throw, so the caller still holds it after the
                // flow is aborted.
                result.element = value
                // The exception carries this collector as its owner, so the code that catches it
                // can tell this abort apart from one raised by another collector.
                throw AbortFlowException(this)
            }
        }
    }
}
