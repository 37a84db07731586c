/*
 * Ends the owner conversation's DM call through the API, returning its untyped result.
 */
package app.chat

class EndDmCall(private val owner: DmViewModel) {
    suspend operator fun invoke(): Any = owner.appContainer.api.endDmCall(owner.conversationId)
}
