/*
 * A title, key list, answer text, and optional target message and button label.
 */
package app.assistant

data class Question(
    val title: String,
    val keys: List<String>,
    val answer: String,
    val target: ChatMessage?,
    val buttonLabel: String?,
) {
    override fun toString(): String =
        "Soru(baslik=$title, anahtar=$keys, cevap=$answer, hedef=$target, dugme=$buttonLabel)"
}
