package com.pelvalin.app.data.net

/** The TarzLand hub (rooms/tarzland-hub), under the name its fetch action uses; the ranking loader reads it as TlMerkezDto. */
typealias ProfilDto = TlMerkezDto
