package app.fairness

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.game.ui.loadRoundProof
import app.login.composableAs
import app.telratra.RocketContentLambda
import app.palette.PaletteTheme
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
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
        text = {
            val result = proof.value
            when {
                result == null -> CircularProgressIndicator()
                result.isFailure -> Text(ApiErrors.userMessage(result.exceptionOrNull()!!), color = PaletteTheme.errorColor)
                else -> {
                    // The proof is the first commit's RocketContentLambda kind 17.
                    val p = result.getOrThrow()
                    composableAs<@Composable () -> Unit>(remember(p) { RocketContentLambda(17, p) })()
                }
            }
        },
    )
}
