package app.admin

/** Runs a suspend revoke call with the sanction id captured before launch. */
internal class RevokeSanctionAction(
    private val viewModel: AdminViewModel,
    private val sanctionId: Long,
) {
    // RevokeSanction action
    suspend operator fun invoke() = viewModel.appContainer.api.adminRevokeSanction(sanctionId)
}
