package app.room2

import android.content.Context

/**
 * Built at startup on the IO dispatcher. Its body is not part of the first commit and nothing in
 * the tree tells what building it prepares, so it holds the context and does no work.
 */
class AgencySelection(private val context: Context)
