/*
 * Compose screens and cards for browsing Wavlake radio: a genre chip strip, a genre's stations,
 * trending tracks, an artist page, a featured-station strip, and dialogs for settings and zaps.
 * ContentScreen is the entry point. It collects the DiscoverViewModel flows and shows ArtistScreen
 * while an artist id is open; otherwise it shows the chip strip with RadioSection for a selected
 * genre or TrackSection for trending tracks. Zap addresses come from the view model's map keyed by
 * artist id, and a zap button appears only when the artist has an entry. Zap requests travel up as
 * callbacks to remembered state in the calling screen, which opens ZapDialog or TrackDialog.
 */
package app.ui.player

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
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
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.WavlakeArtist
import app.model.WavlakeTrack
import app.nostr.feed.WavlakeStationSettings
import app.ui.DiscoverViewModel
import app.ui.StationViewModel
import app.ui.ZapTarget
import app.ui.components.ZapDialog
import app.ui.components.isHttpUrl
import app.download.Dimens
import app.ui.theme.LocalThemeColors

/**
 * A station row that always renders the plain card: no description, no stream
 * and a no-op secondary action.
 */
@Composable
fun StationRow(
    name: String,
    subtitle: String?,
    genre: String?,
    description: String?,
    streamUrl: String?,
    onClick: () -> Unit,
    onSecondaryAction: () -> Unit
) {
    StationCard(name, subtitle, genre, null, null, onClick, {})
}

/** The artist page: header with initial avatar and zap button, bio, and the artist's tracks. */
@Composable
fun ArtistScreen(artistId: String, modifier: Modifier, viewModel: DiscoverViewModel) {
    // Collected state drives every branch below: loading without detail shows a spinner, detail
    // present shows the page, and a later flow emission recomposes the page in place.
    val artistDetail by viewModel.artistDetail.collectAsState()
    val artistLoading by viewModel.artistLoading.collectAsState()
    val zapAddresses by viewModel.zapAddresses.collectAsState()
    val colors = LocalThemeColors.current
    // Holds the address of the zap in progress; non-null opens the dialog, and the dialog's
    // dismiss callback sets it back to null. The header bolt and each track card write into it.
    var zapAddress by remember { mutableStateOf<String?>(null) }

    // Copied into a local val because a delegated var cannot be smart-cast, so the null check
    // would not narrow it for the ZapDialog call.
    val pendingAddress = zapAddress
    if (pendingAddress != null) {
        ZapDialog(
            artistDetail?.artist?.name ?: "Artist",
            null,
            { zapAddress = null },
            pendingAddress,
            artistId
        )
    }

    Column(modifier = modifier.fillMaxSize()) {
        // A spinner shows only on the first load. If detail from an earlier load is present, the
        // old page stays visible while loading continues.
        if (artistLoading && artistDetail == null) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = colors.accent,
                    strokeWidth = 2.dp
                )
            }
            // Column is inline, so this return leaves ArtistScreen itself and nothing after the
            // spinner is laid out.
            return
        }
        // Not loading and still no detail (for example, a failed fetch) returns here too, leaving
        // an empty column.
        val detail = artistDetail ?: return
        val artist = detail.artist

        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(CircleShape)
                    .background(colors.primary.copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center
            ) {
                // Takes the first character of the name, uppercased, as a text avatar. "miles"
                // gives "M", and an empty name gives "?".
                val initial = artist.name.firstOrNull()?.toString()?.uppercase() ?: "?"
                Text(
                    text = initial,
                    color = colors.accent,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineMedium
                )
            }
            Spacer(Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = artist.name,
                    color = colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
                // Fall back to the single genre when the artist has no tags.
                val tags = artist.tags.ifEmpty { listOfNotNull(artist.genre) }
                // Tags are joined with a middle dot, so ["jazz", "funk"] reads "jazz · funk". No
                // tags and no genre give an empty list, which falls back to the fixed label.
                Text(
                    text = tags.joinToString(" · ").ifEmpty { "Wavlake artist" },
                    color = colors.textSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The header zap uses the page's artistId, while each track row below looks up its own
            // track.artistId in the same map.
            val address = zapAddresses[artistId]
            if (address != null) {
                IconButton(
                    onClick = { zapAddress = address },
                    modifier = Modifier.size(48.dp)
                ) {
                    // The artist name serves as the button's accessibility label.
                    Icon(Icons.Filled.Bolt, contentDescription = artist.name, tint = colors.accent)
                }
            }
        }

        val bio = artist.bio
        // Null, empty and whitespace-only bios all skip the bio text, so no blank padded line
        // appears.
        if (!bio.isNullOrBlank()) {
            Text(
                text = bio,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                color = colors.textSecondary,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        val tracks = artistDetail?.tracks ?: emptyList()
        // The browser link comes from the first track that carries a page URL. With no such track
        // the button is not shown.
        val pageUrl = tracks.firstNotNullOfOrNull { it.pageUrl }
        if (pageUrl != null) {
            // LocalContext is read inside the branch, so a context is fetched only when there is a
            // URL to open.
            val context = LocalContext.current
            // Opens the URL with a plain ACTION_VIEW intent and leaves the choice of app to the
            // system.
            TextButton(onClick = {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl)))
            }) {
                Text("Open in browser")
            }
        }

        // The empty message waits until loading ends. While loading with existing detail and no
        // tracks, the empty list branch renders instead.
        if (tracks.isEmpty() && !artistLoading) {
            Text(
                text = "No tracks found for this artist.",
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colors.textSecondary,
                style = MaterialTheme.typography.bodyMedium
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Each row resolves its own artist's address, so canZap and the captured address
                // stay consistent. The zap callback reuses the dialog state of the header bolt.
                items(tracks) { track ->
                    val address = zapAddresses[track.artistId]
                    TrackCard(
                        track = track,
                        canZap = address != null,
                        onPlay = { viewModel.play(track) },
                        onSave = { viewModel.save(track) },
                        onZap = { zapAddress = address }
                    )
                }
            }
        }
    }
}

/** A station card; the secondary action shows only when [streamUrl] is playable. */
@Composable
fun StationCard(
    name: String,
    subtitle: String?,
    genre: String?,
    description: String? = null,
    streamUrl: String? = null,
    onClick: () -> Unit,
    onSecondaryAction: () -> Unit = {}
) {
    val colors = LocalThemeColors.current
    // isHttpUrl decides whether the stream can be offered. Its result gates the play button
    // further down.
    val canPlay = isHttpUrl(streamUrl)
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        shape = RoundedCornerShape(Dimens.cardCorner),
        colors = CardDefaults.cardColors(containerColor = colors.surfaceVariant)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text column takes all the width left after the optional button, so long names
            // ellipsize instead of pushing the button off the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = name,
                    color = colors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // A null subtitle leaves a single-line card with no empty second row.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = colors.textSecondary,
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            // Without a playable stream no button is drawn, so onSecondaryAction can never fire
            // for that card.
            if (canPlay) {
                IconButton(onClick = onSecondaryAction) {
                    Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = colors.accent)
                }
            }
        }
    }
}

/** The radio explore screen: genre chips, stations or tracks, and the zap and settings dialogs. */
@Composable
fun ContentScreen(
    onBack: () -> Unit,
    onOpenPlayer: (() -> Unit)?,
    viewModel: DiscoverViewModel = hiltViewModel()
) {
    // Every view model flow is collected here once, and the values are passed down as plain
    // parameters to the sections.
    val tracks by viewModel.tracks.collectAsState()
    val tracksLoading by viewModel.tracksLoading.collectAsState()
    val tracksError by viewModel.tracksError.collectAsState()
    val genres by viewModel.genres.collectAsState()
    val stations by viewModel.stations.collectAsState()
    val stationsLoading by viewModel.stationsLoading.collectAsState()
    val selectedGenre by viewModel.selectedGenre.collectAsState()
    val zapAddresses by viewModel.zapAddresses.collectAsState()
    val openArtistId by viewModel.openArtistId.collectAsState()
    viewModel.artistDetail.collectAsState()
    viewModel.artistLoading.collectAsState()
    val message by viewModel.message.collectAsState()

    // Remembered so the snackbar queue survives recomposition; the message effect below feeds it.
    val snackbarHostState = remember { SnackbarHostState() }
    var showSettings by remember { mutableStateOf(false) }
    // Each nullable state opens its own dialog while it is non-null, and each dialog's dismiss
    // sets it back to null.
    var zapTarget by remember { mutableStateOf<ZapTarget?>(null) }
    var zapTrack by remember { mutableStateOf<WavlakeTrack?>(null) }
    // Holds an artist-zap request until its address can be read from zapAddresses; the effect
    // below turns it into a zapTarget.
    var pendingZapArtistId by remember { mutableStateOf<String?>(null) }

    // Resolves a requested artist zap into a dialog once the address is known.
    LaunchedEffect(pendingZapArtistId) {
        // Keyed on the pending id, so the effect runs when a request is made. Null means nothing
        // is pending.
        val artistId = pendingZapArtistId ?: return@LaunchedEffect
        // With no address in the map the effect stops here and the request stays pending.
        val address = zapAddresses[artistId] ?: return@LaunchedEffect
        zapTarget = ZapTarget(artistId, artistId, null, address)
        // Clearing the request lets a later request for the same artist change the key again and
        // re-run this effect.
        pendingZapArtistId = null
    }

    // showSnackbar suspends until the snackbar goes away, and only then is the message cleared. A
    // new message cancels this run and restarts it with the new text.
    LaunchedEffect(message) {
        val text = message ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(text)
        viewModel.clearMessage()
    }

    // The dialog reads the repository's current settings when it is composed. Its own onSave does
    // not close it, so the flag is reset here after saving.
    if (showSettings) {
        SettingsDialog(
            settings = viewModel.repository.stationSettings(),
            onDismiss = { showSettings = false },
            onSave = {
                viewModel.saveStationSettings(it)
                showSettings = false
            }
        )
    }

    // Both zap dialogs sit outside the Scaffold and depend only on their state being non-null.
    // Dismissing sets the state back to null.
    zapTarget?.let { target ->
        ZapDialog(target.name, target.subtitle, { zapTarget = null }, target.lightningAddress, target.artistId)
    }

    zapTrack?.let { track ->
        TrackDialog(track, { zapTrack = null })
    }

    Scaffold(
        topBar = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Back first closes an open artist page and only leaves the screen when no artist
                // is open.
                IconButton(onClick = {
                    if (openArtistId != null) viewModel.closeArtist() else onBack()
                }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Spacer(Modifier.weight(1f))
                // The player shortcut appears only when the caller supplies a handler.
                if (onOpenPlayer != null) {
                    IconButton(onClick = onOpenPlayer) {
                        Icon(Icons.Filled.PlayArrow, contentDescription = null)
                    }
                }
                IconButton(onClick = { showSettings = true }) {
                    Icon(Icons.Filled.Settings, contentDescription = null)
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = Color.Transparent
    ) { padding ->
        val artistId = openArtistId
        // An open artist replaces the whole browse content, chip strip included, and the
        // Scaffold's padding is passed through as the modifier.
        if (artistId != null) {
            ArtistScreen(artistId, Modifier.padding(padding), viewModel)
        } else {
            Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                // Tapping a chip forwards the genre string to the view model. The selection comes
                // back through selectedGenre on the next recomposition.
                GenreSection(genres, selectedGenre, viewModel::selectGenre)
                val genre = selectedGenre
                if (genre != null) {
                    // A station is an artist record, so tapping it opens the artist page for
                    // station.id.
                    RadioSection(genre, stations, stationsLoading) { station ->
                        viewModel.openArtist(station.id)
                    }
                } else {
                    TrackSection(
                        title = "Trending",
                        tracks = tracks,
                        isLoading = tracksLoading,
                        error = tracksError,
                        onRetry = { viewModel.retry() },
                        viewModel = viewModel,
                        onZap = { track, address ->
                            if (address != null) pendingZapArtistId = track.artistId else zapTrack = track
                        }
                    )
                }
            }
        }
    }
}

/** A search result card with a shortcut to the track's artist. */
@Composable
fun TrackResultCard(track: WavlakeTrack, onClick: () -> Unit, onArtistClick: () -> Unit) {
    val colors = LocalThemeColors.current
    Card(
        onClick = onClick,
        shape = RoundedCornerShape(Dimens.cardCorner),
        colors = CardDefaults.cardColors(containerColor = colors.surfaceVariant)
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // fill = false lets the title take only its own width, so the person button sits right
            // after a short title, while a long title still ellipsizes.
            Text(
                text = track.title,
                modifier = Modifier.weight(1f, fill = false),
                color = colors.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            IconButton(onClick = onArtistClick) {
                Icon(Icons.Filled.Person, contentDescription = null, tint = colors.textSecondary)
            }
        }
    }
}

/** One genre chip of the chip strip. */
@Composable
fun GenreChip(label: String, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalThemeColors.current
    // Selected chips use a faint tint of the primary color with accent text; unselected chips use
    // the surface color with a plain border.
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(label) },
        colors = FilterChipDefaults.filterChipColors(
            containerColor = colors.surface,
            labelColor = colors.textSecondary,
            selectedContainerColor = colors.primary.copy(alpha = 0.22f),
            selectedLabelColor = colors.accent
        ),
        border = FilterChipDefaults.filterChipBorder(
            enabled = true,
            selected = selected,
            borderColor = colors.border,
            selectedBorderColor = colors.primary
        )
    )
}

/** The genre row of the chip strip. */
@Composable
fun GenreSection(genres: List<String>, selectedGenre: String?, onSelect: (String) -> Unit) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Selection is plain string equality with selectedGenre, so a null selection highlights no
        // chip and duplicate genre strings highlight together.
        items(genres) { genre ->
            GenreChip(genre, genre == selectedGenre) { onSelect(genre) }
        }
    }
}

/** The stations of one genre; an empty section says so instead of vanishing. */
@Composable
fun RadioSection(
    genre: String,
    stations: List<WavlakeArtist>,
    isLoading: Boolean,
    onStationClick: (WavlakeArtist) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The genre is uppercased together with the prefix, so "jazz" reads "RADIO · JAZZ".
        Text(
            text = "RADIO · $genre".uppercase(),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = LocalThemeColors.current.accent,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge
        )
        // Loading takes precedence, so an empty station list shows the spinner, not the empty
        // message, until loading ends.
        if (isLoading) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = LocalThemeColors.current.accent,
                    strokeWidth = 2.dp
                )
            }
        } else if (stations.isEmpty()) {
            Text(
                text = "No stations found for “$genre”.",
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
                color = LocalThemeColors.current.textSecondary,
                style = MaterialTheme.typography.bodyMedium
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                items(stations) { station ->
                    StationRow(station.name, station.genre, station.genre, null, null, { onStationClick(station) }, {})
                }
            }
        }
    }
}

/** A titled track list with loading, error (with retry) and empty states. */
@Composable
fun TrackSection(
    title: String,
    tracks: List<WavlakeTrack>,
    isLoading: Boolean,
    error: String?,
    onRetry: () -> Unit,
    viewModel: DiscoverViewModel,
    onZap: (WavlakeTrack, String?) -> Unit
) {
    // Collects the address map again from the same view model so each row can decide whether to
    // offer a zap.
    val zapAddresses by viewModel.zapAddresses.collectAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            text = title.uppercase(),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = LocalThemeColors.current.accent,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge
        )
        // States are checked in order: loading, then error, then empty, then the list. Only the
        // first that applies renders.
        if (isLoading) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = LocalThemeColors.current.accent,
                    strokeWidth = 2.dp
                )
            }
        } else if (error != null) {
            Text(
                text = error,
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
                color = LocalThemeColors.current.textSecondary,
                style = MaterialTheme.typography.bodyMedium
            )
            // Retry only calls the supplied callback, and this section redraws when the state it
            // is given changes.
            TextButton(onClick = onRetry) {
                Text("Retry")
            }
        } else if (tracks.isEmpty()) {
            Text(
                text = "Nothing here yet.",
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
                color = LocalThemeColors.current.textSecondary,
                style = MaterialTheme.typography.bodyMedium
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                items(tracks) { track ->
                    val address = zapAddresses[track.artistId]
                    // The card's zap callback receives the track and is combined here with the
                    // address found for it, so the caller gets both.
                    TrackCard(
                        track = track,
                        canZap = address != null,
                        onPlay = { viewModel.play(track) },
                        onSave = { viewModel.save(track) },
                        onZap = { onZap(it, address) }
                    )
                }
            }
        }
    }
}

/**
 * Uppercased accent label with a little letter spacing, matching the titles the sections draw.
 */
@Composable
fun SectionHeader(title: String) {
    Text(
        text = title.uppercase(),
        modifier = Modifier.padding(start = 20.dp, top = 14.dp, bottom = 2.dp),
        color = LocalThemeColors.current.accent,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.6.sp,
        style = MaterialTheme.typography.labelLarge
    )
}

/** One track card: play, title, save and, when the artist can receive zaps, a zap button. */
@Composable
fun TrackCard(
    track: WavlakeTrack,
    canZap: Boolean,
    onPlay: () -> Unit,
    onSave: () -> Unit,
    onZap: (WavlakeTrack) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = LocalThemeColors.current
    // Tapping the card and tapping the play icon both call onPlay.
    Card(
        onClick = onPlay,
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp),
        shape = RoundedCornerShape(Dimens.cardCorner),
        colors = CardDefaults.cardColors(containerColor = colors.surfaceVariant)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onPlay) {
                Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = colors.accent)
            }
            Text(
                text = track.title,
                modifier = Modifier.weight(1f),
                color = colors.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            IconButton(onClick = onSave) {
                Icon(Icons.Filled.FavoriteBorder, contentDescription = null, tint = colors.textSecondary)
            }
            // When canZap is false the bolt is not drawn and onZap is never called from this card.
            if (canZap) {
                IconButton(onClick = { onZap(track) }) {
                    Icon(Icons.Filled.Bolt, contentDescription = null, tint = colors.accent)
                }
            }
        }
    }
}

/** The featured station strip; it hides itself once loading finishes with no tracks. */
@Composable
fun FeaturedStation(
    stationId: String,
    stationGenre: String,
    viewModel: DiscoverViewModel = hiltViewModel()
) {
    val colors = LocalThemeColors.current
    // State is keyed on stationId, so a new station starts from an empty list in the loading
    // state, not from the old station's tracks.
    var tracks by remember(stationId) { mutableStateOf(emptyList<WavlakeTrack>()) }
    var loading by remember(stationId) { mutableStateOf(true) }
    // Keyed on stationId alone, so a change of stationGenre with the same id does not reload.
    LaunchedEffect(stationId) {
        loading = true
        tracks = viewModel.loadStationTracks(stationId, stationGenre)
        loading = false
    }
    // Returns before emitting anything, so a station with no tracks takes no space, header
    // included. While loading, the header and spinner still show.
    if (!loading && tracks.isEmpty()) return

    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = "FEATURING WAVLAKE",
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            color = colors.accent,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge
        )
        if (loading) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = colors.accent,
                    strokeWidth = 2.dp
                )
            }
        } else {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each card plays its track on tap, and the person button opens the artist page
                // for that track's artist.
                items(tracks) { track ->
                    TrackResultCard(
                        track = track,
                        onClick = { viewModel.play(track) },
                        onArtistClick = { viewModel.openArtist(track.artistId) }
                    )
                }
            }
        }
    }
}

/** Edits the station settings; changes are handed to [onSave] only on confirm. */
@Composable
fun SettingsDialog(
    settings: WavlakeStationSettings,
    onDismiss: () -> Unit,
    onSave: (WavlakeStationSettings) -> Unit
) {
    // remember has no key, so the fields take their values from settings once and later changes to
    // settings do not overwrite the user's edits.
    var name by remember { mutableStateOf(settings.name) }
    // The slider works in Float and volume is stored as Double. The value converts on the way in
    // and back on save.
    var volume by remember { mutableStateOf(settings.volume.toFloat()) }
    var shuffle by remember { mutableStateOf(settings.shuffle) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onSave(settings.copy(name = name, volume = volume.toDouble(), shuffle = shuffle))
            }) {
                Text("Save")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text("Settings") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(value = name, onValueChange = { name = it }, singleLine = true)
                // With no valueRange the slider uses its default 0 to 1 range.
                Slider(value = volume, onValueChange = { volume = it })
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Shuffle", modifier = Modifier.weight(1f))
                    Switch(checked = shuffle, onCheckedChange = { shuffle = it })
                }
            }
        }
    )
}

/** Zaps a single track; a typed positive amount overrides the preset one. */
@Composable
fun TrackDialog(
    track: WavlakeTrack,
    onDismiss: () -> Unit,
    viewModel: StationViewModel = hiltViewModel()
) {
    val colors = LocalThemeColors.current
    val zapState by viewModel.zapState.collectAsState()
    // Keyed on track.id, so opening the dialog for another track resets the preset, the typed
    // amount and the comment.
    var presetAmount by remember(track.id) { mutableStateOf(100L) }
    var amountText by remember(track.id) { mutableStateOf("") }
    var comment by remember(track.id) { mutableStateOf("") }
    // A typed value must parse as a Long above zero to win. "250" sends 250, while "", "abc", "0"
    // and "-5" all send the preset 100.
    val amount = amountText.toLongOrNull()?.takeIf { it > 0L } ?: presetAmount
    // Resets the view model's zap state for each new track so a result from an earlier zap is not
    // shown here.
    LaunchedEffect(track.id) {
        viewModel.reset()
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { viewModel.zap(track, amount, comment) }) {
                Text("Zap")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text(track.title, color = colors.textPrimary) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = amountText,
                    onValueChange = { amountText = it },
                    label = { Text("$presetAmount sats") },
                    singleLine = true
                )
                OutlinedTextField(
                    value = comment,
                    onValueChange = { comment = it },
                    singleLine = true
                )
                // Any non-null zap state is shown as its toString text under the fields.
                zapState?.let { Text(it.toString(), color = colors.textSecondary) }
            }
        },
        shape = RoundedCornerShape(20.dp),
        containerColor = colors.surface,
        titleContentColor = colors.textPrimary
    )
}
