/*
 * Static holder for five ComposableLambdaImpl instances, each wrapping a shared content object
 * under its own fixed key. ENTER_SPEC, EXIT_SPEC and SETTLE_SPEC wrap HomeSectionContent's first,
 * second and third sections, while SCROLL_SPEC and buttonContent both wrap
 * OkButtonContent.instance.
 */
package app.feed;

public abstract class TransitionSpecs {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl ENTER_SPEC;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl EXIT_SPEC;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl SCROLL_SPEC;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl SETTLE_SPEC;
    /** CpOfferRequest's kind 18: the same OK content as SCROLL_SPEC. */
    public static final androidx.compose.runtime.internal.ComposableLambda buttonContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1907461112, false, OkButtonContent.instance);

    static {
        // Built once, when the class is initialised; all five pass false as the second argument.
        ENTER_SPEC = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1326259334, false, HomeSectionContent.firstSection);
        EXIT_SPEC = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1204876687, false, HomeSectionContent.secondSection);
        // Same content object as buttonContent but a different key, so the two are separate lambda
        // objects.
        SCROLL_SPEC = new androidx.compose.runtime.internal.ComposableLambdaImpl(1228236897, false, OkButtonContent.instance);
        SETTLE_SPEC = new androidx.compose.runtime.internal.ComposableLambdaImpl(-961897350, false, HomeSectionContent.thirdSection);
    }
}
