/*
 * Calls the admin device-unban endpoint for one user id and returns its result.
 */
package app.admin

internal class DeviceUnbanJob(private val vm: AdminViewModel, private val uid: Long) {
    suspend fun run() = vm.appContainer.api.adminDeviceUnban(uid)
}
