/*
 * Passes key and value to resolveLud16 and, when it returns non-null, adds the result to
 * artistNamesState under key.
 */
package app.ui

internal suspend fun storeValueJob(owner: DiscoverViewModel, key: String, value: String) {
    owner.repository.resolveLud16(key, value)?.let {
        owner.artistNamesState.value = owner.artistNamesState.value + (key to it)
    }
}
