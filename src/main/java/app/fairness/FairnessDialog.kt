package app.fairness

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.game.ui.loadRoundProof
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
                    val p = result.getOrThrow()
                    Column {
                        Text("${p.playerCount} oyuncu · sonuç: ${p.outcome ?: "—"}", style = MaterialTheme.typography.titleSmall)
                        // verified: true verified, false failed, null not revealed yet.
                        when (p.verified) {
                            true -> Text("✅ Doğrulandı: sonuç açıklanan tohumlarla birebir üretiliyor", color = PaletteTheme.successColor)
                            false -> Text("❌ Doğrulama başarısız", color = PaletteTheme.errorColor)
                            null -> Text("⏳ Tur bitince sunucu tohumu açıklanır", color = PaletteTheme.successColor)
                        }
                        Text("Sunucu tohumu özeti (tur başında yayınlandı): ${p.serverSeedHash}")
                        Text("Sunucu tohumu: ${p.serverSeed ?: "tur bitince açıklanır"}")
                        p.publicSeed?.let { Text("Açık tohum: $it") }
                        Text("Nonce: ${p.nonce}")
                        Text("Algoritma: ${p.algorithm}")
                    }
                }
            }
        },
    )
}
