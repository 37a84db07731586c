/*
 * Forwards a six-argument submission to the feed view model's publish, unchanged and in the same
 * order, together with an ActionRunner it builds from the captured scope, states, repository and
 * delay.
 */
package app.social

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.family.MomentFeedViewModel
import com.pelvalin.app.AppState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function6

class SubmitAction constructor(
    val sender: MomentFeedViewModel,
    val scope: CoroutineScope,
    val indexState: MutableState<Int>,
    val repository: AppState,
    val delayMillis: Long,
    val urlState: MutableState<Any?>,
) : Function6<String, Uri?, Boolean, String?, String?, Boolean, Unit> {
    /**
     * Each call builds its own runner object rather than reusing one across submissions.
     */
    override fun invoke(text: String, uri: Uri?, firstFlag: Boolean, firstExtra: String?, secondExtra: String?, secondFlag: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val runner = ActionRunner(scope, indexState as MutableState<Boolean>, repository, delayMillis, urlState)
        sender.publish(text, uri, firstFlag, firstExtra, secondExtra, secondFlag, runner)
    }
}
