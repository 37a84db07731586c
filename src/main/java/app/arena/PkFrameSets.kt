package app.arena

import androidx.compose.ui.graphics.ImageBitmap

/** The PK figure's sprite sequences (GameScreen loads them from the pk_* drawables). */
class PkFrameSets(
    val idleFrames: List<ImageBitmap>,
    val winnerFrames: List<ImageBitmap>,
    val loserFrames: List<ImageBitmap>,
    val whipFrames: List<ImageBitmap>,
    val auraFrames: List<ImageBitmap>,
    val mudFrames: List<ImageBitmap>,
    val burstFrames: List<ImageBitmap>,
)
