package app.feature

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.notifications.DisplayText
import app.palette.PaletteTheme

enum class SupportDialogButtons
{
	// Declaration order fixes each entry's ordinal, so reordering changes anything that relies on
	// ordinal or entries.
	cancelButton,
	confirmButton,
	denyButton,
	sendButton,
	sendToUserButton,
	cancelSendButton;
	
	// Draws this button's label inside the dialog row. cancelButton draws nothing.
	@Composable
	fun RowScope.Content()
	{
		when (this@SupportDialogButtons) {
			cancelButton ->
			{}
			confirmButton ->
				DisplayText("Vazgeç", color = PaletteTheme.palette.text)
			denyButton ->
				Text("Aç", color = PaletteTheme.accent)
			sendButton -> Text("Hayır")
			sendToUserButton -> DisplayText("Kişiye gönder", color = PaletteTheme.accent, fontWeight = FontWeight.Bold)
			cancelSendButton ->
				DisplayText("Vazgeç", color = PaletteTheme.palette.text)
		}
	}
}
