package app.feed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.login.invokeComposable

/**
 * The composable lambdas that TransitionSpecs wraps, written from it: the titles of the home's first three sections
 * (the tabs "Dünya", "Canlı", "ANLaR", MainNavScreens' 0-2), and OkButtonContent's "Tamam".
 */
class HomeSectionContent(private val title: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        invokeComposable(composer) { Text(title) }
    }

    companion object {
        @JvmField val firstSection = HomeSectionContent("Dünya")
        @JvmField val secondSection = HomeSectionContent("Canlı")
        @JvmField val thirdSection = HomeSectionContent("ANLaR")
    }
}

/** An OK button's content. */
object OkButtonContent {
    @JvmField val instance = HomeSectionContent("Tamam")
}
