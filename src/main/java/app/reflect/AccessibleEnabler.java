/*
 * Strategy that opens any reflected member by calling setAccessible(true).
 */
package app.reflect;

import java.lang.reflect.AccessibleObject;

public final class AccessibleEnabler extends AccessibilityStrategy {
    @Override
    public final void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
