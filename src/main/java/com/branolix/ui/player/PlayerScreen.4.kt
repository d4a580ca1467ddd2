package com.branolix.ui.player

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.branolix.player.PlaybackManager
import com.branolix.ui.theme.LocalReduceMotion
import com.branolix.ui.theme.LocalTokens

private fun readShowNewPlaylistInput(showNewPlaylistInputDelegate: MutableState<Boolean>): Boolean = showNewPlaylistInputDelegate.value

private fun writeShowNewPlaylistInput(showNewPlaylistInputDelegate: MutableState<Boolean>, value: Boolean) {
    showNewPlaylistInputDelegate.value = value
}

private fun readPlaylistSearchQuery(playlistSearchQueryDelegate: MutableState<String>): String = playlistSearchQueryDelegate.value

private fun writePlaylistSearchQuery(playlistSearchQueryDelegate: MutableState<String>, value: String) {
    playlistSearchQueryDelegate.value = value
}

fun readSelectedIds(selectedIdsDelegate: MutableState<Set<Long>>): Set<Long> = selectedIdsDelegate.value

fun writeSelectedIds(selectedIdsDelegate: MutableState<Set<Long>>, value: Set<Long>) {
    selectedIdsDelegate.value = value
}

@Composable
private fun SaveSongButton(
    canSave: Boolean,
    saveState: PlaybackManager.SaveState,
    onClick: () -> Unit,
    onDisabledTap: () -> Unit = {},
) {
    val reduce = LocalReduceMotion.current
    val isSaving = saveState == PlaybackManager.SaveState.SAVING
    // enabled only drives the dimmed colors below. The click handler repeats the same test itself.
    val enabled = canSave && !isSaving

    // State colors take precedence over canSave, so SUCCESS and ERROR stay visible at full color.
    // canSave picks between accent and neutral only in IDLE.
    val containerColor = when {
        saveState == PlaybackManager.SaveState.SAVING -> MaterialTheme.colorScheme.secondary
        saveState == PlaybackManager.SaveState.SUCCESS -> Color(0xFF10B981)
        saveState == PlaybackManager.SaveState.ERROR   -> MaterialTheme.colorScheme.error
        canSave                                        -> LocalTokens.current.accentFill
        else                                           -> MaterialTheme.colorScheme.surfaceVariant
    }
    // Each branch pairs with the container branch above it, so the two when blocks must keep the
    // same conditions in the same order.
    val contentColor = when {
        saveState == PlaybackManager.SaveState.SAVING -> MaterialTheme.colorScheme.onSecondary
        saveState == PlaybackManager.SaveState.SUCCESS -> Color.White
        saveState == PlaybackManager.SaveState.ERROR   -> MaterialTheme.colorScheme.onError
        canSave                                        -> Color.White
        else                                           -> MaterialTheme.colorScheme.onSurfaceVariant
    }

    // The button stays enabled even when saving is blocked, so a tap during SAVING or with canSave
    // false still reaches onDisabledTap. The disabled look comes only from the 0.5 alpha on both
    // colors.
    FilledIconButton(
        onClick = {
            if (canSave && !isSaving) onClick()
            else onDisabledTap()
        },
        enabled = true,
        modifier = Modifier.size(80.dp).clip(RoundedCornerShape(20.dp)),
        shape = RoundedCornerShape(20.dp),
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = if (enabled) containerColor else containerColor.copy(alpha = 0.5f),
            contentColor   = if (enabled) contentColor   else contentColor.copy(alpha = 0.5f),
        ),
    ) {
        // Keying on saveState animates every state change, including a return to IDLE after
        // SUCCESS or ERROR.
        AnimatedContent(
            targetState = saveState,
            transitionSpec = {
                // Reduced: short, no scale punch. Standard: pop-in/shrink-out as the
                // save morphs between states.
                if (reduce) {
                    // Under reduced motion the swap is a fade of 140 ms each way, with no scaling.
                    fadeIn(tween(140)) togetherWith fadeOut(tween(140))
                } else {
                    (scaleIn(initialScale = 0.8f) + fadeIn()) togetherWith
                        (scaleOut(targetScale = 0.8f) + fadeOut())
                }
            },
            label = "saveIcon",
        ) { state ->
            when (state) {
                // Each state carries its own contentDescription, so screen readers announce the
                // change along with the icon swap.
                PlaybackManager.SaveState.IDLE -> Icon(Icons.Default.Add, contentDescription = "Save song to playlist", modifier = Modifier.size(40.dp))
                PlaybackManager.SaveState.SAVING -> {
                    // The spinner takes contentColor directly, since it does not pick up the
                    // button's content color the way Icon does. Its 32 dp size keeps it inside the
                    // 40 dp icon footprint.
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp),
                        strokeWidth = 3.dp,
                        color = contentColor,
                    )
                }
                PlaybackManager.SaveState.SUCCESS -> Icon(Icons.Default.CheckCircle, contentDescription = "Saved successfully", modifier = Modifier.size(40.dp))
                PlaybackManager.SaveState.ERROR   -> Icon(Icons.Default.Error, contentDescription = "Save failed", modifier = Modifier.size(40.dp))
            }
        }
    }
}
