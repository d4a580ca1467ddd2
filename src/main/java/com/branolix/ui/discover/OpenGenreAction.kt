/*
 * No-argument callback that asks the view model to open one fixed genre.
 */
package com.branolix.ui.discover

internal class OpenGenreAction(
    private val viewModel: WavlakeViewModel,
    private val genre: String,
) : Function0<Unit> {

    override fun invoke() {
        viewModel.openGenre(genre)
    }
}
