package chat

/** Read by the chat image callbacks only to make sure this holder is initialised; nothing reads its entries. */
val chatEntries: List<Any> = emptyList()
