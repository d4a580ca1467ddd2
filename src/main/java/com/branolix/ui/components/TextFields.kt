package com.branolix.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.branolix.ui.theme.LocalTokens
import com.branolix.ui.theme.UiTokens

/**
 * These colors are shared by every text field of the app so that focus, border and placeholder
 * colors follow the theme tokens.
 */
@Composable
fun fieldColors(tokens: UiTokens = LocalTokens.current) = OutlinedTextFieldDefaults.colors(
    focusedTextColor = tokens.text, unfocusedTextColor = tokens.text,
    focusedBorderColor = tokens.accentText, unfocusedBorderColor = tokens.borderInteractive,
    cursorColor = tokens.accentText, focusedPlaceholderColor = tokens.textMuted, unfocusedPlaceholderColor = tokens.textMuted,
)

/** The search field at the top of the list screens. */
@Composable
fun SearchField(
    query: String,
    onQueryChange: (String) -> Unit,
    placeholder: String,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        placeholder = { Text(placeholder) },
        leadingIcon = { Icon(Icons.Default.Search, "Search") },
        trailingIcon = trailingIcon,
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
        colors = fieldColors(),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
    )
}
