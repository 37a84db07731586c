package app.room

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.login.invokeComposable

/**
 * The label of the open red packet's grab button (BannerComposable, the button's row content): the packet's [info]
 * while it can be grabbed, "Kapılıyor…" while [busy], the refusal in [refusal] once a grab failed ([kind] 0, the one
 * the button builds).
 */
class BannerButtonContent(
    private val info: RedPacketUtils?, private val busy: MutableState<Boolean>, private val refusal: MutableState<String?>,
    @Suppress("unused") private val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        invokeComposable(composer as Composer) { Text(refusal.value ?: if (busy.value) "Kapılıyor…" else info?.label.orEmpty()) }
    }
}
