/*
 * Client for the client-telemetry service API, which sends TelemetryData as tasks. The static
 * block builds the shared Api object from a client key and a TelemetryClientBuilder. sendData
 * wraps each request in a task-based API call that requires the telemetry feature and returns the
 * resulting Task.
 */
package app.telemetry;

import W.SearchViewModel;

import android.content.Context;

import b4.Feature;

import app.client.ApiOptions;
import app.client.GoogleApi;
import app.client.Settings;

import d2.TaskApiCallBuilder;

import e4.TelemetryData;

import l0.Api;

import o4.TelemetryFeatures;

import Q4.ClientKey;

import app.tasks.Task;

public final class TelemetryClient extends GoogleApi {
    public static final Api API;

    static {
        ClientKey clientKey = new ClientKey(14);
        TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder(0);
        API = new Api("ClientTelemetry.API", clientBuilder, clientKey);
    }

    /**
     * Builds a call that requires TELEMETRY_FEATURE and does not auto-resolve missing features,
     * carries the request in its remote-call object, and submits it through GoogleApi.submit.
     */
    public final Task sendData(TelemetryData request) {
        TaskApiCallBuilder builder = new TaskApiCallBuilder();
        builder.methodKey = 0;
        builder.features = new Feature[]{TelemetryFeatures.TELEMETRY_FEATURE};
        builder.autoResolveMissingFeatures = false;
        builder.remoteCall = new SearchViewModel(21, request);
        return submit(2, builder.build());
    }

    public TelemetryClient(Context context, Api api, ApiOptions options, Settings settings) {
        super(context, api, options, settings);
    }
}
