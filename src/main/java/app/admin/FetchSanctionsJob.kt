package app.admin

/** Fetches the admin sanction list. */
internal class FetchSanctionsJob(private val owner: AdminViewModel) {
  /**
   * Returns the API result as is, without error handling or state updates.
   */
  suspend operator fun invoke() = owner.appContainer.api.adminSanctions(null)
}
