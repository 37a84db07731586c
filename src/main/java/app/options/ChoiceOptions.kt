package app.options

import app.social.reportReasons

/** The choices ScreenLambda kind 2 lists as radio rows, key and label: the report reasons. */
object ChoiceOptions {
    val all: List<Pair<String, String>> get() = reportReasons
}
