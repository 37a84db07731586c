/*
 * Supplies eight pieces of menu content as Compose Function2 bodies that take a composer and a
 * changed mask. The int kind picks the body. Kinds 0, 2 and 3 draw white icons: a back arrow, a
 * gear built from path data, and vertical dots. Kinds 1, 4, 5 and 6 draw text labels. Kind 7 draws
 * a TextButton with a remembered click handler, and its body is ComposableLambdas.profileLambda.
 * The eight public singletons, one per kind, are the objects ComposableLambdas wraps. The gear
 * vector is kept in a static field shared by all instances, so later kind 2 calls reuse it.
 */
package app.social;

import app.admin.TextBridge;
import app.image.painter.LoginCallback;
import app.login.ComposeLambdaCallsKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class MenuItemContent implements kotlin.jvm.functions.Function2 {
    public static final MenuItemContent BACK_ITEM = new MenuItemContent(0);
    public static final MenuItemContent COMPLAINT_ITEM = new MenuItemContent(1);
    public static final MenuItemContent SETTINGS_ITEM = new MenuItemContent(2);
    public static final MenuItemContent OTHER_ITEM = new MenuItemContent(3);
    public static final MenuItemContent CP_OFFER_ITEM = new MenuItemContent(4);
    public static final MenuItemContent REPORT_ITEM = new MenuItemContent(5);
    public static final MenuItemContent SAFETY_ITEM = new MenuItemContent(6);
    public static final MenuItemContent CATEGORY_ITEM = new MenuItemContent(7);
    /**
     * Only invoke reads this. Values 0 to 6 reach their own cases, and 7 or any other value falls
     * to the default TextButton branch.
     */
    public final int kind;
    /** The settings icon, built on first use. */
    private static androidx.compose.ui.graphics.vector.ImageVector iconCache;

    /**
     * Any int is accepted without a check. A value outside 0 to 6 renders the default branch.
     */
    public MenuItemContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every branch returns this same Unit, whether it draws or skips.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // each case skips recomposition when nothing changed and the composer allows it
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                    // Worked case: changed 6 gives 6 & 3 = 2, so the branch may skip. Changed 5
                    // gives 1 and changed 0 gives 0, so in those cases the content is always
                    // emitted.
                    if ((((Number) changed).intValue() & 3) == 2) {
                        androidx.compose.runtime.Composer composerImpl = composer3;
                        if (composerImpl.getSkipping()) {
                            // skipToGroupEnd keeps what the composer emitted last time, so the
                            // early return has to follow it directly, with nothing emitted in
                            // between.
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Drawn with the same white tint as the other icon entries.
                    ComposeLambdaCallsKt.icon(androidx.compose.material.icons.filled.ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE), "Geri", null, androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL), composer3, 3120, 4);
                    return unit;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        androidx.compose.runtime.Composer composerImpl = composer3;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Only the label differs from kinds 4 and 6. Every other argument is the same
                    // list of zeros and nulls.
                    TextBridge.text("Şikayet et", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                    return unit;
                }
            case 2:
                {
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        androidx.compose.runtime.Composer composerImpl = composer3;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The icon is built once and cached in iconCache. Every later call reuses the
                    // cached object instead of rebuilding the path.
                    androidx.compose.ui.graphics.vector.ImageVector icon = iconCache;
                    // A null cache, as on the first kind 2 call, is the only case that runs the
                    // path code below.
                    if (icon == null) {
                        // The path coordinates are laid out on the 24 by 24 grid given here.
                        // Changing these sizes changes how every point maps.
                        // The first subpath traces the outer gear outline and ends back at its
                        // start point (19.14, 12.94) before closing.
                        PathBuilder path = new PathBuilder().moveTo(19.14f, 12.94f);
                        // Relative commands are measured from the current point. Starting at
                        // (19.14, 12.94), this curve ends 0.06 across and 0.94 lower in y, at
                        // (19.20, 12.00), and its control points are measured from that same
                        // start.
                        path.curveToRelative(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
                        path.curveToRelative(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
                        path.lineToRelative(2.03f, -1.58f);
                        path.curveToRelative(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f);
                        path.lineToRelative(-1.92f, -3.32f);
                        path.curveToRelative(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f);
                        path.lineToRelative(-2.39f, 0.96f);
                        path.curveToRelative(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f);
                        // lineTo takes absolute coordinates, unlike the relative calls around it,
                        // so this segment lands exactly on (14.4, 2.81) whatever the earlier steps
                        // added up to.
                        path.lineTo(14.4f, 2.81f);
                        path.curveToRelative(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f);
                        // horizontalLineToRelative changes only x: here x moves by -3.84 and y
                        // stays the same.
                        path.horizontalLineToRelative(-3.84f);
                        path.curveToRelative(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f);
                        path.lineTo(9.25f, 5.35f);
                        path.curveTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f);
                        path.lineTo(5.24f, 5.33f);
                        path.curveToRelative(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f);
                        path.lineTo(2.74f, 8.87f);
                        path.curveTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f);
                        path.lineToRelative(2.03f, 1.58f);
                        path.curveTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f);
                        // The reflective form supplies only the second control point and the end
                        // point. The first control point is the previous curve's second control
                        // point mirrored about the current point.
                        path.reflectiveCurveToRelative(0.02f, 0.64f, 0.07f, 0.94f);
                        path.lineToRelative(-2.03f, 1.58f);
                        path.curveToRelative(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f);
                        path.lineToRelative(1.92f, 3.32f);
                        path.curveToRelative(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f);
                        path.lineToRelative(2.39f, -0.96f);
                        path.curveToRelative(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f);
                        path.lineToRelative(0.36f, 2.54f);
                        path.curveToRelative(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f);
                        path.horizontalLineToRelative(3.84f);
                        path.curveToRelative(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f);
                        path.lineToRelative(0.36f, -2.54f);
                        path.curveToRelative(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f);
                        path.lineToRelative(2.39f, 0.96f);
                        path.curveToRelative(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f);
                        path.lineToRelative(1.92f, -3.32f);
                        path.curveToRelative(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f);
                        path.lineTo(19.14f, 12.94f);
                        path.close();
                        // Worked trace of this second subpath: from (12, 15.6) the first curve
                        // ends at (8.4, 12), the next two end at (12, 8.4) and (15.6, 12), and the
                        // absolute reflective curve returns to (12, 15.6). The four curves pass
                        // through the points that lie 3.6 from (12, 12).
                        path.moveTo(12.0f, 15.6f);
                        path.curveToRelative(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f);
                        path.reflectiveCurveToRelative(1.62f, -3.6f, 3.6f, -3.6f);
                        path.reflectiveCurveToRelative(3.6f, 1.62f, 3.6f, 3.6f);
                        path.reflectiveCurveTo(13.98f, 15.6f, 12.0f, 15.6f);
                        path.close();
                        // vectorIcon turns the builder into an ImageVector named Filled.Settings.
                        // Both subpaths are in it because both were added to the same builder.
                        icon = ComposeLambdaCallsKt.vectorIcon("Filled.Settings", path);
                        // The vector is stored before use, so the next kind 2 call finds it
                        // non-null and skips the whole path block.
                        iconCache = icon;
                    }
                    // This colour is computed on every call, cached or not, because only the
                    // vector is cached.
                    long j = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
                    // Unlike kinds 0 and 3, this icon gets an explicit modifier, sizeDp with 28,
                    // and passes 0 as its last argument where those kinds pass 4.
                    ComposeLambdaCallsKt.icon(icon, "Ayarlar", app.cylara.ui.RoomComposablesKt.sizeDp(androidx.compose.ui.Modifier.Companion, 28), j, composer3, 3504, 0);
                    return unit;
                }
            case 3:
                {
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        androidx.compose.runtime.Composer composerImpl = composer3;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Same call shape as kind 0, with the MoreVert icon and its own description in
                    // place of the arrow.
                    ComposeLambdaCallsKt.icon(androidx.compose.material.icons.filled.MoreVertKt.getMoreVert(Icons.Filled.INSTANCE), "Diğer", null, androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL), composer3, 3120, 4);
                    return unit;
                }
            case 4:
                {
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        androidx.compose.runtime.Composer composerImpl = composer3;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The label is written with Unicode escapes. Apart from the text, the call
                    // matches kind 1.
                    TextBridge.text("\ud83d\udc8d CP teklif et", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                    return unit;
                }
            case 5:
                {
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        androidx.compose.runtime.Composer composerImpl = composer3;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Identical to kind 1, so REPORT_ITEM and COMPLAINT_ITEM render the same
                    // label.
                    TextBridge.text("Şikayet et", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                    return unit;
                }
            case 6:
                {
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        androidx.compose.runtime.Composer composerImpl = composer3;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The label is written with Unicode escapes. Otherwise this is the kind 1
                    // call.
                    TextBridge.text("\ud83d\udee1\ufe0f \u0130\u015flem", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                    return unit;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        androidx.compose.runtime.Composer composerImpl = composer3;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    androidx.compose.runtime.Composer composerImpl8 = composer3;
                    // Opens a replace group so that the remembered slot read below belongs to this
                    // branch. endReplaceGroup must close the group in the same pass, before the
                    // TextButton call.
                    composerImpl8.startReplaceGroup(-694030137);
                    // remembered click handler
                    Object remembered = composerImpl8.rememberedValue();
                    // A new LoginCallback(7) is built and remembered only when rememberedValue() returns the
                    // Composer.Empty marker. Otherwise the object stored on an earlier pass is reused, so
                    // the click handler keeps its identity.
                    if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new LoginCallback(7);
                        composerImpl8.updateRememberedValue(remembered);
                    }
                    // The cast holds only if the remembered object is a Function0, which
                    // LoginCallback has to be for this line to pass.
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) remembered;
                    composerImpl8.endReplaceGroup();
                    // profileLambda is cast to Function3 because TextButton's content slot takes a
                    // row scope plus a composer and a changed mask. The handler from the remember
                    // slot becomes the click callback, and every other parameter is left null or
                    // false.
                    androidx.compose.material3.ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdas.profileLambda, composerImpl8, 805306374, 510);
                    return unit;
                }
        }
    }
}
