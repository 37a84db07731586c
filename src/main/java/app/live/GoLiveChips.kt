package app.live

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.mutableStateOf

/** The go-live screen's category chips (CategoryRowContent kind 0). */
fun LazyListScope.categoryChips(state: GoLiveState, vm: CylaRaViewModel) {
    CategoryRowContent(0, mutableStateOf(state), vm)(this)
}

/** The go-live screen's room theme tiles (CategoryRowContent kind 1). */
fun LazyListScope.backgroundChips(vm: CylaRaViewModel, state: GoLiveState) {
    CategoryRowContent(1, mutableStateOf(state), vm)(this)
}
