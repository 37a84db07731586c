package app.family

import androidx.compose.runtime.MutableState
import app.nav.AppNavigator

/**
 * What the family-creation form (GestureStateUpdater kind 0) hands CreateFamilyFlow on success: the form closes
 * ([shown] false) and the new family opens.
 */
class LazyListContent(private val navigator: AppNavigator, private val shown: MutableState<Any>, private val kind: Int) : (Long) -> Unit {
    override fun invoke(familyId: Long) {
        shown.value = false
        navigator.openFamily(familyId)
    }
}

/** What the family-creation form hands CreateFamilyFlow when diamonds are short: the form closes and [notice] shows. */
class TelratraCallback(private val shown: MutableState<Any>, private val notice: MutableState<Any>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        shown.value = false
        notice.value = true
    }
}
