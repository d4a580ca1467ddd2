/*
 * Shows a Compose alert dialog that keeps the typed form fields (preset amount, custom amount
 * text, address and comment) in remembered local state. Sending progress, status text, wallet
 * presence and recent addresses come from flows on TipViewModel, collected as state. The amount to
 * send is recomputed on every recomposition from the custom text or the chosen preset. The confirm
 * button passes that amount, the address and the comment to viewModel.tip, and a save icon stores
 * the typed address for the artist through rememberArtistAddress.
 */
package com.branolix.ui.decentralized

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.branolix.ui.theme.LocalTokens

/**
 * Dialog for tipping an artist over Lightning: a preset or custom sat amount, an editable
 * Lightning address and an optional comment. Without a connected wallet it asks the user to
 * pay the address from any wallet app.
 */
@Composable
fun TipSheet(
    artistName: String,
    trackTitle: String?,
    onDismiss: () -> Unit,
    initialAddress: String = "",
    artistId: String? = null,
    viewModel: TipViewModel = hiltViewModel(),
) {
    val tokens = LocalTokens.current
    // Each collectAsState subscribes for as long as the dialog is composed, so a new sending or
    // status value recomposes it and updates the button label, its enabled state and the status
    // line.
    val status by viewModel.status.collectAsState()
    val sending by viewModel.sending.collectAsState()
    val hasWallet by viewModel.hasWallet.collectAsState()

    // Only the first value matters for the address field below, since it seeds the initial
    // address.
    val recents by viewModel.recentAddresses.collectAsState()
    var amount by remember { mutableStateOf(100L) }
    var customAmount by remember { mutableStateOf("") }
    // Keyed on initialAddress, so a new initialAddress resets the field, while user edits survive
    // other recompositions. A blank initialAddress falls back to the first recent address, or to
    // an empty string when recents is empty. A later emission of recents does not refill the
    // field, because recents is not a key.
    var address by remember(initialAddress) { mutableStateOf(initialAddress.ifBlank { recents.firstOrNull().orEmpty() }) }
    var comment by remember { mutableStateOf("") }
    // The custom text wins only when it parses to a positive Long. For example, "250" gives 250,
    // but "0", "" or a digit string too long for Long gives the preset, such as the default 100.
    val finalSats = customAmount.toLongOrNull()?.takeIf { it > 0 } ?: amount

    // The confirm click only calls tip and never onDismiss, so the dialog stays open and shows
    // status. The only way out is onDismissRequest, through a tap outside or back. Confirm is
    // disabled while sending, when the address has no "@", or when finalSats is not positive.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Default.Bolt, null, tint = tokens.accentText); Spacer(Modifier.size(8.dp))
                Text("Support $artistName", fontWeight = FontWeight.Bold)
            }
        },
        text = {
            // Scrollable so the chip row and all fields stay reachable on small screens.
            Column(
                Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // A null or blank title shows no line at all.
                trackTitle?.takeIf { it.isNotBlank() }?.let {
                    Text("playing · $it", color = tokens.textMuted, style = MaterialTheme.typography.bodySmall, overflow = TextOverflow.Ellipsis, maxLines = 1)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A chip looks selected only while the custom field is blank and its value
                    // equals amount. Typing a custom value deselects every chip, but amount keeps
                    // the last preset, which applies again once the custom text is cleared.
                    // Clicking a chip clears the custom text.
                    listOf(21L, 100L, 500L, 1000L).forEach { s ->
                        FilterChip(
                            selected = customAmount.isBlank() && amount == s,
                            onClick = { amount = s; customAmount = "" },
                            label = { Text("$s") },
                            colors = FilterChipDefaults.filterChipColors(
                                selectedContainerColor = tokens.accentSoft,
                                selectedLabelColor = tokens.accentText,
                                labelColor = tokens.textSecondary,
                            ),
                        )
                    }
                }
                // Only digits are kept, so a pasted "1,000" becomes "1000", and signs or decimal
                // points are dropped. As a result, toLongOrNull above fails only on empty or
                // overflowing text.
                OutlinedTextField(
                    value = customAmount, onValueChange = { customAmount = it.filter(Char::isDigit) },
                    placeholder = { Text("custom amount") }, suffix = { Text("sats", color = tokens.textMuted) }, singleLine = true, modifier = Modifier.fillMaxWidth(),
                    colors = OutlinedTextFieldDefaults.colors(focusedTextColor = tokens.text, unfocusedTextColor = tokens.text, focusedBorderColor = tokens.accentText, unfocusedBorderColor = tokens.borderInteractive, cursorColor = tokens.accentText, focusedPlaceholderColor = tokens.textMuted, unfocusedPlaceholderColor = tokens.textMuted),
                )
                // The only format check on this text is the "@" test in the confirm button's
                // enabled condition.
                OutlinedTextField(
                    value = address, onValueChange = { address = it },
                    placeholder = { Text("Lightning address (you@domain)") }, singleLine = true, modifier = Modifier.fillMaxWidth(),
                    trailingIcon = {
                        if (artistId != null && address.isNotBlank()) {
                            // Stores the text exactly as typed. The icon appears only when an
                            // artistId was given and the address is not blank.
                            IconButton(onClick = { viewModel.rememberArtistAddress(artistId, address) }) {
                                Icon(Icons.Default.Save, "save address", tint = tokens.accentText)
                            }
                        }
                    },
                    colors = OutlinedTextFieldDefaults.colors(focusedTextColor = tokens.text, unfocusedTextColor = tokens.text, focusedBorderColor = tokens.accentText, unfocusedBorderColor = tokens.borderInteractive, cursorColor = tokens.accentText, focusedPlaceholderColor = tokens.textMuted, unfocusedPlaceholderColor = tokens.textMuted),
                )
                // The comment is passed to tip as is, even when empty.
                OutlinedTextField(
                    value = comment, onValueChange = { comment = it },
                    placeholder = { Text("comment (optional)") }, singleLine = true, modifier = Modifier.fillMaxWidth(),
                    colors = OutlinedTextFieldDefaults.colors(focusedTextColor = tokens.text, unfocusedTextColor = tokens.text, focusedBorderColor = tokens.accentText, unfocusedBorderColor = tokens.borderInteractive, cursorColor = tokens.accentText, focusedPlaceholderColor = tokens.textMuted, unfocusedPlaceholderColor = tokens.textMuted),
                )
                // The status appears under the fields whenever the view model holds a non-null
                // message.
                status?.let { Text(it, color = tokens.accentText, style = MaterialTheme.typography.bodySmall) }
            }
        },
        // The confirm label carries the amount being sent.
        confirmButton = {
            Button(
                onClick = { viewModel.tip(address, finalSats, artistName, trackTitle, artistId, comment) },
                shape = RoundedCornerShape(14.dp),
                enabled = !sending && address.contains("@") && finalSats > 0,
                colors = ButtonDefaults.buttonColors(containerColor = tokens.accentFill, contentColor = tokens.accentOnFill),
            ) { Icon(Icons.Default.Bolt, null, tint = tokens.accentOnFill); Spacer(Modifier.width(8.dp)); Text(if (sending) "Sending…" else "Tip $finalSats sats", fontWeight = FontWeight.Bold) }
        },
        dismissButton = {
            if (!hasWallet) {
                // The dismiss slot holds this note instead of a button, and it is empty when a
                // wallet is present, so the dialog never shows a dismiss button.
                Text("No wallet connected — copy the address\nabove and pay from any wallet app.", color = tokens.textMuted, style = MaterialTheme.typography.labelSmall)
            }
        },
        shape = RoundedCornerShape(20.dp),
        containerColor = tokens.panel,
        titleContentColor = tokens.text,
    )
}
