/*
 * One chat row: a sender flag, the text, an optional target message and an optional button label.
 */
package app.assistant

data class ChatRow(
    val fromUser: Boolean,
    val text: String,
    val target: ChatMessage?,
    val button: String?,
) {
    override fun toString(): String =
        "Satir(benden=$fromUser, yazi=$text, hedef=$target, dugme=$button)"
}
