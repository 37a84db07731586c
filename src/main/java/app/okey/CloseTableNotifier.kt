package app.okey

import androidx.compose.material3.SnackbarHostState
import app.resources.Translations
import kotlinx.coroutines.CoroutineScope

/** Masa kapandığında bilgi mesajı gösterir. */
internal fun closeTableNotifier(snackbarHostState: SnackbarHostState): suspend CoroutineScope.() -> Unit = {
    snackbarHostState.showSnackbar(Translations.translate("\ud83c\udc04 Okey masas\u0131 kapand\u0131"))
}
