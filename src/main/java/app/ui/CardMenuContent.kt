/*
 * Renders one of two Compose layouts from a single class: an artist row with a round initial
 * avatar, name, subtitle and optional play button, or the items of a sort dropdown menu. Two
 * public constructors pack their differently typed arguments into shared untyped slots plus a mode
 * flag, and invoke casts those slots back according to that flag. Being a composable operator,
 * invoke must be called from composition with a ColumnScope. The menu items share one expanded
 * state, and each click clears it to close the menu before running its callback.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.download.AppColors
import java.util.Locale

/** Content of an artist card (mode 0) or of its dropdown menu (mode 1). */
internal class CardMenuContent private constructor(
    private val mode: Int,
    private val onClick: () -> Unit,
    private val primary: Any?,
    private val secondary: Any?,
    private val extra: Any?,
    private val ascending: Boolean,
) {
    /**
     * Menu mode (1): onFirst goes to onClick, onSecond to primary, onThird to secondary, expanded
     * to extra, and ascending only picks the reverse-order arrow.
     */
    constructor(
        onFirst: () -> Unit,
        onSecond: () -> Unit,
        onThird: (() -> Unit)?,
        expanded: MutableState<Boolean>,
        ascending: Boolean,
    ) : this(1, onFirst, onSecond, onThird, expanded, ascending)

    /**
     * Card mode (0): onAction goes to onClick, colors to primary, name to secondary and subtitle
     * to extra, while showAction is stored in the ascending slot.
     */
    constructor(
        colors: AppColors,
        showAction: Boolean,
        onAction: () -> Unit,
        name: String,
        subtitle: String?,
    ) : this(0, onAction, colors, name, subtitle, showAction)

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Any mode other than 0 is drawn as the menu.
        if (mode == 0) {
            // These casts hold only for the slot layout of the card constructor; any other layout
            // would throw a ClassCastException here.
            val colors = primary as AppColors
            val name = secondary as String
            val subtitle = extra as String?
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The circular avatar shows the accent colour at 15% opacity behind the initial.
                Box(
                    Modifier.size(40.dp)
                        .clip(CircleShape)
                        .background(colors.accent.copy(alpha = 0.15f)),
                    contentAlignment = Alignment.Center,
                ) {
                    // The first character of the name is uppercased with the root locale, so
                    // "miles" shows "M", and an empty name shows "?".
                    val initial = name.firstOrNull()?.toString()?.uppercase(Locale.ROOT) ?: "?"
                    Text(
                        initial,
                        color = colors.accentText,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                Spacer(Modifier.width(14.dp))
                // Weight 1 gives the text column all the width left after the avatar and spacer,
                // keeping the play button at the row's end.
                Column(Modifier.weight(1f)) {
                    Text(
                        name,
                        color = colors.textPrimary,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    // A missing or blank subtitle falls back to a generic label.
                    Text(
                        subtitle?.takeIf { !it.isBlank() } ?: "Wavlake artist",
                        color = colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // Here ascending holds showAction, so the play button appears only when the card
                // constructor asked for it.
                if (ascending) {
                    IconButton(onClick = onClick, modifier = Modifier.size(48.dp)) {
                        // The artist name serves as the icon's accessibility description.
                        Icon(Icons.Filled.PlayArrow, contentDescription = name, tint = colors.textPrimary)
                    }
                }
            }
        } else {
            // The menu-mode slots are cast back in the order the menu constructor stored them.
            @Suppress("UNCHECKED_CAST")
            val expanded = extra as MutableState<Boolean>
            @Suppress("UNCHECKED_CAST")
            val onSecond = primary as () -> Unit
            @Suppress("UNCHECKED_CAST")
            val onThird = secondary as (() -> Unit)?
            val onFirst = onClick
            // remember keyed on the callback rebuilds the click lambda only when that callback
            // changes; the lambda closes the menu first, then sorts.
            DropdownMenuItem(
                text = { Text("Sort by name") },
                onClick = remember(onFirst) { { expanded.value = false; onFirst() } },
                leadingIcon = { Icon(Icons.Filled.Person, contentDescription = null) },
            )
            DropdownMenuItem(
                text = { Text("Sort by date") },
                onClick = remember(onSecond) { { expanded.value = false; onSecond() } },
                leadingIcon = { Icon(Icons.Filled.DateRange, contentDescription = null) },
            )
            // The reverse-order item appears only when a third callback was given.
            if (onThird != null) {
                DropdownMenuItem(
                    text = { Text("Reverse order") },
                    onClick = remember(onThird) { { expanded.value = false; onThird() } },
                    leadingIcon = {
                        Icon(
                            if (ascending) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                            contentDescription = null,
                        )
                    },
                )
            }
        }
    }
}
