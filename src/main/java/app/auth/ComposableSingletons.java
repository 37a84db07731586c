package app.auth;

/**
 * Wraps the email and password label bodies once, when the class loads, so every use gets the same
 * instances.
 */
public abstract class ComposableSingletons {
   public static final h0.d_2 emailComposable;
   public static final h0.d_2 passwordComposable;

   static {
      AuthFieldComposable email = AuthFieldComposable.emailLabel;
      emailComposable = new h0.d_2(1898098051, email, false);
      AuthFieldComposable password = AuthFieldComposable.passwordLabel;
      passwordComposable = new h0.d_2(1343324986, password, false);
   }

}
