/*
 * Calls me() on owner's session API and returns its untyped result.
 */
package app.family

class FetchMeAction(
    private val owner: FamilyChatViewModel,
) {
    suspend operator fun invoke(): Any? {
        return owner.session.api.me()
    }
}
