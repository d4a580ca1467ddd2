/*
 * Gathers a set of media, DRM, subtitle, codec, camera and signer-lookup interfaces into one
 * class, so a single instance can be handed to any of those roles. Subtitle support is keyed on
 * the track's MIME type: isSubtitleFormat, getCaptionType and createSubtitleDecoder recognise the
 * same eight types. Calling isSubtitleFormat first spares a caller the IllegalArgumentException
 * the other two throw. The remaining members forward to Android's MediaCodecList and
 * CamcorderProfile, start a daemon cleanup thread, resolve a signer version in two steps, or
 * return fixed values.
 */
package app.media2;

import app.cleanup.CleanerConfig;
import app.cleanup.ReferenceCleanerFactory;
import app.cleanup.callbacks.CleanupCallback;
import app.cleanup.tracking.CleanerReference;
import app.cleanup.tracking.ReferenceCleaner;
import app.coroutines.TimeRange;
import app.core.DrmSession;
import app.core.DrmSessionProvider;
import app.core.SavedSongCount;
import app.drm.SessionCallback;
import app.drm.SessionParams;
import app.gms.internal.SampleReader;
import app.keys.KeyFactory;
import app.keys.KeyListener;
import app.media.TrackFormat;
import app.media.buffer.DecoderInputBuffer;
import app.media.extractor.FeaturedHourDto;
import app.media.extractor.MediaTrackSink;
import app.media.extractor.Mp4VttDecoder;
import app.media.extractor.TrackOutput;
import app.media.queue.SampleQueue;
import app.metadata.MetadataReader;
import app.pool.BufferPool;
import app.pool.DecoderPool;
import app.result.Success;
import app.subtitle.dvb.DvbSubtitleDecoder;
import app.subtitle.ssa.SsaDecoder;
import app.subtitle.subrip.SubripDecoder;
import app.subtitle.ttml.TtmlDecoder;
import app.subtitle.tx3g.Tx3gDecoder;
import app.callback.PgsDecoder;
import app.tasks.OnFailureListener;
import app.text.SubtitleDecoder;
import app.text.SubtitleDecoderFactory;
import app.threads.CleanerTask;
import app.tracks.TrackDeviceInfo;
import app.util.ScratchBuffers;
import signer.ipc.SignerVersionLoader;
import signer.ipc.SignerVersionResolver;
import signer.ipc.results.ResolveResult;

import android.content.Context;
import android.media.CamcorderProfile;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Log;

import java.io.Serializable;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class MediaPlatformFactory implements MediaTrackSink, DrmSessionProvider,
        ReferenceCleanerFactory, OnFailureListener, MetadataReader, SubtitleDecoderFactory,
        SignerVersionLoader, KeyListener, TrackDeviceInfo, SampleQueue, Success {
    /**
     * Static slots for shared instances. Nothing in this class assigns them, so they read as null
     * until some assignment happens.
     */
    public static MediaPlatformFactory defaultInstance;
    public static MediaPlatformFactory secondaryInstance;
    /**
     * Inside this class, kind only affects toString: 6 gets its own label, and every other value,
     * including the 21 set by the no-argument constructor, falls back to Object's identity string.
     */
    public final int kind;

    @Override
    public String toString() {
        switch (this.kind) {
            case 6:
                return "RectangleShape";
            default:
                return super.toString();
        }
    }

    public MediaPlatformFactory(int kind) {
        this.kind = kind;
    }

    public MediaPlatformFactory() {
        this.kind = 21;
        new DecoderPool(0);
        new BufferPool(null);
    }

    // Returns the shared 91-entry table, allocating it on first use.
    public static final float[] getFloatTable() {
        // The table is stored in ScratchBuffers, so every caller gets the same array and sees the
        // others' writes. A freshly allocated table is all zeros.
        float[] table = ScratchBuffers.floatTable;
        if (table == null) {
            table = new float[91];
            ScratchBuffers.floatTable = table;
        }
        return table;
    }

    @Override
    public void clear() {
    }

    @Override
    public void flush() {
    }

    /**
     * Reports zero for every argument. It is consistent with clear and flush doing nothing, since
     * this class keeps no buffered samples.
     */
    @Override
    public int getPendingCount(long value) {
        return 0;
    }

    /**
     * onFormat, createTrackOutput and finish all throw UnsupportedOperationException, so any
     * caller using this object as an extractor output fails at the first such call.
     */
    @Override
    public void onFormat(FeaturedHourDto featuredHourDto) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TrackOutput createTrackOutput(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void finish() {
        throw new UnsupportedOperationException();
    }

    /**
     * Ignores the params and the callback and wraps a range from 0 to duration. A negative
     * duration is passed to TimeRange.of without any check here.
     */
    @Override
    public DrmSession createDrmSession(long duration, SessionParams sessionParams, SessionCallback sessionCallback) {
        return new SavedSongCount(TimeRange.of(0L, duration));
    }

    /**
     * Never touches sampleReader. Every call sets the buffer's flags to 4 and returns -4, so
     * repeated reads give the identical result.
     */
    @Override
    public int readData(SampleReader sampleReader, DecoderInputBuffer decoderInputBuffer, int readFlags) {
        decoderInputBuffer.flags = 4;
        return -4;
    }

    /**
     * Ignores cleanerConfig. It registers an entry for the new cleaner in the cleaner's own
     * reference set, then starts a daemon thread that runs CleanerTask over the same queue and
     * set. As a daemon, the thread does not keep the process alive. Each call starts another
     * thread, so callers that want a single cleanup thread should create one cleaner and reuse it.
     */
    @Override
    public Object createReferenceCleaner(CleanerConfig cleanerConfig) {
        ReferenceCleaner referenceCleaner = new ReferenceCleaner();
        CleanupCallback cleanupCallback = new CleanupCallback(2);
        Set<CleanerReference> set = referenceCleaner.references;
        ReferenceQueue<Object> referenceQueue = referenceCleaner.queue;
        // The entry and the task are handed the cleaner's own set and queue objects rather than
        // new ones, so all three work on shared state.
        set.add(new CleanerReference(referenceCleaner, referenceQueue, set, cleanupCallback));
        Thread thread = new Thread(new CleanerTask(referenceQueue, 3, referenceCleaner.references), "MlKitCleaner");
        thread.setDaemon(true);
        thread.start();
        return referenceCleaner;
    }

    /**
     * Returns 1 for text/vtt, x-subrip, ttml+xml and x-ssa, and 2 for pgs, quicktime-tx3g, dvbsubs
     * and x-mp4-vtt. The null check must come before the switch, because switching on a null
     * String would throw NullPointerException instead of the IllegalArgumentException callers get
     * for unlisted types.
     */
    @Override
    public int getCaptionType(TrackFormat trackFormat) {
        String mimeType = trackFormat.mimeType;
        if (mimeType == null) {
            throw new IllegalArgumentException(KeyFactory.format("Unsupported MIME type: ", mimeType));
        }
        switch (mimeType) {
            case "application/pgs":
                return 2;
            case "text/vtt":
                return 1;
            case "application/x-quicktime-tx3g":
                return 2;
            case "application/dvbsubs":
                return 2;
            case "application/x-subrip":
                return 1;
            case "application/ttml+xml":
                return 1;
            case "text/x-ssa":
                return 1;
            case "application/x-mp4-vtt":
                return 2;
        }
        throw new IllegalArgumentException(KeyFactory.format("Unsupported MIME type: ", mimeType));
    }

    /**
     * Only the tx3g, DVB and SSA decoders are built from the track's initData; the others get
     * fixed constructor arguments. The accepted types and the null handling match getCaptionType,
     * so adding a format means editing both switches and isSubtitleFormat together.
     */
    @Override
    public SubtitleDecoder createSubtitleDecoder(TrackFormat trackFormat) {
        String mimeType = trackFormat.mimeType;
        List<byte[]> list = trackFormat.initData;
        if (mimeType == null) {
            throw new IllegalArgumentException(KeyFactory.format("Unsupported MIME type: ", mimeType));
        }
        switch (mimeType) {
            case "application/pgs":
                return new PgsDecoder(5);
            case "text/vtt":
                return new SampleReader(14);
            case "application/x-quicktime-tx3g":
                return new Tx3gDecoder(list);
            case "application/dvbsubs":
                return new DvbSubtitleDecoder(list);
            case "application/x-subrip":
                return new SubripDecoder();
            case "application/ttml+xml":
                return new TtmlDecoder();
            case "text/x-ssa":
                return new SsaDecoder(list);
            case "application/x-mp4-vtt":
                return new Mp4VttDecoder(1);
        }
        throw new IllegalArgumentException(KeyFactory.format("Unsupported MIME type: ", mimeType));
    }

    /**
     * Fixed answers: isReady is always false and isAvailable always true, whatever has happened
     * before.
     */
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * Events of every code are dropped without being inspected.
     */
    @Override
    public void onEvent(int code, Serializable data) {
    }

    /**
     * Objects.equals makes a null MIME type return false instead of throwing. A true result means
     * getCaptionType and createSubtitleDecoder will accept the same type.
     */
    @Override
    public boolean isSubtitleFormat(TrackFormat trackFormat) {
        String mimeType = trackFormat.mimeType;
        return Objects.equals(mimeType, "text/x-ssa") || Objects.equals(mimeType, "text/vtt") || Objects.equals(mimeType, "application/x-mp4-vtt") || Objects.equals(mimeType, "application/x-subrip") || Objects.equals(mimeType, "application/x-quicktime-tx3g") || Objects.equals(mimeType, "application/pgs") || Objects.equals(mimeType, "application/dvbsubs") || Objects.equals(mimeType, "application/ttml+xml");
    }

    /**
     * Wall-clock milliseconds, so the value can jump when the device clock is changed. Differences
     * between two calls are therefore not reliable durations.
     */
    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    /**
     * The failure is only logged at error level with its stack trace; it is neither rethrown nor
     * retried.
     */
    @Override
    public void onFailure(Exception exc) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", exc);
    }

    /**
     * The index should lie between 0 and getCodecCount() minus one; the platform call rejects
     * indices outside that range.
     */
    @Override
    public MediaCodecInfo getCodecInfo(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public boolean isSecureDecoderSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // The capabilities are never consulted. Only the exact pair "secure-playback" with
        // "video/avc" yields true, and null arguments give false because the literals are the
        // receivers of equals.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public boolean isSupported(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Always false, for any feature and capabilities.
        return false;
    }

    @Override
    public ResolveResult loadVersion(Context context, String name, SignerVersionResolver signerVersionResolver) {
        ResolveResult resolveResult = new ResolveResult();
        // getVersionOrDefault is tried first. A non-zero result sets status to 1 and skips the
        // second lookup.
        resolveResult.defaultVersion = signerVersionResolver.getVersionOrDefault(context, name, true);
        if (resolveResult.defaultVersion != 0) {
            resolveResult.status = 1;
        } else {
            // Only reached when the first lookup gave 0; a non-zero version here sets status to
            // -1. If both lookups give 0, status keeps the value ResolveResult starts with.
            // Example: first lookup 0 and version 5 leaves defaultVersion 0, version 5 and status
            // -1.
            resolveResult.version = signerVersionResolver.getVersion(context, name);
            if (resolveResult.version != 0) {
                resolveResult.status = -1;
            }
        }
        return resolveResult;
    }

    @Override
    public int getCodecCount() {
        // Forwarded unchanged each time, with no caching, so every call queries the platform list.
        return MediaCodecList.getCodecCount();
    }

    @Override
    public CamcorderProfile getCamcorderProfile(int cameraId, int quality) {
        // Direct forwards to CamcorderProfile with the caller's camera id and quality, unchanged.
        return CamcorderProfile.get(cameraId, quality);
    }

    @Override
    public boolean hasProfile(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }
}
