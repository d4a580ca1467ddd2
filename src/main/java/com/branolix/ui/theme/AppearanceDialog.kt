/*
 * Renders a dialog for picking an accent color and a light, dark or system mode, and for running
 * an in-app update. Accent and mode taps go straight to the UiPrefs setters, and each composition
 * reads the current choice back from UiPrefs to draw the selection ring or highlight. The update
 * section keeps three remembered values: a status string, a progress fraction and the found update
 * info. A coroutine writes them while checking, downloading and launching the installer, and the
 * label, progress bar and click-enabled flag all come from them. A private luminance helper
 * decides whether the theme background is light, which only changes the hint shown for the light
 * mode.
 */
package com.branolix.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.branolix.update.UpdateChecker
import kotlinx.coroutines.launch

/** Accent color swatches shown in the picker. */
val AccentSwatches: Map<AccentMode, Color> = mapOf(
    AccentMode.VIOLET to Color(0xFF7C4DFF),
    AccentMode.BLUE to Color(0xFF4C7DFF),
    AccentMode.GREEN to Color(0xFF34C759),
    AccentMode.ORANGE to Color(0xFFF97316),
)

/**
 * onDismiss runs on outside taps, back and the Done button. onOpenDecentralized, when non-null,
 * adds an extra button and is passed straight in as its click handler, so this dialog does not
 * close itself when that button is tapped.
 */
@Composable
fun AppearanceDialog(onDismiss: () -> Unit, onOpenDecentralized: (() -> Unit)? = null) {
    val context = LocalContext.current
    val tokens = LocalTokens.current
    // lightMode is true when luminanceIsDark says the background is not dark; a white background
    // gives luminance 1.0, above the 0.45 threshold, so lightMode is true.
    val lightMode = !MaterialTheme.colorScheme.background.luminanceIsDark()
    val scope = rememberCoroutineScope()
    // updateStatus is both a state key and a message: null, "checking", "downloading", "ready",
    // "needs_permission" and "up_to_date" map to fixed labels below, and any other string, such as
    // an error, is shown as is.
    var updateStatus by remember { mutableStateOf<String?>(null) }
    // -1 means the download fraction is unknown; only values of 0 or more show a percentage and
    // the progress bar.
    var updateProgress by remember { mutableFloatStateOf(-1f) }
    // Kept so the downloading label can show the version found by the check; it stays null until a
    // newer release is reported.
    var updateInfo by remember { mutableStateOf<UpdateChecker.UpdateInfo?>(null) }
    // All three update values are held with remember, so they last only while this dialog stays in
    // composition.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                if (onOpenDecentralized != null) {
                    TextButton(onClick = onOpenDecentralized) {
                        Text(
                            "Decentralized / Settings",
                            color = tokens.accentText,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 13.sp,
                        )
                    }
                }
                TextButton(onClick = onDismiss) {
                    Text(
                        "Done",
                        color = tokens.text,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 13.sp,
                    )
                }
            }
        },
        title = {
            Text(
                "Appearance",
                fontWeight = FontWeight.Bold,
                fontSize = 17.sp,
            )
        },
        text = {
            Column {
                Text(
                    "ACCENT",
                    color = tokens.textMuted,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.4.sp,
                )
                Spacer(Modifier.height(10.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.Top) {
                    // Iterates every AccentMode entry, so each one needs an entry in
                    // AccentSwatches; getValue throws for a mode missing from the map.
                    AccentMode.entries.forEach { mode ->
                        val selected = UiPrefs.accent == mode
                        // Tapping hands the mode and context to UiPrefs.setAccent; selected is
                        // recomputed from UiPrefs.accent on each composition, so the ring follows
                        // the stored value.
                        Box(
                            modifier = Modifier
                                .size(44.dp)
                                .clip(CircleShape)
                                .background(AccentSwatches.getValue(mode))
                                // Selected: ring in the text color;
                                // unselected: faint interactive border for definition.
                                .then(
                                    if (selected) Modifier.border(2.dp, tokens.text, CircleShape)
                                    else Modifier.border(1.dp, tokens.borderInteractive, CircleShape),
                                )
                                .clickable { UiPrefs.setAccent(mode, context) },
                            contentAlignment = Alignment.Center,
                        ) {
                            // Only the selected swatch gets a check icon, and its content
                            // description names the mode label for screen readers.
                            if (selected) {
                                Icon(
                                    Icons.Default.Check,
                                    contentDescription = "${mode.label} accent selected",
                                    // Dark check on the green and orange swatches, white on the rest.
                                    tint = if (mode == AccentMode.GREEN || mode == AccentMode.ORANGE) {
                                        Color(0xFF141419)
                                    } else {
                                        Color.White
                                    },
                                    modifier = Modifier.size(20.dp),
                                )
                            }
                        }
                    }
                }

                Spacer(Modifier.height(22.dp))
                Text(
                    "MODE",
                    color = tokens.textMuted,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.4.sp,
                )
                Spacer(Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each mode button takes weight 1f, so the buttons share the row width equally
                    // however many modes there are.
                    AppMode.entries.forEach { mode ->
                        val selected = UiPrefs.mode == mode
                        // Selected mode uses the accent tokens; unselected is a quiet outline.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .clip(RoundedCornerShape(SatsAmpGlass.RInput))
                                .background(if (selected) tokens.accentSoft else Color.Transparent)
                                .border(
                                    1.dp,
                                    if (selected) tokens.accentFill else tokens.borderInteractive,
                                    RoundedCornerShape(SatsAmpGlass.RInput),
                                )
                                .clickable { UiPrefs.setMode(mode, context) }
                                .padding(vertical = 10.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                mode.label,
                                color = if (selected) tokens.accentText else tokens.textSecondary,
                                fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                                fontSize = 13.sp,
                            )
                        }
                    }
                }
                // One-line explanation of what the selected mode does.
                Spacer(Modifier.height(14.dp))
                // The hint follows the stored mode, not the tapped one; for LIGHT it also checks
                // the rendered background, since the white-background text only fits once the
                // background really is light.
                val modeHint = when (UiPrefs.mode) {
                    // With LIGHT stored while the background still counts as dark, the reopen
                    // message is shown instead of the white-background description.
                    AppMode.LIGHT -> if (lightMode) {
                        "White background, black text."
                    } else {
                        "Applied after reopen if the system keeps dark mode."
                    }
                    AppMode.DARK -> "Black background, white text."
                    AppMode.SYSTEM -> "Follows your system dark-mode setting."
                }
                Text(modeHint, color = tokens.textMuted, fontSize = 12.sp)

                // Update check: download + install in one tap; first use asks for the
                // "Install unknown apps" permission.
                Spacer(Modifier.height(22.dp))
                Text(
                    "UPDATE",
                    color = tokens.textMuted,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.4.sp,
                )
                Spacer(Modifier.height(10.dp))
                // While checking or downloading, the card's click is disabled, so repeated taps
                // cannot start a second check or download alongside the first.
                val busy = updateStatus == "checking" || updateStatus == "downloading"
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(SatsAmpGlass.RInput))
                        .background(tokens.accentSoft)
                        .border(1.dp, tokens.borderInteractive, RoundedCornerShape(SatsAmpGlass.RInput))
                        .clickable(enabled = !busy) {
                            // The install permission is checked before any network work; without
                            // it the flow stops at the settings page and the user must tap again
                            // after granting it.
                            val pm = context.packageManager
                            if (!pm.canRequestPackageInstalls()) {
                                updateStatus = "needs_permission"
                                // Open this app's "Install unknown apps" settings page; report
                                // it if the device can't open that page.
                                val intent = android.content.Intent(
                                    android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                    android.net.Uri.parse("package:${context.packageName}"),
                                ).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                                // runCatching keeps a failed startActivity, such as no activity
                                // handling the intent, from escaping the click handler; the status
                                // becomes a readable message that the label's else branch shows.
                                runCatching { context.startActivity(intent) }
                                    .onFailure {
                                        updateStatus = "Can't open install settings on this device."
                                    }
                                // When the settings page opened, the status stays
                                // "needs_permission", so the label asks the user to tap again.
                                return@clickable
                            }
                            // Set before launching so the card disables itself at once, before the
                            // coroutine starts running.
                            updateStatus = "checking"
                            scope.launch {
                                try {
                                    // The current version is passed as a literal and must match
                                    // the one in the labels below; a null result means no newer
                                    // release.
                                    val info = UpdateChecker.check("0.1.1")
                                    if (info == null) {
                                        updateStatus = "up_to_date"
                                    } else {
                                        updateInfo = info
                                        updateStatus = "downloading"
                                        // Reset to the unknown state so a percentage from an
                                        // earlier attempt is not shown before the first progress
                                        // callback.
                                        updateProgress = -1f
                                        val apk = UpdateChecker.download(context, info.downloadUrl) {
                                            // Each callback value becomes a percentage truncated
                                            // by toInt in the label, so 0.379 shows as "37%".
                                            updateProgress = it
                                        }
                                        // Set before launchInstall so that, if the installer
                                        // prompt is dismissed, the card still says the download
                                        // finished; a new tap reruns the check and download.
                                        updateStatus = "ready"
                                        UpdateChecker.launchInstall(context, apk)
                                    }
                                } catch (e: Exception) {
                                    // Any failure in check, download or install launch lands here;
                                    // a missing exception message falls back to "download failed",
                                    // and the text reaches the label through the else branch.
                                    updateStatus = "error: ${e.message ?: "download failed"}"
                                }
                            }
                        }
                        .padding(horizontal = 14.dp, vertical = 12.dp),
                ) {
                    Column {
                        Text(
                            when (updateStatus) {
                                // The version in these labels is literal text, kept separately
                                // from the one passed to UpdateChecker.check.
                                null -> "Check for updates (current: v0.1.1)"
                                "checking" -> "Checking for updates…"
                                "downloading" -> if (updateProgress >= 0f) {
                                    "Downloading v${updateInfo?.version}… ${(updateProgress * 100).toInt()}%"
                                } else {
                                    "Downloading v${updateInfo?.version}…"
                                }
                                "ready" -> "Update downloaded — install again if the dialog was dismissed"
                                "needs_permission" -> "Allow \"Install unknown apps\" for SatsAmp, then tap again"
                                "up_to_date" -> "You're up to date (v0.1.1)"
                                else -> updateStatus ?: ""
                            },
                            color = tokens.text,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        // The bar appears only when the download reports a known fraction; while
                        // the fraction is unknown the label alone shows that a download is
                        // running.
                        if (updateStatus == "downloading" && updateProgress >= 0f) {
                            Spacer(Modifier.height(8.dp))
                            // progress is passed as a lambda, so the current updateProgress is
                            // read each time the bar draws.
                            LinearProgressIndicator(
                                progress = { updateProgress },
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                }
            }
        },
        shape = RoundedCornerShape(SatsAmpGlass.RCard),
        containerColor = tokens.panel,
        titleContentColor = tokens.text,
        textContentColor = tokens.textSecondary,
    )
}

// Relative luminance check; used to describe the selected mode in the hint text above.
private fun androidx.compose.ui.graphics.Color.luminanceIsDark(): Boolean {
    // Converts a gamma-encoded sRGB channel to linear light with the sRGB transfer curve, using
    // the straight segment at or below 0.04045.
    fun linear(c: Float): Float =
        if (c <= 0.04045f) c / 12.92f else Math.pow(((c + 0.055) / 1.055), 2.4).toFloat()
    // Weights the linear channels with the Rec. 709 luminance coefficients; alpha plays no part.
    val lum = 0.2126f * linear(red) + 0.7152f * linear(green) + 0.0722f * linear(blue)
    // Threshold 0.45 on linear luminance: a mid gray of 0.5 per channel linearizes to about 0.214
    // and counts as dark, while white gives 1.0 and counts as light.
    return lum < 0.45f
}
