/*
 * Client for the API named ClientTelemetry.API; the constructor passes its context,
 * HiddenActivity, API, options and settings straight to f_2 and adds no behavior.
 */
package telemetry;

import android.content.Context;

import androidx.credentials.playservices.HiddenActivity;

import d2.z_2;

import r3.p_2;

import v4.e_2;
import v4.f_2;

public final class TelemetryClient extends f_2 {

    public static final p_2 API = new p_2("ClientTelemetry.API", new L4.b_2(7), new z_2(26));

    public TelemetryClient(Context context, HiddenActivity hiddenActivity, p_2 api, v4.b_2 options, e_2 settings) {
        super(context, hiddenActivity, api, options, settings);
    }
}
