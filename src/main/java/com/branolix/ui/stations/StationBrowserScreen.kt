/*
 * Renders the station browser from the view model's flows: the query, stations grouped by genre,
 * favourites, hidden ids, the playing URL, a notice, and the states of two remote searches, one
 * for the directory and one for artists. The screen itself keeps only the genre choice and which
 * dialog is open; every action, from playing to removing, goes straight to the view model. A
 * single LazyColumn stacks favourites, genre sections, a restore button, and then directory and
 * artist results. Each section uses its own key prefix, so one station id can appear in several
 * sections. The small composables at the end draw the rows, chips, headers and status lines.
 */
package com.branolix.ui.stations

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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Radio
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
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
import androidx.hilt.navigation.compose.hiltViewModel
import com.branolix.domain.model.Station
import com.branolix.domain.model.WavlakeArtist
import com.branolix.ui.components.AppHomeButton
import com.branolix.ui.components.SearchField
import com.branolix.ui.components.fieldColors
import com.branolix.ui.theme.LocalTokens

/**
 * Radio stations: a search field that filters the curated and custom stations and also searches
 * the Radio Browser directory and Wavlake artists, genre chips, favourites first, then one section
 * per genre, directory hits and Wavlake artists. Each row plays on tap and has a star and a menu
 * (rename, reset name, Wavlake featuring, delete).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StationBrowserScreen(
    onBack: () -> Unit,
    onNavigateToPlayer: () -> Unit,
    onSettings: () -> Unit,
    viewModel: StationBrowserViewModel = hiltViewModel(),
) {
    val tokens = LocalTokens.current
    val query by viewModel.searchQuery.collectAsState()
    // A map from genre name to its stations; both the sections and the chips follow the map's
    // iteration order.
    val groups by viewModel.stationsByGenre.collectAsState()
    val favorites by viewModel.favorites.collectAsState()
    val hiddenIds by viewModel.hiddenIds.collectAsState()
    // Each row compares its own URL with this to decide whether it is highlighted as playing.
    val playingUrl by viewModel.playingUrl.collectAsState()
    // Any non-null notice is shown in a snackbar with an Undo action that calls undoDelete.
    val notice by viewModel.notice.collectAsState()
    val directory by viewModel.directoryState.collectAsState()
    val artists by viewModel.wavlakeArtists.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }

    // This flag opens the add-by-URL dialog.
    var showAdd by remember { mutableStateOf(false) }
    // The station being renamed; null closes the rename dialog.
    var renaming by remember { mutableStateOf<Station?>(null) }
    // The chosen genre chip; a genre that has disappeared counts as no choice.
    var selectedGenre by remember { mutableStateOf<String?>(null) }
    // If the user picked "Jazz" and the last jazz station is removed, genre becomes null and every
    // group shows again. selectedGenre still holds "Jazz", so the filter reapplies if that genre
    // comes back.
    val genre = selectedGenre?.takeIf { it in groups.keys }
    // The chip filter applies only while the query is blank. Typing shows every matching group,
    // and clearing the query brings the chosen chip's filter back.
    val visibleGroups = if (query.isBlank() && genre != null) groups.filterKeys { it == genre } else groups

    // The notice is cleared only after the snackbar has gone, so Undo still finds the station.
    LaunchedEffect(notice) {
        // A null notice shows nothing, and that includes the moment right after consumeNotice
        // resets it.
        val text = notice ?: return@LaunchedEffect
        // With an action label and no duration given, Material3 uses an indefinite duration. The
        // snackbar therefore stays until Undo or the close button is pressed, or until a new
        // notice restarts this effect.
        val result = snackbarHostState.showSnackbar(text, actionLabel = "Undo", withDismissAction = true)
        // Any other result, such as the close button, leaves the removal in place.
        if (result == SnackbarResult.ActionPerformed) viewModel.undoDelete()
        viewModel.consumeNotice()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Stations", fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                },
                actions = {
                    IconButton(onClick = { showAdd = true }) { Icon(Icons.Default.Add, "Add station URL") }
                    AppHomeButton(onClick = onNavigateToPlayer)
                    IconButton(onClick = onSettings) { Text("⚙") }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = Color.Transparent,
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // Each keystroke goes to the view model; the groups and both remote search states
            // below are read back from its flows.
            SearchField(query, { viewModel.search(it) }, "Search stations...")
            // Chips only make sense with a blank query and at least two genres to choose between.
            if (query.isBlank() && groups.size > 1) {
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The All chip is selected whenever genre is null, which also covers a stale
                    // choice.
                    item { GenreChip("All", genre == null) { selectedGenre = null } }
                    // Tapping the chip that is already chosen sets the same genre again, so it
                    // stays selected.
                    items(groups.keys.toList()) { g -> GenreChip(g, genre == g) { selectedGenre = g } }
                }
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Favourites skip the genre filter, so they show above whichever group the chip
                // picks.
                if (favorites.isNotEmpty()) {
                    item(key = "favorites") { SectionHeader("Favorites", favorites.size) }
                    // A favourite can also appear in its genre section, so the "fav-" and "st-"
                    // prefixes keep the LazyColumn keys unique.
                    items(favorites, key = { "fav-${it.id}" }) { station ->
                        StationRow(station, playingUrl == station.url, viewModel, onRename = { renaming = it }) {
                            // Favourite rows play through playFavorite, whereas genre and
                            // directory rows play through selectStation.
                            viewModel.playFavorite(station)
                        }
                    }
                }
                visibleGroups.forEach { (name, stations) ->
                    item(key = "genre-$name") { SectionHeader(name, stations.size) }
                    items(stations, key = { "st-${it.id}" }) { station ->
                        StationRow(station, playingUrl == station.url, viewModel, onRename = { renaming = it }) {
                            viewModel.selectStation(station)
                        }
                    }
                }
                // The restore button appears only when the query is blank and at least one station
                // is hidden.
                if (query.isBlank() && hiddenIds.isNotEmpty()) {
                    item(key = "restore-hidden") {
                        TextButton(onClick = { viewModel.restoreHiddenStations() }, modifier = Modifier.padding(horizontal = 8.dp)) {
                            Icon(Icons.Default.Restore, null, tint = tokens.accentText)
                            Spacer(Modifier.width(8.dp))
                            // A count of 1 gives "Restore 1 hidden station", and a count of 3
                            // gives "Restore 3 hidden stations".
                            Text("Restore ${hiddenIds.size} hidden station${if (hiddenIds.size == 1) "" else "s"}", color = tokens.accentText)
                        }
                    }
                }
                // The local no-match line shows only while the directory search is idle. Once that
                // search runs, its own loading, error or result lines take over.
                if (query.isNotBlank() && groups.isEmpty() && directory is DirectoryState.Idle) {
                    item(key = "no-match") { InfoLine("No stations match “${query.trim()}”") }
                }
                // Directory results come after the local sections, and each state adds at most its
                // own keyed items.
                when (val d = directory) {
                    DirectoryState.Idle -> Unit
                    DirectoryState.Loading -> item(key = "dir-loading") { LoadingLine("Searching the station directory…") }
                    is DirectoryState.Error -> item(key = "dir-error") { InfoLine(d.message, MaterialTheme.colorScheme.error) }
                    is DirectoryState.Results -> {
                        if (d.stations.isEmpty()) {
                            item(key = "dir-empty") { InfoLine("No results in the station directory") }
                        } else {
                            item(key = "dir-header") { SectionHeader("Station directory", d.stations.size) }
                            // Tapping a directory row plays the station without saving it; the add
                            // button calls addDiscoveredStation to keep it.
                            items(d.stations, key = { "dir-${it.id}" }) { station ->
                                DirectoryRow(station, playingUrl == station.url, onPlay = { viewModel.selectStation(station) }) {
                                    viewModel.addDiscoveredStation(station)
                                }
                            }
                        }
                    }
                }
                // Artist results have no separate empty case, so zero artists show only a header
                // with a count of 0.
                when (val w = artists) {
                    WavlakeArtistSearch.Idle -> Unit
                    WavlakeArtistSearch.Loading -> item(key = "wl-loading") { LoadingLine("Searching Wavlake artists…") }
                    is WavlakeArtistSearch.Error -> item(key = "wl-error") { InfoLine(w.message, MaterialTheme.colorScheme.error) }
                    is WavlakeArtistSearch.Results -> {
                        item(key = "wl-header") { SectionHeader("Wavlake artists", w.artists.size) }
                        // Artist rows are informational and have no click action.
                        items(w.artists, key = { "wl-${it.id}" }) { ArtistRow(it) }
                    }
                }
            }
        }
    }

    // name and url are remembered inside this branch, so both start empty each time the dialog
    // opens.
    if (showAdd) {
        var name by remember { mutableStateOf("") }
        var url by remember { mutableStateOf("") }
        // Add sends the fields as typed to addCustomStation and closes the dialog at once; the
        // only check here is that neither field is blank.
        AlertDialog(
            onDismissRequest = { showAdd = false },
            title = { Text("Add Station URL") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    OutlinedTextField(name, { name = it }, label = { Text("Station name") }, singleLine = true, colors = fieldColors())
                    OutlinedTextField(url, { url = it }, label = { Text("Stream URL") }, placeholder = { Text("https://...") }, singleLine = true, colors = fieldColors())
                }
            },
            confirmButton = {
                TextButton(
                    onClick = { viewModel.addCustomStation(name, url); showAdd = false },
                    enabled = name.isNotBlank() && url.isNotBlank(),
                ) { Text("Add") }
            },
            dismissButton = { TextButton(onClick = { showAdd = false }) { Text("Cancel") } },
            containerColor = tokens.panel,
        )
    }

    // Keying remember on station.id starts the field from the name of whichever station is being
    // renamed.
    renaming?.let { station ->
        var name by remember(station.id) { mutableStateOf(station.name) }
        AlertDialog(
            onDismissRequest = { renaming = null },
            title = { Text("Rename Station") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    OutlinedTextField(name, { name = it }, label = { Text("Station name") }, singleLine = true, colors = fieldColors())
                    // The original name is shown once the station carries a local name.
                    viewModel.getOriginalStationName(station.id)
                        ?.takeIf { viewModel.isRenamed(station.id) }
                        ?.let { Text("Original: $it", color = tokens.textMuted, style = MaterialTheme.typography.bodySmall) }
                }
            },
            confirmButton = {
                TextButton(
                    onClick = { viewModel.renameStation(station.id, name); renaming = null },
                    enabled = name.isNotBlank(),
                ) { Text("Rename") }
            },
            dismissButton = { TextButton(onClick = { renaming = null }) { Text("Cancel") } },
            containerColor = tokens.panel,
        )
    }
}

/**
 * Draws one station row that plays on tap and has a favourite star and an overflow menu. It takes
 * the view model itself because the star, the reset entry, the featuring check and the delete
 * label all query it per station.
 */
@Composable
private fun StationRow(
    station: Station,
    isPlaying: Boolean,
    viewModel: StationBrowserViewModel,
    onRename: (Station) -> Unit,
    onPlay: () -> Unit,
) {
    val tokens = LocalTokens.current
    // Read here so a featuring toggle recomposes this row.
    val wavlakeVersion by viewModel.wavlakeVersion.collectAsState()
    // isWavlakeFeaturing reruns only when the version or the station changes. Without reading the
    // version, the cached answer would stay unchanged after a toggle.
    val featuring = remember(wavlakeVersion, station.id) { viewModel.isWavlakeFeaturing(station.id) }
    // This is read directly on every composition of the row rather than being remembered.
    val favorite = viewModel.isFavorite(station.id)
    // Each row owns its own menu flag, so opening one menu leaves the others closed.
    var menu by remember { mutableStateOf(false) }
    // The playing row gets the soft accent background, and its name uses the accent text colour.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(if (isPlaying) tokens.accentSoft else Color.Transparent)
            .clickable(onClick = onPlay)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StationIcon(isPlaying)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(station.name, maxLines = 1, overflow = TextOverflow.Ellipsis, fontWeight = FontWeight.SemiBold, color = if (isPlaying) tokens.accentText else tokens.text)
            // The genre is used when the description is blank, and no second line appears when
            // both are blank.
            val sub = station.description.ifBlank { station.genre }
            if (sub.isNotBlank()) Text(sub, maxLines = 1, overflow = TextOverflow.Ellipsis, color = tokens.textMuted, style = MaterialTheme.typography.bodySmall)
        }
        IconButton(onClick = { viewModel.toggleFavorite(station) }) {
            Icon(
                if (favorite) Icons.Default.Star else Icons.Default.StarBorder,
                if (favorite) "Unfavorite ${station.name}" else "Favorite ${station.name}",
                tint = if (favorite) tokens.accentText else tokens.textSecondary,
            )
        }
        Box {
            IconButton(onClick = { menu = true }) { Icon(Icons.Default.MoreVert, "More for ${station.name}", tint = tokens.textSecondary) }
            DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
                DropdownMenuItem(
                    text = { Text("Rename") },
                    onClick = { menu = false; onRename(station) },
                    leadingIcon = { Icon(Icons.Default.Edit, null) },
                )
                // Reset name appears only for stations that the view model reports as renamed.
                if (viewModel.isRenamed(station.id)) {
                    DropdownMenuItem(
                        text = { Text("Reset name") },
                        onClick = { menu = false; viewModel.resetStationName(station.id) },
                        leadingIcon = { Icon(Icons.Default.Restore, null) },
                    )
                }
                // Unlike the other entries, toggling featuring leaves the menu open. The checkbox
                // has a null onCheckedChange, so taps go to the menu item, and the new state shows
                // after wavlakeVersion changes.
                DropdownMenuItem(
                    text = { Text("Wavlake featuring") },
                    onClick = { viewModel.toggleWavlakeFeaturing(station.id) },
                    leadingIcon = { Icon(Icons.Default.Bolt, null) },
                    trailingIcon = { Checkbox(checked = featuring, onCheckedChange = null) },
                )
                // Curated stations are only hidden; custom ones are deleted. Both can be undone.
                DropdownMenuItem(
                    text = { Text(if (viewModel.isCustomStation(station.id)) "Delete" else "Hide") },
                    onClick = { menu = false; viewModel.removeStation(station.id) },
                    leadingIcon = { Icon(Icons.Default.Delete, null, tint = MaterialTheme.colorScheme.error) },
                )
            }
        }
    }
}

/**
 * Draws a directory search hit: tapping it plays the station, and the add button saves it.
 */
@Composable
private fun DirectoryRow(station: Station, isPlaying: Boolean, onPlay: () -> Unit, onSave: () -> Unit) {
    val tokens = LocalTokens.current
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onPlay).padding(horizontal = 20.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StationIcon(isPlaying)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(station.name, maxLines = 1, overflow = TextOverflow.Ellipsis, color = tokens.text)
            // Blank parts are dropped before joining, so genre "Jazz" with a blank description
            // shows just "Jazz", and two blank parts leave an empty text.
            Text(
                listOf(station.genre, station.description).filter { it.isNotBlank() }.joinToString(" · "),
                maxLines = 1, overflow = TextOverflow.Ellipsis, color = tokens.textMuted, style = MaterialTheme.typography.bodySmall,
            )
        }
        IconButton(onClick = onSave) { Icon(Icons.Default.Add, "Save ${station.name}", tint = tokens.accentText) }
    }
}

/**
 * Shows an artist's name and, when available, its genre, falling back to the first entry of
 * genres; when neither exists, no second line is drawn.
 */
@Composable
private fun ArtistRow(artist: WavlakeArtist) {
    val tokens = LocalTokens.current
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Default.Person, null, tint = tokens.accentText)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(artist.name, maxLines = 1, overflow = TextOverflow.Ellipsis, color = tokens.text)
            (artist.genre ?: artist.genres.firstOrNull())?.let {
                Text(it, color = tokens.textMuted, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * A circular radio badge: a filled accent with the on-fill tint marks the playing station, and the
 * soft accent marks all others.
 */
@Composable
private fun StationIcon(isPlaying: Boolean) {
    val tokens = LocalTokens.current
    Box(
        Modifier.size(40.dp).clip(CircleShape).background(if (isPlaying) tokens.accentFill else tokens.accentSoft),
        contentAlignment = Alignment.Center,
    ) {
        Icon(Icons.Default.Radio, null, Modifier.size(20.dp), tint = if (isPlaying) tokens.accentOnFill else tokens.accentText)
    }
}

/**
 * A filter chip in the theme's accent colours, used for All and for each genre.
 */
@Composable
private fun GenreChip(label: String, selected: Boolean, onClick: () -> Unit) {
    val tokens = LocalTokens.current
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(label) },
        colors = FilterChipDefaults.filterChipColors(
            selectedContainerColor = tokens.accentSoft,
            selectedLabelColor = tokens.accentText,
            labelColor = tokens.textSecondary,
        ),
    )
}

/**
 * Prints the title and count joined by a middle dot, for example "Jazz · 12".
 */
@Composable
private fun SectionHeader(title: String, count: Int) {
    val tokens = LocalTokens.current
    Text(
        "$title · $count",
        color = tokens.textSecondary,
        style = MaterialTheme.typography.labelLarge,
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 12.dp, bottom = 4.dp),
    )
}

/**
 * The text is muted by default, and the error lines pass the theme's error colour instead.
 */
@Composable
private fun InfoLine(text: String, color: Color = LocalTokens.current.textMuted) {
    Text(text, color = color, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp))
}

/**
 * A small spinner next to the text, shown while a remote search is in progress.
 */
@Composable
private fun LoadingLine(text: String) {
    Row(Modifier.padding(horizontal = 20.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp, color = LocalTokens.current.accentText)
        Spacer(Modifier.width(10.dp))
        Text(text, color = LocalTokens.current.textMuted, style = MaterialTheme.typography.bodyMedium)
    }
}
