package app.family

/**
 * Errors from the api call are not caught here and reach the caller.
 */
class FamilyRequestsJob(val repository: FamilyViewModel2) {
    suspend fun run() = repository.app.api.familyRequests(repository.familyId)
}
