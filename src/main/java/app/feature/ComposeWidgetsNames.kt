/*
 * Gives each widget role several call names, and most of them pass their arguments straight
 * through to a single widget. Members of ComposeWidgets are @JvmStatic, so Java reaches them as
 * static methods; the top-level functions at the end serve Kotlin imports. The forms that take a
 * Composer wrap the call in a @Composable lambda. They then invoke that lambda as a (Composer,
 * Int) function with the given composer and 0, so they can run without Composable syntax. Number
 * and date formatting goes the same way to app.feature's top-level functions.
 */
package app.feature

import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/**
 * The names the screens call the widgets of ComposeWidgets.kt by (`ComposeWidgets.X` from Kotlin
 * and Java). Each forwards to the one widget of that role: the empty state (RoomTitleRow), the
 * gradient button (GiftOptionButton), the avatar (UserAvatar), the title row (LabeledValue), the
 * diamond balance, the brand header, the loading view and the text-field colours. The functions
 * that take a composer are for bodies that call with an explicit composer.
 */
@Suppress("UNCHECKED_CAST")
object ComposeWidgets {
    /**
     * The third argument lands in RoomTitleRow's third parameter, whether it is called message
     * here or subtitle in formField.
     */
    @JvmStatic @Composable
    fun EmptyState(icon: ImageVector, title: String, message: String? = null, modifier: Modifier = Modifier, actionLabel: String? = null, onAction: (() -> Unit)? = null) =
        RoomTitleRow(icon, title, message, modifier, actionLabel, onAction)

    @JvmStatic @Composable
    fun formField(icon: ImageVector, title: String, subtitle: String? = null, modifier: Modifier = Modifier, actionLabel: String? = null, onClick: (() -> Unit)? = null) =
        RoomTitleRow(icon, title, subtitle, modifier, actionLabel, onClick)

    /**
     * A null modifier falls back to Modifier; the other arguments reach RoomTitleRow as given.
     */
    @JvmStatic
    fun emptyState(icon: ImageVector, title: String, subtitle: String?, modifier: Modifier?, actionLabel: String?, onClick: (() -> Unit)?, composer: Composer, changed: Int, default: Int) {
        // The lambda is cast to (Composer, Int) -> Unit so it can be called with the caller's
        // composer, with 0 as its changed flags.
        val content: @Composable () -> Unit = { RoomTitleRow(icon, title, subtitle, modifier ?: Modifier, actionLabel, onClick) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * PrimaryButton, actionButton and gradientButton make the same GiftOptionButton call.
     */
    @JvmStatic @Composable
    fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, loading: Boolean = false, background: Brush? = null) =
        GiftOptionButton(text, onClick, modifier, enabled, loading, background)

    @JvmStatic @Composable
    fun actionButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, loading: Boolean = false, background: Brush? = null) =
        GiftOptionButton(label, onClick, modifier, enabled, loading, background)

    @JvmStatic @Composable
    fun gradientButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, loading: Boolean = false, background: Brush? = null) =
        GiftOptionButton(text, onClick, modifier, enabled, loading, background)

    /**
     * Worked case: default 24 has bits 8 and 16 set, so enabled becomes true and loading false
     * whatever was passed. Background is kept, since bit 32 is clear.
     */
    @JvmStatic
    fun wideButton(text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, loading: Boolean, background: Brush?, composer: Composer, changed: Int, default: Int) {
        // A set $default bit leaves that argument at GiftOptionButton's default: bit 3 enabled, 4 loading, 5 background.
        val content: @Composable () -> Unit = {
            GiftOptionButton(text, onClick, modifier ?: Modifier, default and 8 != 0 || enabled, default and 16 == 0 && loading,
                if (default and 32 == 0) background else null)
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Avatar, avatar and render hand the same five arguments to UserAvatar unchanged.
     */
    @JvmStatic @Composable
    fun Avatar(url: String?, name: String, size: Float, modifier: Modifier = Modifier, selected: Boolean = false) =
        UserAvatar(url, name, size, modifier, selected)

    @JvmStatic @Composable
    fun avatar(url: String?, name: String, size: Float, modifier: Modifier = Modifier, selected: Boolean = false) =
        UserAvatar(url, name, size, modifier, selected)

    /**
     * size.value unwraps the Dp to its Float, so 48.dp reaches UserAvatar as 48f; modifier and
     * selected keep UserAvatar's defaults.
     */
    @JvmStatic @Composable
    fun avatar(url: String?, name: String, size: Dp) = UserAvatar(url, name, size.value)

    @JvmStatic @Composable
    fun render(url: String?, name: String, size: Float, modifier: Modifier = Modifier, selected: Boolean = false) =
        UserAvatar(url, name, size, modifier, selected)

    /**
     * count here and value in labelAt both fill LabeledValue's third parameter, so the two names
     * draw the same row.
     */
    @JvmStatic @Composable
    fun sectionHeader(title: String, modifier: Modifier = Modifier, count: String? = null) = LabeledValue(title, modifier, count)

    @JvmStatic @Composable
    fun labelAt(title: String, modifier: Modifier = Modifier, value: String? = null) = LabeledValue(title, modifier, value)

    /**
     * A null modifier becomes Modifier, and value passes through as given.
     */
    @JvmStatic
    fun TitleText(title: String, modifier: Modifier?, value: String?, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = { LabeledValue(title, modifier ?: Modifier, value) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Forwards everything, composer included, to TitleText, so both names share one body.
     */
    @JvmStatic
    fun sectionTitle(title: String, modifier: Modifier?, value: String?, composer: Composer, changed: Int, default: Int) =
        TitleText(title, modifier, value, composer, changed, default)

    @JvmStatic @Composable
    fun badgeAt(balance: Long?, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) = DiamondBalance(balance, modifier, onClick)

    @JvmStatic @Composable
    fun GradientBox(modifier: Modifier = Modifier, showWordmark: Boolean = false) = BrandHeader(modifier, showWordmark)

    /**
     * The placeholder is TransparentDivider, the same widget that the top-level LoadingIndicator,
     * SpacerBlock and ListFooter draw.
     */
    @JvmStatic @Composable
    fun ItemPlaceholder(modifier: Modifier) = TransparentDivider(modifier)

    /**
     * fieldColors and both textFieldColors overloads return the TextFieldColors that
     * buttonColors() builds.
     */
    @JvmStatic @Composable
    fun fieldColors(): TextFieldColors = buttonColors()

    @JvmStatic @Composable
    fun textFieldColors(): TextFieldColors = buttonColors()

    @JvmStatic
    fun textFieldColors(composer: Composer): TextFieldColors {
        val content: @Composable () -> TextFieldColors = { buttonColors() }
        // This is the same cast as in emptyState, except that the lambda's TextFieldColors result
        // is returned to the caller.
        return (content as (Composer, Int) -> TextFieldColors)(composer, 0)
    }

    /**
     * colorForName's result is converted with toULong and used as the Color's packed value, not
     * read as an ARGB number.
     */
    @JvmStatic
    fun nameColor(name: String): Color = Color(colorForName(name).toULong())

    /**
     * Resolves to this object's formatGroupedNumber member, which then calls app.feature's
     * top-level function.
     */
    @JvmStatic
    fun formatAmount(value: Long): String = formatGroupedNumber(value)

    /**
     * The package prefix makes this call reach the top-level function; unqualified, it would
     * resolve to this member and recurse.
     */
    @JvmStatic
    fun formatGroupedNumber(value: Long): String = app.feature.formatGroupedNumber(value)

    /**
     * Qualified for the same reason as formatGroupedNumber above.
     */
    @JvmStatic
    fun formatCompactCount(value: Long): String = app.feature.formatCompactCount(value)

    @JvmStatic
    fun formatDateTime(iso: String): String = app.feature.formatDateTime(iso)
}

// The same widgets under the names the screens import from app.feature.
@Composable
fun EmptyState(icon: ImageVector, title: String, message: String? = null, modifier: Modifier = Modifier, actionLabel: String? = null, onAction: (() -> Unit)? = null) =
    RoomTitleRow(icon, title, message, modifier, actionLabel, onAction)

/**
 * PrimaryButton and GoldButton draw the same GiftOptionButton.
 */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, loading: Boolean = false, background: Brush? = null) =
    GiftOptionButton(text, onClick, modifier, enabled, loading, background)

@Composable
fun GoldButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, loading: Boolean = false, background: Brush? = null) =
    GiftOptionButton(text, onClick, modifier, enabled, loading, background)

@Composable
fun Avatar(url: String?, name: String, size: Float, modifier: Modifier = Modifier, selected: Boolean = false) =
    UserAvatar(url, name, size, modifier, selected)

/**
 * SectionTitle and SectionHeader differ only in the name of the third argument.
 */
@Composable
fun SectionTitle(title: String, modifier: Modifier = Modifier, value: String? = null) = LabeledValue(title, modifier, value)

@Composable
fun SectionHeader(title: String, modifier: Modifier = Modifier, countLabel: String? = null) = LabeledValue(title, modifier, countLabel)

/**
 * modifier has no default in these three functions, so every caller must pass one.
 */
@Composable
fun LoadingIndicator(modifier: Modifier) = TransparentDivider(modifier)

@Composable
fun SpacerBlock(modifier: Modifier) = TransparentDivider(modifier)

@Composable
fun ListFooter(modifier: Modifier) = TransparentDivider(modifier)
