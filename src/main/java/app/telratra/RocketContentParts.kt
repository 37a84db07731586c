package app.telratra

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.login.invokeComposable
import app.palette.PaletteTheme
import app.dealer.CountryViewModel
import app.dealer.LoadKycSuspend
import kotlinx.coroutines.launch

/*
 * What RocketContentLambda's kinds call and the tree holds nowhere else, written from those calls.
 */

/** A frame's swatch colours (RocketContentLambda kind 18): its gradient's two ends and its outline, as ARGB longs. */
data class FrameStyle(val startColor: Long, val endColor: Long, val borderColor: Long)

/** A round proof's rows (RocketContentLambda kind 17). */
object ProofRows {
    /** One row: its [label] small and muted, its [value] below. */
    fun proofRow(label: String, value: String, composer: Composer, changed: Int) = invokeComposable(composer) {
        Column(Modifier.padding(vertical = 3.dp)) {
            Text(label, color = PaletteTheme.colors().textMuted, style = MaterialTheme.typography.labelSmall)
            Text(value, color = PaletteTheme.colors().text, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The choice button's click (RocketContentLambda kind 20): hands [choice] (1 the seat, 2 the host's seat) to [onChoice]. */
class ChoiceLambda(private val onChoice: Function1<*, *>, private val choice: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (onChoice as (Int) -> Any?)(choice)
    }
}

/** The KYC form's fill button (RocketContentLambda kind 15): loads the stored KYC again, which the form's fields take up. */
fun CountryViewModel.fillAll() {
    viewModelScope.launch { LoadKycSuspend(this@fillAll) }
}
