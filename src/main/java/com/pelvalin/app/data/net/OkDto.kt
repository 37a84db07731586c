package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Yalnizca ok alanini tasiyan hafif govde. */
@Serializable
data class OkDto(val ok: Boolean = true)
