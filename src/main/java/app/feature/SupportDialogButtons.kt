/*
 * Each constant is itself a composable lambda of type (RowScope, Composer, Int) -> Unit, so it can
 * be handed to a dialog as row content. invoke passes the given composer to invokeComposable and
 * runs Content in the supplied row scope.
 */
package app.feature

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.login.invokeComposable
import app.notifications.DisplayText
import app.palette.PaletteTheme

enum class SupportDialogButtons : (RowScope, Composer, Int) -> Unit
{
	cancelButton,
	confirmButton,
	denyButton,
	sendButton,
	sendToUserButton,
	cancelSendButton;
	
	// The dialog slots (ComposableSlotsA/B/C) hand the entry on as their row content.
	override fun invoke(scope: RowScope, composer: Composer, changed: Int) = invokeComposable(composer) { with(scope) { Content() } }

	@Composable
	fun RowScope.Content()
	{
		when (this@SupportDialogButtons) {
			// cancelButton draws nothing, which leaves an empty slot.
			cancelButton ->
			{}
			// confirmButton and cancelSendButton show the same label and color.
			confirmButton ->
				DisplayText("Vazgeç", color = PaletteTheme.palette.text)
			denyButton ->
				Text("Aç", color = PaletteTheme.accent)
			// Uses plain Text with no color argument, unlike the themed labels around it.
			sendButton -> Text("Hayır")
			sendToUserButton -> DisplayText("Kişiye gönder", color = PaletteTheme.accent, fontWeight = FontWeight.Bold)
			cancelSendButton ->
				DisplayText("Vazgeç", color = PaletteTheme.palette.text)
		}
	}
}
