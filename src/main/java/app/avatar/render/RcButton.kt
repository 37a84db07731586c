package app.avatar.render

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/** The item card's choose button colour. */
val SelectColor = Color(0xFF7B4DFF)

/** The item card's rent button colour. */
val RentColor = Color(0xFFFFA726)

/** One of the item card's action buttons: [label] in white on [color], greyed out while not [enabled]. */
@Composable
fun RcButton(label: String, color: Color, enabled: Boolean, onClick: () -> Unit) {
    Button(onClick, enabled = enabled, colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = Color.White)) {
        Text(label, fontWeight = FontWeight.Bold)
    }
}
