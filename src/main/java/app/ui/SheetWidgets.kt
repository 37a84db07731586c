package app.ui

import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.OutlineButton
import app.feature.ComposeWidgets
import app.feature.GiftOptionButton
import app.feature.UserAvatar

// The admin sheets' buttons, avatar and field colours, under the names they import, drawn by the app's own widgets.

/** The filled action button, its action last. */
@Composable
fun PrimaryButton(text: String, modifier: Modifier = Modifier, enabled: Boolean = true, onAction: () -> Unit) =
    GiftOptionButton(text, onAction, modifier, enabled)

/** The outlined button; [destructive] draws it in the danger colour. */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, destructive: Boolean = false) =
    OutlineButton(text, onClick, modifier, enabled, destructive)

/** A user's round avatar of [size] dp, the name's initial while the picture is missing. */
@Composable
fun renderAvatar(url: String?, name: String, size: Int) = UserAvatar(url, name, size.toFloat())

@Composable
fun sheetTextFieldColors(): TextFieldColors = ComposeWidgets.fieldColors()

/** The admin forms' field colours: the sheets' own. */
@Composable
fun adminTextFieldColors(): TextFieldColors = ComposeWidgets.fieldColors()
