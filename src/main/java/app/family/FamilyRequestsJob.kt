/*
 * Fetches the pending family requests for the view model's family through the API.
 */
package app.family

class FamilyRequestsJob(val repository: FamilyMessageViewModel) {
    suspend fun run() = repository.app.api.familyRequests(repository.familyId)
}
