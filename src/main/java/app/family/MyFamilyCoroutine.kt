package app.family

internal class MyFamilyCoroutine(
    private val repository: LiveViewModel,
) {
    /**
     * Same request as FamilyFetchCoroutine, but unwrapped, so exceptions reach the caller.
     */
    suspend fun run(): FamilyDetailDto =
        repository.repository.api.myFamily()
}
