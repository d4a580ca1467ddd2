/*
 * Binder-backed GmsClient for the client-telemetry service. It supplies the service descriptor and
 * start action, requires auth, reports the telemetry features, and wraps the bound IBinder in a
 * TelemetryServiceProxy. The TelemetryLoggingOptions given at construction feed buildExtras, which
 * passes their api string to the service when it is set.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import b4.Feature;

import com.google.android.gms.common.internal.GmsClient;

import app.gms.internal.ConnectionCallbacks;

import e4.TelemetryLoggingOptions;

import o4.TelemetryFeatures;

import s.ClientSettings;

public final class TelemetryServiceClient extends GmsClient {
    public final TelemetryLoggingOptions options;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryLoggingOptions options, ConnectionCallbacks connectionCallbacks, ConnectionCallbacks connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.options = options;
    }

    /**
     * Returns null for a null binder; otherwise it reuses a local interface that is already a
     * TelemetryServiceProxy, or wraps the binder in a new proxy for the same descriptor.
     */
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        TelemetryServiceProxy service;
        if (iBinder == null) {
            service = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (localInterface instanceof TelemetryServiceProxy) {
                service = (TelemetryServiceProxy) localInterface;
            } else {
                service = new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
            }
        }
        return service;
    }

    @Override
    public final Feature[] getFeatures() {
        return TelemetryFeatures.TELEMETRY_FEATURES;
    }

    /**
     * options.getClass() throws NullPointerException when options is null, before any bundle is
     * built; an options object whose api is null yields an empty Bundle.
     */
    @Override
    public final Bundle buildExtras() {
        TelemetryLoggingOptions options = this.options;
        options.getClass();
        Bundle bundle = new Bundle();
        String api = options.api;
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    /**
     * Must match the descriptor string queried in createServiceInterface.
     */
    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean isAuthRequired() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }
}
