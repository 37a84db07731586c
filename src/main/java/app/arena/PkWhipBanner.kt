/*
 * One banner entry with an id, its text and an optional team.
 */
package app.arena

data class PkWhipBanner(val id: Long, val text: String, val team: String?)
