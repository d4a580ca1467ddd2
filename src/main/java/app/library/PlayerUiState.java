/*
 * Immutable holder for the state PlayerViewModel publishes through its uiStateFlow: current
 * station, local item text, stream metadata, buffer and save status, playback options and
 * playlist-picker fields. No field changes after construction. Every update builds a new instance
 * through copy, whose bit mask says which fields to keep from the old instance and which to take
 * from the arguments. equals, hashCode and toString each walk all 24 fields in declaration order.
 * A field added here needs a step in the constructor, copy, equals, hashCode and toString, plus a
 * new mask bit.
 */
package app.library;

import app.callback.TextJoiner;
import app.hashing.HashCombiner;
import app.library.save.SaveResult;
import app.library.save.StreamMetadata;
import app.model.Station;
import app.playback.PlayerState;
import app.playback.SaveState;
import java.util.List;

public final class PlayerUiState {
    public final Station currentStation;
    /**
     * PlayerViewModel's constructor fills this slot, by argument position, with the value read
     * from the player's preparingFlowWrapper.
     */
    public final boolean isLocal;
    public final String localTitle;
    public final String localArtist;
    /**
     * Filled from StreamPlayer.ready when PlayerViewModel takes its first snapshot.
     */
    public final boolean isPlaying;

    public final String artist;
    public final String title;
    /**
     * Set true only by applyMetadata. selectStation puts it back to false together with
     * lastMetadata.
     */
    public final boolean hasMetadata;

    /**
     * Nullable. It stays null until applyMetadata finds metadata on the player, and hashCode
     * counts it as 0 then.
     */
    public final StreamMetadata lastMetadata;
    public final String error;
    public final List stations;
    /**
     * Holds StreamPlayer.playbackState and starts at PlayerState.IDLE. hashCode calls its hashCode
     * without a null guard.
     */
    public final PlayerState bufferState;
    public final long bufferBytesWritten;
    /**
     * Holds StreamPlayer.errorState and starts at SaveState.IDLE. pendingPicker only yields a
     * value when the player's errorState is SaveState.SUCCESS.
     */
    public final SaveState saveState;
    public final SaveResult lastSaveResult;
    /**
     * Starts at 1.0f in the view model's default state. PlayerUiStateUpdate action 1 replaces it.
     */
    public final float speed;
    /**
     * Starts at 0L. PlayerUiStateUpdate action 2 replaces it with any boxed number narrowed to
     * long.
     */
    public final long sleepRemainingMs;
    public final int repeatMode;

    public final boolean shuffleEnabled;

    /**
     * True when pendingPicker returned a value at the moment the view model took its snapshot.
     */
    public final boolean showPlaylistPicker;

    /**
     * Null when no picker is pending. Otherwise it holds the boxed songId of the PendingPicker.
     */
    public final Long pickedSongId;
    /**
     * Set to "" rather than null when no picker is pending, so it can be hashed and compared like
     * the other non-null text fields.
     */
    public final String pickedSongTitle;

    public final String newPlaylistName;
    public final String playlistPickerMessage;

    /**
     * Stores every argument unchanged. The nine names passed to V5.j.f are fields the class reads
     * as always present: stations, bufferState and saveState are hashed unguarded, for example.
     * currentStation, lastMetadata, error, lastSaveResult, pickedSongId and playlistPickerMessage
     * may be null, and hashCode guards them.
     */
    public PlayerUiState(Station currentStation, boolean isLocal, String localTitle, String localArtist, boolean isPlaying, String artist, String title, boolean hasMetadata, StreamMetadata lastMetadata, String error, List stations, PlayerState bufferState, long bufferBytesWritten, SaveState saveState, SaveResult lastSaveResult, float speed, long sleepRemainingMs, int repeatMode, boolean shuffleEnabled, boolean showPlaylistPicker, Long pickedSongId, String pickedSongTitle, String newPlaylistName, String playlistPickerMessage) {
        V5.j.f("localTitle", localTitle);
        V5.j.f("localArtist", localArtist);
        V5.j.f("artist", artist);
        V5.j.f("title", title);
        V5.j.f("stations", stations);
        V5.j.f("bufferState", bufferState);
        V5.j.f("saveState", saveState);
        V5.j.f("pickedSongTitle", pickedSongTitle);
        V5.j.f("newPlaylistName", newPlaylistName);
        this.currentStation = currentStation;
        this.isLocal = isLocal;
        this.localTitle = localTitle;
        this.localArtist = localArtist;
        this.isPlaying = isPlaying;
        this.artist = artist;
        this.title = title;
        this.hasMetadata = hasMetadata;
        this.lastMetadata = lastMetadata;
        this.error = error;
        this.stations = stations;
        this.bufferState = bufferState;
        this.bufferBytesWritten = bufferBytesWritten;
        this.saveState = saveState;
        this.lastSaveResult = lastSaveResult;
        this.speed = speed;
        this.sleepRemainingMs = sleepRemainingMs;
        this.repeatMode = repeatMode;
        this.shuffleEnabled = shuffleEnabled;
        this.showPlaylistPicker = showPlaylistPicker;
        this.pickedSongId = pickedSongId;
        this.pickedSongTitle = pickedSongTitle;
        this.newPlaylistName = newPlaylistName;
        this.playlistPickerMessage = playlistPickerMessage;
    }

    /**
     * Builds a new state field by field: a set mask bit keeps the source value, a clear bit takes
     * the matching argument. Bit 0 (1) is currentStation, each following field takes the next bit,
     * and bit 23 (0x800000) is playlistPickerMessage. All 24 bits set is 16777215, which
     * reproduces source. Clearing one bit, for example 16777215 − 0x8000 = 16744447, replaces only
     * speed. Arguments for kept fields are never read, so callers pass false, null or 0 there.
     */
    public static PlayerUiState copy(PlayerUiState source, Station newStation, boolean newIsLocal, String newLocalTitle, String newLocalArtist, boolean newIsPlaying, String newArtist, String newTitle, boolean newHasMetadata, StreamMetadata newLastMetadata, String newError, List newStations, PlayerState newBufferState, long newBufferBytesWritten, SaveState newSaveState, SaveResult newLastSaveResult, float newSpeed, long newSleepRemainingMs, int newRepeatMode, boolean newShuffleEnabled, boolean newShowPlaylistPicker, Long newPickedSongId, String newPickedSongTitle, String newPlaylistName, String newPlaylistPickerMessage, int mask) {

        Station station = (mask & 1) != 0 ? source.currentStation : newStation;
        boolean isLocal = (mask & 2) != 0 ? source.isLocal : newIsLocal;
        String localTitle;
        if ((mask & 4) != 0) {
            localTitle = source.localTitle;
        } else {
            localTitle = newLocalTitle;
        }
        String localArtist;
        if ((mask & 8) != 0) {
            localArtist = source.localArtist;
        } else {
            localArtist = newLocalArtist;
        }
        boolean isPlaying = (mask & 0x10) != 0 ? source.isPlaying : newIsPlaying;
        String artist;
        if ((mask & 0x20) != 0) {
            artist = source.artist;
        } else {
            artist = newArtist;
        }
        String title;
        if ((mask & 0x40) != 0) {
            title = source.title;
        } else {
            title = newTitle;
        }
        boolean hasMetadata = (mask & 0x80) != 0 ? source.hasMetadata : newHasMetadata;
        StreamMetadata lastMetadata = (mask & 0x100) != 0 ? source.lastMetadata : newLastMetadata;
        String error = (mask & 0x200) != 0 ? source.error : newError;
        List stations;
        if ((mask & 0x400) != 0) {
            stations = source.stations;
        } else {
            stations = newStations;
        }
        PlayerState bufferState;
        if ((mask & 0x800) != 0) {
            bufferState = source.bufferState;
        } else {
            bufferState = newBufferState;
        }
        long bufferBytesWritten = (mask & 0x1000) != 0 ? source.bufferBytesWritten : newBufferBytesWritten;
        SaveState saveState;
        if ((mask & 0x2000) != 0) {
            saveState = source.saveState;
        } else {
            saveState = newSaveState;
        }
        SaveResult lastSaveResult = (mask & 0x4000) != 0 ? source.lastSaveResult : newLastSaveResult;
        float speed = (mask & 0x8000) != 0 ? source.speed : newSpeed;
        long sleepRemainingMs = (mask & 0x10000) != 0 ? source.sleepRemainingMs : newSleepRemainingMs;
        int repeatMode = (mask & 0x20000) != 0 ? source.repeatMode : newRepeatMode;
        boolean shuffleEnabled = (0x40000 & mask) != 0 ? source.shuffleEnabled : newShuffleEnabled;
        boolean showPlaylistPicker = (mask & 0x80000) != 0 ? source.showPlaylistPicker : newShowPlaylistPicker;
        Long pickedSongId = (mask & 0x100000) != 0 ? source.pickedSongId : newPickedSongId;
        String pickedSongTitle;
        if ((mask & 0x200000) != 0) {
            pickedSongTitle = source.pickedSongTitle;
        } else {
            pickedSongTitle = newPickedSongTitle;
        }
        String playlistName;
        if ((mask & 0x400000) != 0) {
            playlistName = source.newPlaylistName;
        } else {
            playlistName = newPlaylistName;
        }
        String playlistPickerMessage = (mask & 0x800000) != 0 ? source.playlistPickerMessage : newPlaylistPickerMessage;
        // When source is null this throws NullPointerException, even for a mask of 0 where no
        // field was read from source.
        source.getClass();
        V5.j.f("localTitle", localTitle);
        V5.j.f("localArtist", localArtist);
        V5.j.f("artist", artist);
        V5.j.f("title", title);
        V5.j.f("stations", stations);
        V5.j.f("bufferState", bufferState);
        V5.j.f("saveState", saveState);
        V5.j.f("pickedSongTitle", pickedSongTitle);
        V5.j.f("newPlaylistName", playlistName);
        // The newPlaylistName field receives the playlistName local. The renaming only avoids a
        // clash with the parameter newPlaylistName.
        return new PlayerUiState(station, isLocal, localTitle, localArtist, isPlaying, artist, title, hasMetadata, lastMetadata, error, stations, bufferState, bufferBytesWritten, saveState, lastSaveResult, speed, sleepRemainingMs, repeatMode, shuffleEnabled, showPlaylistPicker, pickedSongId, pickedSongTitle, playlistName, playlistPickerMessage);
    }

    /**
     * Compares all 24 fields and returns false at the first difference. Nullable references go
     * through V5.j.a, primitives through ==, and bufferState and saveState by reference with !=.
     * speed uses Float.compare, so NaN equals NaN, but 0.0f and -0.0f differ.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayerUiState)) {
            return false;
        }
        PlayerUiState other = (PlayerUiState) o;
        Station otherStation = other.currentStation;
        if (!V5.j.a(this.currentStation, otherStation)) {
            return false;
        }
        if (this.isLocal != other.isLocal) {
            return false;
        }
        if (!V5.j.a(this.localTitle, other.localTitle)) {
            return false;
        }
        if (!V5.j.a(this.localArtist, other.localArtist)) {
            return false;
        }
        if (this.isPlaying != other.isPlaying) {
            return false;
        }
        if (!V5.j.a(this.artist, other.artist)) {
            return false;
        }
        if (!V5.j.a(this.title, other.title)) {
            return false;
        }
        if (this.hasMetadata != other.hasMetadata) {
            return false;
        }
        if (!V5.j.a(this.lastMetadata, other.lastMetadata)) {
            return false;
        }
        if (!V5.j.a(this.error, other.error)) {
            return false;
        }
        if (!V5.j.a(this.stations, other.stations)) {
            return false;
        }
        if (this.bufferState != other.bufferState) {
            return false;
        }
        if (this.bufferBytesWritten != other.bufferBytesWritten) {
            return false;
        }
        if (this.saveState != other.saveState) {
            return false;
        }
        if (!V5.j.a(this.lastSaveResult, other.lastSaveResult)) {
            return false;
        }
        if (Float.compare(this.speed, other.speed) != 0) {
            return false;
        }
        if (this.sleepRemainingMs != other.sleepRemainingMs) {
            return false;
        }
        if (this.repeatMode != other.repeatMode) {
            return false;
        }
        if (this.shuffleEnabled != other.shuffleEnabled) {
            return false;
        }
        if (this.showPlaylistPicker != other.showPlaylistPicker) {
            return false;
        }
        if (!V5.j.a(this.pickedSongId, other.pickedSongId)) {
            return false;
        }
        if (!V5.j.a(this.pickedSongTitle, other.pickedSongTitle)) {
            return false;
        }
        if (!V5.j.a(this.newPlaylistName, other.newPlaylistName)) {
            return false;
        }
        if (!V5.j.a(this.playlistPickerMessage, other.playlistPickerMessage)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order as equals into one int, multiplying the running value by
     * 31 at each step. Instances that are equal therefore hash alike as long as both methods keep
     * the same field list. Nullable fields add 0 when null.
     */
    @Override
    public final int hashCode() {
        int zero = 0;
        Station station = this.currentStation;
        // The seed is the station's hash, or 0 when there is no station, times 31. The other
        // seeded values then go to the TextJoiner and HashCombiner helpers along with the
        // multiplier 31.
        int hash = TextJoiner.hashBoolean((station == null ? 0 : station.hashCode()) * 31, 31, this.isLocal);
        hash = HashCombiner.hashString(HashCombiner.hashString(hash, 31, this.localTitle), 31, this.localArtist);
        int hash2 = TextJoiner.hashBoolean(hash, 31, this.isPlaying);
        hash2 = HashCombiner.hashString(HashCombiner.hashString(hash2, 31, this.artist), 31, this.title);
        int hash3 = TextJoiner.hashBoolean(hash2, 31, this.hasMetadata);
        // Inline steps add the field hash to the running value and then multiply by 31. For
        // example, running value 7 with a null lastMetadata gives (7 + 0) * 31 = 217.
        int lastMetadataHash = (hash3 + (this.lastMetadata == null ? 0 : this.lastMetadata.hashCode())) * 31;
        int errorHash = (lastMetadataHash + (this.error == null ? 0 : this.error.hashCode())) * 31;
        // stations, bufferState and saveState call hashCode directly. A null in any of them throws
        // NullPointerException here.
        int stationsHash = (this.stations.hashCode() + errorHash) * 31;
        int bufferStateHash = TextJoiner.hashLong((this.bufferState.hashCode() + stationsHash) * 31, 31, this.bufferBytesWritten);
        int saveStateHash = (this.saveState.hashCode() + bufferStateHash) * 31;
        SaveResult lastResult = this.lastSaveResult;
        int lastSaveHash = (saveStateHash + (lastResult == null ? 0 : lastResult.hashCode())) * 31;
        int speedHash = TextJoiner.hashLong(TextJoiner.hashFloat(this.speed, lastSaveHash, 31), 31, this.sleepRemainingMs);
        int flagsHash = TextJoiner.hashBoolean(TextJoiner.hashBoolean(TextJoiner.hashInt(this.repeatMode, speedHash, 31), 31, this.shuffleEnabled), 31, this.showPlaylistPicker);
        int pickedHash = (flagsHash + (this.pickedSongId == null ? 0 : this.pickedSongId.hashCode())) * 31;
        int titleHash = HashCombiner.hashString(HashCombiner.hashString(pickedHash, 31, this.pickedSongTitle), 31, this.newPlaylistName);
        // The last field is added without a trailing multiply, so an instance whose
        // playlistPickerMessage is null returns titleHash unchanged.
        return titleHash + (this.playlistPickerMessage != null ? this.playlistPickerMessage.hashCode() : zero);
    }

    /**
     * Renders every field as name=value in declaration order, for example
     * "PlayerUiState(currentStation=null, isLocal=false, ...". The last field and the closing ")"
     * go to TextJoiner.appendLast along with the builder.
     */
    @Override
    public final String toString() {
        return TextJoiner.appendLast(new StringBuilder("PlayerUiState(currentStation=").append(this.currentStation).append(", isLocal=").append(this.isLocal).append(", localTitle=").append(this.localTitle).append(", localArtist=").append(this.localArtist).append(", isPlaying=").append(this.isPlaying).append(", artist=").append(this.artist).append(", title=").append(this.title).append(", hasMetadata=").append(this.hasMetadata).append(", lastMetadata=").append(this.lastMetadata).append(", error=").append(this.error).append(", stations=").append(this.stations).append(", bufferState=").append(this.bufferState).append(", bufferBytesWritten=").append(this.bufferBytesWritten).append(", saveState=").append(this.saveState).append(", lastSaveResult=").append(this.lastSaveResult).append(", speed=").append(this.speed).append(", sleepRemainingMs=").append(this.sleepRemainingMs).append(", repeatMode=").append(this.repeatMode).append(", shuffleEnabled=").append(this.shuffleEnabled).append(", showPlaylistPicker=").append(this.showPlaylistPicker).append(", pickedSongId=").append(this.pickedSongId).append(", pickedSongTitle=").append(this.pickedSongTitle).append(", newPlaylistName=").append(this.newPlaylistName).append(", playlistPickerMessage="), this.playlistPickerMessage, ")");
    }
}
