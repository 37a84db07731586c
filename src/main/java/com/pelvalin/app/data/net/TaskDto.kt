/*
 * Holds one decoded task with its progress, target, reward and done/claimed flags.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class TaskDto(val code: String, val title: String, val progress: Int = 0, val target: Int = 1,
                   val unit: String = "", val reward: Int = 0, val done: Boolean = false,
                   val claimed: Boolean = false)
