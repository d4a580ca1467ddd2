/*
 * Reads an ICY audio stream over HTTP, asking the server to interleave metadata, and splits the
 * bytes into audio for the listener and metadata blocks parsed into artist and title. readStream
 * blocks its caller: it sends the request, takes the metadata interval from the icy-metaint
 * header, then loops over 8192-byte reads. In that loop, metaBytesRead, metaLengthPending and
 * metaRemaining form a state machine that carries across reads. Each parsed block is recorded in
 * the player's history when the title changes, emitted on its metadata flow and written into the
 * UI state. stop() closes the connection and resets every counter so readStream can start afresh.
 */
package app.library.save;

import android.util.Log;

import app.body.HttpBody;

import app.call.HttpCall;

import app.callback.RequestBuilder;

import app.checks.Checks;

import app.collections.ValueList;

import app.coroutines.StringChecks;

import app.flow.MutableFlow;

import app.gms.internal.StreamListener;

import app.history.MetadataHistory;

import app.http.HttpClient;
import app.http.HttpClientBuilder;
import app.http.HttpResponse;

import app.launch.Launchers;

import app.library.PlayerUiState;
import app.library.PlayerViewModel;

import app.playback.StreamPlayer;

import app.request.HttpRequest;

import app.scope.ScopeHandle;

import app.session.ViewModelHolder;

import app.text.RegexMatch;
import app.text.StringPrefixUtils;
import app.text.StringUtils;
import app.text.TextCharsets;
import app.text.TextRegex;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyStreamReader {
    /**
     * Job running the read; stop() cancels it and drops the reference.
     */
    public ScopeHandle job;
    /**
     * Kept, together with the response, so stop() can close them and unblock a read in progress.
     */
    public InputStream stream;
    public HttpResponse response;
    public StreamListener listener;
    /**
     * Loop condition for readStream: set after a successful connect and cleared by stop() and by
     * the coroutine's finally block. If it is still true after the loop, the server ended the
     * stream.
     */
    public boolean reading;
    /**
     * Volatile because stop() writes it on one thread while the reading coroutine checks it to
     * decide whether an exception should be reported.
     */
    public volatile boolean stopped;
    /**
     * Audio bytes between metadata blocks, as announced by icy-metaint; 0 means no metadata is
     * parsed and every byte passes straight through.
     */
    public int metaInterval;
    /**
     * Audio bytes seen since the last metadata block; reaching metaInterval makes the next byte a
     * length byte.
     */
    public int metaBytesRead;
    /**
     * Metadata bytes of the current block still to collect, possibly from later reads.
     */
    public int metaRemaining;
    public boolean metaLengthPending;
    /**
     * With metadata on, only audio bytes are counted, never length or metadata bytes, so the value
     * is an offset into the audio alone and is stored with each history entry.
     */
    public long totalBytes;
    public final HttpClient client;
    /**
     * Collects one metadata block's text across reads; it is cleared when a block starts and again
     * after the block is parsed.
     */
    public final StringBuilder metaBuffer;

    public IcyStreamReader() {
        HttpClientBuilder builder = new HttpClientBuilder();
        TimeUnit seconds = TimeUnit.SECONDS;
        builder.connectTimeout(15L, seconds);
        builder.readTimeout(0L, seconds);
        HttpClient httpClient = new HttpClient(builder);
        client = httpClient;
        metaBuffer = new StringBuilder();
    }

    /**
     * Returns after reporting a failed HTTP status, when there is no body, at end of stream, or
     * once reading is cleared. Exceptions from the call or from read, such as one caused by stop()
     * closing the stream, propagate to IcyReadCoroutine.
     */
    public static final void readStream(IcyStreamReader reader, String url) throws IOException {
        // Scratch index for the NUL-padding search below; it is reset to 0 after each step so
        // every comparison starts at the first padding character.
        int charIndex = 0;
        RequestBuilder requestBuilder = new RequestBuilder(11);
        requestBuilder.url(url);
        // Asks the server to interleave metadata with the audio and to announce its spacing in
        // icy-metaint.
        requestBuilder.header("Icy-MetaData", "1");
        requestBuilder.header("User-Agent", "SatsAmp/0.1");
        HttpRequest request = requestBuilder.build();
        HttpClient client = reader.client;
        HttpResponse response = new HttpCall(client, request, false).execute();
        reader.response = response;
        // An unsuccessful status is reported as, for example, "HTTP 404", and the method returns
        // without setting reading.
        if (!response.isSuccessful()) {
            StreamListener listener = reader.listener;
            if (listener != null) {
                listener.onError("HTTP " + response.code);
            }
        } else {
            String header = HttpResponse.header("icy-metaint", response);
            Integer parsed;
            int intValue;
            // A missing or non-numeric header yields 0, which selects the passthrough branch
            // below.
            if (header != null && (parsed = StringPrefixUtils.parseIntOrNull(header)) != null) {
                intValue = parsed;
            } else {
                intValue = 0;
            }
            reader.metaInterval = intValue;
            if (intValue > 0 && reader.listener != null) {
                Log.d("PlaybackManager", "ICY connected, meta interval: " + intValue + " bytes");
            }
            reader.reading = true;
            HttpBody responseBody = response.body;
            if (responseBody != null) {
                InputStream stream = responseBody.source().inputStream();
                reader.stream = stream;
                // One buffer is reused for every read. In metadata mode onData gets a slice of it,
                // so the listener has to use the bytes before returning; passthrough mode hands
                // over a copy.
                byte[] buffer = new byte[8192];
                while (reader.reading) {
                    int read = stream.read(buffer);
                    // End of stream leaves the loop with reading still true, which triggers the
                    // "Stream ended" error below.
                    if (read == -1) {
                        break;
                    }
                    if (reader.metaInterval > 0) {
                        // Each pass handles one state, in this order: a pending length byte, then
                        // an unfinished metadata block, then audio up to the next block.
                        int pos = 0;
                        while (pos < read && reader.reading) {
                            if (reader.metaLengthPending) {
                                // the length byte counts the metadata block in 16-byte units
                                int metaLength = (buffer[pos] & 0xff) * 16;
                                pos++;
                                reader.metaLengthPending = false;
                                // A length byte of 2 gives 32 metadata bytes. A length byte of 0
                                // means no metadata this interval, so metaRemaining stays 0 and
                                // the next pass goes back to audio.
                                if (metaLength > 0) {
                                    reader.metaRemaining = metaLength;
                                    reader.metaBuffer.setLength(0);
                                }
                                continue;
                            }
                            int metaRemaining = reader.metaRemaining;
                            if (metaRemaining > 0) {
                                // A block can straddle reads: with 32 bytes remaining and 10 left
                                // in this read, 10 are appended now and the other 22 on the next
                                // read.
                                int chunk = Math.min(metaRemaining, read - pos);
                                String text = new String(buffer, pos, chunk, TextCharsets.ICY);
                                reader.metaBuffer.append(text);
                                pos += chunk;
                                // The block is parsed only once every byte of it has arrived.
                                if ((reader.metaRemaining -= chunk) <= 0) {
                                    String collected = reader.metaBuffer.toString();
                                    // strip NUL padding from both ends of the block
                                    char[] padding = {'\0'};
                                    int end = collected.length() - 1;
                                    int start = 0;
                                    // startFound switches from scanning forward past leading NULs
                                    // to scanning backward past trailing ones. For A, B and two
                                    // NULs, start stays 0 while end falls from 3 to 1, keeping
                                    // "AB". An all-NUL block pushes start past end and yields an
                                    // empty string.
                                    int startFound = 0;
                                    while (start <= end) {
                                        char charAt = collected.charAt(startFound == 0 ? start : end);
                                        while (true) {
                                            // Having passed the single padding character without a
                                            // match, charIndex becomes -1, which marks the
                                            // character as not padding.
                                            if (charIndex >= 1) {
                                                charIndex = -1;
                                                break;
                                            }
                                            if (charAt == padding[charIndex]) {
                                                break;
                                            }
                                            charIndex++;
                                        }
                                        int isPadding;
                                        if (charIndex >= 0) {
                                            isPadding = 1;
                                        } else {
                                            isPadding = 0;
                                        }
                                        if (startFound == 0) {
                                            if (isPadding == 0) {
                                                startFound = 1;
                                            } else {
                                                start++;
                                            }
                                        } else {
                                            if (isPadding == 0) {
                                                break;
                                            }
                                            end--;
                                        }
                                        charIndex = 0;
                                    }
                                    // Whitespace is trimmed next. An empty result skips parsing,
                                    // but the buffer is still cleared afterwards.
                                    String meta = StringUtils.trim(collected.subSequence(start, end + 1).toString()).toString();
                                    if (meta.length() > 0) {
                                        TextRegex templatePattern = StreamMetadata.TEMPLATE_PATTERN;
                                        // A trailing ';' is dropped, so the lookahead below can
                                        // match the closing quote at the end of the text.
                                        String cleaned = StringUtils.removeSuffix(StringUtils.trim(meta).toString(), ";");
                                        // The lazy group ends at the first quote followed by ';'
                                        // or by the end, so apostrophes inside a title survive:
                                        // StreamTitle='Don't Stop'; yields Don't Stop.
                                        Pattern pattern = Pattern.compile("StreamTitle='(.*?)'(?=;|$)");
                                        Matcher matcher = pattern.matcher(cleaned);
                                        RegexMatch match;
                                        if (!matcher.find(0)) {
                                            match = null;
                                        } else {
                                            match = new RegexMatch(matcher, cleaned);
                                        }
                                        String title = "";
                                        String artist;
                                        String streamTitle;
                                        if (match != null) {
                                            streamTitle = StringUtils.trim((String) ((ValueList) match.groupValues()).get(1)).toString();
                                            // The text before the separator becomes the artist and
                                            // the part after it the title. Without a separator the
                                            // whole value is the title and the artist is empty.
                                            if (StringUtils.contains(streamTitle, " - ", false)) {
                                                List parts = StringUtils.split(streamTitle, new String[]{" - "}, 2, 2);
                                                artist = StringUtils.trim((String) parts.get(0)).toString();
                                                streamTitle = StringUtils.trim((String) parts.get(1)).toString();
                                            } else {
                                                artist = "";
                                            }
                                        } else {
                                            // Without a StreamTitle field both stay empty, yet the
                                            // block is still processed below with an empty artist
                                            // and title.
                                            streamTitle = "";
                                            artist = "";
                                        }
                                        if (StringChecks.isBlank(artist)) {
                                            artist = "";
                                        }
                                        if (!StringChecks.isBlank(streamTitle)) {
                                            title = streamTitle;
                                        }
                                        long currentTimeMillis;
                                        // This copy carries byte offset 0 and is the one the flows
                                        // and last receive. Only the history entry gets the real
                                        // offset; both share one timestamp.
                                        StreamMetadata streamMetadata = new StreamMetadata(artist, title, meta,
                                                currentTimeMillis = System.currentTimeMillis(), 0L);
                                        // Audio bytes delivered before this block, so the new
                                        // title applies from this offset on.
                                        long byteOffset = reader.totalBytes;
                                        StreamListener listener = reader.listener;
                                        // Acts only while the player's current stream job is the
                                        // reader this listener holds; metadata from any other
                                        // reader changes nothing.
                                        if (listener != null
                                                && ((StreamPlayer) listener.player).streamJob == (IcyStreamReader) listener.reader) {
                                            Log.d("PlaybackManager", "ICY metadata: " + artist + " - " + title + " @ " + byteOffset);
                                            MetadataHistory playlistState = ((StreamPlayer) listener.player).playlistState;
                                            StreamMetadata last = (StreamMetadata) playlistState.last;
                                            // A history entry is added only when the artist or
                                            // title differs from the last one, so a repeat of the
                                            // same song is skipped even if the raw text differs.
                                            // The check compares those two fields because
                                            // StreamMetadata.equals also compares timestamps.
                                            if (last == null || !Checks.areEqual(last.artist, artist)
                                                    || !Checks.areEqual(last.title, title)) {
                                                MetadataEntry metadataEntry = new MetadataEntry(System.currentTimeMillis(), byteOffset,
                                                        new StreamMetadata(artist, title, meta, currentTimeMillis, byteOffset));
                                                ((CopyOnWriteArrayList) playlistState.entries).add(metadataEntry);
                                                playlistState.last = streamMetadata;
                                            }
                                            // The flow receives only metadata that has some text,
                                            // while the UI state below is updated either way.
                                            if (artist.length() > 0 || title.length() > 0) {
                                                MutableFlow metadataFlow = ((StreamPlayer) listener.player).metadataFlow;
                                                metadataFlow.emit(null, streamMetadata);
                                            }
                                            ViewModelHolder serviceSession = ((StreamPlayer) listener.player).serviceSession;
                                            if (serviceSession != null) {
                                                MutableFlow uiStateFlow = ((PlayerViewModel) serviceSession.viewModel).uiStateFlow;
                                                Object value;
                                                // Compare-and-set loop: the copy is rebuilt from the
                                                // latest value until no concurrent update has
                                                // intervened, so changes to other UI fields are not
                                                // lost.
                                                while (!uiStateFlow.compareAndSet(value = uiStateFlow.getValue(),
                                                        PlayerUiState.copy((PlayerUiState) value, null, false, null, null, false, null, null,
                                                        streamMetadata.artist.length() > 0 || streamMetadata.title.length() > 0,
                                                        streamMetadata, null, null, null, 0L, null, null, 0.0F, 0L, 0, false, false,
                                                        null, null, null, null, 16776831))) {}
                                            }
                                            // A second, separate update sets the artist and title
                                            // strings, so an observer can see the metadata object
                                            // change before these fields do.
                                            ViewModelHolder serviceSession2 = ((StreamPlayer) listener.player).serviceSession;
                                            if (serviceSession2 != null) {
                                                String metaArtist = streamMetadata.artist;
                                                String metaTitle = streamMetadata.title;
                                                MutableFlow uiStateFlow = ((PlayerViewModel) serviceSession2.viewModel).uiStateFlow;
                                                Object value;
                                                while (!uiStateFlow.compareAndSet(value = uiStateFlow.getValue(),
                                                        PlayerUiState.copy((PlayerUiState) value, null, false, null, null, false,
                                                        metaArtist, metaTitle, metaArtist.length() > 0 || metaTitle.length() > 0,
                                                        null, null, null, null, 0L, null, null, 0.0F, 0L, 0, false, false,
                                                        null, null, null, null, 16776991))) {}
                                            }
                                        }
                                    }
                                    // Cleared whether or not the block parsed, ready for the next
                                    // block.
                                    reader.metaBuffer.setLength(0);
                                }
                                charIndex = 0;
                                continue;
                            }
                            // Audio runs up to the next block. With an interval of 16000, 15000
                            // already counted and 8192 bytes left, 1000 bytes are forwarded and
                            // then a length byte is expected.
                            int chunk = Math.min(reader.metaInterval - reader.metaBytesRead, read - pos);
                            if (chunk > 0) {
                                StreamListener listener = reader.listener;
                                if (listener != null) {
                                    listener.onData(buffer, pos, chunk);
                                }
                                pos += chunk;
                                reader.metaBytesRead += chunk;
                                reader.totalBytes += (long) chunk;
                            }
                            // Reaching the interval exactly at the end of a read makes the first
                            // byte of the next read the length byte.
                            if (reader.metaBytesRead >= reader.metaInterval) {
                                reader.metaBytesRead = 0;
                                reader.metaLengthPending = true;
                            }
                            charIndex = 0;
                        }
                    } else {
                        long previousTotal = reader.totalBytes;
                        long readLong = read;
                        reader.totalBytes = previousTotal + readLong;
                        StreamListener listener = reader.listener;
                        if (listener != null) {
                            // A copy of just the bytes read, so the listener can keep it while the
                            // buffer is refilled.
                            byte[] copy = Arrays.copyOf(buffer, read);
                            listener.onData(copy, 0, read);
                            charIndex = 0;
                            continue;
                        }
                    }
                    charIndex = 0;
                }
                // Only an end the reader did not ask for is reported; after stop(), reading is
                // false and nothing is sent.
                if (reader.reading) {
                    StreamListener listener = reader.listener;
                    if (listener != null) {
                        listener.onError("Stream ended");
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Sets stopped before closing anything, so the exception a blocked read then throws goes
     * unreported. Closing the stream and response breaks that read. The reset clears all metadata
     * state so a later readStream starts with none left over.
     */
    public final void stop() {
        stopped = true;
        ScopeHandle job = this.job;
        if (job != null) {
            Launchers.cancel(job, null);
        }
        this.job = null;
        try {
            InputStream stream = this.stream;
            if (stream != null) {
                stream.close();
            }
        } catch (Exception e) {
            // closing errors are ignored
        }
        try {
            HttpResponse response = this.response;
            if (response != null) {
                response.close();
            }
        } catch (Exception e) {
            // closing errors are ignored
        }
        this.stream = null;
        this.response = null;
        reading = false;
        metaInterval = 0;
        metaBytesRead = 0;
        metaRemaining = 0;
        metaLengthPending = false;
        metaBuffer.setLength(0);
        totalBytes = 0L;
    }
}
