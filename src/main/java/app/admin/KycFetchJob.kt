/*
 * Returns the admin API's adminKyc response for the given user id.
 */
package app.admin

internal class KycFetchJob(private val vm: AdminViewModel, private val uid: Long) {
    suspend fun run() = vm.appContainer.api.adminKyc(uid)
}
