/*
 * Draws an animated character image with an optional speech bubble below it, as a composable that
 * is invoked like a function with a base scale. MutableState objects passed in by the caller drive
 * it: the current mood picks a frame list, the gap between frameIndex and animationTime picks the
 * frame, and activeSheet holds the bubble text, which is shown while it is non-null.
 * animatedProgress scales both the image and the bubble, so one animation moves them together.
 * Taps and long presses on the image, and taps on the bubble, all lead to onInteraction.
 */
package app.assistant

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.motion.LoginState
import app.login.borderWithColor
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import app.room.StateResetAction
import app.auth.SequencedActionWrapper

/**
 * Keeps no state of its own: every value that changes between frames lives in the passed
 * MutableState and Animatable objects, which the caller owns and updates.
 */
class MoodCardContent(
    private val images: Map<String, List<Int>>,
    private val defaultRes: Int,
    private val description: String,
    private val boxHeight: Float,
    private val animatedProgress: Animatable<Float, AnimationVector1D>,
    private val entranceState: LoginState,
    private val onInteraction: () -> Unit,
    private val currentMood: MutableState<String?>,
    private val frameIndex: MutableState<Long>,
    private val animationTime: MutableState<Long>,
    private val isOscillating: MutableState<Boolean>,
    private val activeSheet: MutableState<String?>
) {
    @Composable
    operator fun invoke(baseScale: Float) {
        val mood = currentMood.value
        val frames = if (mood != null) images[mood] else null
        // A null mood, or a mood with no entry in images, falls back to an empty list, which
        // selects the still-image branch below.
        val safeFrames = frames ?: emptyList<Int>()

        val currentImageRes = if (safeFrames.isNotEmpty()) {
            // Frame length in milliseconds: the yuru mood plays at 83 ms per frame, every other
            // mood at 125 ms.
            val frameDuration = if (currentMood.value == "yuru") 83 else 125
            // The gap is clamped at zero, so a frameIndex behind animationTime shows the first
            // frame instead of producing a negative index.
            val diff = (frameIndex.value - animationTime.value).coerceAtLeast(0L)
            // For example, a diff of 1000 with 125 ms frames gives step 8, and with 6 frames 8 % 6
            // = 2 selects the third frame; the modulo makes the animation loop.
            val index = ((diff / frameDuration) % safeFrames.size).toInt()
            safeFrames[index]
        } else {
            // With no frames, the first image under selam is used, or defaultRes if that key is
            // missing or its list is empty.
            images["selam"]?.firstOrNull() ?: defaultRes
        }

        val res = currentImageRes
        val painter = painterResource(id = res)
        // Width is 0.62 of the height, so a boxHeight of 200 gives a 124 by 200 dp image.
        val modifier = Modifier
            .size(width = (boxHeight * 0.62f).dp, height = boxHeight.dp)
            .graphicsLayer {
                this.scaleX = baseScale * animatedProgress.value
                if (currentMood.value == "yuru" && isOscillating.value) {
                    // Flips the image vertically only while the yuru mood is oscillating; in every
                    // other case scaleY keeps its default of 1.
                    this.scaleY = -1f
                }

                if (safeFrames.isEmpty()) {
                    // Only the still image gets this offset, 2 and 1.5 times entranceState's scale
                    // on x and y; animated frames never get it.
                    this.translationX = entranceState.scale.value * 2f
                    this.translationY = entranceState.scale.value * 1.5f
                }
            }
            .combinedClickable(
                // A tap first puts the shown message away (StateResetAction's two-argument kind), else it
                // interacts; a long press always interacts (SequencedActionWrapper kind 0).
                onClick = StateResetAction(activeSheet, onInteraction) as () -> Unit,
                onLongClick = SequencedActionWrapper(onInteraction, 0) as () -> Unit
            )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter, description, modifier)
            
            // The bubble fades in when activeSheet gets text and fades out when it is set back to
            // null.
            androidx.compose.animation.AnimatedVisibility(
                visible = activeSheet.value != null,
                enter = androidx.compose.animation.fadeIn(),
                exit = androidx.compose.animation.fadeOut()
            ) {
                // During the fade-out activeSheet is already null, so the empty-string fallback
                // keeps this content composable until the exit finishes.
                val message = activeSheet.value ?: ""
                Text(
                    text = message,
                    modifier = borderWithColor(
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .graphicsLayer {
                                // The bubble grows with the same progress as the image, so at
                                // progress 0 it collapses to nothing.
                                val progressVal = animatedProgress.value
                                this.scaleX = progressVal
                                this.scaleY = progressVal
                                // Rotation in degrees is baseScale times progress, so it turns
                                // further as the bubble grows.
                                this.rotationZ = baseScale * progressVal
                            }
                            .heightIn(max = 220.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .background(Color.Transparent, RectangleShape),
                        width = 1.5f,
                        color = 0xFFEC4899,
                        shape = RoundedCornerShape(14.dp)
                    )
                        .clickable { onInteraction() }
                        .padding(horizontal = 10.dp, vertical = 7.dp),
                    color = Color(0xFF2A0F45),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
