package com.branolix.ui.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.branolix.data.local.entity.PlaylistEntity
import com.branolix.ui.theme.LocalTokens

/**
 * Reads the current value, so a caller inside a composable re-reads it on each recomposition and
 * recomposes when the list changes.
 */
private fun getPlaylists(playlists: androidx.compose.runtime.State<List<PlaylistEntity>>): List<PlaylistEntity> = playlists.value

private fun getImportMessage(importMessage: androidx.compose.runtime.State<String>): String = importMessage.value

private fun getShowImportDialog(showImportDialog: androidx.compose.runtime.MutableState<Boolean>): Boolean = showImportDialog.value

/**
 * Writing a MutableState schedules recomposition of every reader; the import dialog shows or hides
 * on the next frame, not immediately.
 */
private fun setShowImportDialog(showImportDialog: androidx.compose.runtime.MutableState<Boolean>, v: Boolean) {
    showImportDialog.value = v
}

private fun getShowAppearance(showAppearance: androidx.compose.runtime.MutableState<Boolean>): Boolean = showAppearance.value

private fun setShowAppearance(showAppearance: androidx.compose.runtime.MutableState<Boolean>, v: Boolean) {
    showAppearance.value = v
}

private fun getShowDecentralized(showDecentralized: androidx.compose.runtime.MutableState<Boolean>): Boolean = showDecentralized.value

private fun setShowDecentralized(showDecentralized: androidx.compose.runtime.MutableState<Boolean>, v: Boolean) {
    showDecentralized.value = v
}

private fun getPlayerUiState(uiState: androidx.compose.runtime.State<PlayerUiState>) = uiState.value

/**
 * Takes the name at call time, so it sends whatever was typed at the tap, even an empty string,
 * unchecked here.
 */
private fun createPlaylistFromState(viewModel: PlayerViewModel, uiState: androidx.compose.runtime.State<PlayerUiState>) {
    viewModel.createPlaylistAndAdd(getPlayerUiState(uiState).newPlaylistName)
}

@Composable
private fun EmptyStateView(
    onBrowseStations: () -> Unit,
    onImportMusic: () -> Unit,
    modifier: Modifier = Modifier
) {
    // verticalScroll goes before padding so the padding scrolls with the content;
    // Arrangement.Center only centers when the content is shorter than the viewport.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 32.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Wave graphic
        WaveGraphic(Modifier.fillMaxWidth().height(120.dp))
        Spacer(Modifier.height(40.dp))
        Text(
            "Find your sound",
            style = MaterialTheme.typography.headlineLarge,
            color = LocalTokens.current.text,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(12.dp))
        Text(
            "Choose a station or add music\nto start listening",
            style = MaterialTheme.typography.bodyLarge,
            color = LocalTokens.current.textSecondary,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
        Spacer(Modifier.height(40.dp))
        // Both buttons have empty content lambdas, so they draw as blank 56dp bars; label text or
        // icons belong inside these braces.
        Button(
            onClick = onBrowseStations, modifier = Modifier.fillMaxWidth().height(56.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = LocalTokens.current.accentFill)
        ) {
        }
        Spacer(Modifier.height(12.dp))
        // The outlined button sets only contentColor, so its border keeps the theme default rather
        // than the accent token.
        OutlinedButton(
            onClick = onImportMusic, modifier = Modifier.fillMaxWidth().height(56.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = LocalTokens.current.accentText)
        ) {
        }
    }
}
