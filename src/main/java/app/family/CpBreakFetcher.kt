/*
 * Calls breakCp on the view model's repository API and returns its result.
 */
package app.family

class CpBreakFetcher(private val viewModel: CpViewModel) {
    suspend operator fun invoke() = viewModel.repository.api.breakCp()
}
