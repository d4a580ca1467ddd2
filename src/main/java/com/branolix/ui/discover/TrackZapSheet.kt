/*
 * Shows a dialog for zapping one track: the user picks a preset or types an amount and adds an
 * optional comment, then the confirm button hands track, amount and comment to
 * WavlakeZapViewModel.zap. The dialog body and buttons follow the view model's TrackZapState.
 * Editing and Sending show the form, InvoiceReady shows a payable invoice, and Sent and Failed
 * show a message. The amount, custom text and comment are local and start over whenever the track
 * id changes, and the view model is reset at that moment too.
 */
package com.branolix.ui.discover

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.branolix.domain.model.WavlakeTrack
import com.branolix.ui.theme.LocalTokens

/** Zaps one Wavlake track; a typed positive amount overrides the preset one. */
@Composable
fun TrackZapSheet(
    track: WavlakeTrack,
    onDismiss: () -> Unit,
    viewModel: WavlakeZapViewModel = hiltViewModel(),
) {
    val tokens = LocalTokens.current
    // Collected in composition, so each state change redraws the body and swaps the confirm
    // button.
    val state by viewModel.state.collectAsState()
    // Keyed on the track id, so opening the sheet for another track restores the 100-sat preset
    // and empties the custom amount and the comment.
    var amount by remember(track.id) { mutableStateOf(100L) }
    var customAmount by remember(track.id) { mutableStateOf("") }
    var comment by remember(track.id) { mutableStateOf("") }
    // The custom text wins only when it parses to a positive number. "250" gives 250, while ""
    // gives null and "0" fails the check, so both fall back to the preset; a digit string too long
    // for a Long parses to null and also falls back.
    val sats = customAmount.toLongOrNull()?.takeIf { it > 0 } ?: amount
    // A new track starts from Editing, so an earlier zap's outcome doesn't show here.
    LaunchedEffect(track.id) { viewModel.reset() }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Default.Bolt, null, tint = tokens.accentText); Spacer(Modifier.size(8.dp))
                Text(track.title, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        },
        text = {
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text("by ${track.artistName} · via Wavlake", color = tokens.textMuted, style = MaterialTheme.typography.bodySmall, maxLines = 1)
                // Editing and Sending share the form, so the fields stay visible while a zap is in
                // flight; the confirm button below tells the two states apart.
                when (val s = state) {
                    TrackZapState.Editing, TrackZapState.Sending -> {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // A chip shows as selected only while no custom amount is typed;
                            // tapping one clears the custom text so the preset becomes the amount
                            // sent.
                            listOf(21L, 100L, 500L, 1000L).forEach { p ->
                                FilterChip(
                                    selected = customAmount.isBlank() && amount == p,
                                    onClick = { amount = p; customAmount = "" },
                                    label = { Text("$p") },
                                    colors = FilterChipDefaults.filterChipColors(
                                        selectedContainerColor = tokens.accentSoft,
                                        selectedLabelColor = tokens.accentText,
                                        labelColor = tokens.textSecondary,
                                    ),
                                )
                            }
                        }
                        // Non-digits are dropped as they are typed, so signs, spaces and decimal
                        // points never reach the parse that derives sats.
                        OutlinedTextField(value = customAmount, onValueChange = { customAmount = it.filter(Char::isDigit) },
                            placeholder = { Text("custom amount") }, suffix = { Text("sats") }, singleLine = true, modifier = Modifier.fillMaxWidth())
                        OutlinedTextField(value = comment, onValueChange = { comment = it },
                            placeholder = { Text("comment (optional)") }, singleLine = true, modifier = Modifier.fillMaxWidth())
                    }
                    is TrackZapState.InvoiceReady -> {
                        // Shows the amount carried by the outcome, not the locally derived one.
                        Text("The wallet couldn't pay. Pay these ${s.sats} sats from any wallet:", color = tokens.textSecondary)
                        // Selectable so the invoice string can be copied into another wallet.
                        SelectionContainer { Text(s.bolt11, color = tokens.text, style = MaterialTheme.typography.bodySmall) }
                    }
                    TrackZapState.Sent -> Text("⚡ Zap sent to ${track.artistName}", color = tokens.accentText)
                    is TrackZapState.Failed -> Text(s.reason, color = tokens.accentText)
                }
            }
        },
        confirmButton = {
            if (state == TrackZapState.Editing || state == TrackZapState.Sending) {
                // Enabled only in Editing, so a second tap while Sending cannot start another zap.
                Button(
                    onClick = { viewModel.zap(track, sats, comment) },
                    enabled = state == TrackZapState.Editing,
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = tokens.accentFill, contentColor = tokens.accentOnFill),
                ) {
                    Icon(Icons.Default.Bolt, null, tint = tokens.accentOnFill); Spacer(Modifier.width(8.dp))
                    // The label follows the derived sats; for example, typing 250 after choosing
                    // the 21 chip reads "Zap 250 sats".
                    Text(if (state == TrackZapState.Sending) "Sending…" else "Zap $sats sats", fontWeight = FontWeight.Bold)
                }
            } else {
                // After any outcome the confirm slot becomes Done, which, like Cancel, only calls
                // onDismiss.
                TextButton(onClick = onDismiss) { Text("Done") }
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        shape = RoundedCornerShape(20.dp),
        containerColor = tokens.panel,
        titleContentColor = tokens.text,
    )
}
