package app.social

import app.protocol.ProtoInputDecoder

/** Bir kullanıcının ilk takipçi sayfasını yükler. */
class FetchUserProfile(
    private val owner: ProfileViewModel,
) {

    /**
     * A null cursor requests the first page.
     */
    suspend operator fun invoke() = ProtoInputDecoder.fetchFollowers(owner.session.api, owner.userId, null)
}
