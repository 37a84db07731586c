package app.avatar.render

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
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
