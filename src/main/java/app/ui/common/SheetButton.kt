package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.OutlineButton

/** A sheet's action button; [destructive] draws it in the danger colour. */
@Composable
fun SheetButton(text: String, modifier: Modifier = Modifier, enabled: Boolean = true, destructive: Boolean = false, onAction: () -> Unit) =
    OutlineButton(text, onAction, modifier, enabled, destructive)
