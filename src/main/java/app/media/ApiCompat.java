package app.media;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
     * Uses a left-to-right context that runs from 0 to contextEnd and the cursor option
     * CURSOR_AFTER.
     */
    public static int textRunCursorAfter(TextPaint textPaint, CharSequence charSequence, int contextEnd, int offset) {
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, Paint.CURSOR_AFTER);
    }

    /**
     * This differs from textRunCursorAfter only in the cursor option, which is CURSOR_BEFORE.
     */
    public static int textRunCursorBefore(TextPaint textPaint, CharSequence charSequence, int contextEnd, int offset) {
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, Paint.CURSOR_BEFORE);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createHd60Point() {
        // Performance point for 1280x720 frames at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaSession createMediaSession(PlaybackService service, String tag, Bundle sessionInfo) {
        return new MediaSession(service, tag, sessionInfo);
    }

    public static void startForegroundNotification(Service service, Notification notification) {
        // Starts in the foreground with notification id 1001 as a media playback service; this
        // three-argument overload requires API 29.
        service.startForeground(1001, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
    }

    public static void clearCanvas(Canvas canvas, BlendMode blendMode) {
        // With a clearing blend mode, drawing the transparent colour wipes the canvas.
        canvas.drawColor(Color.TRANSPARENT, blendMode);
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
