package app.family

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.login.composableAs

/**
 * The labels of the family creation form's fields (FamilyDialogLambda's variant 2): the first commit's
 * SettingsComposableCache entries 6, 7 and 8 (SocialDialogContent's family name, tag and optional notice).
 */
object FamilyFormLabels {
    val nameLabel: @Composable () -> Unit = composableAs(SettingsComposableCache.settingsLambda6)
    val tagLabel: @Composable () -> Unit = composableAs(SettingsComposableCache.settingsLambda7)
    val descriptionLabel: @Composable () -> Unit = composableAs(SettingsComposableCache.settingsLambda8)
}

/** The family chat's report dialog confirm text (the first commit's ScreenContent kind 4; ViewModelAction label 15). */
val mainLambda4: @Composable RowScope.() -> Unit = { Text("Şikâyet et") }
