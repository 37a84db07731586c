package com.pelvalin.app.data.net

/** A frame of the admin frame catalog (admin/store/frames), under the name the lists task uses. */
typealias CerceveItemDto = CerceveYonetimDto
