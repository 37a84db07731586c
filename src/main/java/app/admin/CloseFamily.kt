package app.admin

import com.pelvalin.app.data.net.AdminCloseBody
import com.pelvalin.app.data.net.AdminFamilyDto

// Closes a family, sending the trimmed reason text (the families list's close dialog, LambdaDispatcher kind 12).
fun closeFamily(model: AdminFamilyPagingSource, family: AdminFamilyDto, reason: String): suspend () -> Unit = {
    model.app.api.adminCloseFamily(family.id, AdminCloseBody(reason.trim()))
}
