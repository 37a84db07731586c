/*
 * Renders one of five Compose screen bodies through a single Function2 that takes a Composer and a
 * changed-flags value; the constructor that built the instance fixes which body runs. Each
 * constructor writes its arguments into the shared untyped fields first to fifth and state, and
 * invoke casts them back in the branch for that variant. Every branch starts by checking whether
 * it can skip. Branches that lay out children open nodes with startReusableNode and close them
 * with endNode in strict nesting order. Callbacks are cached in replace groups through
 * rememberedValue and updateRememberedValue, so a new action object is built only when one of its
 * inputs changes. The file-level opt-in and suppressions let the code call Composer members that
 * are marked internal.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package admin

import actions.StaticActions
import android.content.SharedPreferences
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.admin.text
import app.login.ComposeCalls
import app.login.composableValue
import app.login.invokeComposable
import app.nav.AppNavigator
import app.ui.main.OnboardingDismissAction
import app.ui.main.StartupLambda
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CerceveYonetimDto
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.MeDtoExtensions
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.NokaUrunYonetimDto
import com.pelvalin.app.ui.room.noka.ProductImages
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import moments.MomentCallbackAction
import moments.MomentDetailScreen
import moments.MomentFunctionReference
import moments.MomentNavAction
import moments.MomentStateAction
import moments.MomentViewModel
import moments.MomentViewModelAction
import onboarding.OnboardingComposables
import onboarding.OnboardingPages
import references.TwoArgFunctionReference
import app.palette.AppTheme

/**
 * Composable content for several screens, chosen by [variant]:
 * 0 product form fields, 1 product action button, 2 VIP reward editor,
 * 3 moment detail, anything else the onboarding pager.
 */
class ScreenContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set only by a constructor and read only by invoke. Values 0 to 3 have their own branches.
     * Variant 4, and any other value, falls through to the onboarding branch. The constructors
     * differ in their parameter types, so overload resolution picks the variant.
     */
    @JvmField
    val variant: Int

    /**
     * The fields first to fifth and state are untyped slots whose meaning depends on variant. For
     * example, first is a PagerState for onboarding but the selected-effect state for the VIP
     * editor. Every constructor assigns all six, because they are vals.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    @JvmField
    val state: MutableState<*>

    /**
     * Onboarding slots. first is the pager, second the preferences, third the coroutine scope,
     * fourth the app and fifth the navigator. state holds the Boolean done flag, which is handed
     * to both the skip action and the next action.
     */
    constructor(first: PagerState, second: SharedPreferences, third: CoroutineScope, fourth: AppState, fifth: AppNavigator, state: MutableState<*>) {
        variant = 4
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.state = state
    }

    /**
     * VIP editor slots, as branch 2 reads them. state is the selected frame id, first the selected
     * effect id, second the character list, third the set of selected character ids, fourth the
     * frame list and fifth the effect list.
     */
    constructor(state: MutableState<*>, first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, fourth: MutableState<*>, fifth: MutableState<*>) {
        variant = 2
        this.state = state
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Product form slots. The product is the fourth parameter but goes into fifth, so argument
     * order does not follow slot order. state, first and second hold the three text values. third
     * holds a Boolean and fourth extra text; both are used only when the product kind is karakter.
     */
    constructor(state: MutableState<*>, first: MutableState<*>, second: MutableState<*>, fifth: NokaUrunYonetimDto, third: MutableState<*>, fourth: MutableState<*>) {
        variant = 0
        this.state = state
        this.first = first
        this.second = second
        this.fifth = fifth
        this.third = third
        this.fourth = fourth
    }

    /**
     * Moment detail slots. second is the moment, third the view model, fourth the navigator and
     * fifth a one-argument callback. state and first are the holders passed to the two
     * MomentStateAction instances.
     */
    constructor(second: MomentDto, third: MomentViewModel, fourth: AppNavigator, fifth: Function1<Any?, Unit>, state: MutableState<*>, first: MutableState<*>) {
        variant = 3
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.state = state
        this.first = first
    }

    /**
     * Product button slots. third, fourth and fifth are the scope, app and product, and they
     * decide when the click action is rebuilt. All six values are passed into that action.
     */
    constructor(third: CoroutineScope, fourth: AppState, fifth: NokaUrunYonetimDto, state: MutableState<*>, first: MutableState<*>, second: MutableState<*>) {
        variant = 1
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.state = state
        this.first = first
        this.second = second
    }

    /**
     * Dispatches on variant. Each branch casts first to fifth and state back to the types its own
     * constructor stored, so a slot means different things in each variant. Changing a
     * constructor's assignments without changing its branch makes the cast throw
     * ClassCastException. Every path returns Unit.
     */
    override fun invoke(composerArg: Any?, changedFlags: Any?): Any? {
        // Each branch returns Unit from inside itself, so the when expression is never used as a
        // value.
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                // The skip test passes only when the low two bits of changedFlags equal 2 and the
                // composer reports skipping. For example, flags 6 gives 6 and 3 = 2, so a skipping
                // composer jumps to the group end and keeps the previous output. Flags 0 gives 0,
                // so the body runs.
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Places 8 dp between each child of the column: the main text field, the field
                    // pair and the optional character fields.
                    val spacing = Arrangement.spacedBy(8.dp)
                    val modifier = Modifier
                    // Builds the column's measure policy from the spacing and start alignment. It
                    // is computed before the node opens because the node stores it on creation and
                    // on reuse.
                    val columnPolicy = ComposeCalls.columnMeasurePolicy(spacing, Alignment.Start, composer, 6)
                    val compositeKey = composer.compositeKeyHashCode.hashCode()
                    val impl = composer
                    // The composition locals are read at this point so the new column node
                    // resolves them from its own position.
                    val localMap = impl.currentCompositionLocalMap
                    // Turns the plain Modifier into the form stored on the node with SetModifier
                    // below.
                    val materialized = ComposeCalls.materializeModifier(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    // f0() opens a node here and the matching p(true) at the end of the branch
                    // closes it. The impl.inserting test chooses between k(factory) and p0(), and the same
                    // setter calls follow either way.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKey = ComposeUiNode.SetCompositeKeyHash
                    // The key setter runs when impl.inserting is true or the read value differs from
                    // compositeKey, so an unchanged key is not written again.
                    if (impl.inserting || impl.rememberedValue() != compositeKey) {
                        run { impl.updateRememberedValue(compositeKey); impl.apply(compositeKey, setKey) }
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The main text lives in state. A null value is allowed by the cast and is
                    // shown as an empty string through orEmpty.
                    val mainText = state
                    val mainTextValue = mainText.value as String?
                    impl.startReplaceGroup(31836911)
                    // The callback is rebuilt only when changed reports a different state object,
                    // or on first composition when rememberedValue returns Composer.Empty.
                    // Otherwise the cached FieldUpdaters instance is reused, so the text field
                    // keeps the same lambda across recompositions.
                    val mainTextChanged = impl.changed(mainText)
                    var onMainTextChange = impl.rememberedValue()
                    val empty = Composer.Empty
                    if (mainTextChanged || onMainTextChange === empty) {
                        // Each text field gets its own FieldUpdaters instance bound to its own
                        // state, so typing in one field writes only that field's state.
                        onMainTextChange = FieldUpdaters(26, mainText)
                        impl.updateRememberedValue(onMainTextChange)
                    }
                    val onMainTextChangeFn = onMainTextChange as Function1<Any?, Unit>
                    // Every startReplaceGroup here needs this matching end. A missing or extra end
                    // would misalign the groups read by later siblings.
                    impl.endReplaceGroup()
                    // Shows the main text in a single-line outlined field with the shared label.
                    // Edits go through the remembered updater.
                    invokeComposable(composer) { OutlinedTextField(mainTextValue.orEmpty(), onMainTextChangeFn as (String) -> Unit, label = AdminComposables.textFieldLabel,
                            singleLine = true) }
                    // first and second are read as nullable strings for the pair of fields below.
                    // Each gets its own remembered updater in its own group.
                    val firstText = first as MutableState<*>
                    val firstTextValue = firstText.value as String?
                    impl.startReplaceGroup(31841065)
                    val firstTextChanged = impl.changed(firstText)
                    var onFirstTextChange = impl.rememberedValue()
                    if (firstTextChanged || onFirstTextChange === empty) {
                        onFirstTextChange = FieldUpdaters(27, firstText)
                        impl.updateRememberedValue(onFirstTextChange)
                    }
                    val onFirstTextChangeFn = onFirstTextChange as Function1<Any?, Unit>
                    impl.endReplaceGroup()
                    val secondText = second as MutableState<*>
                    val secondTextValue = secondText.value as String?
                    impl.startReplaceGroup(31841735)
                    val secondTextChanged = impl.changed(secondText)
                    var onSecondTextChange = impl.rememberedValue()
                    if (secondTextChanged || onSecondTextChange === empty) {
                        onSecondTextChange = FieldUpdaters(28, secondText)
                        impl.updateRememberedValue(onSecondTextChange)
                    }
                    val onSecondTextChangeFn = onSecondTextChange as Function1<Any?, Unit>
                    impl.endReplaceGroup()
                    // Renders two fields from the two values and their callbacks, in the order
                    // first then second.
                    ProductFormFields.textFieldPair(firstTextValue, onFirstTextChangeFn, secondTextValue, onSecondTextChangeFn, composer, 0)
                    // This group wraps the karakter check. The group is opened and closed whether
                    // the condition holds or not, so the slot structure stays the same when the
                    // extra fields appear or vanish.
                    impl.startReplaceGroup(31845367)
                    // Characters get their own extra fields
                    if ((fifth as NokaUrunYonetimDto).kind == "karakter") {
                        // third must hold a non-null Boolean when the kind is karakter. A null
                        // value would fail the cast to Boolean.
                        val flag = third as MutableState<*>
                        val flagValue = flag.value as Boolean
                        val extraText = fourth as MutableState<*>
                        val extraTextValue = extraText.value as String?
                        impl.startReplaceGroup(31847047)
                        val flagChanged = impl.changed(flag)
                        var onFlagChange = impl.rememberedValue()
                        if (flagChanged || onFlagChange === empty) {
                            onFlagChange = FieldUpdaters(29, flag)
                            impl.updateRememberedValue(onFlagChange)
                        }
                        val onFlagChangeFn = onFlagChange as Function1<Any?, Unit>
                        impl.endReplaceGroup()
                        impl.startReplaceGroup(31847784)
                        val extraTextChanged = impl.changed(extraText)
                        var onExtraTextChange = impl.rememberedValue()
                        if (extraTextChanged || onExtraTextChange === empty) {
                            // The extra text uses StateUpdaters rather than FieldUpdaters, but it
                            // is cached under the same changed or Empty rule as the other fields.
                            onExtraTextChange = StateUpdaters(0, extraText)
                            impl.updateRememberedValue(onExtraTextChange)
                        }
                        val onExtraTextChangeFn = onExtraTextChange as Function1<Any?, Unit>
                        impl.endReplaceGroup()
                        // Renders the flag and the extra text together with their remembered
                        // callbacks.
                        ProductFormFields.characterFields(flagValue, extraTextValue, onFlagChangeFn, onExtraTextChangeFn, composer, 0)
                    }
                    // Closes the group opened before the karakter check, on both paths.
                    impl.endReplaceGroup()
                    // Closes the column node opened by startReusableNode at the top of this
                    // branch.
                    impl.endNode()
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                // Same skip rule as branch 0: low bits equal to 2 plus a skipping composer means
                // nothing is emitted again.
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer
                    // A single group holds the cached click action, so its slots sit in a fixed
                    // place in front of the button.
                    impl.startReplaceGroup(-529238994)
                    // changedInstance is used for the scope and the app, and changed for the
                    // product. The results are joined with or rather than ||, so every check runs
                    // on each composition. Each check reads and writes its own slot, so skipping
                    // one would shift the slots read after it.
                    val scopeChanged = impl.changedInstance(third as CoroutineScope)
                    val app = fourth as AppState
                    val appChanged = scopeChanged or impl.changedInstance(app)
                    val product = fifth as NokaUrunYonetimDto
                    val anyChanged = appChanged or impl.changed(product)
                    var onClick = impl.rememberedValue()
                    if (anyChanged || onClick === Composer.Empty) {
                        val secondState = second as MutableState<*>
                        val mainState = state
                        val scope = third
                        val firstState = first as MutableState<*>
                        // Builds the click action from all six stored values. It is rebuilt only
                        // when the scope, app or product changes, or on first composition. The
                        // three MutableState holders are not part of that check.
                        onClick = AdminActions(2, mainState, secondState, app, product, firstState, scope)
                        impl.updateRememberedValue(onClick)
                    }
                    val onClickFn = onClick as Function0<Unit>
                    impl.endReplaceGroup()
                    // The button shows the shared label, and a click runs the cached action.
                    invokeComposable(impl) { TextButton(onClickFn, content = AdminComposables.buttonLabel) }
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // Makes the whole editor column scroll vertically. The scroll state is
                    // remembered, so the position survives recomposition.
                    val scrollModifier = modifier.verticalScroll(composableValue(composer) { rememberScrollState() })
                    val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Start, composer, 6)
                    val compositeKey = composer.compositeKeyHashCode.hashCode()
                    val impl = composer
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = ComposeCalls.materializeModifier(composer, scrollModifier)
                    val factory = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                    val setKey = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != compositeKey) {
                        run { impl.updateRememberedValue(compositeKey); impl.apply(compositeKey, setKey) }
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    // Section titles take the primary text color from the theme. Their style is
                    // the labelLarge of the typography consumed at this point.
                    val titleColor = AppTheme.colors().textPrimary
                    val typography = ComposeCalls.localTypography()
                    text("Karakterler (en \u00e7ok 6)", null, titleColor.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, (impl.consume(ComposeCalls.localTypography()) as Typography).labelLarge, composer, 6, 0, 65530)
                    // A null character list shows the loading text in the secondary color. An
                    // empty list takes the loaded path and draws a row with no tiles.
                    val characters = (second as MutableState<*>).value as List<*>?
                    val empty = Composer.Empty
                    if (characters == null) {
                        // The loading and loaded arms use different group keys, so switching
                        // between them replaces that content instead of reusing slots from the
                        // other arm.
                        impl.startReplaceGroup(-1238984058)
                        text("Y\u00fckleniyor\u2026", null, AppTheme.colors().textSecondary.value.toLong(), 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, (impl.consume(ComposeCalls.localTypography()) as Typography).labelSmall, composer, 6, 0, 65530)
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-1238979148)
                        // The character row fills the width and scrolls horizontally with its own
                        // remembered scroll state. Tiles are 6 dp apart.
                        val rowModifier = modifier.fillMaxWidth(1.0f).horizontalScroll(composableValue(composer) { rememberScrollState() })
                        val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.spacedBy(6.dp), Alignment.Top, composer, 6)
                        val rowKey = composer.compositeKeyHashCode.hashCode()
                        val rowLocalMap = impl.currentCompositionLocalMap
                        val rowMaterialized = ComposeCalls.materializeModifier(composer, rowModifier)
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocalMap)
                        if (impl.inserting || impl.rememberedValue() != rowKey) {
                            run { impl.updateRememberedValue(rowKey); impl.apply(rowKey, setKey) }
                        }
                        Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                        // This group wraps the tile loop, so a change in the number of tiles stays
                        // inside one group.
                        impl.startReplaceGroup(-1342307385)
                        // Every item must be a NokaUrunYonetimDto, or the cast throws.
                        for (item in characters) {
                            val dto = item as NokaUrunYonetimDto
                            val selectedIds: State<*> = third as MutableState<*>
                            // third must hold a non-null Set. A tile counts as selected when the
                            // set contains the tile's id.
                            val contains = (selectedIds.value as Set<*>).contains(dto.id)
                            val shape = RoundedCornerShape(12f.dp)
                            // A tile is 64 dp wide and clipped to 12 dp corners. When selected, it
                            // gets the accent color at 0.2 alpha with a 1.5 dp accent border.
                            // Otherwise it gets the surface color with a transparent border of the
                            // same width, so selected and unselected tiles have the same size.
                            val tileModifier = modifier.width(
                                    64f.dp).clip(shape).background(if (contains) AppTheme.colors().accent.copy(alpha = 0.2f) else AppTheme.colors().surface, RectangleShape).border(
                                    1.5f.dp, if (contains) AppTheme.colors().accent else Color.Transparent, shape)
                            // Every tile uses the same group key, so tiles are matched by position
                            // in the loop rather than by id.
                            impl.startReplaceGroup(2123135234)
                            // The toggle is rebuilt when the selection state, the selected flag or
                            // the dto changes. The checks are joined with or, so all three slots
                            // are read every time.
                            val toggleChanged = impl.changed(selectedIds) or impl.changed(contains) or impl.changed(dto)
                            var onToggle = impl.rememberedValue()
                            if (toggleChanged || onToggle === empty) {
                                // The toggle captures the selected flag as it was in this
                                // composition. Rebuilding on a change of contains keeps that
                                // captured flag current.
                                onToggle = CharacterToggleAction(0, dto, selectedIds, contains)
                                impl.updateRememberedValue(onToggle)
                            }
                            val onToggleFn = onToggle as Function0<Unit>
                            impl.endReplaceGroup()
                            val clickModifier = tileModifier.clickable(
                                    onClick = onToggleFn).padding(3f.dp)
                            val centerHorizontally = Alignment.CenterHorizontally
                            // Inside a tile, the image and the label are stacked and centered
                            // horizontally.
                            val tilePolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                            val tileKey = composer.compositeKeyHashCode.hashCode()
                            val tileLocalMap = impl.currentCompositionLocalMap
                            val tileMaterialized = ComposeCalls.materializeModifier(composer, clickModifier)
                            val tileFactory = ComposeUiNode.Constructor
                            impl.startReusableNode()
                            if (impl.inserting) {
                                impl.createNode(tileFactory)
                            } else {
                                impl.useNode()
                            }
                            Updater<ComposeUiNode>(composer).set(tilePolicy, ComposeUiNode.SetMeasurePolicy)
                            Updater<ComposeUiNode>(composer).set(tileLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                            val tileSetKey = ComposeUiNode.SetCompositeKeyHash
                            if (impl.inserting || impl.rememberedValue() != tileKey) {
                                run { impl.updateRememberedValue(tileKey); impl.apply(tileKey, tileSetKey) }
                            }
                            Updater<ComposeUiNode>(composer).set(tileMaterialized, ComposeUiNode.SetModifier)
                            // The tile image is loaded from the product code and standingUrl.
                            val painter = ProductImages.painter(dto.code, dto.standingUrl, false, composer, 0, 4)
                            val crop = ContentScale.Crop
                            // The image is 66 dp high and full tile width, cropped to fill. The
                            // code is used as its content description.
                            val imageModifier = modifier.height(
                                    66f.dp).fillMaxWidth(1.0f)
                            invokeComposable(composer) { Image(painter, dto.code, imageModifier, contentScale = crop) }
                            // Fall back to the code when the name is blank
                            var label = dto.name
                            if (label.isBlank()) {
                                label = dto.code
                            }
                            text(label, null, AppTheme.colors().textPrimary.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                    1, 0, null, (impl.consume(ComposeCalls.localTypography()) as Typography).labelSmall, composer, 0, 3072, 57338)
                            // Closes this tile's node before the next iteration opens the next
                            // one.
                            impl.endNode()
                        }
                        // Closes, in reverse order of opening, the loop group, the row node and
                        // the loaded-arm group.
                        impl.endReplaceGroup(); impl.endNode(); impl.endReplaceGroup()
                    }
                    val sectionColor = AppTheme.colors().textPrimary
                    val sectionTypography = ComposeCalls.localTypography()
                    text("\u00c7er\u00e7eve", null, sectionColor.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, (impl.consume(ComposeCalls.localTypography()) as Typography).labelLarge, composer, 6, 0, 65530)
                    // Frames follow the same rule as characters: null means still loading, and
                    // only a non-null list builds the picker.
                    val frames = (fourth as MutableState<*>).value as List<*>?
                    if (frames == null) {
                        impl.startReplaceGroup(-1238925850)
                        text("Y\u00fckleniyor\u2026", null, AppTheme.colors().textSecondary.value.toLong(), 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, (impl.consume(ComposeCalls.localTypography()) as Typography).labelSmall, composer, 6, 0, 65530)
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-1238922353)
                        // The first option has a null id and the label Yok, so choosing it stores
                        // null as the selected frame.
                        val frameNoneOption = listOf(Pair(null, "Yok"))
                        // The list is sized to the frame count before filling. With 2 frames the
                        // list gets capacity 2, and the final option list has 3 entries.
                        val frameCapacity = (frames as Collection<*>).size
                        val frameOptions = ArrayList<Any?>(frameCapacity)
                        for (item in frames) {
                            // Each frame becomes a pair of its code and nameTr. Items that are not
                            // CerceveYonetimDto fail the cast.
                            val dto = item as CerceveYonetimDto
                            val id = dto.code
                            val name = dto.nameTr
                            frameOptions.add(Pair(id, name))
                        }
                        // Appending keeps the null option first and the frames in their list
                        // order.
                        val allFrameOptions = frameNoneOption + frameOptions
                        val selectedFrame = state
                        val selectedFrameId = selectedFrame.value as String?
                        impl.startReplaceGroup(-1238919129)
                        val frameChanged = impl.changed(selectedFrame)
                        var onFrameSelect = impl.rememberedValue()
                        if (frameChanged || onFrameSelect === empty) {
                            // The frame callback writes the picked id into state. It is rebuilt
                            // only when the state object changes.
                            onFrameSelect = StateUpdaters(19, selectedFrame)
                            impl.updateRememberedValue(onFrameSelect)
                        }
                        val onFrameSelectFn = onFrameSelect as Function1<Any?, Unit>
                        impl.endReplaceGroup()
                        // The picker receives the option pairs, the current id (which may be null)
                        // and the callback. The cast to typed pairs is unchecked.
                        OptionPicker(allFrameOptions as List<Pair<String?, String>>, selectedFrameId, onFrameSelectFn, composer, 0)
                        // Closes the group of the loaded-frames arm opened above.
                        impl.endReplaceGroup()
                    }
                    text("Giri\u015f efekti", null, AppTheme.colors().textPrimary.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, (impl.consume(ComposeCalls.localTypography()) as Typography).labelLarge, composer, 6, 0, 65530)
                    // Effects also offer a null-id option labelled Yok, placed before the real
                    // effects.
                    val effectNoneOption = listOf(Pair(null, "Yok"))
                    // Unlike characters and frames, a null effects list shows no loading text.
                    // An empty list is iterated in its place, and the "Yok" entry is still offered.
                    val effects: Iterable<*> = (fifth as MutableState<*>).value as List<*>? ?: emptyList<Any?>()
                    // effects is always a List here, so the capacity equals its size. For example,
                    // it is 0 when the state value is null.
                    val effectCapacity = if (effects is Collection<*>) effects.size else 10
                    val effectOptions = ArrayList<Any?>(effectCapacity)
                    for (item in effects) {
                        // Effects are read as CerceveYonetimDto too. Each label joins icon and
                        // nameTr with one space; for example, icon ★ and nameTr Gold give ★ Gold.
                        val dto = item as CerceveYonetimDto
                        val id = dto.code
                        val label = "${dto.icon} ${dto.nameTr}"
                        effectOptions.add(Pair(id, label))
                    }
                    val allEffectOptions = effectNoneOption + effectOptions
                    // The selected effect id is stored in first, which may be null when the null
                    // option is chosen.
                    val selectedEffect = first as MutableState<*>
                    val selectedEffectId = selectedEffect.value as String?
                    impl.startReplaceGroup(-1238910235)
                    val effectChanged = impl.changed(selectedEffect)
                    var onEffectSelect = impl.rememberedValue()
                    if (effectChanged || onEffectSelect === empty) {
                        onEffectSelect = StateUpdaters(20, selectedEffect)
                        impl.updateRememberedValue(onEffectSelect)
                    }
                    val onEffectSelectFn = onEffectSelect as Function1<Any?, Unit>
                    impl.endReplaceGroup()
                    // The effect picker has no enclosing branch group, unlike the frame picker,
                    // because it is always shown.
                    OptionPicker(allEffectOptions as List<Pair<String?, String>>, selectedEffectId, onEffectSelectFn, composer, 0)
                    // A fixed note ends the editor. It uses labelSmall in the secondary color.
                    text("VIP alan ya da hediye edilen ki\u015fiye, VIP s\u00fcresi kadar verilir. Daha \u00f6nce alm\u0131\u015f olanlara geriye d\u00f6n\u00fck verilmez.",
                            null, AppTheme.colors().textSecondary.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (impl.consume(ComposeCalls.localTypography()) as Typography).labelSmall, composer, 6, 0, 65530)
                    // Closes the scrolling column opened at the start of this branch.
                    impl.endNode()
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as Composer
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer
                    // Every action in this branch gets its own replace group with a distinct key,
                    // so each cached value keeps its own slot.
                    impl.startReplaceGroup(237661847)
                    val viewModel = third as MomentViewModel
                    val likeChanged = impl.changedInstance(viewModel)
                    var toggleLike = impl.rememberedValue()
                    val empty = Composer.Empty
                    if (likeChanged || toggleLike === empty) {
                        // A bound reference to toggleLike on this view model. It is rebuilt only
                        // when the view model instance changes.
                        val reference = MomentFunctionReference(0, viewModel, MomentViewModel::class.java, "toggleLike", "toggleLike()V", 0, 17)
                        impl.updateRememberedValue(reference)
                        toggleLike = reference
                    }
                    // The cached reference is read back as a KFunction and then used as a
                    // no-argument action.
                    val toggleLikeFunction = toggleLike as KFunction<*>
                    impl.endReplaceGroup()
                    val toggleLikeAction = toggleLikeFunction as Function0<Unit>
                    impl.startReplaceGroup(237662635)
                    var fixed = impl.rememberedValue()
                    // This action has no inputs. It is built once on first composition and reused
                    // after that.
                    if (fixed === empty) {
                        fixed = StaticActions(19)
                        impl.updateRememberedValue(fixed)
                    }
                    val fixedAction = fixed as Function0<Unit>
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(237663086)
                    val navigator = fourth as AppNavigator
                    val navigatorChanged = impl.changedInstance(navigator)
                    val moment = second as MomentDto
                    // The navigation action depends on both the navigator instance and the moment
                    // value. Both checks always run because they are joined with or.
                    val momentChanged = navigatorChanged or impl.changed(moment)
                    var momentNav = impl.rememberedValue()
                    if (momentChanged || momentNav === empty) {
                        // Binds the navigator and this moment into one navigation action.
                        momentNav = MomentNavAction(navigator, 1, moment)
                        impl.updateRememberedValue(momentNav)
                    }
                    val momentNavAction = momentNav as Function0<Unit>
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(237664677)
                    // Two MomentViewModelAction instances are built from the same view model and
                    // navigator, with selectors 0 and 1. Each has its own group and its own cache.
                    val firstNavChanged = impl.changedInstance(viewModel) or impl.changedInstance(navigator)
                    var firstNav = impl.rememberedValue()
                    if (firstNavChanged || firstNav === empty) {
                        firstNav = MomentViewModelAction(viewModel, navigator, 0)
                        impl.updateRememberedValue(firstNav)
                    }
                    val firstNavAction = firstNav as Function0<Unit>
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(237665981)
                    var firstStateRemembered = impl.rememberedValue()
                    // This action is built only on first composition, with no changed check. It
                    // stays bound to the holder that state held at that time.
                    if (firstStateRemembered === empty) {
                        val holder = state
                        firstStateRemembered = MomentStateAction(22, holder)
                        impl.updateRememberedValue(firstStateRemembered)
                    }
                    val firstStateAction = firstStateRemembered as Function0<Unit>
                    impl.endReplaceGroup()
                    // Moderation rights are read from the session's current user on every
                    // composition, so they follow changes to that value.
                    val app = viewModel.app
                    val me = app.session.me.value
                    // With no current user there are no powers, so both permission flags end up
                    // false.
                    val powers = if (me != null) MeDtoExtensions.moderatorPowers(me) else null
                    val canRemoveContent = powers != null && powers.canModerate
                    // The user is read a second time for the ban permission. If the value changed
                    // between the reads, the two flags come from different users.
                    val meAgain = app.session.me.value
                    val powersAgain = if (meAgain != null) MeDtoExtensions.moderatorPowers(meAgain) else null
                    val canBan = powersAgain != null && powersAgain.canManage
                    impl.startReplaceGroup(237669683)
                    val unlockChanged = impl.changedInstance(viewModel)
                    var unlock = impl.rememberedValue()
                    if (unlockChanged || unlock === empty) {
                        val reference = MomentFunctionReference(0, viewModel, MomentViewModel::class.java, "unlock", "unlock()V", 0, 21)
                        impl.updateRememberedValue(reference)
                        unlock = reference
                    }
                    val unlockFunction = unlock as KFunction<*>
                    impl.endReplaceGroup()
                    val unlockAction = unlockFunction as Function0<Unit>
                    impl.startReplaceGroup(237670390)
                    // fifth must be a one-argument function. The action is rebuilt when either the
                    // callback or the moment changes.
                    val callback = fifth as Function1<Any?, Unit>
                    val callbackChanged = impl.changed(callback) or impl.changed(moment)
                    var callbackRemembered = impl.rememberedValue()
                    if (callbackChanged || callbackRemembered === empty) {
                        // Binds the callback and the moment into a no-argument action, so the
                        // screen can run it without knowing the moment.
                        callbackRemembered = MomentCallbackAction(callback, moment, 10)
                        impl.updateRememberedValue(callbackRemembered)
                    }
                    val callbackAction = callbackRemembered as Function0<Unit>
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(237671402)
                    val secondNavChanged = impl.changedInstance(viewModel) or impl.changedInstance(navigator)
                    var secondNav = impl.rememberedValue()
                    if (secondNavChanged || secondNav === empty) {
                        secondNav = MomentViewModelAction(viewModel, navigator, 1)
                        impl.updateRememberedValue(secondNav)
                    }
                    val secondNavAction = secondNav as Function0<Unit>
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(237672752)
                    val banChanged = impl.changedInstance(viewModel)
                    var ban = impl.rememberedValue()
                    if (banChanged || ban === empty) {
                        // ban takes an Integer and a String, so it is bound as a two-argument
                        // reference and cast to Function2, unlike the no-argument references cast to
                        // Function0<Unit>.
                        val reference = TwoArgFunctionReference(2, viewModel, MomentViewModel::class.java, "ban",
                                "ban(Ljava/lang/Integer;Ljava/lang/String;)V", 0, 6)
                        impl.updateRememberedValue(reference)
                        ban = reference
                    }
                    val banFunction = ban as KFunction<*>
                    impl.endReplaceGroup()
                    // The two-argument reference is passed to the screen as a Function2. All the
                    // other references are passed as Function0.
                    val banAction = banFunction as Function2<Any?, Any?, Unit>
                    impl.startReplaceGroup(237676733)
                    val shareChanged = impl.changedInstance(viewModel)
                    var share = impl.rememberedValue()
                    if (shareChanged || share === empty) {
                        // A bound reference to shareToFollowers, cached under the same view-model
                        // rule as the other references.
                        val reference = MomentFunctionReference(0, viewModel, MomentViewModel::class.java, "shareToFollowers", "shareToFollowers()V", 0,
                                18)
                        impl.updateRememberedValue(reference)
                        share = reference
                    }
                    val shareFunction = share as KFunction<*>
                    impl.endReplaceGroup()
                    val shareAction = shareFunction as Function0<Unit>
                    impl.startReplaceGroup(237680475)
                    var secondStateRemembered = impl.rememberedValue()
                    if (secondStateRemembered === empty) {
                        // Like the first state action, this one is built once and keeps the holder
                        // from first composition.
                        val holder = first as MutableState<*>
                        secondStateRemembered = MomentStateAction(23, holder)
                        impl.updateRememberedValue(secondStateRemembered)
                    }
                    val secondStateAction = secondStateRemembered as Function0<Unit>
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(237685273)
                    val followChanged = impl.changedInstance(viewModel)
                    var toggleFollow = impl.rememberedValue()
                    if (followChanged || toggleFollow === empty) {
                        val reference = MomentFunctionReference(0, viewModel, MomentViewModel::class.java, "toggleFollow", "toggleFollow()V", 0, 19)
                        impl.updateRememberedValue(reference)
                        toggleFollow = reference
                    }
                    val toggleFollowFunction = toggleFollow as KFunction<*>
                    impl.endReplaceGroup()
                    val toggleFollowAction = toggleFollowFunction as Function0<Unit>
                    // The screen receives the raw moment, then the actions in positional order,
                    // with canRemoveContent and canBan in between. Arguments must stay in this
                    // order, because render takes them by position.
                    MomentDetailScreen.render(second, toggleLikeAction, fixedAction, momentNavAction, firstNavAction, firstStateAction, true,
                            canRemoveContent, canBan, unlockAction, callbackAction, secondNavAction, banAction, shareAction, secondStateAction,
                            toggleFollowAction, impl, 1769856, 24576, 0)
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // The onboarding card fills the width, is inset by 22 dp on each side and is
                    // clipped to 26 dp corners before the background is drawn.
                    val cardModifier = modifier.fillMaxWidth(
                            1.0f).padding(horizontal = 22f.dp).clip(RoundedCornerShape(26f.dp))
                    // Three fixed ARGB colors fill the gradient from top to bottom, in array
                    // order.
                    val gradientColors = arrayOfNulls<Color>(3)
                    val topColor = Color(4280945226L)
                    gradientColors[0] = topColor
                    val middleColor = Color(4283045004L)
                    gradientColors[1] = middleColor
                    val bottomColor = Color(4279896622L)
                    gradientColors[2] = bottomColor
                    // The nullable array is turned into a list for the vertical gradient. Every
                    // entry has been set, so the cast to List of Color holds.
                    val cardBackground = cardModifier.background(Brush.verticalGradient(listOf(*gradientColors) as List<Color>))
                    // The value 16 serves both as the card's bottom padding and, below, as the
                    // corner radius of the next button.
                    val bottomPadding = 16f
                    val buttonCornerRadius = bottomPadding
                    val cardPadded = cardBackground.padding(bottom = bottomPadding.dp)
                    val centerHorizontally = Alignment.CenterHorizontally
                    // The card's children (pager, dot row and button row) are centered
                    // horizontally.
                    val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                    val compositeKey = composer.compositeKeyHashCode.hashCode()
                    val impl = composer
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = ComposeCalls.materializeModifier(composer, cardPadded)
                    val factory = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                    val setKey = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != compositeKey) {
                        run { impl.updateRememberedValue(compositeKey); impl.apply(compositeKey, setKey) }
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    // The pager fills the card width, and the page content comes from the
                    // onboarding composables.
                    val pagerModifier = modifier.fillMaxWidth(1.0f)
                    val pageContent = OnboardingComposables.pageContent
                    val pagerState = first as PagerState
                    // first must be the PagerState. The same state drives the pager, the dots and
                    // the last-page check.
                    invokeComposable(composer) { HorizontalPager(pagerState, pagerModifier,
                            pageContent = pageContent) }
                    val verticalPadding = 8f
                    // The dot row has 8 dp vertical padding, with dots 6 dp apart.
                    val indicatorModifier = modifier.padding(vertical = verticalPadding.dp)
                    val indicatorPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.spacedBy(6.dp), Alignment.Top, composer, 6)
                    val indicatorKey = composer.compositeKeyHashCode.hashCode()
                    val indicatorLocalMap = impl.currentCompositionLocalMap
                    val indicatorMaterialized = ComposeCalls.materializeModifier(composer, indicatorModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(indicatorPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(indicatorLocalMap, setLocalMap)
                    if (impl.inserting || impl.rememberedValue() != indicatorKey) {
                        run { impl.updateRememberedValue(indicatorKey); impl.apply(indicatorKey, setKey) }
                    }
                    Updater<ComposeUiNode>(composer).set(indicatorMaterialized, setModifier)
                    // One group wraps all the dots, so a change in page count stays inside it.
                    impl.startReplaceGroup(-176501925)
                    // Page indicator: the current page is drawn wider and highlighted
                    val pageCount = OnboardingPages.pages.size
                    // pagerState.currentPage is read once for every dot. With 4 pages and j() equal to 1,
                    // dot 1 gets width 20 and the other three get width 7. All dots get height 7.
                    for (index in 0 until pageCount) {
                        // Each dot is clipped to a circle. The current page uses a fixed highlight
                        // color, and the others use white at 0.35 alpha.
                        invokeComposable(composer) { Box(modifier.size(
                                (if (index == pagerState.currentPage) 20f else 7f).dp, 7f.dp).clip(CircleShape).background(
                                if (index == pagerState.currentPage) Color(4294918273L) else Color.White.copy(alpha = 0.35f), RectangleShape)) }
                    }
                    // Closes the dot group, then the dot row node.
                    impl.endReplaceGroup()
                    // Closing the row here returns to the card column, so the button row below
                    // becomes its next child.
                    impl.endNode()
                    // With 3 pages, isLastPage is true only when pagerState.currentPage is 2. With no
                    // pages, the comparison is against -1.
                    val isLastPage = pagerState.currentPage == OnboardingPages.pages.size - 1
                    // The button row fills the width, with 18 dp of horizontal inset.
                    val buttonRowModifier = modifier.fillMaxWidth(
                            1.0f).padding(horizontal = 18f.dp)
                    val centerVertically = Alignment.CenterVertically
                    // Buttons start at the left and are centered vertically in the row.
                    val buttonRowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val buttonRowKey = composer.compositeKeyHashCode.hashCode()
                    val buttonRowLocalMap = impl.currentCompositionLocalMap
                    val buttonRowMaterialized = ComposeCalls.materializeModifier(composer, buttonRowModifier)
                    val buttonRowFactory = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(buttonRowFactory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(buttonRowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(buttonRowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val buttonRowSetKey = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != buttonRowKey) {
                        run { impl.updateRememberedValue(buttonRowKey); impl.apply(buttonRowKey, buttonRowSetKey) }
                    }
                    Updater<ComposeUiNode>(composer).set(buttonRowMaterialized, ComposeUiNode.SetModifier)
                    // RowScopeInstance gives access to weight for the spacer between the two
                    // buttons.
                    val rowScope = RowScopeInstance
                    val white = Color.White
                    // The skip label is white at 0.7 alpha and 14 sp.
                    val skipColor = white.copy(alpha = 0.7f)
                    val skipFontSize = 14.sp
                    val skipModifier = modifier.clip(RoundedCornerShape(12f.dp))
                    impl.startReplaceGroup(-176478676)
                    val prefs = second as SharedPreferences
                    val prefsChanged = impl.changedInstance(prefs)
                    var onSkip = impl.rememberedValue()
                    val empty = Composer.Empty
                    val doneState = state
                    // The skip action is rebuilt only when the preferences instance changes. The
                    // done state is not part of the check.
                    if (prefsChanged || onSkip === empty) {
                        // The done state is cast to a Boolean holder before it is passed to the
                        // dismiss action.
                        onSkip = OnboardingDismissAction(prefs, doneState as MutableState<Boolean>)
                        impl.updateRememberedValue(onSkip)
                    }
                    val onSkipFunction = onSkip as Function0<*>
                    impl.endReplaceGroup()
                    // The skip text is clickable and clipped to 12 dp corners. It is padded 10 dp
                    // horizontally and 8 dp vertically, reusing the indicator's vertical padding.
                    text("Atla",
                            skipModifier.clickable(
                            onClick = onSkipFunction as Function0<Unit>).padding(10f.dp, verticalPadding.dp), skipColor.value.toLong(), skipFontSize.packedValue, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 3462, 0, 131056)
                    // A spacer with weight 1 and fill true takes all free space, which pushes the
                    // next button to the right end of the row.
                    ComposeCalls.spacer(composer, with(rowScope) { Modifier.weight(1.0f, true) })
                    // On the last page the label switches to the lobby entry text; on the other
                    // pages it reads as a forward step.
                    val nextLabel = if (isLastPage) "\ud83c\udfd9\ufe0f Lobiye gir" else "\u0130leri \u203a"
                    val nextFontSize = 15.sp
                    val fontWeight = FontWeight.Bold
                    // The next button is clipped to 16 dp corners and filled with a two-color
                    // horizontal gradient from fixed ARGB values.
                    val nextShapeModifier = modifier.clip(RoundedCornerShape(buttonCornerRadius.dp))
                    val buttonColors = arrayOfNulls<Color>(2)
                    val startColor = Color(4294918273L)
                    buttonColors[0] = startColor
                    val endColor = Color(4286336511L)
                    buttonColors[1] = endColor
                    val nextBackground = nextShapeModifier.background(Brush.horizontalGradient(listOf(*buttonColors) as List<Color>)
                            )
                    impl.startReplaceGroup(-176462821)
                    // The next action depends on seven inputs: isLastPage, scope, pager, prefs,
                    // app, navigator and the changed check on each. All of them are read every
                    // time through or.
                    val lastPageChanged = impl.changed(isLastPage)
                    val scope = third as CoroutineScope
                    val pagerChanged = lastPageChanged or impl.changedInstance(scope) or impl.changed(pagerState) or impl.changedInstance(prefs)
                    val app = fourth as AppState
                    val appChanged = pagerChanged or impl.changedInstance(app)
                    val navigator = fifth as AppNavigator
                    val anyChanged = appChanged or impl.changedInstance(navigator)
                    var onNext = impl.rememberedValue()
                    if (anyChanged || onNext === empty) {
                        // isLastPage is captured by value, so moving onto or off the last page
                        // rebuilds the action and it acts on the current position.
                        onNext = StartupLambda(isLastPage, scope, pagerState, prefs, doneState, app, navigator)
                        impl.updateRememberedValue(onNext)
                    }
                    val onNextFn = onNext as Function0<Unit>
                    impl.endReplaceGroup()
                    // The next label is bold white at 15 sp on the gradient, padded 20 dp
                    // horizontally and 11 dp vertically. Clicking it runs the cached action.
                    text(nextLabel,
                            nextBackground.clickable(
                            onClick = onNextFn).padding(20f.dp, 11f.dp), white.value.toLong(), nextFontSize.packedValue, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 200064, 0, 131024)
                    // Closes the button row node.
                    impl.endNode()
                    // Closes the card column opened at the start of the branch.
                    impl.endNode()
                }
                // Returns Unit after either the skip path or the full layout.
                return Unit
            }
        }
    }
}
