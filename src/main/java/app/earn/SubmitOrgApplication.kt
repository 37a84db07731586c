package app.earn

import com.pelvalin.app.data.net.OrgApplicationBody
import com.pelvalin.app.data.net.OrgApplicationDto
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Null or blank fields are omitted; no fields object is sent when none remain. */
suspend fun submitOrgApplication(vm: ApplyFormViewModel, description: String, fields: Map<String, String?>): OrgApplicationDto =
    vm.repository.api.submitOrgApplication(
        OrgApplicationBody(
            vm.kind,
            description.trim(),
            fields.mapNotNull { (k, v) ->
                v?.trim()?.takeIf { it.isNotEmpty() }?.let { k to JsonPrimitive(it) }
            }.toMap().takeIf { it.isNotEmpty() }?.let(::JsonObject),
        )
    )
