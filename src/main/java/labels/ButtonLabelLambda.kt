package labels

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.admin.AjansKurState
import app.login.invokeComposable

/** A confirm button's label (RoomPkEndedWrapper kind 3, [kind] 3: the new agency's "Oluştur", a spinner while it is created). */
class ButtonLabelLambda(private val kind: Int, private val state: AjansKurState) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = invokeComposable(composer) {
        if (state.creating) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text("Oluştur")
    }
}
