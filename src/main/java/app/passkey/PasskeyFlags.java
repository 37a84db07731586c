/*
 * Holds two Play services Feature descriptors, each built from its name string and version 1.
 */
package app.passkey;

import com.google.android.gms.common.Feature;

public abstract class PasskeyFlags {
    public static final Feature availableFlag = new Feature("is_user_verifying_platform_authenticator_available", 1L);
    public static final Feature availableForCredentialFlag = new Feature("is_user_verifying_platform_authenticator_available_for_credential", 1L);
}
