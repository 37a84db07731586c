package room

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.login.invokeComposable
import app.palette.PaletteTheme

/** The landscape action sheet panel's heading (RoomPkEndedWrapper kind 4 draws it above the sheet's rows). */
object ComposableSingletons {
    @JvmField val content: (Composer, Int) -> Unit = { composer, _ ->
        invokeComposable(composer) { Text("Oda", Modifier.padding(12.dp), color = PaletteTheme.palette.text) }
    }
}
