/*
 * Sends a move with the converted drag offset and angle, waits a fixed time, and sets the mover's
 * facing from the two width values. It then sends the chosen action and turns any failure into a
 * short translated toast. Both sends go through musicController, and the move is always attempted
 * before the action.
 */
package com.pelvalin.app.ui.room.noka

import android.content.Context
import androidx.compose.runtime.MutableIntState
import android.widget.Toast
import com.pelvalin.app.AppState
import app.resources.Translations
import kotlinx.coroutines.delay

/**
 * Önce karakteri hedefe yürütür, sonra hareketi gönderir; gönderim başarısız olursa
 * sunucu mesajına göre kısa bir uyarı gösterir.
 */
suspend fun movementSendCoroutine(
    mover: PlayerState,
    target: PlayerState,
    appState: AppState,
    targetId: Long,
    dragOffset: Float,
    dragAngle: Float,
    dragging: Boolean,
    dragState: MutableIntState,
    emojiIdOfSelected: Long,
    selectedRequestId: String,
    context: Context
) {
    // Yürüme isteğinin sonucu önemsiz; hata olsa da hareket gönderilir.
    runCatching {
        // toWireX takes the dragging flag and drag state together with the raw offset before it
        // goes on the wire.
        val offset = toWireX(dragging, dragState, dragOffset)
        appState.musicController.sendNokaMove(targetId, offset, dragAngle)
    }
    // A fixed 600 ms pause runs between the move and the action, whether or not the move
    // succeeded.
    delay(600)
    // Example: target width 120 and mover width 300 give kolFlip true; equal values give false.
    mover.kolFlip = target.width.value < mover.width.value
    // The failure is captured rather than thrown, so a failed action ends in a toast, not an
    // exception to the caller.
    val error = runCatching {
        appState.musicController.sendNokaAction(targetId, emojiIdOfSelected, selectedRequestId)
    }.exceptionOrNull()
    if (error != null) {
        // A null message becomes empty, which matches no check and falls through to the generic
        // text.
        val message = error.message ?: ""
        // The checks run in order, so a message containing both "kapatmis" and "bekle" gets the
        // first text.
        val text = if (message.contains("kapatmis")) {
            "Bu kişi hareketleri kapatmış."
        } else if (message.contains("bekle") || message.contains("RATE")) {
            "Biraz bekle."
        } else {
            "Bu kişiyle hareket yapılamıyor."
        }
        Toast.makeText(context, Translations.translate(text), Toast.LENGTH_SHORT).show()
    }
}
