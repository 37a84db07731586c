package app.moments.ui

import androidx.compose.runtime.Composer
import app.family.adBanner
import app.login.invokeComposable
import com.pelvalin.app.data.net.MomentDto

/** A story's bubble in a stories row (StoryItemRenderer kind 0): the story's image, else its author's avatar, over the author's name; a tap runs [onClick]. */
fun MomentCard(moment: MomentDto, onClick: () -> Unit, composer: Composer, changed: Int) = invokeComposable(composer) {
    adBanner(moment.imageUrl ?: moment.author.avatarUrl, moment.author.displayName, onTik = onClick)
}
