/*
 * Wraps the families request with a fixed second argument of 30. The query is trimmed and sent as
 * null when blank, so "  " sends null.
 */
package app.family

class FetchFamiliesJob(
    private val viewModel: LiveViewModel,
    private val query: String,
) : suspend () -> Any? {
    override suspend operator fun invoke() = viewModel.repository.api.families(query.trim().ifBlank { null }, 30)
}
