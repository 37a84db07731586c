/*
 * Invoking it suspends on adminKycFoto for the given user id and returns its result untyped.
 */
package app.admin

class KycPhotoFetchContinuation(private val viewModel: AdminViewModel, private val userId: Long) {
    suspend operator fun invoke(): Any = viewModel.appContainer.api.adminKycFoto(userId)
}
