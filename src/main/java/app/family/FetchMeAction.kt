package app.family

class FetchMeAction(
    private val owner: FamilyChatController,
) {
    /**
     * Returns the result of me() untyped. Failures propagate unchanged to the caller.
     */
    suspend operator fun invoke(): Any? {
        return owner.repository.api.me()
    }
}
