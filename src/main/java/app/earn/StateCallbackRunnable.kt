/*
 * Opens the state's adres link; a null state or a failing open is swallowed silently.
 */
package app.earn

class StateCallbackRunnable(val callback: androidx.compose.ui.platform.UriHandler, val state: UpdateInfo2?) : () -> Unit {
    override fun invoke() {
        runCatching {
            callback.openUri(state!!.adres)
        }
    }
}
