package app.media

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.moments.ui.rememberDocumentPicker
import app.moments.ui.rememberMediaPicker

/**
 * A launcher of a gallery image, falling back to the system photo picker; [onPicked] gets a chosen content Uri of
 * another app (R8 moved the body into AppUtils: [rememberMediaPicker]).
 */
@Composable
fun rememberPhotoPicker(onPicked: (Uri?) -> Unit): () -> Unit = rememberMediaPicker(onPicked, currentComposer, 0)

/** The same for a video ([rememberDocumentPicker]). */
@Composable
fun rememberVideoPicker(onPicked: (Uri?) -> Unit): () -> Unit = rememberDocumentPicker(onPicked, currentComposer)
