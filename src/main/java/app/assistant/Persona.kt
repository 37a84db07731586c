package app.assistant

data class Persona(
    val honorific: String,
    val name: String,
    val style: String,
    val chatLevel: Int,
    val birthDate: String,
    val notes: List<String>,
) {
    /**
     * The labels are Turkish, and every note is printed in full.
     */
    override fun toString(): String =
        "Kisilik(hitap=$honorific, ad=$name, tarz=$style, sohbet=$chatLevel, dogum=$birthDate, notlar=$notes)"
}
