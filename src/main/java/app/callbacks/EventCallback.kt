package app.callbacks

/** What a screen does on an event that its collector (app.ui.EventCollector) passes on. */
fun interface EventCallback {
    fun onEvent(event: Any?)
}
