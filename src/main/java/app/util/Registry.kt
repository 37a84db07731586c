package app.util

/** What a [app.family.ResetFlagAction] is built for; nothing in the tree calls a member of it. */
interface Registry
