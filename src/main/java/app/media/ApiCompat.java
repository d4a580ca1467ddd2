package app.media;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.media.MediaCodecInfo;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.text.TextPaint;

import com.branolix.player.PlaybackService;

import java.util.concurrent.Executor;

public abstract class ApiCompat {
    /**
     * Uses a context that runs from 0 to contextEnd and a cursor option of 0, with the
     * left-to-right flag set to false.
     */
    public static int textRunCursorLtr(TextPaint textPaint, CharSequence charSequence, int contextEnd, int offset) {
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, 0);
    }

    /**
     * This differs from textRunCursorLtr only in the cursor option, which is 2.
     */
    public static int textRunCursorRtl(TextPaint textPaint, CharSequence charSequence, int contextEnd, int offset) {
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, 2);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createHd60Point() {
        // Performance point for 1280x720 frames at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaSession createMediaSession(PlaybackService PlaybackService, String str, Bundle bundle) {
        return new MediaSession(PlaybackService, str, bundle);
    }

    public static void startForegroundNotification(Service service, Notification notification) {
        // Starts in the foreground with notification id 1001 and foreground service type 2; this
        // three-argument overload requires API 29.
        service.startForeground(1001, notification, 2);
    }

    public static void clearCanvas(Canvas canvas, BlendMode blendMode) {
        // Color 0 is fully transparent, so with a clearing blend mode this wipes the canvas.
        canvas.drawColor(0, blendMode);
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }

    public static void setOffloadedPlayback(AudioTrack.Builder builder, boolean offload) {
        builder.setOffloadedPlayback(offload);
    }

    public static boolean bindServiceWithExecutor(Context context, Intent intent, Executor executor, ServiceConnection connection) {
        // Flags 4225 are the same flags as the bindService fallback in ConnectionTracker, so both
        // paths bind the same way.
        return context.bindService(intent, 4225, executor, connection);
    }
}
