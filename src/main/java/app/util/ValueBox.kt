package app.util

/** A value kept for a later hand-over (the first commit's MultiCallback kind 13 hands it to a [ValueSink] on failure). */
class ValueBox<T>(@JvmField var value: T)

/** Takes a value handed on. */
fun interface ValueSink<T> {
    fun accept(value: T)
}
