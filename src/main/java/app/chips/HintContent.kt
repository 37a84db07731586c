package app.chips

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.login.invokeComposable

/** A text field's label (kind 14): the given hint text. */
class HintContent(private val hint: String, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) { Text(hint) }
}
