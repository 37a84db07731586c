package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the button that removes a linked social account. */
fun removeAccountIcon(): ImageVector = Icons.Filled.Close
