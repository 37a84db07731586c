package media

import android.net.Uri

/** Takes a picked file's [Uri] (app.social.LazyListContent kind 13 hands it on, then clears the picker). */
fun interface UriReceiver {
    fun receive(uri: Uri)
}
