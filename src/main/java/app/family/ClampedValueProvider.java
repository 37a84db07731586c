/*
 * Each invoke passes the stored float with bounds 0 and 1 to CpUiUtils.coerceInFloat and returns
 * the result as a boxed Float.
 */
package app.family;

import app.ui.cp.CpUiUtils;
import kotlin.jvm.functions.Function0;

public final class ClampedValueProvider implements Function0 {
public final float value;
public ClampedValueProvider(float f) { this.value = f; }
@Override
public final Object invoke() { return Float.valueOf(CpUiUtils.coerceInFloat(this.value, 0.0f, 1.0f)); }
}
