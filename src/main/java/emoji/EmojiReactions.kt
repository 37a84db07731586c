package emoji

/** Read by the reaction callbacks only to make sure this holder is initialised; nothing reads its entries. */
val emojiReactions: List<Any> = emptyList()
