package app.ui.slot

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** A slot's move toward the slot at [targetIndex]; [progress] runs from 0 (in place) to 1. */
class SlotMove(val progress: Animatable<Float, AnimationVector1D>, val targetIndex: Int)
