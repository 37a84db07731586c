package app.media.ui

// Library code that R8 merged into MultiCallback (its kind 0), moved out of MultiCallback.kt: kotlinx.coroutines'
// HandlerContext cancel handler, which removes the pending Runnable from the context's private handler. The library's
// own class is the one copy that is built; this file stays out of the build.

fun MultiCallback.invokeLibraryKind(p1: Any?): Any? = when (kind) {
      0 -> { p1 as Throwable
      (first as AsyncHandler).handler.removeCallbacks(second as Runnable)
      Unit }
      else -> Unit
}
