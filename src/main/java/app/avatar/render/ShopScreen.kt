package app.avatar.render

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/** The shop's backdrop (ComposeCallWrapper kind 5): faint dots spread over the whole screen. */
@Composable
fun ParticleBackground() {
    Canvas(Modifier.fillMaxSize()) {
        for (i in 0 until 24) {
            val x = size.width * ((i * 37) % 100) / 100f
            val y = size.height * ((i * 61) % 100) / 100f
            drawCircle(Color(0x33FFFFFF), radius = 2f + i % 4, center = Offset(x, y))
        }
    }
}

/** A shop item's label (app.admin.DialogContentLambda's last kind): [name] and its [price], marked when [selected]; a tap runs [onClick]. */
@Composable
fun ShopLabel(name: String, price: Long, selected: Boolean, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(if (selected) "✓ $name" else name, Modifier.weight(1f, fill = false))
        Text(" · 💎$price")
    }
}
