/*
 * Applies one incoming value to PlayerViewModel's uiStateFlow, with action choosing the field.
 * Action 0 sets local title and artist from a G5.i_2 item, 1 sets speed, 2 sets sleepRemainingMs,
 * 3 sets repeatMode, and any other action sets shuffleEnabled. Every branch reads the current
 * PlayerUiState, builds a copy whose mask clears only the bits of the fields it changes, and
 * repeats while flow.h returns false. Each retry starts from a fresh getValue, so the copy is
 * always built from the value handed back to h.
 */
package app.library;

import app.flow.d0_2;

public final class PlayerUiStateUpdate implements j6.f_2 {
    /**
     * Chosen once at construction. It selects the branch taken on every call to j.
     */
    public final int action;
    /**
     * Only its uiStateFlow is used, both for reading the current state and for passing the new one
     * to h.
     */
    public final PlayerViewModel owner;

    public PlayerUiStateUpdate(PlayerViewModel owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    /**
     * continuation is never read. Every branch returns G5.z_2.a after its retry loop ends.
     */
    @Override
    public final Object j(Object value, K5.d_2 continuation) {
        switch (this.action) {
            case 0: {
                // A null item clears both local fields to "". Otherwise P becomes the title and Q
                // the artist, each mapped to "" when null. For example, P = "Intro" and Q = null
                // give localTitle "Intro" and localArtist "".
                G5.i_2 item = (G5.i_2) value;
                d0_2 flow = this.owner.uiStateFlow;
                Object currentValue;
                PlayerUiState current;
                String localTitle;
                String localArtist;
                // Mask 16777203 is 0xFFFFFF minus 4 and 8, so only localTitle and localArtist are
                // replaced. isLocal and isPlaying keep their old values although false is passed
                // for them.
                do {
                    currentValue = flow.getValue();
                    current = (PlayerUiState) currentValue;
                    // Reset on each pass. When item is null it stays null and becomes "" in the
                    // copy.
                    localArtist = null;
                    String first;
                    if (item != null) {
                        first = (String) item.P;
                    } else {
                        first = null;
                    }
                    localTitle = first == null ? "" : first;
                    if (item != null) {
                        localArtist = (String) item.Q;
                    }
                } while (!flow.h(currentValue,
                        PlayerUiState.copy(current,
                                null,
                                false,
                                localTitle,
                                localArtist == null ? "" : localArtist,
                                false,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0.0f,
                                0L,
                                0,
                                false,
                                false,
                                null,
                                null,
                                null,
                                null,
                                16777203)));
                return G5.z_2.a;
            }
            case 1: {
                // Any boxed Number is accepted and narrowed to float. Mask 16744447 clears only
                // bit 15 (0x8000), so speed is the one field replaced.
                float newSpeed = ((Number) value).floatValue();
                d0_2 flow = this.owner.uiStateFlow;
                Object currentValue;
                PlayerUiState current;
                do {
                    currentValue = flow.getValue();
                    current = PlayerUiState.copy((PlayerUiState) currentValue,
                            null,
                            false,
                            null,
                            null,
                            false,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            newSpeed,
                            0L,
                            0,
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            16744447);
                } while (!flow.h(currentValue, current));
                return G5.z_2.a;
            }
            case 2: {
                // Narrowed to long. Mask 16711679 clears only bit 16 (0x10000), so only
                // sleepRemainingMs changes.
                long newSleepRemaining = ((Number) value).longValue();
                d0_2 flow = this.owner.uiStateFlow;
                Object currentValue;
                PlayerUiState current;
                do {
                    currentValue = flow.getValue();
                    current = PlayerUiState.copy((PlayerUiState) currentValue,
                            null,
                            false,
                            null,
                            null,
                            false,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0.0f,
                            newSleepRemaining,
                            0,
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            16711679);
                } while (!flow.h(currentValue, current));
                return G5.z_2.a;
            }
            case 3: {
                // Narrowed to int. Mask 16646143 clears only bit 17 (0x20000), so only repeatMode
                // changes.
                int newRepeatMode = ((Number) value).intValue();
                d0_2 flow = this.owner.uiStateFlow;
                Object currentValue;
                PlayerUiState current;
                do {
                    currentValue = flow.getValue();
                    current = PlayerUiState.copy((PlayerUiState) currentValue,
                            null,
                            false,
                            null,
                            null,
                            false,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0.0f,
                            0L,
                            newRepeatMode,
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            16646143);
                } while (!flow.h(currentValue, current));
                return G5.z_2.a;
            }
            default: {
                // Reached by every action other than 0 to 3. value is unboxed as Boolean, so a
                // null value throws NullPointerException. Mask 16515071 clears only bit 18
                // (0x40000), so only shuffleEnabled changes.
                boolean shuffleEnabled = (Boolean) value;
                d0_2 flow = this.owner.uiStateFlow;
                Object currentValue;
                PlayerUiState current;
                do {
                    currentValue = flow.getValue();
                    current = PlayerUiState.copy((PlayerUiState) currentValue,
                            null,
                            false,
                            null,
                            null,
                            false,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0.0f,
                            0L,
                            0,
                            shuffleEnabled,
                            false,
                            null,
                            null,
                            null,
                            null,
                            16515071);
                } while (!flow.h(currentValue, current));
                return G5.z_2.a;
            }
        }
    }
}
