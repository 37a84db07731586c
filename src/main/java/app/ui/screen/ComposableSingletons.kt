package app.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.login.composableAs

/** This package's fixed button texts (the first commit's ScreenContent kind 0: the password change, ConfirmDialogContent's). */
object ComposableSingletons {
    val lambda1: @Composable RowScope.() -> Unit = { composableAs<@Composable () -> Unit>(ConfirmDialogContent.CHANGE_PASSWORD)() }
}

/** The account deletion's confirm text (the first commit's RoomPkEndedWrapper kind 0: the password that deletes). */
object ButtonContents {
    val buttonDefaults: @Composable RowScope.() -> Unit = deleteConfirmText
}
