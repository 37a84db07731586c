/*
 * Shares to followers for the owner's chatId through its api.
 */
package app.family

class ShareMomentSuspendLambda(val owner: DetailViewModel) {
    suspend fun invoke(): Any? = owner.app.api.shareMomentToFollowers(owner.chatId)
}
