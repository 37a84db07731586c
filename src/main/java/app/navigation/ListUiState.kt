package app.navigation

/** Items of a short result list; the route graph's list shows the first three. */
data class ListUiState(val items: List<Any?> = emptyList())
