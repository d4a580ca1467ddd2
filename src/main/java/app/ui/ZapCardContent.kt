/*
 * Draws one track row and a track pager for the zap screen. ZapCardContent lays out a round
 * initial avatar, a title and subtitle column that takes the spare width, and up to three 48dp
 * action buttons whose clicks go to the supplied callbacks. ZapPagerContent hosts a horizontal
 * pager and hands ZapPage each page index along with the navigation callbacks, the pager state,
 * the track list, the shared selection state and the enabled flag.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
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
import app.model.WavlakeTrack
import app.theme.Palette
import kotlinx.collections.immutable.ImmutableList

/**
 * Holds everything one row needs; the zap button appears only when canZap is true, and it passes
 * this row's track to onZap.
 */
private class ZapCardContent(
  private val colors: Palette,
  private val canZap: Boolean,
  private val onZap: (WavlakeTrack) -> Unit,
  private val track: WavlakeTrack,
  private val onPlay: () -> Unit,
  private val onShare: () -> Unit,
) {
  @Composable
  fun ColumnScope.invoke() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Round avatar showing the artist's initial
        Box(
            modifier = Modifier.size(40.dp).clip(CircleShape).background(colors.accent.copy(alpha = 0.15f)),
            contentAlignment = Alignment.Center,
        ) {
            // Takes the artist's first character in upper case, so artist "nova" gives "N"; only
            // an empty artist string falls back to the fixed glyph.
            val initial = track.artist.firstOrNull()?.toString()?.uppercase() ?: "\u266a"
            Text(
                text = initial,
                color = colors.highlight,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        Spacer(Modifier.width(14.dp))
        // Weight 1f gives this column all the width left after the avatar, spacer and buttons, so
        // long text is cut with an ellipsis instead of pushing the buttons off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = track.title,
                color = colors.textPrimary,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
            // Keeps artist and album only when they are non-blank, and a null album is dropped,
            // then joins them with the separator. Artist "Nova" with no album gives "Nova"; if
            // neither survives, the text becomes "Wavlake".
            val subtitle = listOfNotNull(
                track.artist.takeIf { it.isNotBlank() },
                track.album?.takeIf { it.isNotBlank() },
            ).joinToString(" \u00b7 ").ifEmpty { "Wavlake" }
            Text(
                text = subtitle,
                color = colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        if (canZap) {
            // The click lambda is remembered per onZap and track, so recompositions reuse the same
            // instance until either one changes.
            IconButton(
                onClick = remember(onZap, track) { { onZap(track) } },
                modifier = Modifier.size(48.dp),
            ) {
                Icon(Icons.Filled.Bolt, contentDescription = null, tint = colors.accent)
            }
        }
        IconButton(onClick = onPlay, modifier = Modifier.size(48.dp)) {
            Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = colors.textPrimary)
        }
        IconButton(onClick = onShare, modifier = Modifier.size(48.dp)) {
            Icon(Icons.Filled.Share, contentDescription = null, tint = colors.textSecondary)
        }
    }
  }
}

private class ZapPagerContent(
  private val onBack: () -> Unit,
  private val onNext: () -> Unit,
  private val pagerState: PagerState,
  private val tracks: ImmutableList<WavlakeTrack>,
  private val selection: MutableState<WavlakeTrack?>,
  private val enabled: Boolean,
) {
  /**
   * Applies only the bottom part of the given padding. A beyondViewportPageCount of 1 keeps the
   * neighbouring pages composed, so they are ready when a callback changes the page.
   */
  @Composable
  fun invoke(padding: PaddingValues) {
    // Pages are switched only through the callbacks, not by swiping
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize().padding(bottom = padding.calculateBottomPadding()),
        beyondViewportPageCount = 1,
        userScrollEnabled = false,
    ) { page ->
        ZapPage(page, onBack, onNext, pagerState, tracks, selection, enabled)
    }
  }
}
