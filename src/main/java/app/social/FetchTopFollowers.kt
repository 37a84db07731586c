package app.social

import app.protocol.ProtoInputDecoder

/** Takip edilen kullanıcıların listesini çeker. */
class FetchTopFollowers(
    private val owner: ProfileViewModel,
) {

    /**
     * Always passes the fixed value 100, whatever pageSize the loader was given.
     */
    suspend operator fun invoke() = ProtoInputDecoder.fetchFollowing(owner.session.api, 100)
}
