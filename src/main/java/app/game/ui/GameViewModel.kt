/*
 * Keeps one game room's UI state in a single state flow that the screen reads and every handler
 * replaces by copy. On creation it loads the game, watches the shared realtime stream for
 * settlements of this game, passes the other events to a room-event collector and asks the socket
 * to subscribe. Bets go through startBetRound, gated by the placing flag and the Open phase; an
 * age-verification error opens a birth-date prompt whose submit retries the bet.
 */
package app.game.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.RoundSettledItem
import app.feature.ComposeWidgets
import app.social2.ApiException
import app.ui.rows.ActionCollector
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.UpdateMeBody
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

class GameViewModel(
    val app: AppState,
    val gameCode: String,
) : ViewModel() {
    /**
     * Fields are passed by position, so this list must follow the GameUiState constructor order;
     * the screen starts in Loading with nothing picked and no message.
     */
    val state = MutableStateFlow(GameUiState(null, 0L, GameState.Loading, 0L, null, 0L, false, null, null, null, null, false, null))
    /** The state under the name the room-event collector (ActionCollector kind 10) reads. */
    val _ui: MutableStateFlow<GameUiState> get() = state
    var resultJob: Job? = null

    init {
        refresh()
        viewModelScope.launch {
            app.realtime.events.collect { event ->
                val result = (event as? RoundSettledItem)?.event ?: return@collect
                // The event stream is shared across the app, so settlements of other games are
                // dropped here.
                if (result.gameCode != gameCode) return@collect
                state.update { state ->
                    if (result.roundId == state.game?.round?.roundId) {
                        state.copy(phase = GameState.Result, resultKey = result.outcome, resultRound = result.roundId)
                    } else {
                        state
                    }
                }
                resultDelay(this@GameViewModel)
            }
        }
        // The game's other socket events (a bet settled, a round opened, locked or cancelled) go through the room-event
        // collector, ActionCollector kind 10.
        viewModelScope.launch { app.realtime.events.collect(ActionCollector(10, this@GameViewModel)) }
        viewModelScope.launch {
            // Subscription failures are ignored.
            runCatching {
                app.musicController.request("game.subscribe", JSONObject().put("gameCode", gameCode), 10_000L)
            }
        }
    }

    override fun onCleared() {
        // Emitted without awaiting a reply; when socket is null nothing is sent.
        app.musicController.socket?.emit("game.unsubscribe", JSONObject().put("gameCode", gameCode))
    }

    fun refresh() {
        // Returns at once and is cancelled with the model; syncGame below suspends until the
        // refresh finishes instead.
        viewModelScope.launch { gameStateRefresh(this@GameViewModel) }
    }

    fun reloadGame() = refresh()

    suspend fun syncGame() = gameStateRefresh(this)

    /** A new round opened: a shown result stays a moment, then the round is loaded. */
    suspend fun runRound() = resultDelay(this)

    fun consumeMessage() = state.update { it.copy(message = null) }

    fun pick(option: String) = state.update { it.copy(option = option) }

    fun selectAmount(amount: Long) = state.update { it.copy(amount = amount) }

    fun startBetRound() {
        // A snapshot: the bet is sent with this round and amount, and myBet later grows by this
        // amount even if another amount is picked meanwhile.
        val state = this.state.value
        val round = state.game?.round ?: return
        if (state.placing || state.phase != GameState.Open) return
        // Set before launching, so a second tap during the request stops at the guard above.
        this.state.update { it.copy(placing = true) }
        viewModelScope.launch {
            val result = ApiErrors.runCatching { placeBetRequest(this@GameViewModel, round, state) }
            val response = result.getOrNull()
            if (response != null) {
                app.coinBalance.value = response.balance
                this@GameViewModel.state.update {
                    it.copy(
                        placing = false,
                        myBet = it.myBet + state.amount,
                        message = "Bahsin alındı: 💎 ${ComposeWidgets.formatGroupedNumber(state.amount)}",
                    )
                }
            } else {
                val error = result.exceptionOrNull()
                val code = error?.let { ApiErrors.errorCode(it) }
                // Known codes get fixed texts and any other error falls back to
                // ApiErrors.userMessage; ROUND_CLOSED, for example, gives the wait-for-next-round
                // text with askBirthDate false, while AGE_VERIFICATION_REQUIRED shows no message
                // and opens the prompt.
                val message = when (code) {
                    "AGE_VERIFICATION_REQUIRED" -> null
                    "DAILY_LOSS_LIMIT_EXCEEDED" -> "Günlük kayıp limitine ulaştın"
                    "DAILY_BET_LIMIT_EXCEEDED" -> "Günlük bahis limitine ulaştın"
                    "ROUND_CLOSED" -> "Bu turun bahisleri kapandı, sıradaki turu bekle"
                    "ROUND_LIMIT_EXCEEDED" -> "Bu turdaki bahis sınırına ulaştın"
                    "USER_BLOCKED_FROM_GAMES" -> "Oyunlara erişimin şu an kapalı"
                    else -> error?.let { ApiErrors.userMessage(it) }
                }
                this@GameViewModel.state.update {
                    it.copy(
                        placing = false,
                        message = message,
                        askBirthDate = code == "AGE_VERIFICATION_REQUIRED",
                    )
                }
            }
        }
    }

    fun submitBirthDate(birthDate: String) {
        viewModelScope.launch {
            val result = ApiErrors.runCatching {
                app.api.updateMe(UpdateMeBody(birthDate = birthDate))
            }
            val profile = result.getOrNull()
            if (profile != null) {
                app.setProfile(profile)
                state.update { it.copy(askBirthDate = false) }
                // Retries with the current state, so nothing happens if the round is no longer
                // Open or a bet is already being placed.
                startBetRound()
            } else {
                val error = result.exceptionOrNull()
                // AGE_RESTRICTED gets a fixed text; on any failure the prompt closes and the bet
                // is not retried.
                val message = if ((error as? ApiException)?.code == "AGE_RESTRICTED") {
                    "Mini oyunlar 18 yaş ve üzeri içindir"
                } else {
                    error?.let { ApiErrors.userMessage(it) }
                }
                state.update { it.copy(askBirthDate = false, message = message) }
            }
        }
    }

    fun dismissBirthDate() {
        state.update { it.copy(askBirthDate = false) }
    }
}
