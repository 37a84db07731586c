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

    companion object {
        /** The copy as the decompiled Java callers make it: where bit i of [mask] is set, field i keeps [p]'s value. */
        @JvmStatic
        fun copyDefault(p: Persona, honorific: String?, name: String?, style: String?, chatLevel: Int, birthDate: String?, notes: List<String>?, mask: Int) =
            Persona(
                if (mask and 1 != 0) p.honorific else honorific!!,
                if (mask and 2 != 0) p.name else name!!,
                if (mask and 4 != 0) p.style else style!!,
                if (mask and 8 != 0) p.chatLevel else chatLevel,
                if (mask and 16 != 0) p.birthDate else birthDate!!,
                if (mask and 32 != 0) p.notes else notes!!,
            )
    }
}
