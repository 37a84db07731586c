package app.fairness

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.family.ScreenLambda
import app.game.ui.ComposableLambdasExtra
import app.game.ui.loadRoundProof
import app.login.composableAs
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.RoundProofDto

/** The provably-fair proof of one round, loaded from the server when the dialog opens. */
@Composable
fun fairnessDialog(state: AppState, roundId: Long, onDismiss: () -> Unit) {
    val proof = remember(roundId) { mutableStateOf<Result<RoundProofDto>?>(null) }
    LaunchedEffect(roundId) { state.loadRoundProof(proof, roundId) }
    val content = remember(proof) { ScreenLambda(5, proof) }
    AlertDialog(
        onDismissRequest = onDismiss,
        // "Kapat" and the title "Tur kanıtı" are the first commit's (ComposableLambdasExtra's close and proof labels).
        confirmButton = { TextButton(onClick = onDismiss, content = composableAs(ComposableLambdasExtra.keyExtraC)) },
        title = composableAs(ComposableLambdasExtra.keyExtraD),
        // The first commit's ScreenLambda kind 5: a spinner while it loads, the error, or the proof (RocketContentLambda
        // kind 17) in a card.
        // (called inside a lambda: ScreenLambda's composable supertype has no erased invoke for AlertDialog to call).
        text = { content() },
    )
}
