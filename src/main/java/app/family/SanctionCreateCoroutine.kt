package app.family

import com.pelvalin.app.data.net.CreateSanctionBody
import com.pelvalin.app.data.net.MomentDto

/** Moment yazarı için ceza kaydı oluşturur; boş gerekçe null olarak gönderilir. */
suspend fun createSanction(viewModel: DetailViewModel, moment: MomentDto, reason: String, until: String?) =
    viewModel.app.api.adminCreateSanction(
        CreateSanctionBody(moment.author.userId, reason.trim().let { if (it.isBlank()) null else it }, until)
    )
