/*
 * Holds the list of report reasons and a composable screen that shows a user's profile.
 */
@file:JvmName("ReportReasons")

package app.social

import androidx.compose.runtime.Composable
import com.pelvalin.app.AppState
import app.nav.AppNavigator
import screens.UserProfileContent

/**
 * In each pair, the first element is the key and the second is the Turkish label.
 */
val reportReasons = listOf(
    Pair("spam", "Spam veya dolandırıcılık"), Pair("harassment", "Taciz veya zorbalık"), Pair("inappropriate", "Uygunsuz içerik"),
    Pair("underage", "18 yaş altı olabilir"), Pair("impersonation", "Başkasını taklit ediyor"), Pair("other", "Diğer")
)

/**
 * Shows the profile of [userId]; the trailing parameter of [UserProfileContent] keeps its default.
 */
@Composable
fun ReportReasonsScreen(
    state: AppState,
    userId: Long,
    actions: AppNavigator,
) {
    UserProfileContent(state, userId, actions, false)
}
