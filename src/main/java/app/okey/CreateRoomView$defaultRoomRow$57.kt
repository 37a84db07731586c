package app.okey

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.login.invokeComposable

/**
 * The composable lambda that OkeyComposables.headerLambda wraps (a Kotlin lambda class of the first commit, named by
 * its caller): the heading of the salon's open tables.
 */
object `CreateRoomView$defaultRoomRow$57` : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        invokeComposable(composer) {
            Text("🀄 Açık masalar", color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
        }
    }
}
