/*
 * Checks LinkAction with a UriHandler that records what it opens. Kind 1 prefixes the address with
 * mailto:, and kinds 0 and -3 pass the link through unchanged. An opener that throws leaves invoke
 * returning Unit.
 */
package links

import androidx.compose.ui.platform.UriHandler
import org.junit.Assert.assertEquals
import org.junit.Test

class LinkActionTest {
    /**
     * Keeps the opened URIs in call order, so one assertion covers all three calls.
     */
    private val opened = mutableListOf<String>()
    private val handler = object : UriHandler {
        override fun openUri(uri: String) {
            opened += uri
        }
    }

    @Test
    fun mailKindOpensMailtoAndOthersOpenTheLinkAsItIs() {
        LinkAction(handler, "destek@ornek.test", 1).invoke()
        LinkAction(handler, "https://ornek.test/oda/42", 0).invoke()
        LinkAction(handler, "https://ornek.test/x", -3).invoke()
        assertEquals(listOf("mailto:destek@ornek.test", "https://ornek.test/oda/42", "https://ornek.test/x"), opened)
    }

    @Test
    fun anOpenerThatFailsIsSwallowed() {
        val failing = object : UriHandler {
            override fun openUri(uri: String) = throw IllegalArgumentException("no activity")
        }
        assertEquals(Unit, LinkAction(failing, "https://ornek.test", 2).invoke())
    }
}
