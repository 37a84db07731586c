package app.common

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.chat.DmViewModel
import app.login.invokeComposable
import app.palette.PaletteTheme

/**
 * A list's fixed item (app.social.RoomLambda): kind 9 the CP screen's title over the incoming proposals, kind 13 the
 * DM list's "Daha eski mesajlar", which loads the page before the oldest message of [arg] (a DmViewModel).
 */
class CommonItemLambda(private val kind: Int, private val arg: Any?) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        when (kind) {
            9 -> Text("Gelen teklifler", color = PaletteTheme.text, style = MaterialTheme.typography.titleSmall)
            else -> TextButton(onClick = (arg as DmViewModel)::loadOlder) { Text("Daha eski mesajlar") }
        }
    }
}
