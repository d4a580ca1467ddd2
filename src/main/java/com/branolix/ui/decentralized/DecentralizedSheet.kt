/*
 * Renders the Nostr settings dialog from the state flows of DecentralizedViewModel and sends user
 * actions back to it. The identity section switches on whether npub is null, the wallet section on
 * the walletConnected flag, and the Advanced section on a local toggle. Text drafts live in
 * remembered local state until a button hands them to a view model call. Amber sign-in goes out
 * through an activity-result launcher and returns through onSignerResult or onSignerError. Any
 * message from the view model stays at the bottom until consumeMessage is called, and the QR
 * scanner is composed beside the dialog so it can fill the wallet pairing field.
 */
package com.branolix.ui.decentralized

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.branolix.ui.components.QrScannerDialog
import com.branolix.ui.components.fieldColors
import com.branolix.ui.theme.LocalTokens
import com.branolix.ui.theme.SatsAmpGlass
import kotlin.text.startsWith

/**
 * "Nostr" control sheet — the optional pieces of SatsAmp, grouped:
 * your Nostr identity, then a Lightning wallet, plus an Advanced section for relays and profile
 * editing.
 */
@Composable
fun DecentralizedSheet(
    onDismiss: () -> Unit,
    viewModel: DecentralizedViewModel = hiltViewModel(),
) {
    // Every colour in the sheet comes from these theme tokens, read from a composition local so
    // the sheet follows whatever theme encloses it.
    val tokens = LocalTokens.current
    // Each collectAsState subscribes for as long as the sheet is composed, so any emission from
    // the view model recomposes the branches below; a null npub selects the signed-out layout, and
    // a true busy disables Connect and Publish.
    val npub by viewModel.npub.collectAsState()
    val wallet by viewModel.walletConnected.collectAsState()
    val relays by viewModel.relays.collectAsState()
    val message by viewModel.message.collectAsState()
    val busy by viewModel.busy.collectAsState()

    // Clipboard + the Amber (NIP-55) sign-in callback. A non-OK result code counts as a signer error;
    // otherwise the reply is read from the "result" and "package" extras, with "rejected" flagging a denial.
    val clipboard = LocalClipboardManager.current
    // The launcher is registered during composition, which rememberLauncherForActivityResult
    // requires, so it cannot be created inside the button's onClick; when data is null,
    // getBooleanExtra yields null and the == true comparison turns that into false.
    val signerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
        if (res.resultCode != android.app.Activity.RESULT_OK) viewModel.onSignerError()
        else viewModel.onSignerResult(
            res.data?.getStringExtra("result"),
            res.data?.getStringExtra("package"),
            res.data?.getBooleanExtra("rejected", false) == true,
        )
    }
    // These flags and drafts are UI-only and held with remember, so they survive recomposition but
    // reset to their defaults each time the sheet leaves composition and is shown again.
    var showAdvanced by remember { mutableStateOf(false) }
    var showImport by remember { mutableStateOf(false) }
    var showPubkeyImport by remember { mutableStateOf(false) }
    var nsecInput by remember { mutableStateOf("") }
    var pubkeyInput by remember { mutableStateOf("") }
    // The wallet pairing draft has two writers: the text field as the user types, and the QR
    // scanner callback after a scan that passes the prefix check.
    var nwcInput by remember { mutableStateOf("") }
    var nameInput by remember { mutableStateOf("") }
    var aboutInput by remember { mutableStateOf("") }
    var showQrScanner by remember { mutableStateOf(false) }

    // Both the Close button and a dismiss request call onDismiss, so the caller decides whether
    // the sheet is removed; nothing here hides it directly.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Close", color = tokens.accentText) } },
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Default.Bolt, contentDescription = null, tint = tokens.accentText)
                Spacer(Modifier.width(8.dp))
                Text("Nostr", fontWeight = FontWeight.Bold)
            }
        },
        text = {
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // ── Nostr identity (optional) ───────────────────────────────────────
                SectionLabel("Nostr identity")
                // A null npub means no identity is loaded, so the sign-in, create and import
                // choices are shown instead of the key display.
                if (npub == null) {
                    Text(
                        "Optional. Gives you a profile, follows, reactions and zaps. Everything else in SatsAmp works without it.",
                        color = tokens.textSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // The intent is built inside runCatching, so an exception from building it is
                    // caught as well as a failed launch, and both go to the same installed-or-not
                    // check.
                    Button(
                        onClick = {
                            // Launch failures are reported as a signer error, or as "not found" when no signer is installed.
                            runCatching { signerLauncher.launch(viewModel.amberLoginIntent()) }
                                .onFailure { if (viewModel.isSignerInstalled()) viewModel.onSignerError() else viewModel.onSignerNotFound() }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(SatsAmpGlass.RInput),
                        colors = ButtonDefaults.buttonColors(containerColor = tokens.accentFill, contentColor = tokens.accentOnFill),
                    ) { Text("Sign in with Amber") }
                    // The installed check runs again on each recomposition, so the hint appears
                    // only while no signer is detected.
                    if (!viewModel.isSignerInstalled()) {
                        Text(
                            "No signer app detected — install Amber on this phone, or import your npub below.",
                            color = tokens.textSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // Identity creation takes no input from the sheet; what it produces shows up
                    // through the npub flow.
                    Button(
                        onClick = { viewModel.createIdentity() },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(SatsAmpGlass.RInput),
                        colors = ButtonDefaults.buttonColors(containerColor = tokens.accentFill, contentColor = tokens.accentOnFill),
                    ) { Text("Create identity") }
                    // The two import toggles are independent, so both fields can be open at once,
                    // and hiding a field keeps its draft text.
                    TextButton(onClick = { showImport = !showImport }) { Text("Import nsec") }
                    TextButton(onClick = { showPubkeyImport = !showPubkeyImport }) { Text("Import npub") }
                    if (showImport) {
                        OutlinedTextField(value = nsecInput, onValueChange = { nsecInput = it }, modifier = Modifier.fillMaxWidth(), placeholder = { Text("nsec1…") }, singleLine = true, colors = fieldColors(tokens))
                        // The button stays disabled for whitespace-only input such as three
                        // spaces, because isNotBlank treats that as blank.
                        TextButton(onClick = { viewModel.importNsec(nsecInput) }, enabled = nsecInput.isNotBlank()) { Text("Import") }
                    }
                    if (showPubkeyImport) {
                        OutlinedTextField(value = pubkeyInput, onValueChange = { pubkeyInput = it }, modifier = Modifier.fillMaxWidth(), placeholder = { Text("npub1…") }, singleLine = true, colors = fieldColors(tokens))
                        // The blank check is repeated inside the click, and the draft is cleared
                        // right after being handed to importPubkey, so the field empties whatever
                        // the import's result.
                        TextButton(onClick = { if (pubkeyInput.isNotBlank()) { viewModel.importPubkey(pubkeyInput); pubkeyInput = "" } }, enabled = pubkeyInput.isNotBlank()) { Text("Import") }
                    }
                } else {
                    // The else branch runs only when the earlier read of npub was non-null; pk
                    // holds that value so the copy action copies exactly the string shown.
                    val pk = npub!!
                    // The whole rounded row is the copy target, putting pk on the clipboard as an
                    // AnnotatedString.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(tokens.glassFillStrong)
                            .border(1.dp, tokens.border, RoundedCornerShape(12.dp))
                            .clickable { clipboard.setText(AnnotatedString(pk)) }
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                    ) {
                        // weight(1f) gives the key all the width left after the icon, so a long
                        // npub is cut to one ellipsized line and the copy icon stays visible.
                        Text(pk, modifier = Modifier.weight(1f), color = tokens.text, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                        Icon(Icons.Default.ContentCopy, contentDescription = "Copy npub", modifier = Modifier.size(16.dp), tint = tokens.textSecondary)
                    }
                    Text("tap to copy", color = tokens.textMuted, style = MaterialTheme.typography.labelSmall)
                    TextButton(onClick = { viewModel.signOut() }) { Text("Sign out") }
                }
                Spacer(Modifier.height(4.dp))

                // ── Lightning wallet (optional, NIP-47) ─────────────────────────────
                SectionLabel("Lightning wallet")
                // While no wallet is connected, a pairing-string form is shown; once connected, it
                // is replaced by a status row.
                if (!wallet) {
                    Text(
                        "Connect a NIP-47 wallet (Alby Hub, Coinos, etc.) with its pairing string to zap and tip artists.",
                        color = tokens.textSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // The field takes the remaining width so the scan button keeps its fixed size
                    // at the end of the row.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        OutlinedTextField(
                            value = nwcInput, onValueChange = { nwcInput = it },
                            modifier = Modifier.weight(1f),
                            placeholder = { Text("nostr+walletconnect://…") },
                            singleLine = true,
                            colors = fieldColors(tokens),
                        )
                        // This only sets the flag; the scanner itself is composed after the
                        // AlertDialog, outside its content.
                        IconButton(onClick = { showQrScanner = true }) {
                            Icon(Icons.Default.ContentCopy, contentDescription = null, tint = tokens.accentText)
                        }
                    }
                    // Connect needs a non-blank pairing string and no operation in progress, and
                    // its label changes to show progress while busy is true.
                    Button(
                        onClick = { viewModel.connectWallet(nwcInput) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = nwcInput.isNotBlank() && !busy,
                        shape = RoundedCornerShape(SatsAmpGlass.RInput),
                        colors = ButtonDefaults.buttonColors(containerColor = tokens.accentFill, contentColor = tokens.accentOnFill),
                    ) { Text(if (busy) "Connecting…" else "Connect") }
                } else {
                    // The connected row uses the soft accent background and offers only
                    // Disconnect; the pairing draft stays in nwcInput.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(tokens.accentSoft)
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                    ) {
                        Icon(Icons.Default.Check, contentDescription = null, modifier = Modifier.size(16.dp), tint = tokens.accentText)
                        Spacer(Modifier.width(8.dp))
                        Text("Wallet connected", modifier = Modifier.weight(1f), color = tokens.accentText, fontWeight = FontWeight.SemiBold)
                        TextButton(onClick = { viewModel.disconnectWallet() }) { Text("Disconnect") }
                    }
                }

                Spacer(Modifier.height(4.dp))
                // One button toggles the Advanced section and swaps its label to match the current
                // state.
                TextButton(onClick = { showAdvanced = !showAdvanced }) { Text(if (showAdvanced) "Hide advanced" else "Advanced") }

                if (showAdvanced) {
                    // ── Relays ──────────────────────────────────────────────────────
                    SectionLabel("Relays")
                    // Relays are listed read-only, one ellipsized line each; an empty list shows
                    // nothing but the reset button.
                    relays.forEach {
                        Text(it, color = tokens.textSecondary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                    }
                    // Reset replaces the whole relay list with a fixed list of three relays
                    // through setRelays; the sheet has no field for entering relays.
                    TextButton(onClick = {
                        viewModel.setRelays(listOf("wss://relay.damus.io", "wss://relay.primal.net", "wss://nos.lol"))
                    }) { Text("Reset relays") }

                    // ── Profile ─────────────────────────────────────────────────────
                    SectionLabel("Publish profile")
                    // Display name and about are separate single-line drafts that are sent
                    // together on Publish.
                    OutlinedTextField(value = nameInput, onValueChange = { nameInput = it }, modifier = Modifier.fillMaxWidth(), placeholder = { Text("Display name") }, singleLine = true, colors = fieldColors(tokens))
                    OutlinedTextField(value = aboutInput, onValueChange = { aboutInput = it }, modifier = Modifier.fillMaxWidth(), placeholder = { Text("About") }, singleLine = true, colors = fieldColors(tokens))
                    // Publish needs only a non-blank display name, so about may be empty; it is
                    // also disabled while busy.
                    Button(
                        onClick = { viewModel.publishProfile(nameInput, aboutInput) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = nameInput.isNotBlank() && !busy,
                        shape = RoundedCornerShape(SatsAmpGlass.RInput),
                        colors = ButtonDefaults.buttonColors(containerColor = tokens.accentFill, contentColor = tokens.accentOnFill),
                    ) { Text("Publish") }
                }
                // A non-null message stays on screen with an OK button until consumeMessage is
                // called; the sheet never clears it by itself.
                message?.let { msg ->
                    Text(msg, color = tokens.accentText, style = MaterialTheme.typography.bodySmall)
                    TextButton(onClick = { viewModel.consumeMessage() }) { Text("OK") }
                }
            }
        },
        containerColor = tokens.panel,
        titleContentColor = tokens.text,
        shape = RoundedCornerShape(SatsAmpGlass.RCard),
    )

    // onScanned accepts only values that start with the wallet-connect scheme and places them in
    // nwcInput; any other scan goes to showMessage, and dismissing the scanner clears the flag.
    if (showQrScanner) {
        QrScannerDialog(
            onScanned = { value -> if (value.startsWith("nostr+walletconnect://")) nwcInput = value else viewModel.showMessage("That QR code is not a Nostr Wallet Connect pairing code.") },
            onDismiss = { showQrScanner = false },
        )
    }
}

/**
 * SectionLabel uppercases its text in muted bold, so "Lightning wallet" is shown as "LIGHTNING
 * WALLET".
 */
@Composable
private fun SectionLabel(text: String) {
    val tokens = LocalTokens.current
    Text(text.uppercase(), color = tokens.textMuted, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
}
