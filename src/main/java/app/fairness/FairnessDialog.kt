package app.fairness

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.family.ScreenLambda
import app.game.ui.loadRoundProof
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.RoundProofDto

/** The provably-fair proof of one round, loaded from the server when the dialog opens. */
@Composable
fun fairnessDialog(state: AppState, roundId: Long, onDismiss: () -> Unit) {
    val proof = remember(roundId) { mutableStateOf<Result<RoundProofDto>?>(null) }
    LaunchedEffect(roundId) { state.loadRoundProof(proof, roundId) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Kapat") } },
        title = { Text("Tur #$roundId") },
        // The first commit's ScreenLambda kind 5: a spinner while it loads, the error, or the proof (RocketContentLambda
        // kind 17) in a card.
        text = remember(proof) { ScreenLambda(5, proof) },
    )
}
