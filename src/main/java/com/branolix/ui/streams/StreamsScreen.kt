package com.branolix.ui.streams

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.branolix.domain.model.StreamEntry
import com.branolix.ui.components.AppHomeButton
import com.branolix.ui.components.SearchField
import com.branolix.ui.components.fieldColors
import com.branolix.ui.theme.LocalTokens

/**
 * Favourite stream URLs: add a direct URL or an .m3u/.m3u8/.pls playlist, search, and the entries
 * grouped by their group name. Each row plays on tap and can be stopped, renamed or removed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StreamsScreen(
    onBack: () -> Unit,
    onNavigateToPlayer: () -> Unit,
    onSettings: () -> Unit,
    viewModel: StreamsViewModel = hiltViewModel(),
) {
    val tokens = LocalTokens.current
    val query by viewModel.searchQuery.collectAsState()
    val groups by viewModel.groupedEntries.collectAsState()
    val total by viewModel.totalCount.collectAsState()
    val isFetching by viewModel.isFetching.collectAsState()
    val fetchStatus by viewModel.fetchStatus.collectAsState()
    val error by viewModel.error.collectAsState()
    // Collected so rows recompose when the playing stream changes; isPlayingUrl reads the same.
    val currentUrl by viewModel.currentStreamUrl.collectAsState()

    var showAdd by remember { mutableStateOf(false) }
    var showClear by remember { mutableStateOf(false) }
    var renaming by remember { mutableStateOf<StreamEntry?>(null) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Streams", fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                },
                actions = {
                    IconButton(onClick = { showAdd = true }) { Icon(Icons.Default.Add, "Add stream URL") }
                    if (total > 0) {
                        IconButton(onClick = { showClear = true }) { Icon(Icons.Default.DeleteSweep, "Clear all") }
                    }
                    AppHomeButton(onClick = onNavigateToPlayer)
                    IconButton(onClick = onSettings) { Text("⚙") }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )
        },
        containerColor = Color.Transparent,
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            SearchField(query, { viewModel.search(it) }, "Search streams...")
            // An error wins over the status line; an empty message shows no row at all.
            val message = error ?: fetchStatus
            if (message.isNotEmpty()) {
                Row(Modifier.padding(horizontal = 20.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (isFetching) {
                        CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp, color = tokens.accentText)
                        Spacer(Modifier.width(10.dp))
                    }
                    Text(message, color = if (error != null) MaterialTheme.colorScheme.error else tokens.textSecondary, style = MaterialTheme.typography.bodySmall)
                }
            }
            if (total == 0 && !isFetching) {
                Column(
                    Modifier.fillMaxSize().padding(32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text("No streams yet", color = tokens.text, style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(8.dp))
                    Text("Tap + to add a stream URL or an .m3u playlist", color = tokens.textSecondary, textAlign = TextAlign.Center)
                }
            } else {
                LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 16.dp)) {
                    groups.forEach { (group, entries) ->
                        item(key = "group-$group") {
                            Text(
                                "$group · ${entries.size}",
                                color = tokens.textSecondary,
                                style = MaterialTheme.typography.labelLarge,
                                modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 12.dp, bottom = 4.dp),
                            )
                        }
                        items(entries, key = { it.id }) { entry ->
                            val playing = currentUrl == entry.url && viewModel.isPlayingUrl(entry.url)
                            StreamRow(
                                entry = entry,
                                playing = playing,
                                onPlay = { viewModel.play(entry) },
                                onStop = { viewModel.stop() },
                                onRename = { renaming = entry },
                                onRemove = { viewModel.remove(entry.id) },
                            )
                        }
                    }
                }
            }
        }
    }

    if (showAdd) {
        var url by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { showAdd = false },
            title = { Text("Add Stream") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("Paste a direct stream URL, or an .m3u/.pls playlist to add all of its streams.", color = tokens.textSecondary, style = MaterialTheme.typography.bodySmall)
                    OutlinedTextField(
                        url, { url = it },
                        label = { Text("Stream URL or playlist (.m3u / .m3u8 / .pls)") },
                        placeholder = { Text("https://example.com/stream.m3u") },
                        singleLine = true, colors = fieldColors(),
                    )
                }
            },
            confirmButton = {
                TextButton(onClick = { viewModel.addStream(url.trim()); showAdd = false }, enabled = url.isNotBlank()) { Text("Add") }
            },
            dismissButton = { TextButton(onClick = { showAdd = false }) { Text("Cancel") } },
            containerColor = tokens.panel,
        )
    }

    renaming?.let { entry ->
        var name by remember(entry.id) { mutableStateOf(entry.name) }
        AlertDialog(
            onDismissRequest = { renaming = null },
            title = { Text("Rename Stream") },
            text = { OutlinedTextField(name, { name = it }, label = { Text("Display name") }, singleLine = true, colors = fieldColors()) },
            confirmButton = {
                TextButton(onClick = { viewModel.rename(entry.id, name); renaming = null }, enabled = name.isNotBlank()) { Text("Rename") }
            },
            dismissButton = { TextButton(onClick = { renaming = null }) { Text("Cancel") } },
            containerColor = tokens.panel,
        )
    }

    if (showClear) {
        AlertDialog(
            onDismissRequest = { showClear = false },
            title = { Text("Clear all streams?") },
            text = { Text("Every saved stream is removed.") },
            confirmButton = {
                TextButton(onClick = { viewModel.clearAll(); showClear = false }) { Text("Clear all", color = MaterialTheme.colorScheme.error) }
            },
            dismissButton = { TextButton(onClick = { showClear = false }) { Text("Cancel") } },
            containerColor = tokens.panel,
        )
    }
}

@Composable
private fun StreamRow(
    entry: StreamEntry,
    playing: Boolean,
    onPlay: () -> Unit,
    onStop: () -> Unit,
    onRename: () -> Unit,
    onRemove: () -> Unit,
) {
    val tokens = LocalTokens.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 2.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(if (playing) tokens.accentSoft else Color.Transparent)
            .clickable(onClick = onPlay)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (playing) {
            IconButton(onClick = onStop) { Icon(Icons.Default.Stop, "Stop ${entry.name}", tint = tokens.accentText) }
        } else {
            IconButton(onClick = onPlay) { Icon(Icons.Default.PlayArrow, "Play ${entry.name}", tint = tokens.textSecondary) }
        }
        Column(Modifier.weight(1f)) {
            Text(entry.name, maxLines = 1, overflow = TextOverflow.Ellipsis, fontWeight = FontWeight.SemiBold, color = if (playing) tokens.accentText else tokens.text)
            Text(entry.url, maxLines = 1, overflow = TextOverflow.Ellipsis, color = tokens.textMuted, style = MaterialTheme.typography.bodySmall)
        }
        IconButton(onClick = onRename) { Icon(Icons.Default.Edit, "Rename ${entry.name}", Modifier.size(20.dp), tint = tokens.textSecondary) }
        IconButton(onClick = onRemove) { Icon(Icons.Default.Delete, "Remove ${entry.name}", Modifier.size(20.dp), tint = tokens.textSecondary) }
    }
}
