package app.room

// The Compose foundation's hardware-key handling of a text field (TextFieldKeyInput.process: dead keys, typed text,
// the key map's commands run on a prepared selection), which R8 merged into BoundFunctionRef as its kind 15; moved out
// of BoundFunctionRef.kt. A copy of library code that calls the library's private members (the key combiner, apply,
// the command lambda) and that nothing in the app builds; it stays out of the build.

import android.view.KeyCharacterMap
import android.view.KeyEvent
import app.input.KeyInputHandler
import app.input.KeyTextAction
import app.keys.KeyEventTypes
import app.protocol.KeyEventUtil
import app.text.editing.ComposingEditor
import text.link.TextRangeUtil
import app.text.link.CharacterEvent as CharEvent
import app.protocol.KeyEventWrapper as KeyWrapper
import kotlin.jvm.internal.Ref

/** BoundFunctionRef's kind 15: true when the key event was consumed. */
fun BoundFunctionRef.invokeKeyInput(o1: Any?): Any? {
    return when (caseIndex) {
            15 -> {
                val key = (o1 as KeyWrapper).event
                val handler = receiver as KeyInputHandler
                val input: CharEvent? =
                    if (key.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(key.unicodeChar)) {
                        val deadKeys = handler.deadKeyState
                        val unicodeChar = key.unicodeChar
                        // A dead key is remembered and combined with the next typed character.
                        val composed: Int? =
                            if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                                deadKeys.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                                null
                            } else {
                                val pending = deadKeys.pendingDeadChar
                                if (pending != null) {
                                    deadKeys.pendingDeadChar = null
                                    // getDeadChar returns 0 when the accent does not combine, so
                                    // the plain character is typed and the accent is dropped.
                                    KeyCharacterMap.getDeadChar(pending, unicodeChar).takeIf { it != 0 }
                                        ?: unicodeChar
                                } else {
                                    unicodeChar
                                }
                            }
                        // toChars also covers code points outside the Basic Multilingual Plane,
                        // which need two chars.
                        composed?.let { CharEvent(String(Character.toChars(it)), 1) }
                    } else null

                val composition = handler.composingText
                var handled = false
                if (input != null) {
                    // While editing is disabled, typed text is not committed and handled stays
                    // false.
                    if (handler.enabled) {
                        handler.commit(listOf(input))
                        composition.text = null
                        handled = true
                    }
                } else if (KeyEventTypes.isSame(KeyEventUtil.type(key), 2)) {
                    val action = handler.keyTextAction.commandOf(key)
                    // An action of 0 means the key maps to no command.
                    if (action != 0) {
                        // Commands that change the text only run while editing is enabled.
                        val editsText = when (action) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        if (!editsText || handler.enabled) {
                            // Starts true; the action may clear it, and its final value becomes
                            // the return value.
                            val wantsIme = Ref.BooleanRef()
                            wantsIme.element = true
                            val encode = KeyTextAction(action, handler, wantsIme)
                            val target = handler.app.current()
                            val snapshot = handler.inputSnapshot
                            val editor = ComposingEditor(
                                draft = snapshot,
                                settings = handler.inputSettings,
                                target = target,
                                composer = composition,
                            )
                            encode.invoke(editor)
                            // onValueChange is called only when the text or the selection actually
                            // changed.
                            if (!TextRangeUtil.isEqual(editor.selection, snapshot.selection) ||
                                editor.text != snapshot.text
                            ) {
                                val dirtyRange = editor.selection
                                val next = snapshot.copy(
                                    text = editor.text,
                                    selection = dirtyRange,
                                )
                                handler.onValueChange.invoke(next)
                            }
                            // Marked after every command that runs, even one that changed nothing.
                            handler.compositionHolder?.changed = true
                            handled = wantsIme.element
                        }
                    }
                }
                // True means the key event was consumed.
                handled
            }
        else -> Unit
    }
}
