package com.pelvalin.app.data.net

/** The caller's tasks (me/tasks), under the name the tasks fetch uses. */
typealias TasksDto = TasksResponse
