package app.admin

/** Kullanıcının KYC kaydını admin API üzerinden onaylar ve API sonucunu döndürür. */
internal class KycApprove(
    private val viewModel: AdminViewModel,
    private val userId: Long,
) {
    /**
     * Returns the API result unchanged; errors are not caught here.
     */
    suspend operator fun invoke() =
        viewModel.appContainer.api.adminApproveKyc(userId)
}
