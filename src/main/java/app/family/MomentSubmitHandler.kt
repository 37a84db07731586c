/*
 * Adapts repository.publish to a six-argument callback: each call passes every argument through
 * unchanged and hands publish a completion lambda that clears the selected Uri.
 */
package app.family

import android.net.Uri
import androidx.compose.runtime.MutableState

class MomentSubmitHandler(
    private val repository: MomentFeedViewModel,
    private val selectedUri: MutableState<Uri?>,
    private val sending: MutableState<Boolean>,
) : (String, Uri?, Boolean, String?, String?, Boolean) -> Unit {
    override fun invoke(
        text: String,
        uri: Uri?,
        preview: Boolean,
        trim: String?,
        style: String?,
        closeFriends: Boolean,
    ) {
        repository.publish(text, uri, preview, trim, style, closeFriends) {
            // This runs only if publish invokes the lambda.
            selectedUri.value = null
        }
    }
}
