package app.assistant

/** The assistant's FAQ entries; `app.room.StateResetAction` kinds 8 and 9 read them before clearing their state. */
object GifsErrorState {
    @JvmField
    val faqItems: List<String> = emptyList()
}
