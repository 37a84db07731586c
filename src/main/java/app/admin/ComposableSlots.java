/*
 * Holds shared ComposableLambdaImpl slots for admin screen labels and buttons, all built in the
 * static initializer. Each slot wraps a singleton renderer from DialogButtonContent2,
 * DialogPromptSpec or LabelRenderer under its own integer key. The fields are static and final, so
 * each is set once, when the class initializes. buttonContent is the one slot that wraps a
 * three-argument lambda, and that lambda forwards to the SaveLabel renderer.
 */
package app.admin;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSlots {
    /**
     * All twenty-five fields are assigned in the static block below. Reading any one of them
     * initializes the class and builds all of them together.
     */
    public static final ComposableLambdaImpl addSectionButton;
    public static final ComposableLambdaImpl emptySectionNote;
    public static final ComposableLambdaImpl editLabel;
    public static final ComposableLambdaImpl saveLabel;
    public static final ComposableLambdaImpl deleteIconLabel;
    public static final ComposableLambdaImpl cancelTextButton;
    public static final ComposableLambdaImpl productNameHint;
    public static final ComposableLambdaImpl deleteColoredLabel;
    public static final ComposableLambdaImpl cancelDialogButton;
    public static final ComposableLambdaImpl guardianDeleteConfirm;
    public static final ComposableLambdaImpl femaleLabel;
    public static final ComposableLambdaImpl maleLabel;
    public static final ComposableLambdaImpl vipLabel;
    public static final ComposableLambdaImpl defaultWomanLabel;
    public static final ComposableLambdaImpl male;
    public static final ComposableLambdaImpl addLabel;
    public static final ComposableLambdaImpl confirmCancelLabel;
    public static final ComposableLambdaImpl addNew;
    public static final ComposableLambdaImpl character;
    public static final ComposableLambdaImpl pet;
    public static final ComposableLambdaImpl productName;
    public static final ComposableLambdaImpl priceGems;
    public static final ComposableLambdaImpl zeroIsFree;
    public static final ComposableLambdaImpl dayCount;
    /** The Noka product form's save button (ProductDetailContent): "Kaydet". */
    public static final ComposableLambdaImpl buttonContent;

    static {
        // Go by the right-hand side of each line. Local names such as dialogPromptSpec0 or
        // labelRenderer2 do not tell which class a renderer comes from.
        DialogButtonContent2 dialogPromptSpec0 = DialogButtonContent2.AddSectionButton;
        // The integer is the group key, and it differs from every other key here and in
        // ComposableSlotsB. false marks the lambda untracked; the wrapped block is a static final
        // instance that never changes.
        addSectionButton = new ComposableLambdaImpl(667589148, false, dialogPromptSpec0);
        DialogButtonContent2 dialogPromptSpec1 = DialogButtonContent2.EmptySectionNote;
        emptySectionNote = new ComposableLambdaImpl(-1691737711, false, dialogPromptSpec1);
        DialogButtonContent2 dialogPromptSpec2 = DialogButtonContent2.EditLabel;
        editLabel = new ComposableLambdaImpl(1691584570, false, dialogPromptSpec2);
        DialogButtonContent2 dialogPromptSpec3 = DialogButtonContent2.SaveLabel;
        saveLabel = new ComposableLambdaImpl(1914525513, false, dialogPromptSpec3);
        DialogButtonContent2 dialogPromptSpec4 = DialogButtonContent2.DeleteIconLabel;
        deleteIconLabel = new ComposableLambdaImpl(-2045181853, false, dialogPromptSpec4);
        DialogButtonContent2 dialogPromptSpec5 = DialogButtonContent2.CancelTextButton;
        cancelTextButton = new ComposableLambdaImpl(-1684307380, false, dialogPromptSpec5);
        LabelRenderer labelRenderer = LabelRenderer.ProductNameHint;
        // productNameHint uses LabelRenderer index 8 and productName uses index 4. Both cases draw
        // the same "Ürün adı (isteğe bağlı)" text.
        productNameHint = new ComposableLambdaImpl(-1167807695, false, labelRenderer);
        DialogButtonContent2 labelRenderer2 = DialogButtonContent2.DeleteColoredLabel;
        deleteColoredLabel = new ComposableLambdaImpl(-56150222, false, labelRenderer2);
        DialogButtonContent2 dialogPromptSpec6 = DialogButtonContent2.CancelDialogButton;
        cancelDialogButton = new ComposableLambdaImpl(549624560, false, dialogPromptSpec6);
        // From here through defaultWomanLabel, the renderers come from DialogPromptSpec rather
        // than DialogButtonContent2.
        DialogPromptSpec dialogButtonContent2 = DialogPromptSpec.guardianDeleteConfirm;
        guardianDeleteConfirm = new ComposableLambdaImpl(1857230795, false, dialogButtonContent2);
        DialogPromptSpec dialogButtonContent22 = DialogPromptSpec.femaleLabel;
        femaleLabel = new ComposableLambdaImpl(1263671934, false, dialogButtonContent22);
        DialogPromptSpec dialogButtonContent23 = DialogPromptSpec.maleLabel;
        // maleLabel and male use different renderers: DialogPromptSpec.maleLabel here, and
        // LabelRenderer.Male ("Erkek") below. Editing one leaves the other as it is.
        maleLabel = new ComposableLambdaImpl(-1039849995, false, dialogButtonContent23);
        DialogPromptSpec dialogButtonContent24 = DialogPromptSpec.vipLabel;
        vipLabel = new ComposableLambdaImpl(-316559562, false, dialogButtonContent24);
        DialogPromptSpec dialogButtonContent25 = DialogPromptSpec.defaultWomanLabel;
        defaultWomanLabel = new ComposableLambdaImpl(1680004441, false, dialogButtonContent25);
        LabelRenderer labelRenderer3 = LabelRenderer.Male;
        male = new ComposableLambdaImpl(1628649488, false, labelRenderer3);
        DialogButtonContent2 dialogButtonContent26 = DialogButtonContent2.AddLabel;
        addLabel = new ComposableLambdaImpl(-368364983, false, dialogButtonContent26);
        DialogButtonContent2 dialogPromptSpec7 = DialogButtonContent2.ConfirmCancelLabel;
        confirmCancelLabel = new ComposableLambdaImpl(-79545593, false, dialogPromptSpec7);
        // addNew through dayCount wrap LabelRenderer cases 1 to 7, in the same order as that class
        // numbers them.
        LabelRenderer dialogButtonContent27 = LabelRenderer.AddNew;
        addNew = new ComposableLambdaImpl(1060050018, false, dialogButtonContent27);
        LabelRenderer dialogPromptSpec8 = LabelRenderer.Character;
        character = new ComposableLambdaImpl(-1623937260, false, dialogPromptSpec8);
        LabelRenderer labelRenderer4 = LabelRenderer.Pet;
        pet = new ComposableLambdaImpl(-29886659, false, labelRenderer4);
        LabelRenderer labelRenderer5 = LabelRenderer.ProductName;
        productName = new ComposableLambdaImpl(-749180879, false, labelRenderer5);
        LabelRenderer labelRenderer6 = LabelRenderer.PriceGems;
        priceGems = new ComposableLambdaImpl(-975734215, false, labelRenderer6);
        LabelRenderer labelRenderer7 = LabelRenderer.ZeroIsFree;
        zeroIsFree = new ComposableLambdaImpl(-445729018, false, labelRenderer7);
        LabelRenderer dayCountRenderer = LabelRenderer.DayCount;
        dayCount = new ComposableLambdaImpl(-1377631568, false, dayCountRenderer);
        // A button's content is called with its RowScope, and a slot that is also a two-argument function reads
        // as one to Kotlin's cast: the label goes in through a three-argument function alone.
        buttonContent = new ComposableLambdaImpl(-1377631569, false, (kotlin.jvm.functions.Function3<Object, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> {
            // Forwards to the same DialogButtonContent2.SaveLabel instance that saveLabel wraps.
            // The row scope, composer and change flags pass through unchanged.
            DialogButtonContent2.SaveLabel.invoke(scope, composer, changed);
            // Function3 must return a value, so Unit is returned after the label is emitted.
            return kotlin.Unit.INSTANCE;
        });
    }
}
