/*
 * Holds the state of an organization application form: loading and sending flags, fetched entries,
 * field texts and an optional message.
 */
package app.earn

import com.pelvalin.app.data.net.OrgApplicationDto

data class OrgApplyState(
    val loading: Boolean,
    val items: List<OrgApplicationDto?>,
    val name: String,
    val tag: String,
    val phone: String,
    val description: String,
    val sending: Boolean,
    val message: String?,
)
