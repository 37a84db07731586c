package app.passkey;

import u4.c_2;

public abstract class PasskeyFlags {
    /**
     * Both flags default to 1L. The key strings must match exactly what readers look up.
     */
    public static final c_2 availableFlag = new c_2("is_user_verifying_platform_authenticator_available", 1L);
    public static final c_2 availableForCredentialFlag = new c_2("is_user_verifying_platform_authenticator_available_for_credential", 1L);
}
