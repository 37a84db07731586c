package share

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A text shared into the app, waiting for the screen that takes it (the room's video link: ShareVideoLink). */
data class SharedItem(val text: String)

/** The share not taken yet. */
val pendingShare: MutableState<SharedItem?> = mutableStateOf(null)

/** Takes the pending share: it is handed out once. */
fun consumePendingShare(): SharedItem? = pendingShare.value.also { pendingShare.value = null }

private val youtubeLink = Regex("""https?://(?:(?:www\.|m\.)?youtube\.com/(?:watch\?\S*v=|shorts/|live/)|youtu\.be/)[\w-]+\S*""")

/** The first YouTube link in [text], or null. */
fun extractYoutubeLink(text: String): String? = youtubeLink.find(text)?.value
