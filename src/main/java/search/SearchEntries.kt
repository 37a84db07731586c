package search

/** Read by the user-search callbacks only to make sure this holder is initialised; nothing reads its entries. */
val searchEntries: List<Any> = emptyList()
