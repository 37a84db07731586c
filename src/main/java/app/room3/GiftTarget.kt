/*
 * Pairs a user id with an optional display name as an immutable value.
 */
package app.room3

data class GiftTarget(val userId: Long, val name: String = "")
