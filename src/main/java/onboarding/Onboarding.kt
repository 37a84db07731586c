package onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One page of the first-run onboarding: an emoji, a title and a line of text. */
class OnboardingPage(val emoji: String, val title: String, val text: String)

/** The first-run onboarding's pages, in pager order; the card's last page enters the lobby. */
object OnboardingPages {
    val pages = listOf(
        OnboardingPage("\ud83c\udf99\ufe0f", "Sesli odalar", "Bir odaya gir, koltu\u011fa otur ve sohbete kat\u0131l."),
        OnboardingPage("\ud83c\udf81", "Hediyeler", "Sevdi\u011fin yay\u0131nc\u0131lara hediye g\u00f6nder."),
        OnboardingPage("\ud83d\udcf8", "Anlar", "Anlar\u0131n\u0131 payla\u015f, arkada\u015flar\u0131n\u0131nkileri be\u011fen."),
        OnboardingPage("\ud83c\udfd9\ufe0f", "Lobi", "Haz\u0131rsan lobiye gir."),
    )
}

/** The onboarding pager's page: the page's emoji, title and text, centred, white on the card's gradient. */
object OnboardingComposables {
    val pageContent: @Composable PagerScope.(Int) -> Unit = { index ->
        val page = OnboardingPages.pages[index]
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 28.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(page.emoji, fontSize = 44.sp)
            Text(page.title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(page.text, color = Color.White.copy(alpha = 0.85f), fontSize = 14.sp, textAlign = TextAlign.Center)
        }
    }
}
