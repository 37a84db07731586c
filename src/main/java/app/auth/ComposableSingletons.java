/*
 * Builds one ComposableLambdaImpl each for the email and password labels of AuthFieldComposable
 * when the class is initialized, so every use shares the same holder. Each holder gets its own
 * fixed key and false for tracking.
 */
package app.auth;

public abstract class ComposableSingletons {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl emailComposable;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl passwordComposable;

   static {
      AuthFieldComposable email = AuthFieldComposable.emailLabel;
      emailComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(1898098051, false, email);
      AuthFieldComposable password = AuthFieldComposable.passwordLabel;
      passwordComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(1343324986, false, password);
   }

}
