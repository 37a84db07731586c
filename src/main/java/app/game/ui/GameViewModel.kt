package app.game.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.SeatActiveAckListener
import app.feature.ComposeWidgets
import app.social2.ApiException
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.BetBody
import com.pelvalin.app.data.net.UpdateMeBody
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Holds the screen state for one game code, merging socket round results with the REST game
 * snapshot.
 */
class GameViewModel(
    private val app: AppState,
    private val gameCode: String,
) : ViewModel() {
    private val _uiState = MutableStateFlow(GameUiState())
    val uiState = _uiState.asStateFlow()
    private var resultJob: Job? = null

    init {
        refresh()
        viewModelScope.launch {
            app.musicController.seatGameResults.collect { result ->
                if (result.gameCode != gameCode) return@collect
                // A pushed result is stored only when it belongs to the round on screen; other
                // results are dropped.
                _uiState.update { state ->
                    if (result.isResultFor(state.game?.activeRound)) {
                        state.copy(result = result)
                    } else {
                        state
                    }
                }
                // Reloads after every result for this game, including ones not stored, so the
                // active round moves on.
                refresh()
            }
        }
        viewModelScope.launch {
            // Subscription failures are ignored.
            runCatching {
                app.musicController.requestMusic("game.subscribe", JSONObject().put("gameCode", gameCode), 10_000L)
            }
        }
    }

    override fun onCleared() {
        // If the socket is null, no unsubscribe is sent.
        app.musicController.socket?.emit("game.unsubscribe", JSONObject().put("gameCode", gameCode), SeatActiveAckListener())
    }

    fun refresh() {
        viewModelScope.launch {
            runCatching {
                app.api.activeGame(gameCode)
            }.onSuccess { game ->
                val staleResult = _uiState.value.result?.takeIf { it.isResultFor(game.activeRound) }
                _uiState.update {
                    it.copy(
                        loading = false,
                        game = game,
                        result = staleResult,
                    )
                }
            }.onFailure { error ->
                _uiState.update { state ->
                    state.copy(loading = false, error = ApiErrors.userMessage(error))
                }
            }
        }
    }

    fun onStartBetRoundPressed() {
        val state = _uiState.value
        val round = state.game?.activeRound ?: return
        // Rejects a press while a bet is in flight or betting is not open, so double taps place
        // one bet.
        if (state.placing || state.phase != BetPhase.Open) return
        // Set before launching, so a second press arriving before the coroutine runs is already
        // rejected.
        _uiState.update { it.copy(placing = true) }
        viewModelScope.launch {
            // Each press sends a new clientBetId, so repeated presses count as separate bets.
            val result = ApiErrors.runCatching {
                app.api.placeBet(
                    BetBody(
                        roundId = round.roundId,
                        amount = state.amount,
                        clientBetId = UUID.randomUUID().toString(),
                    ),
                )
            }
            val response = result.getOrNull()
            if (response != null) {
                app.coinBalance.value = response.balance
                // Adds the amount captured at press time, not any amount changed since.
                _uiState.update {
                    it.copy(
                        placing = false,
                        myBet = it.myBet + state.amount,
                        message = "Bahsin alındı: 💎 ${ComposeWidgets.formatGroupedNumber(state.amount)}",
                    )
                }
            } else {
                val error = result.exceptionOrNull()
                val code = error?.let { ApiErrors.errorCode(it) }
                // Age verification shows no message; it raises the flag that opens the
                // verification prompt instead.
                val message = when (code) {
                    "AGE_VERIFICATION_REQUIRED" -> null
                    "DAILY_LOSS_LIMIT_EXCEEDED" -> "Günlük kayıp limitine ulaştın"
                    "DAILY_BET_LIMIT_EXCEEDED" -> "Günlük bahis limitine ulaştın"
                    "ROUND_CLOSED" -> "Bu turun bahisleri kapandı, sıradaki turu bekle"
                    "ROUND_LIMIT_EXCEEDED" -> "Bu turdaki bahis sınırına ulaştın"
                    "USER_BLOCKED_FROM_GAMES" -> "Oyunlara erişimin şu an kapalı"
                    else -> error?.let { ApiErrors.userMessage(it) }
                }
                _uiState.update {
                    it.copy(
                        placing = false,
                        message = message,
                        ageVerificationRequired = code == "AGE_VERIFICATION_REQUIRED",
                    )
                }
            }
        }
    }

    fun completeAgeVerification(name: String) {
        viewModelScope.launch {
            val result = ApiErrors.runCatching {
                app.api.updateMe(UpdateMeBody(nickname = name))
            }
            val profile = result.getOrNull()
            if (profile != null) {
                app.setProfile(profile)
                _uiState.update { it.copy(ageVerificationRequired = false) }
                // Retries the bet after verification, using the state current at that moment.
                onStartBetRoundPressed()
            } else {
                val error = result.exceptionOrNull()
                val message = if ((error as? ApiException)?.code == "AGE_RESTRICTED") {
                    "Mini oyunlar 18 yaş ve üzeri içindir"
                } else {
                    error?.let { ApiErrors.userMessage(it) }
                }
                // Closes the prompt on failure too, leaving only the message.
                _uiState.update { it.copy(ageVerificationRequired = false, message = message) }
            }
        }
    }

    fun dismissAgeVerification() {
        _uiState.update { it.copy(ageVerificationRequired = false) }
    }
}
