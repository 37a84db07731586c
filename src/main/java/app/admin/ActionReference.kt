/*
 * Maps an index, chosen when the object is built, to one UI action, so one callable type can stand
 * in for many event handlers. Each case casts `receiver` to the view model or navigator it needs
 * and `value` to its argument; a mismatched pair throws ClassCastException. Several cases check a
 * busy or loading flag in state, set it, then launch work in the view model's scope. That way a
 * repeat call made before the coroutine runs is ignored. Most cases return Unit or the called
 * method's result, but case 22 returns a Boolean.
 */
package app.admin

import app.agency.AgencyLookupUpdate
import app.agency.loadAgencyDashboardJob
import app.agency.AgencyViewModel
import app.agency.SearchUsersUpdate
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.AdminBotConfig
import com.pelvalin.app.data.net.AdminBotLimits
import com.pelvalin.app.data.net.AgencyRequestDto
import com.pelvalin.app.data.net.FamilyChatMessageDto
import com.pelvalin.app.data.net.FamilyChatSenderDto
import com.pelvalin.app.data.net.MomentDto
import java.util.UUID
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.nav.AppNavigator
import app.family.DebouncedFamilySearchJob
import app.family.FamilyChatViewModel
import app.family.LiveViewModel
import app.family.MomentFeedViewModel
import app.family.sendFamilyChat

class ActionReference(
    private val caseIndex: Int,
    private val receiver: Any
) : (Any?) -> Any? {
    override fun invoke(
        value: Any?
    ): Any? {

        // Indexes 0 to 28 have their own branch; any other index, negative ones included, falls to
        // the final branch and toggles a follow.
        return when (caseIndex) {

    0 -> {

        // Only writes the query text into state; unlike cases 1 and 4 it does not go through
        // setSearchQuery.
        val text = value as String

        val vm = receiver as AdminViewModel

        vm.uiState.update {

            it.copy(

                query = text

            )

        }

    }

    1 -> {

        val query = value as String

        val vm = receiver as AdminViewModel

        vm.setSearchQuery(query)

    }

    2 -> {

        val id = value as Long

        val vm = receiver as AdminViewModel

        // Cases 2 and 3 make the same call.
        vm.markItem(userId = id)

    }



    3 -> {

        val id = value as Long

        val vm = receiver as AdminViewModel

        vm.markItem(userId = id)

    }

    4 -> {

        val query = value as String

        val vm = receiver as AdminViewModel

        vm.setSearchQuery(query)

    }

    5 -> {

        val query = value as String

        val vm = receiver as AgencyPagingSource

        vm.setQuery(query = query)

    }

6 -> {

    val raw = value as String

    val vm =
        receiver as AgencyPagingSource

    // Surrounding spaces are dropped before the empty check, so "  ab " searches for "ab" and "
    // " does nothing.
    val query =
        raw.trim()

    if (
        query.isNotEmpty() &&
        !vm.searchState.value.searching
    ) {

        // The flag is set before the launch, so a second call arriving before the search coroutine
        // starts is skipped by the check above.
        vm.searchState.update {

            it.copy(

                searching = true,

                message = null

            )

        }

        vm.viewModelScope.launch {

            SearchUsersAction(

                viewModel = vm,

                query = query

            ).invoke()

        }

    }

    Unit

}

    7 -> {

        val query = value as String

        val vm =
            receiver as AdminFamilyPagingSource

        vm.setQuery(query = query)
    }

    8 -> {

        val roomId = value as Long

        val vm =
            receiver as BotRoomViewModel

        // While a send is in progress the call is ignored.
        if (!vm.uiState.value.gonderiyor) {

            // Clears both the message and gonderimHata before the preview load runs.
            vm.uiState.update {

                it.copy(
                    message = null,
                    gonderimHata = null,
                    gonderiyor = true
                )

            }

            vm.viewModelScope.launch {

                // loadPreviewTask returns a function that is then run with this coroutine's scope
                // as its argument.
                vm.loadPreviewTask(
                    roomId = roomId
                ).invoke(this)

            }

        }

        Unit

    }

    9 -> {

        val roomId = value as Long

        val vm =
            receiver as BotRoomViewModel

        if (!vm.uiState.value.gonderiyor) {

            // Unlike case 8, this only raises the flag and leaves any earlier message in place.
            vm.uiState.update {

                it.copy(
                    gonderiyor = true
                )

            }

            vm.viewModelScope.launch {

                BotDispatchLoad(
                    holder = vm,
                    roomId = roomId
                ).invoke()

            }

        }

        Unit

    }


    10 -> {

        val edit = value as (AdminBotConfig) -> AdminBotConfig

        val vm =
            receiver as BotRoomViewModel

        val snapshot = vm.uiState.value

        val loaded = snapshot.view

        // An unsaved draft takes priority over the loaded config, so repeated edits build on each
        // other; with neither, the edit is dropped.
        val baseline =
            snapshot.draft ?: loaded?.config

        if (baseline != null) {

            val proposed =
                edit(baseline)

            // Default limits are used when no view has loaded yet.
            val caps =
                loaded?.limits ?: AdminBotLimits()

            // Each upper bound is raised to at least 0 because coerceIn throws when the maximum is
            // below the minimum.
            val clampedTotal =
                proposed.total.coerceIn(

                    minimumValue = 0,

                    maximumValue =
                        caps.maxTotal.coerceAtLeast(0)

                )

            // Hosts are clamped to the host limit, then to the total, and forced to 1 when any
            // bots exist. With total 10 and hosts 0 the result is 1; with total 5, hosts 8 and
            // maxHosts 6 it is 6, then 5.
            val clampedHosts =
                proposed.hosts.coerceIn(

                    minimumValue = 0,

                    maximumValue =
                        caps.maxHosts.coerceAtLeast(0)

                ).coerceAtMost(clampedTotal)
                    .let { hosts ->

                    if (
                        clampedTotal > 0 &&
                        hosts < 1
                    ) {

                        1

                    } else {

                        hosts

                    }

                }

            val roomBotsCap =

                (clampedTotal -
                        clampedHosts)
                    .coerceAtLeast(0)

            // Lowers the total so the non-host bots fit maxRoomBots. With clampedTotal 20, hosts 4
            // and maxRoomBots 10: 16 > 10, so total = 4 + 10 = 14.
            val total =

                if (

                    (clampedTotal -
                            clampedHosts) >
                    caps.maxRoomBots
                ) {

                    clampedHosts +

                            roomBotsCap.coerceAtMost(
                                caps.maxRoomBots.coerceAtLeast(0)
                            )

                } else {

                    clampedTotal

                }

            // The chat interval is at least 1 second, and the max is never below the min, so the
            // range stays valid. Limits of 0 and 0 give 1..1.
            val chatMin =

                caps.chatSecondsMin
                    .coerceAtLeast(1)

            val chatMax =

                caps.chatSecondsMax
                    .coerceAtLeast(chatMin)

            val next =

                proposed.copy(

                    total =
                        total,

                    hosts =
                        clampedHosts,

                    seatedPerRoom =

                        proposed.seatedPerRoom.coerceIn(

                            minimumValue = 0,

                            maximumValue =
                                caps.maxSeatedPerRoom
                                    .coerceAtLeast(0)

                        ),

                    chatEverySeconds =

                        proposed.chatEverySeconds.coerceIn(

                            minimumValue =
                                chatMin,

                            maximumValue =
                                chatMax

                        )

                )

            // The comparison uses the config in state at update time. A result equal to the loaded
            // config clears the draft, so undoing an edit leaves no pending change.
            vm.uiState.update { y ->

                val unchanged =
                    next == y.view?.config

                y.copy(

                    draft =
                        if (unchanged)
                            null
                        else
                            next

                )

            }

        }

        Unit

    }


    11 -> {

        val row = value as AgencyRequestDto

        val vm =
            receiver as AgencyViewModel

        vm.acceptRequest(

            request = row

        )

    }

    12 -> {

        val it = value as AgencyRequestDto

        (receiver as AgencyViewModel).rejectRequest(
            row = it
        )
    }

    13 -> {

        val raw = value as String

        val vm =
            receiver as AgencyViewModel

        // A blank id sets an error and clears any earlier lookup; a non-blank id during a running
        // lookup is ignored without a message.
        val id =
            raw.trim()

        if (id.isEmpty()) {

            vm.uiState.update {

                it.copy(

                    lookup = null,

                    lookupError =
                        "Ajans ID'sini gir"

                )

            }

        } else if (
            !vm.uiState.value.lookupLoading
        ) {

            vm.uiState.update {

                it.copy(

                    lookupLoading = true,

                    lookupError = null

                )

            }

            vm.viewModelScope.launch {

                AgencyLookupUpdate(
                    viewModel = vm,
                    agencyId = id
                )

            }

        }

        Unit

    }

    14 -> {

        val row = value as AgencyRequestDto

        val vm =
            receiver as AgencyViewModel

        vm.acceptRequest(
            request = row
        )
    }

    15 -> {

        val it = value as AgencyRequestDto

        (receiver as AgencyViewModel).rejectRequest(
            row = it
        )
    }

    16 -> {

        val row = value as AgencyRequestDto

        val vm =
            receiver as AgencyViewModel

        vm.acceptRequest(
            request = row
        )
    }

    17 -> {

        val it = value as AgencyRequestDto

        (receiver as AgencyViewModel).rejectRequest(
            row = it
        )
    }

    18 -> {

        val it = value as AgencyRequestDto

        (receiver as AgencyViewModel).acceptRequest(
            request = it
        )
    }

    19 -> {

        val it = value as AgencyRequestDto

        (receiver as AgencyViewModel).rejectRequest(
            row = it
        )
    }

    20 -> {

        val nextRange = value as String

        val vm =
            receiver as AgencyViewModel

        // Picking the range already shown does nothing.
        if (
            nextRange !=
            vm.uiState.value.range
        ) {

            vm.uiState.update {

                it.copy(

                    range = nextRange,

                    statsLoading = true

                )

            }

            // Stats load only for an agency whose status is "active"; otherwise the loading flag
            // is dropped right away and the range still changes.
            val active =
                vm.uiState.value.me
                    ?.agency
                    ?.status ==
                        "active"

            if (active) {

                vm.viewModelScope.launch {

                    loadAgencyDashboardJob(
                        viewModel = vm,
                        range = nextRange
                    )

                }

            } else {

                vm.uiState.update {

                    it.copy(

                        statsLoading = false

                    )

                }

            }

        }

        Unit

    }

    21 -> {

        val q = value as String

        val vm =
            receiver as AgencyViewModel

        // Fewer than two non-space characters clears the results without a search; " a " has
        // trimmed length 1. The untrimmed text is what gets passed on.
        if (
            q.trim().length < 2
        ) {

            vm.uiState.update {

                it.copy(

                    searchResults =
                        emptyList()

                )

            }

        } else {

            vm.viewModelScope.launch {

                SearchUsersUpdate(
                    vm = vm,
                    q = q
                ).run()

            }

        }

        Unit

    }

    22 -> {

        val rawText = value as String

        val viewModel =
            receiver as FamilyChatViewModel

        // Returns false for blank text or a closed family, and true once the message is queued.
        val text =
            rawText.trim()

        if (text.isEmpty()) {

            false


        } else {

            val current =
                viewModel.state.value

            // A closed family only shows a read-only notice and sends nothing.
            if (current.info?.status == "closed") {

                viewModel.state.update {

                    it.copy(

                        message = "Bu aile yönetim tarafından kapatıldı; sohbet yalnızca okunabilir"

                    )

                }

                false

            } else {

                val clientId =
                    UUID.randomUUID().toString()

                val me =
                    viewModel.session.me.value

                // The local copy gets a negative id from System.nanoTime() and a fresh random
                // client id. familyId falls back to 0, and the sender id falls back from the
                // session user to current.myId, then 0.
                val optimistic =
                    FamilyChatMessageDto(

                        id = -System.nanoTime(),

                        familyId =
                            current.info?.id
                                ?: 0L,

                        sender = FamilyChatSenderDto(

                            displayName =
                                me?.displayName.orEmpty(),

                            avatarUrl =
                                me?.avatarUrl,

                            role =
                                current.info?.myRole,

                            userId =
                                me?.id
                                    ?: current.myId
                                    ?: 0L

                        ),

                        text =
                            text,

                        clientId =
                            clientId

                    )

                // The message is shown before the network call starts.
                viewModel.applyMessages(listOf(optimistic))

                viewModel.viewModelScope.launch {

                    viewModel.sendFamilyChat(

                        familyId =
                            text,

                        userId =
                            clientId

                    )

                }

                true

            }

        }
    }

    23 -> {

        val rowId = value as Long

        (receiver as AppNavigator).openUser(userId = rowId)
    }

    24 -> {

        val userId = value as Long

        (receiver as AppNavigator).openUser(userId = userId)
    }

    25 -> {

        val query = value as String

        val vm =
            receiver as LiveViewModel

        vm.uiStateFlow.update {

            it.copy(

                query = query

            )

        }

        // The earlier search job is cancelled and replaced, so only the latest query's search
        // keeps running.
        vm.job?.cancel()

        vm.job =
            vm.viewModelScope.launch {

                DebouncedFamilySearchJob(

                    viewModel = vm,

                    query = query

                ).invoke()

            }

        Unit

    }

    26 -> {

        val userId = value as Long

        (receiver as AppNavigator).openUser(userId = userId)
    }

    27 -> {

        val it = value as MomentDto

        (receiver as MomentFeedViewModel).toggleLike(
            moment = it
        )
    }

    28 -> {

        val userId = value as Long

        (receiver as AppNavigator).openUser(userId = userId)
    }

    else -> {

        val it = value as MomentDto

        (receiver as MomentFeedViewModel).toggleFollow(
            moment = it
        )
    }

}
    }
}
