package app.choices

import app.social.reportReasons

/** The radio list of StateContent kinds 5 and 23: each entry's key and label, the report reasons. */
object ChoiceList {
    @JvmField
    val items: List<Pair<String, String>> = reportReasons
}
