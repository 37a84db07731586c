package app.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.family.adBanner
import app.login.invokeComposable

/** A list item over [state] (StoryActionsLambda kind 0's header; kind 1): the stories row's "Hikâye ekle" bubble, whose tap sets [state] true (the story post opens). */
class StateItemContent(private val kind: Int, private val state: MutableState<*>) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        adBanner(null, "Hikâye ekle", true) { (state as MutableState<Boolean>).value = true }
    }
}
