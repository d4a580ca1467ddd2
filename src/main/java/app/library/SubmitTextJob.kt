/*
 * Shows a pending message in a snackbar, then clears the picker flow.
 */
package app.library

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

class SubmitTextJob(
    private val textValue: SnackbarHostState,
    private val owner: PlayerViewModel,
    private val mutableLongState: State<String?>,
) {
    /** Shows the pending message in a snackbar, then clears it. */
    suspend operator fun invoke() {
        val textToSave = mutableLongState.value
        if (textToSave != null) {
            textValue.showSnackbar(textToSave)
            // Runs only after showSnackbar returns, once the snackbar is dismissed or times out.
            owner.pickerFlow.value = null
        }
    }
}
