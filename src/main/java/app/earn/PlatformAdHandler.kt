/*
 * Acts as a two-string callback that either stores the pair in Compose state for a later flow or
 * opens a social profile immediately.
 */
package app.earn

import android.content.Context
import androidx.compose.runtime.MutableState
import app.moments.ui.openSocialProfile

internal class PlatformAdHandler(
    private val useFlow: Boolean,
    private val context: Context,
    private val adRequestState: MutableState<Pair<String, String>?>
) : (String, String) -> Unit {

    override fun invoke(platform: String, ad: String) {
        // useFlow is fixed at construction, so every call on one instance takes the same branch.
        if (useFlow) adRequestState.value = Pair(platform, ad)
        else openSocialProfile(context, platform, ad)
    }
}
