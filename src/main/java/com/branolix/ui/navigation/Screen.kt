/*
 * Sealed set of navigation destinations, each holding a route pattern; Tabs and Library build
 * concrete routes from optional arguments.
 */
package com.branolix.ui.navigation

sealed class Screen(val route: String) {
    data object Tabs : Screen("tabs?index={index}&playlistId={playlistId}") {
        /**
         * For example, createRoute(2, 7) gives tabs?index=2&playlistId=7, and a null playlistId
         * drops that query part.
         */
        fun createRoute(index: Int = 0, playlistId: Long? = null) =
            "tabs?index=$index" + (playlistId?.let { "&playlistId=$it" } ?: "")
    }
    data object Player : Screen("player")
    data object Library : Screen("library?playlistId={playlistId}") {
        fun createRoute(playlistId: Long? = null) =
            "library" + (playlistId?.let { "?playlistId=$it" } ?: "")
    }
    data object Stations : Screen("stations")
    data object Streams : Screen("streams")
    data object Playlists : Screen("playlists")
}
