package app.family

import androidx.compose.runtime.Composable
import app.login.composableAs

/** The family screens' fixed composable slots. */
object FamilyLambdas {
    /** The family broadcast editor's placeholder (ComposableContent kind 0): the first commit's "Ailene ne söylemek istersin?" (SettingsComposableCache 17). */
    val messagePlaceholder: @Composable () -> Unit = composableAs(SettingsComposableCache.settingsLambda17)
}
