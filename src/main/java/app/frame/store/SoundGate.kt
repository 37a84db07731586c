package app.frame.store

/** While set, SoundEffectManager plays nothing; nothing in the app sets it yet. */
@JvmField
var isLoadedSentinel: Boolean = false
