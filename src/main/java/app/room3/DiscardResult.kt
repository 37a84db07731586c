package app.room3

/** Verilen askıya alınabilir işi çalıştıran ve sonucunu yok sayan bir iş döndürür. */
internal fun discardResult(block: suspend () -> Any?): suspend () -> Unit = { block() }
