/*
 * Binder proxy that passes its binder, descriptor and int straight to L4.a.
 */
package telemetry;

import android.os.IBinder;

public final class TelemetryServiceProxy extends L4.a {
    public TelemetryServiceProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
