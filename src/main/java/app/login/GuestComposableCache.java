/*
 * Holds three static ComposableLambda wrappers, built once when the class initialises: one around
 * the CANCEL text button, and two around ComposableLambda's guest warning and guest message bodies
 * (variants 3 and 4).
 */
package app.login;

public abstract class GuestComposableCache {
    public static final androidx.compose.runtime.internal.ComposableLambda seventhLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1707260784, false, AuthTextButtons.Companion.getCANCEL());
    public static final androidx.compose.runtime.internal.ComposableLambda eighthLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-930267125, false, ComposableLambda.guestWarningContent);
    public static final androidx.compose.runtime.internal.ComposableLambda ninthLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(295978666, false, ComposableLambda.guestMessageContent);
}
