/*
 * Carries out one of several screen actions as a zero-argument callback, the action chosen by an
 * integer kind fixed at construction. Each public constructor picks a kind and packs its arguments
 * into six shared untyped slots in an order of its own, and invoke casts those slots back to the
 * types that kind stored. Several kinds first hide or clear a dialog state, then either call a
 * supplied callback directly or launch a suspend job on a given CoroutineScope or on the view
 * model's scope. A slot's position in a constructor and its cast in the matching branch must
 * change together, or invoke fails at run time.
 */
package app.admin

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import app.assistant.AssistantChat
import app.ai.AssistantSession
import app.ai.AssistantSuggestion
import app.live.StartPkBattle
import app.room3.RoomUiState
import app.room3.RoomViewModel
import app.room3.DisableMusicInVideoMode
import app.room.roomFormStyle
import app.room.setBattleFlag
import app.screens.ConfirmedRequestJob
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CerceveYonetimDto
import com.pelvalin.app.data.net.NokaUrunYonetimDto
import com.pelvalin.app.data.net.PkInviteEvent
import com.pelvalin.app.data.net.SalaryPolicyBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Kind 0's gold value goes on as given: nothing tells of a change to it. */
private fun minUsdOrder(goldValueBp: Int?): Int? = goldValueBp

// One action per kind; the captured slots hold different values for each kind.
public class ActionRunner private constructor(
    private val `$id`: Int, private val `$app`: Any?, private val `$uid`: Any?, private val `$uname`: Any?, private val `$rolesActive`: Any?, private val `$rolesVip`: Any?, private val `$vm`: Any?,
) : () -> Unit {

    /**
     * Takes the kind as given; kinds 2, 3 and 7 read their slots in this layout: scope, toggle,
     * app, item, extra, then status.
     */
    public constructor(
        id: Int,
        toggle: MutableState<*>,
        status: MutableState<*>,
        app: AppState,
        item: Any?,
        extra: Any?,
        scope: CoroutineScope,
    ) : this(id, scope, toggle, app, item, extra, status)

    /**
     * Kind 5 sends the text currently typed in input as an assistant message, then empties input.
     */
    public constructor(
        input: MutableState<*>,
        messages: SnapshotStateList<*>,
        mode: String,
        session: AssistantSession,
        loading: MutableState<*>,
        error: MutableState<*>,
    ) : this(5, messages, input, session, loading, error, mode)

    /**
     * Kind 4 sends a tapped suggestion's text as the message and leaves any typed input untouched.
     */
    public constructor(
        suggestion: AssistantSuggestion,
        messages: SnapshotStateList<*>,
        mode: String,
        session: AssistantSession,
        loading: MutableState<*>,
        error: MutableState<*>,
    ) : this(4, suggestion, loading, messages, session, error, mode)

    /**
     * Kind 1 reads the selection when invoked, not when built, and hands it to onSave as the
     * second argument, between first and second.
     */
    public constructor(
        onSave: (Int?, Int?, Int?, Int?) -> Unit,
        first: Int?,
        second: Int?,
        third: Int?,
        visible: MutableState<*>,
        selected: MutableState<*>,
    ) : this(1, first, visible, second, third, onSave, selected)

    /**
     * Kind 9 reads the three number states and the text state at invoke time, so the submission
     * carries their latest values rather than the ones present at construction.
     */
    public constructor(
        onSubmit: (Long, Int, Int, String?, String) -> Unit,
        label: String,
        longState: MutableLongState,
        firstIntState: MutableIntState,
        secondIntState: MutableIntState,
        textState: MutableState<*>,
    ) : this(9, onSubmit, textState, longState, firstIntState, secondIntState, label)

    /**
     * Kind 6 writes key, saver, value and inputs onto the holder; the branch decides when the
     * registered entry is dropped.
     */
    public constructor(
        holder: i0.a,
        saver: Saver<*, *>,
        registry: SaveableStateRegistry?,
        key: String,
        value: Any?,
        inputs: Array<Any?>,
    ) : this(6, holder, inputs, saver, registry, value, key)

    /**
     * Kind 0 saves the salary policy, sending only the fields that differ from the policy
     * currently loaded in the view model.
     */
    public constructor(
        diamondsPerUsd: Int?,
        goldValueBp: Int?,
        minUsd: Int?,
        vm: AdminViewModel,
        usdTry: String,
        visible: MutableState<*>,
    ) : this(0, diamondsPerUsd, visible, minUsdOrder(goldValueBp), minUsd, vm, usdTry)

    /**
     * Kind 8 hides the dialog and launches a ConfirmedRequestJob for value with the two string
     * states on the given scope.
     */
    public constructor(
        scope: CoroutineScope,
        visible: MutableState<*>,
        app: AppState,
        value: String,
        first: MutableState<*>,
        second: MutableState<*>,
    ) : this(8, scope, visible, app, first, second, value)

    /**
     * Kind 10 hides the dialog, then either runs DisableMusicInVideoMode in a video room or raises
     * the battle flag and reloads rankings.
     */
    public constructor(
        scope: CoroutineScope,
        roomViewModel: RoomViewModel,
        visible: MutableState<*>,
        uiState: MutableState<*>,
        sheetState: SnackbarHostState,
        battleFlag: MutableState<*>,
    ) : this(10, scope, visible, roomViewModel, uiState, sheetState, battleFlag)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        // Each branch casts the slots to the types its constructor stored, and a mismatch throws
        // ClassCastException only when invoked. Kind 10 and every kind not named below run the
        // final else branch.
        when (`$id`) {
            0 -> {
                (`$uid` as MutableState<Boolean>).value = false
                // The dialog is already hidden when any of these early returns fire, and none of
                // them sets a message, so a null field or an unloaded policy ends the action
                // silently.
                val diamonds = `$app` as Int? ?: return
                val goldValue = `$uname` as Int? ?: return
                val minUsd = `$rolesActive` as Int? ?: return
                val vm = `$rolesVip` as AdminViewModel
                val usdTry = `$vm` as String
                val flow = vm.uiState
                val policy = flow.value.salaryPolicy ?: return

                // A comma is accepted as the decimal mark: " 32,5 " becomes "32.5" and parses to
                // 32.5. Text that does not parse leaves goldBd null, which later counts as no rate
                // change rather than an error.
                val goldClean = usdTry.trim().replace(',', '.')
                val goldBd = goldClean.toBigDecimalOrNull()
                // Only a parsed value of zero or below is rejected, with a message and no save.
                if (goldBd != null && goldBd.signum() <= 0) {
                    flow.update { it.copy(message = "Kur 0'dan büyük olmalı") }
                    return
                }

                val existingGold = policy.usdTryRate?.toBigDecimalOrNull()

                // Each field turns null when it equals the loaded policy, so the body carries only
                // edits; for example, diamonds 100 against a stored 100 sends null for that field.
                val ddChanged = if (diamonds == policy.diamondsPerUsd) null else diamonds
                val gvChanged = if (goldValue == policy.goldValueBp) null else goldValue
                val mnChanged = if (minUsd == policy.minUsd) null else minUsd
                // compareTo ignores scale, so typing 32.50 against a stored 32.5 counts as
                // unchanged where equals would not. When the stored rate is absent or does not
                // parse, any parsed entry is sent as the cleaned text.
                val rateChanged = if (goldBd == null || (existingGold != null && goldBd.compareTo(existingGold) == 0)) null else goldClean

                val body = SalaryPolicyBody(ddChanged, gvChanged, mnChanged, rateChanged)
                // With nothing changed, no request is made and the user sees a no-change message
                // instead.
                if (ddChanged == null && gvChanged == null && mnChanged == null && rateChanged == null) {
                    flow.update { it.copy(message = "Değişiklik yok") }
                    return
                }
                // busy is raised before the save is launched, and this method never lowers it.
                flow.update { it.copy(busy = true) }
                val job = SalaryPolicySaver(vm, body)
                vm.viewModelScope.launch { job.save() }
            }
            1 -> {
                (`$uid` as MutableState<Boolean>).value = false
                val selected = (`$vm` as MutableState<Int?>).value
                val onSave = `$rolesVip` as (Int?, Int?, Int?, Int?) -> Unit
                onSave(`$app` as Int?, selected, `$uname` as Int?, `$rolesActive` as Int?)
            }
            2 -> {
                categoryOptions
                (`$uid` as MutableState<Any?>).value = null
                val app = `$uname` as AppState
                val dto = `$rolesActive` as NokaUrunYonetimDto
                val scope = `$app` as CoroutineScope
                // NokaUrunYonetimJob is deleteNokaProductAction2: the product's delete, then the list's reload.
                val job = suspend { deleteNokaProductAction2(app, dto, `$rolesVip` as MutableState<String?>, scope, `$vm` as MutableState<List<NokaUrunYonetimDto>?>) }
                scope.launch { job() }
            }
            3 -> {
                (`$uid` as MutableState<Any?>).value = null
                val app = `$uname` as AppState
                val dto = `$rolesActive` as CerceveYonetimDto
                val scope = `$app` as CoroutineScope
                // CerceveYonetimJob is FrameDeleteJob: the frame's delete, then the list's reload.
                val job = suspend { FrameDeleteJob(app, dto, `$rolesVip` as MutableState<String?>, scope, `$vm` as MutableState<Any?>) }
                scope.launch { job() }
            }
            4 -> {
                // The suggestion's text goes out as the message, with the messages list, loading
                // and error states, session and mode passed to AssistantChat.
                val text = (`$app` as AssistantSuggestion).text
                AssistantChat(
                    `$uname` as SnapshotStateList<Any?>,
                    `$vm` as String,
                    `$rolesActive` as AssistantSession,
                    `$uid` as MutableState<Boolean>,
                    `$rolesVip` as MutableState<String?>,
                    text,
                )
            }
            5 -> {
                val input = `$uid` as MutableState<String>
                // The text is captured here, and input is cleared only after AssistantChat
                // returns.
                val value = input.value
                AssistantChat(
                    `$app` as SnapshotStateList<Any?>,
                    `$vm` as String,
                    `$uname` as AssistantSession,
                    `$rolesActive` as MutableState<Boolean>,
                    `$rolesVip` as MutableState<String?>,
                    value,
                )
                input.value = ""
            }
            6 -> {
                val holder = `$app` as i0.a
                val registry = `$rolesActive` as SaveableStateRegistry?
                var entryIsOutdated = false
                // The registry is compared by reference and the key by equality; a change in
                // either is written to the holder and marks the current entry outdated.
                if (holder.b !== registry) {
                    holder.b = registry
                    entryIsOutdated = true
                }
                val key = `$vm` as String
                if (holder.c != key) {
                    holder.c = key
                    entryIsOutdated = true
                }
                // Saver, value and inputs are replaced on every invoke, whether or not the entry
                // is re-registered.
                holder.a = `$uname` as Saver<Any, Any>
                holder.d = `$rolesVip`
                holder.g = `$uid` as Array<Any?>
                val entry = holder.q
                // Re-register the entry when the registry or key changed
                if (entry != null && entryIsOutdated) {
                    entry.unregister()
                    holder.q = null
                    holder.a()
                }
            }
            7 -> {
                val busy = `$uid` as MutableState<Boolean>
                // busy goes up synchronously, before the coroutine is even scheduled.
                busy.value = true
                // PkInviteJob is app.live's StartPkBattle: the invite accepted, busy lowered, the battle handed on.
                val job = suspend { StartPkBattle(
                    `$uname` as AppState,
                    `$rolesActive` as PkInviteEvent,
                    busy,
                    `$rolesVip` as (Any?) -> Unit,
                    `$vm` as MutableState<String?>,
                ) }
                (`$app` as CoroutineScope).launch { job() }
            }
            8 -> {
                (`$uid` as MutableState<Boolean>).value = false
                val job = ConfirmedRequestJob(
                    `$uname` as AppState,
                    `$vm` as String,
                    `$rolesActive` as MutableState<String?>,
                    `$rolesVip` as MutableState<String?>,
                )
                (`$app` as CoroutineScope).launch { job.run() }
            }
            9 -> {
                roomFormStyle
                val longValue = (`$uname` as MutableLongState).longValue
                val firstInt = (`$rolesActive` as MutableIntState).intValue
                val secondInt = (`$rolesVip` as MutableIntState).intValue
                val text = (`$uid` as MutableState<String?>).value
                (`$app` as (Long, Int, Int, String?, String) -> Unit)(longValue, firstInt, secondInt, text, `$vm` as String)
            }
            else -> {
                (`$uid` as MutableState<Boolean>).value = false
                // The room's mode is read from the state at invoke time, so the branch follows any
                // switch made after this runner was built.
                if ((`$rolesActive` as MutableState<RoomUiState>).value.isVideo) {
                    val job = DisableMusicInVideoMode(`$rolesVip` as SnackbarHostState)
                    (`$app` as CoroutineScope).launch { job() }
                } else {
                    setBattleFlag(`$vm` as MutableState<Boolean>, true)
                    (`$uname` as RoomViewModel).loadRankings()
                }
            }
        }
    }
}
