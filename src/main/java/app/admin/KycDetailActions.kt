package app.admin

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.pelvalin.app.data.net.AdminKycDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The KYC and withdrawal details' actions that the first commit's ScreenContentLambda (kinds 1 and 2) calls.

/** Copies [text] to the clipboard and keeps it in [copied], which the detail shows as "… panoya kopyalandı". */
fun copyToClipboard(context: Context, text: String, copied: MutableState<*>) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    @Suppress("UNCHECKED_CAST")
    (copied as MutableState<Any?>).value = text
}

/** An IBAN in groups of four, "TR12 0006 …", spaces it had dropped. */
fun groupInFours(iban: String): String = iban.filterNot { it.isWhitespace() }.chunked(4).joinToString(" ")

/** Loads the applicant's ID photo into [photo], [loading] set meanwhile (KycBitmapLoader clears it). */
fun loadKycPhoto(scope: CoroutineScope, loading: MutableState<Boolean>, viewModel: AdminViewModel, detail: AdminKycDetail, photo: MutableState<Bitmap?>) {
    loading.value = true
    scope.launch { KycBitmapLoader(viewModel, detail, photo, loading).load() }
}
