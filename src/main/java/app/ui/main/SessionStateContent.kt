package app.ui.main

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The content of [AppConstants.sessionState], which passes it nothing: a spinner while the session is read.
 */
object SessionStateContent : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { CircularProgressIndicator() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
        else (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
