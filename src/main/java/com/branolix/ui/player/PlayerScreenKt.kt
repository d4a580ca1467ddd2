/*
 * Composable building blocks for the player screen: a decorative wave canvas, a playlist picker
 * dialog, a station header card, a top bar and a bottom navigation row. The wave graphic keeps its
 * measured size in state and rebuilds its cached paths whenever that size changes, so it draws
 * nothing until the first layout pass. The picker dialog keeps its search query, selection and
 * name-field visibility as local state. Its new-playlist name, creation, confirmation and
 * dismissal go through caller-supplied callbacks. The header card and navigation row are stateless
 * and render only from their parameters, theme tokens and the HubTab entries.
 */
package com.branolix.ui.player

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Radio
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.branolix.data.local.entity.PlaylistEntity
import com.branolix.domain.model.Station
import com.branolix.player.PlaybackManager
import com.branolix.player.PlaybackManager.BufferState
import com.branolix.ui.components.EqualizerBars
import com.branolix.ui.navigation.HubTab
import com.branolix.ui.theme.GradientEnd
import com.branolix.ui.theme.GradientMid
import com.branolix.ui.theme.LocalTokens
import com.branolix.ui.theme.SatsAmpGlass
import com.branolix.ui.theme.SatsAmpGradients
import kotlin.math.PI
import kotlin.math.sin

// Wave graphic composable: measures its own canvas and draws layered wave
// paths with a radial glow behind them.
@Composable
internal fun WaveGraphic(modifier: Modifier = Modifier) {
    // A List compares by content, so as a remember key it triggers a rebuild only when the token
    // colours actually change, not on every recomposition.
    val gradientColors = listOf(LocalTokens.current.accentFill, GradientMid, GradientEnd)
    val accent          = LocalTokens.current.accentFill
    // Starts at zero, so the first composition has no size to draw with; onSizeChanged writes the
    // measured size, which recomposes and rebuilds the layers.
    var canvasSize by remember { mutableStateOf(IntSize.Zero) }
    val w = canvasSize.width.toFloat()
    val h = canvasSize.height.toFloat()
    // Each layer: wave path, stroke brush and stroke width, rebuilt when the canvas size changes
    val layers = remember(canvasSize, gradientColors) {
        // Before measurement (or at zero size) no paths are built and only the glow is drawn.
        if (w <= 0f || h <= 0f) emptyList<Triple<Path, Brush, Float>>()
        else (0..2).map { layer ->
            val amplitude = (30f - layer * 8f) * (w / 400f)
            // Cycles per pixel: 0.008, 0.010 and 0.012, so layer 0 repeats every 125 px.
            val frequency = layer * 0.002f + 0.008f
            // Phase offsets of 0, 0.5 and 1.0 radians keep the three waves from overlapping
            // exactly.
            val phaseShift = layer * 0.5f
            val path = Path().apply {
                // Starts at the same height the loop computes for x = 0, so the first lineTo adds
                // a zero-length segment.
                moveTo(0f, h / 2f + sin(phaseShift) * amplitude)
                var x = 0f
                // Samples every 4 px; when w is not a multiple of 4, the last point falls up to 3
                // px short of the right edge.
                while (x <= w) {
                    // PI is a Double, so the sine is computed in Double and converted back to
                    // Float.
                    lineTo(x, h / 2f + sin(x * frequency * PI * 2 + phaseShift).toFloat() * amplitude)
                    x += 4f
                }
            }
            // The gradient spans the full width, with alpha 0.6, 0.45 and 0.3 for layers 0, 1 and
            // 2.
            val brush = Brush.horizontalGradient(
                colors = gradientColors.map { it.copy(alpha = 0.6f - layer * 0.15f) },
                startX = 0f, endX = w
            )
            // Stroke width is 3, 2.5 and 2 scaled by width over 400; at w = 800 that is 6, 5 and 4
            // px.
            Triple(path, brush, (3f - layer * 0.5f) * (w / 400f))
        }
    }

    // The draw-scope size equals the size reported here, so the cached paths match this canvas.
    Canvas(modifier = modifier.onSizeChanged { canvasSize = it }) {
        val width  = size.width
        val height = size.height
        // The gradient radius equals the circle radius, so the transparent stop lands exactly on
        // the circle edge; at 0.75 of the width, the circle reaches past the left and right sides.
        val centerY = height / 2f

        // Layers are drawn in order 0 to 2, so the thinnest, faintest wave ends up on top.
        for ((path, brush, strokeW) in layers) {
            drawPath(
                path = path,
                brush,
                style = Stroke(width = strokeW)
            )
        }

        // Subtle radial glow behind the wave
        drawCircle(
            brush = Brush.radialGradient(
                0.0f  to accent.copy(alpha = 0.06f),
                0.55f to accent.copy(alpha = 0.025f),
                1.0f  to Color.Transparent,
                center = Offset(width / 2f, centerY),
                radius = width * 0.75f
            ),
            center = Offset(width / 2f, centerY),
            radius = width * 0.75f
        )
    }
}

// Dialog for adding to playlists: search, multi-select and inline creation of a new playlist.
@Composable
internal fun PlaylistPickerDialog(
    playlists: List<PlaylistEntity>,
    newPlaylistName: String,
    onNewPlaylistNameChange: (String) -> Unit,
    onPlaylistsConfirmed: (List<Long>) -> Unit,
    onCreatePlaylist: () -> Unit,
    onDismiss: () -> Unit
) {
    // These values live only while the dialog is composed, so reopening it starts with no query,
    // no selection and the name field hidden.
    var showNewPlaylistInput by remember { mutableStateOf(false) }
    var playlistSearchQuery by remember { mutableStateOf("") }
    // Set.plus and Set.minus return insertion-ordered sets, so ids are confirmed in the order they
    // were picked. Ids stay selected even when the search hides their rows.
    var selectedPlaylistIds by remember { mutableStateOf(emptySet<Long>()) }
    // Recomputed only when the list or query changes. A blank query (even spaces) shows
    // everything; otherwise it is a case-insensitive substring match, so "roc" finds "Rock Hits".
    val filteredPlaylists = remember(playlists, playlistSearchQuery) {
        if (playlistSearchQuery.isBlank()) playlists
        else playlists.filter { it.name.contains(playlistSearchQuery, ignoreCase = true) }
    }
    // Outside taps and Cancel both call onDismiss. Confirming only reports the selected ids and
    // leaves closing the dialog to the caller.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { Icon(Icons.Default.Add, contentDescription = null) },
        title = { Text("Add to Playlist") },
        text = {
            Column {
                // With no playlists at all, the search field is hidden and only the empty-state
                // text and creation controls remain.
                if (playlists.isNotEmpty()) {
                    OutlinedTextField(
                        value = playlistSearchQuery,
                        onValueChange = { playlistSearchQuery = it },
                        placeholder = { Text("Search playlists") },
                        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = LocalTokens.current.panel,
                            unfocusedContainerColor = LocalTokens.current.panel,
                            focusedBorderColor = LocalTokens.current.accentFill.copy(alpha = 0.5f),
                            unfocusedBorderColor = LocalTokens.current.border,
                            focusedTextColor = LocalTokens.current.text,
                            unfocusedTextColor = LocalTokens.current.text
                        )
                    )
                    Spacer(Modifier.height(8.dp))
                }
                if (filteredPlaylists.isNotEmpty()) {
                    LazyColumn(modifier = Modifier.heightIn(max = 200.dp)) {
                        // Keying by id keeps each row's identity stable while the filter adds and
                        // removes rows.
                        items(filteredPlaylists, key = { it.id }) { pl ->
                            val isSelected = pl.id in selectedPlaylistIds
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Assigning a new set triggers recomposition, which
                                        // refreshes isSelected and the check icon for the tapped
                                        // row.
                                        selectedPlaylistIds =
                                            if (isSelected) selectedPlaylistIds - pl.id else selectedPlaylistIds + pl.id
                                    }
                                    .padding(vertical = 8.dp, horizontal = 8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(pl.name, modifier = Modifier.weight(1f))
                                if (isSelected) {
                                    Icon(Icons.Default.Check, contentDescription = null)
                                }
                            }
                        }
                    }
                } else if (playlists.isNotEmpty()) {
                    // Playlists exist but the query matches none of them.
                    Text("No matching playlists", style = MaterialTheme.typography.bodyMedium, color = LocalTokens.current.textSecondary, modifier = Modifier.padding(vertical = 8.dp))
                } else {
                    // The playlist list itself is empty.
                    Text("No playlists yet. Create one below.", style = MaterialTheme.typography.bodyMedium, color = LocalTokens.current.textSecondary, modifier = Modifier.padding(vertical = 8.dp))
                }
                Spacer(Modifier.height(8.dp))
                // Only this field's visibility is local; the typed name is hoisted to the caller,
                // and the dialog never clears it.
                if (showNewPlaylistInput) {
                    OutlinedTextField(
                        value = newPlaylistName,
                        onValueChange = onNewPlaylistNameChange,
                        label = { Text("New playlist name") },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = LocalTokens.current.accentFill,
                            unfocusedBorderColor = LocalTokens.current.border,
                            focusedTextColor = LocalTokens.current.text,
                            unfocusedTextColor = LocalTokens.current.text
                        )
                    )
                    Spacer(Modifier.height(8.dp))
                    // The click handler repeats the blank check that also disables the button.
                    // After creating, it hides the field and clears the query so the list is shown
                    // unfiltered.
                    TextButton(
                        onClick = {
                            if (newPlaylistName.isNotBlank()) {
                                onCreatePlaylist()
                                showNewPlaylistInput = false
                                playlistSearchQuery = ""
                            }
                        },
                        enabled = newPlaylistName.isNotBlank()
                    ) { Text("Create") }
                } else {
                    TextButton(onClick = { showNewPlaylistInput = true }) { Text("New playlist") }
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = { onPlaylistsConfirmed(selectedPlaylistIds.toList()) },
                enabled = selectedPlaylistIds.isNotEmpty()
            ) { Text("Add (${selectedPlaylistIds.size})") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }
    )
}

// Station header card: radio icon, buffer status badge, equalizer while playing,
// and the station name and genre.
@Composable
internal fun StationHero(station: Station, bufferState: BufferState, isPlaying: Boolean) {
    val tokens = LocalTokens.current
    // A transparent container lets the gradient box below supply the card's whole background.
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(SatsAmpGlass.RCard), colors = CardDefaults.cardColors(containerColor = Color.Transparent)) {
        // Height follows width at a 1.6 ratio; a 400 dp wide card is 250 dp tall.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(1.6f).background(brush = SatsAmpGradients.accentBrush()), contentAlignment = Alignment.TopStart) {
            Icon(imageVector = Icons.Default.Radio, contentDescription = null, modifier = Modifier.size(128.dp).align(Alignment.Center), tint = tokens.accentOnFill.copy(alpha = 0.3F))
            // This when has no else, so any new BufferState constant needs a branch here.
            // INITIALIZING and BUFFERING share one label, and IDLE yields null, so no badge is
            // shown.
            val statusLabel = when (bufferState) {
                BufferState.INITIALIZING, BufferState.BUFFERING -> "Buffering…"
                BufferState.READY -> "Ready"
                BufferState.ERROR -> "Error"
                BufferState.IDLE -> null
            }
            if (statusLabel != null) {
                // The badge swaps the safe text and surface colours, a dark-on-light or
                // light-on-dark pill over the gradient.
                Surface(Modifier.align(Alignment.TopStart).padding(12.dp), shape = RoundedCornerShape(SatsAmpGlass.RInput), color = tokens.textSafe) {
                    Text(text = statusLabel, color = tokens.surfaceSafe, style = MaterialTheme.typography.labelMedium, modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp))
                }
            }
            // The equalizer, name and genre stack from the bottom-left corner, with the equalizer
            // appearing above the name only while playing.
            Column(Modifier.align(Alignment.BottomStart).padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                if (isPlaying) {
                    EqualizerBars(active = true, color = tokens.accentOnFill, modifier = Modifier.padding(bottom = 6.dp))
                }
                // Long names are cut to one line with an ellipsis.
                Text(text = station.name, color = tokens.accentOnFill, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // An empty genre string drops the second line entirely.
                if (station.genre.isNotEmpty()) {
                    Text(text = station.genre, color = tokens.accentOnFill.copy(alpha = 0.85F), style = MaterialTheme.typography.bodyMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }
}

// Player top bar: the app name over the transparent scaffold.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PlayerTopBar() {
    // The transparent container lets whatever lies behind the scaffold show through the bar.
    CenterAlignedTopAppBar(
        title = { Text("SatsAmp", fontWeight = FontWeight.Bold, color = LocalTokens.current.text) },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent)
    )
}

// Bottom bar of the player: one button per hub page, in the hub's page order.
@Composable
internal fun PlayerBottomBarContent(
    onNavigateToStations: () -> Unit,
    onNavigateToDiscover: () -> Unit,
    onNavigateToLibrary: () -> Unit,
    onNavigateToStreams: () -> Unit,
    onNavigateToPlaylists: () -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        // One button per HubTab entry, in the enum's declaration order.
        HubTab.entries.forEach { tab ->
            val onClick = when (tab) {
                // This when has no else, so adding a HubTab constant requires a new navigation
                // callback parameter and a branch here.
                HubTab.STATIONS -> onNavigateToStations
                HubTab.DISCOVER -> onNavigateToDiscover
                HubTab.LIBRARY -> onNavigateToLibrary
                HubTab.STREAMS -> onNavigateToStreams
                HubTab.PLAYLISTS -> onNavigateToPlaylists
            }
            // weight(1f) gives every tab an equal share of the row width; with five tabs, each
            // gets a fifth.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onClick)
                    .padding(vertical = 6.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Every tab uses the same secondary colour, so no tab is drawn as selected.
                Icon(tab.icon, contentDescription = null, tint = LocalTokens.current.textSecondary)
                Text(tab.label, style = MaterialTheme.typography.labelSmall, color = LocalTokens.current.textSecondary)
            }
        }
    }
}
