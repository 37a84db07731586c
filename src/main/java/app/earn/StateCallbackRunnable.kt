package app.earn

class StateCallbackRunnable(val callback: L0.b0_2, val state: UpdateInfo2?) : () -> Unit {
    override fun invoke() {
        // A null state or a throwing callback is caught here, so nothing happens.
        runCatching {
            callback.a(state!!.url)
        }
    }
}
