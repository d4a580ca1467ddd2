/*
 * Runs one of two actions chosen by mode: 0 saves station settings, and any other value handles
 * install permission. In save mode, host is a ValueCallback and target is the current settings.
 * Otherwise, host is an Android Context, target is a CoroutineScope, and the three states serve as
 * status, task state and task holder. Callers must pass values matching the casts of the chosen
 * mode.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.download.ModelDownloadTask;
import app.download.SettingsDialogKt;
import app.nostr.feed.MatchingMode;
import app.nostr.feed.WavlakeStationSettings;
import app.nostr.feed.WavlakeStationSettingsCompanion;
import checks.NullChecks;
import coroutines.CoroutineLaunchers;
import functions.Action;
import functions.ValueCallback;
import lang.ResultKt;
import lang.Results;
import lang.Unit;
import runtime.MutableStateHolder;
import runtime.MutableValueState;
import scopes.CoroutineScope;

// Either hands updated station settings to a callback or starts the
// install-permission flow, depending on mode.
public final class SettingsUpdateAction implements Action {
  public final Object host;

  public final MutableValueState enabledState;

  public final MutableValueState featureProbabilityState;

  public final MutableValueState matchingModeState;

  public final Object target;

  public final int mode;

  public SettingsUpdateAction(Object host, Object target, MutableValueState enabledState, MutableValueState featureProbabilityState, MutableValueState matchingModeState, int mode) {
    this.mode = mode;
    this.host = host;
    this.target = target;
    this.enabledState = enabledState;
    this.featureProbabilityState = featureProbabilityState;
    this.matchingModeState = matchingModeState;
  }

  @Override
  public final Object invoke() {
    final int idx = mode;
    if (idx == 0) return SettingsUpdateAction.saveSettings(host, target, enabledState, featureProbabilityState, matchingModeState);
    return SettingsUpdateAction.requestInstall(host, target, enabledState, featureProbabilityState, matchingModeState);
  }

  private static final Unit saveSettings(Object callback, Object current, MutableValueState enabledState, MutableValueState featureProbabilityState, MutableValueState matchingModeState) {
    // States are read at call time, so the saved settings reflect the latest UI values. The
    // probability is read as a float and widened to double.
    boolean enabled = (Boolean) enabledState.getValue();
    double featureProbability = ((Number) featureProbabilityState.getValue()).floatValue();
    MatchingMode matchingMode = (MatchingMode) matchingModeState.getValue();
    WavlakeStationSettings settings = (WavlakeStationSettings) current;
    // Both per-hour and per-queue limits are copied unchanged, so only the enabled flag,
    // probability and matching mode change.
    int maxFeaturedTracksPerHour = settings.maxFeaturedTracksPerHour;
    WavlakeStationSettingsCompanion companion = WavlakeStationSettings.Companion;
    NullChecks.checkParameter("matchingMode", matchingMode);
    WavlakeStationSettings updated = new WavlakeStationSettings(enabled, featureProbability, maxFeaturedTracksPerHour, settings.maxFeaturedTracksPerQueue, matchingMode);
    ((ValueCallback) callback).invoke(updated);
    return Unit.INSTANCE;
  }

  private static final Unit requestInstall(Object host, Object scope, MutableValueState status, MutableValueState taskState, MutableValueState taskHolder) {
    Object dialogInstance = SettingsDialogKt.INSTANCE;
    Context context = (Context) host;
    boolean canInstall = context.getPackageManager().canRequestPackageInstalls();
    if (!canInstall) {
      // Status is set to needs_permission before the settings screen opens; it is replaced only if
      // startActivity throws.
      status.setValue("needs_permission");
      Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
      intent.setData(Uri.parse("package:" + context.getPackageName()));
      intent.addFlags(268435456);
      Object result;
      // Any Throwable from startActivity becomes a failure result instead of propagating, and a
      // non-null exception sets the error message below.
      try {
        context.startActivity(intent);
        result = Unit.INSTANCE;
      } catch (Throwable e) {
        result = ResultKt.createFailure(e);
      }
      if (Results.exceptionOrNull(result) != null) {
        status.setValue("Can't open install settings on this device.");
      }
    } else {
      // With permission already granted, status becomes checking, and the download task runs in
      // the given scope with the context and all three states.
      status.setValue("checking");
      ModelDownloadTask task = new ModelDownloadTask(context, status, taskState, (MutableStateHolder) taskHolder, null);
      CoroutineLaunchers.launch((CoroutineScope) scope, null, null, task, 3);
    }
    return Unit.INSTANCE;
  }
}
