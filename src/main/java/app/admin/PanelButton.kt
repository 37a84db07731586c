/*
 * Holds one panel button; onlyAdmin defaults false, need defaults empty.
 */
package app.admin

data class PanelDugmesi(val index: Int, val emoji: String, val label: String, val onlyAdmin: Boolean = false, val need: List<String> = emptyList())
