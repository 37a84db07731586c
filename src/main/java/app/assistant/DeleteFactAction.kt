package app.assistant

/** Removes the learned fact at [index] from the stored profile. */
class DeleteFactAction(private val index: Int) : () -> Unit {
    override fun invoke() {
        val profile = ProfileStore.getProfile()
        if (index !in profile.notes.indices) return
        ProfileStore.saveProfile(profile.copy(notes = profile.notes.filterIndexed { i, _ -> i != index }))
    }
}
