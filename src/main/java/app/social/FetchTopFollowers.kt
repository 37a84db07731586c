package app.social

/** Profilin sahibinin takip ettiği kullanıcıların listesini çeker. */
class FetchTopFollowers(
    private val owner: ProfileViewModel,
) {

    /**
     * Always passes the fixed value 100, whatever pageSize the loader was given.
     */
    suspend operator fun invoke() = owner.session.api.userFollowing(owner.userId, 100)
}
