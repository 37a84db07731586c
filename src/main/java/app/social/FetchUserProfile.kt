package app.social

/** Bir kullanıcının ilk takipçi sayfasını yükler. */
class FetchUserProfile(
    private val owner: ProfileViewModel,
) {

    /**
     * A null cursor requests the first page.
     */
    suspend operator fun invoke() = owner.session.api.userList(owner.userId, null)
}
