package app.lists

import androidx.compose.runtime.Composable
import app.family.ProfileComposableCache
import app.login.composableAs

/** Placeholders of the comment fields. */
object CommentPlaceholders {
    /** The comments sheet's field: the first commit's "Yorum yaz…" (ProfileComposableCache 3, beside the sheet's loading and first-comment labels). */
    @JvmField
    val hint: @Composable () -> Unit = composableAs(ProfileComposableCache.profileLambda3)
}
