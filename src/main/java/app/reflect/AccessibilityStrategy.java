/*
 * Picks, once in a static initializer, which subclass makes reflected members accessible, and
 * publishes it as the shared STRATEGY.
 */
package app.reflect;

import E5.h_2;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibilityStrategy {
    public static final AccessibilityStrategy STRATEGY;

    public abstract void makeAccessible(AccessibleObject accessibleObject);

    static {
        AccessibilityStrategy accessibilityStrategy;
        // The choice rests only on whether h_2.a is below 9.
        if (h_2.a < 9) {
            accessibilityStrategy = new AccessibleEnabler();
        } else {
            accessibilityStrategy = new ModernAccessibilityStrategy();
        }
        STRATEGY = accessibilityStrategy;
    }
}
