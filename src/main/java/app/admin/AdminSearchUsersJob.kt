/*
 * Passes the query q to the API's adminSearchUsers call with a fixed second argument of 10.
 */
package app.admin

suspend fun AdminSearchUsersJob(adminRepository: AdminRepository, q: String) = adminRepository.container.api.adminSearchUsers(q, 10)
