package com.branolix.ui.discover

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.branolix.data.wavlake.MatchingMode
import com.branolix.data.wavlake.WavlakeStationSettings
import com.branolix.domain.model.WavlakeTrack
import com.branolix.ui.decentralized.TipSheet
import com.branolix.ui.theme.LocalTokens

/**
 * The Discover page of the hub: Wavlake search with its filter chips, the genre rankings, an
 * artist page, and the zap, playlist and featuring-settings dialogs.
 */
@Composable
fun DiscoverScreen(
    onBack: () -> Unit,
    onNavigateToPlayer: () -> Unit,
    viewModel: WavlakeViewModel = hiltViewModel(),
) {
    val query by viewModel.searchQuery.collectAsState()
    val types by viewModel.selectedTypes.collectAsState()
    val searchState by viewModel.searchState.collectAsState()
    val rankings by viewModel.rankings.collectAsState()
    val rankingsGenre by viewModel.rankingsGenre.collectAsState()
    val rankingsLoading by viewModel.rankingsLoading.collectAsState()
    val rankingsError by viewModel.rankingsError.collectAsState()
    val selectedArtistId by viewModel.selectedArtistId.collectAsState()
    val notice by viewModel.notice.collectAsState()
    val addresses = viewModel.addresses.collectAsState()

    val snackbarHostState = remember { SnackbarHostState() }
    var showSettings by remember { mutableStateOf(false) }
    val zapTarget = remember { mutableStateOf<ZapTarget?>(null) }
    val trackZap = remember { mutableStateOf<WavlakeTrack?>(null) }
    var playlistTrack by remember { mutableStateOf<WavlakeTrack?>(null) }
    val onZap = remember(viewModel) { TrackZapClickHandler(viewModel, addresses, zapTarget, trackZap) }

    // The notice is cleared only after the snackbar was shown, so it is never shown twice.
    LaunchedEffect(notice) {
        val text = notice ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(text)
        viewModel.consumeNotice()
    }

    if (showSettings) {
        FeaturingSettingsDialog(
            settings = viewModel.settings(),
            onDismiss = { showSettings = false },
            onSave = { viewModel.saveSettings(it); showSettings = false },
        )
    }
    zapTarget.value?.let { t ->
        TipSheet(t.artistName, t.trackTitle, { zapTarget.value = null }, t.address, t.artistId)
    }
    trackZap.value?.let { track -> TrackZapSheet(track, onDismiss = { trackZap.value = null }) }
    playlistTrack?.let { track ->
        AddToPlaylistsDialog(viewModel, onDismiss = { playlistTrack = null }) { ids ->
            viewModel.addTrackToPlaylists(track, ids)
            playlistTrack = null
        }
    }

    val actions = TrackActions(
        play = viewModel::playTrack,
        save = viewModel::saveTrack,
        addToPlaylists = { playlistTrack = it },
        zap = onZap,
        openArtist = { viewModel.openArtist(it.artistId, it.artistName, it.artistNpubHex) },
    )

    Scaffold(
        topBar = {
            Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                // Back closes an open artist page first, and leaves the screen only without one.
                IconButton(onClick = { if (selectedArtistId != null) viewModel.closeArtist() else onBack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                }
                Text("Discover", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge,
                    color = LocalTokens.current.text, modifier = Modifier.weight(1f))
                IconButton(onClick = onNavigateToPlayer) {
                    Icon(Icons.Default.PlayArrow, contentDescription = "Player")
                }
                IconButton(onClick = { showSettings = true }) {
                    Icon(Icons.Default.Settings, contentDescription = "Featuring settings")
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = Color.Transparent,
    ) { padding ->
        if (selectedArtistId != null) {
            ArtistPage(viewModel, actions, onZapArtist = { zapTarget.value = it }, Modifier.padding(padding))
            return@Scaffold
        }
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(bottom = 16.dp)) {
            item {
                OutlinedTextField(
                    value = query, onValueChange = viewModel::search, singleLine = true,
                    placeholder = { Text("Search artists, tracks, genres, stations") },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                )
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(DiscoverType.entries) { type ->
                        DiscoverChip(type.label, type in types) { viewModel.toggleType(type) }
                    }
                }
            }
            when (val s = searchState) {
                WavlakeSearchState.Idle -> Unit
                WavlakeSearchState.Loading -> item { Spinner() }
                is WavlakeSearchState.Error -> item {
                    Message(s.message)
                    TextButton(onClick = viewModel::retrySearch, modifier = Modifier.padding(horizontal = 8.dp)) { Text("Retry") }
                }
                is WavlakeSearchState.Results -> searchResults(s.results, viewModel, actions)
            }
            item {
                SectionHeader(rankingsGenre?.let { "Top · $it" } ?: "Top on Wavlake")
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    item { DiscoverChip("All", rankingsGenre == null) { viewModel.refreshRankings(null) } }
                    items(DISCOVER_GENRES) { g ->
                        DiscoverChip(g, g == rankingsGenre, remember(viewModel, g) { OpenGenreAction(viewModel, g) })
                    }
                }
            }
            // Loading, then error (with retry), then empty: an error hides any stale tracks.
            when {
                rankingsLoading -> item { Spinner() }
                rankingsError != null -> item {
                    Message(rankingsError!!)
                    TextButton(onClick = { viewModel.refreshRankings(rankingsGenre) }, modifier = Modifier.padding(horizontal = 8.dp)) { Text("Retry") }
                }
                rankings.isEmpty() -> item { Message("Nothing here yet.") }
                else -> items(rankings, key = { "rank:${it.id}" }) { t -> TrackRow(t, actions) }
            }
        }
    }
}

/** What a track row can do; the same for rankings, search hits and the artist page. */
private class TrackActions(
    val play: (WavlakeTrack) -> Unit,
    val save: (WavlakeTrack) -> Unit,
    val addToPlaylists: (WavlakeTrack) -> Unit,
    val zap: (WavlakeTrack) -> Unit,
    val openArtist: (WavlakeTrack) -> Unit,
)

private fun LazyListScope.searchResults(results: DiscoverResults, viewModel: WavlakeViewModel, actions: TrackActions) {
    if (results.artists.isNotEmpty()) {
        item { SectionHeader("Artists") }
        items(results.artists, key = { "artist:${it.id}" }) { a ->
            ListRow(a.name, a.genre ?: "Wavlake artist", onClick = { viewModel.openArtist(a.id, a.name, a.npubHex) })
        }
    }
    if (results.tracks.isNotEmpty()) {
        item { SectionHeader("Tracks") }
        // A search hit lacks the audio URL, so play and save fetch the track's detail first.
        items(results.tracks, key = { it.stableId() }) { hit ->
            val t = hit.track
            TrackRow(t, TrackActions(
                play = { viewModel.playSearchTrack(t.id, t.artistId, t.title) },
                save = { viewModel.saveSearchTrack(t.id, t.artistId, t.title) },
                addToPlaylists = actions.addToPlaylists,
                zap = actions.zap,
                openArtist = actions.openArtist,
            ))
        }
    }
    if (results.albums.isNotEmpty()) {
        item { SectionHeader("Albums") }
        items(results.albums, key = { it.stableId() }) { al -> ListRow(al.title, al.artist ?: "Wavlake", onClick = EmptyAction) }
    }
    if (results.genres.isNotEmpty()) {
        item { SectionHeader("Genres") }
        items(results.genres, key = { "genre:$it" }) { g ->
            ListRow(g, "Top tracks", onClick = remember(viewModel, g) { OpenGenreAction(viewModel, g) })
        }
    }
    if (results.stations.isNotEmpty()) {
        item { SectionHeader("Stations") }
        items(results.stations, key = { "station:${it.id}" }) { st ->
            val row = remember(viewModel, st) { StationRowContent(viewModel, st) }
            Column { row(this) }
        }
    }
}

/** The artist page: name, genres, bio, a zap button once the lightning address is known, and the tracks. */
@Composable
private fun ArtistPage(
    viewModel: WavlakeViewModel,
    actions: TrackActions,
    onZapArtist: (ZapTarget) -> Unit,
    modifier: Modifier,
) {
    val tokens = LocalTokens.current
    val detail by viewModel.artistDetail.collectAsState()
    val loading by viewModel.artistLoading.collectAsState()
    viewModel.addresses.collectAsState()
    val d = detail
    if (d == null) {
        if (loading) Box(modifier) { Spinner() }
        return
    }
    val artist = d.artist
    val address = viewModel.addressFor(artist.id)
    LazyColumn(modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 16.dp)) {
        item {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(64.dp).clip(CircleShape).background(tokens.accentFill.copy(alpha = 0.15f)), contentAlignment = Alignment.Center) {
                    Text(artist.name.firstOrNull()?.uppercase() ?: "?", color = tokens.accentText, fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineSmall)
                }
                Spacer(Modifier.width(16.dp))
                Column(Modifier.weight(1f)) {
                    Text(artist.name, color = tokens.text, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                    Text(artist.genres.joinToString(" · ").ifEmpty { "Wavlake artist" }, color = tokens.textSecondary,
                        style = MaterialTheme.typography.bodySmall)
                    address?.let { Text("⚡ $it", color = tokens.accentText, style = MaterialTheme.typography.bodySmall) }
                }
                if (address != null) {
                    IconButton(onClick = { onZapArtist(ZapTarget(artist.id, artist.name, null, address)) }) {
                        Icon(Icons.Default.Bolt, contentDescription = "Zap ${artist.name}", tint = tokens.accentText)
                    }
                }
            }
            artist.bio?.let {
                Text(it, color = tokens.textSecondary, style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
            }
            SectionHeader("Tracks")
        }
        if (d.tracks.isEmpty() && !loading) item { Message("No tracks found for this artist.") }
        items(d.tracks, key = { it.id }) { t -> TrackRow(t, actions) }
    }
}

@Composable
private fun TrackRow(track: WavlakeTrack, actions: TrackActions) {
    val tokens = LocalTokens.current
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { actions.play(track) }) {
            Icon(Icons.Default.PlayArrow, contentDescription = "Play ${track.title}", tint = tokens.accentText)
        }
        Column(Modifier.weight(1f)) {
            Text(track.title, color = tokens.text, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(track.artistName, color = tokens.textSecondary, maxLines = 1, overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall, modifier = Modifier.clickable { actions.openArtist(track) })
        }
        IconButton(onClick = { actions.save(track) }) {
            Icon(Icons.Default.FavoriteBorder, contentDescription = "Save ${track.title}", tint = tokens.textSecondary)
        }
        IconButton(onClick = { actions.addToPlaylists(track) }) {
            Icon(Icons.AutoMirrored.Filled.PlaylistAdd, contentDescription = "Add ${track.title} to playlists", tint = tokens.textSecondary)
        }
        IconButton(onClick = { actions.zap(track) }) {
            Icon(Icons.Default.Bolt, contentDescription = "Zap ${track.title}", tint = tokens.accentText)
        }
    }
}

@Composable
private fun ListRow(title: String, subtitle: String, onClick: () -> Unit) {
    val tokens = LocalTokens.current
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Default.Person, contentDescription = null, tint = tokens.textSecondary, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(14.dp))
        Column {
            Text(title, color = tokens.text, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(subtitle, color = tokens.textSecondary, style = MaterialTheme.typography.bodySmall, maxLines = 1)
        }
    }
}

@Composable
private fun DiscoverChip(label: String, selected: Boolean, onClick: () -> Unit) {
    val tokens = LocalTokens.current
    FilterChip(
        selected = selected, onClick = onClick, label = { Text(label) },
        colors = FilterChipDefaults.filterChipColors(
            selectedContainerColor = tokens.accentSoft,
            selectedLabelColor = tokens.accentText,
            labelColor = tokens.textSecondary,
        ),
    )
}

@Composable
private fun SectionHeader(title: String) {
    Text(title.uppercase(), color = LocalTokens.current.accentText, fontWeight = FontWeight.Bold, letterSpacing = 0.6.sp,
        style = MaterialTheme.typography.labelLarge, modifier = Modifier.padding(start = 20.dp, top = 14.dp, bottom = 4.dp))
}

@Composable
private fun Message(text: String) {
    Text(text, color = LocalTokens.current.textSecondary, style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp))
}

@Composable
private fun Spinner() {
    Row(Modifier.fillMaxWidth().padding(24.dp), horizontalArrangement = Arrangement.Center) {
        CircularProgressIndicator(Modifier.size(22.dp), color = LocalTokens.current.accentText, strokeWidth = 2.dp)
    }
}

/** Picks playlists for a track; confirming with none picked does nothing. */
@Composable
private fun AddToPlaylistsDialog(viewModel: WavlakeViewModel, onDismiss: () -> Unit, onConfirm: (List<Long>) -> Unit) {
    val playlists by viewModel.allPlaylists.collectAsState(initial = emptyList())
    var picked by remember { mutableStateOf(setOf<Long>()) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Add to playlists") },
        text = {
            Column {
                if (playlists.isEmpty()) Text("No playlists yet.")
                playlists.forEach { p ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = p.id in picked, onCheckedChange = { picked = if (it) picked + p.id else picked - p.id })
                        Text(p.name)
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = { onConfirm(picked.toList()) }, enabled = picked.isNotEmpty()) { Text("Add") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}

/** Edits the station featuring settings; changes are handed to [onSave] only on confirm. */
@Composable
private fun FeaturingSettingsDialog(
    settings: WavlakeStationSettings,
    onDismiss: () -> Unit,
    onSave: (WavlakeStationSettings) -> Unit,
) {
    var s by remember { mutableStateOf(settings) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Featuring Wavlake") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Feature Wavlake tracks on stations", Modifier.weight(1f))
                    Switch(checked = s.enabled, onCheckedChange = { s = s.copy(enabled = it) })
                }
                Text("Chance per queue: ${(s.featureProbability * 100).toInt()}%")
                Slider(value = s.featureProbability.toFloat(), onValueChange = { s = s.copy(featureProbability = it.toDouble()) })
                Text("At most ${s.maxFeaturedTracksPerHour} an hour")
                Slider(value = s.maxFeaturedTracksPerHour.toFloat(), valueRange = 0f..10f, steps = 9,
                    onValueChange = { s = s.copy(maxFeaturedTracksPerHour = it.toInt()) })
                Text("At most ${s.maxFeaturedTracksPerQueue} a queue")
                Slider(value = s.maxFeaturedTracksPerQueue.toFloat(), valueRange = 0f..5f, steps = 4,
                    onValueChange = { s = s.copy(maxFeaturedTracksPerQueue = it.toInt()) })
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    MatchingMode.entries.forEach { m ->
                        DiscoverChip(m.name.lowercase().replace('_', ' '), s.matchingMode == m) { s = s.copy(matchingMode = m) }
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = { onSave(s) }) { Text("Save") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}
