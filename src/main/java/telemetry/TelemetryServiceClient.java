/*
 * Supplies the fixed values for the client telemetry service on top of
 * com.google.android.gms.common.internal.a: the interface descriptor, the start action and how a
 * binder is wrapped. The constructor passes 270, the settings and both callbacks to the base class
 * and keeps the options for itself.
 */
package telemetry;

import P7.g_2;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import w4.o;

import x4.j_2;

public final class TelemetryServiceClient extends com.google.android.gms.common.internal.a {

    public final j_2 clientOptions;

    public TelemetryServiceClient(Context context, Looper looper, g_2 settings, j_2 options, o connectionCallbacks, o connectionFailedListener) {
        super(context, looper, 270, settings, connectionCallbacks, connectionFailedListener);
        this.clientOptions = options;
    }

    @Override // com.google.android.gms.common.internal.a
    public final int h() {
        return 203400000;
    }

    @Override // com.google.android.gms.common.internal.a
    public final android.os.IInterface n(android.os.IBinder binder) {
        // A null binder gives null. Otherwise a local TelemetryServiceProxy is reused, and any
        // other binder gets a new proxy with the same descriptor.
        if (binder == null) {
            return null;
        }
        final android.os.IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return localInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) localInterface : new TelemetryServiceProxy(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }

    @Override // com.google.android.gms.common.internal.a
    public final u4.c_2[] o() {
        return M4.b_2.b;
    }

    @Override // com.google.android.gms.common.internal.a
    public final Bundle p() {
        // Requires clientOptions to be non-null, but adds nothing from it to the returned empty
        // Bundle.
        this.clientOptions.getClass();
        return new Bundle();
    }

    @Override // com.google.android.gms.common.internal.a
    public final String r() {
        // Must match the descriptor queried in n.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override // com.google.android.gms.common.internal.a
    public final String s() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override // com.google.android.gms.common.internal.a
    public final boolean t() {
        return true;
    }
}
