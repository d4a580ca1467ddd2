/*
 * Builds one object per call to get(), choosing what to build from the index fixed at
 * construction, so one class can stand behind eighteen providers (indices 0 to 17). Objects that
 * need collaborators obtain them from the module's other providers, so building one object may
 * first build others. For example, index 2 calls three providers before it constructs its own
 * object. This class keeps no state beyond its two fields, so any sharing or caching depends on
 * how the module's providers are set up.
 */
package app.di.provider

import androidx.room.Room
import app.importer.PlaylistRepository
import app.importer.SessionStore
import app.importer.SongDeduper
import app.importer.SongImporter
import app.importer.SongOperations
import app.importer.StationDirectory
import app.importer.StationStore
import app.importer.StreamUrls
import app.nostr.IdentityStore
import app.nostr.RelayPool
import app.nostr.feed.WavlakeClient
import app.nostr.feed.WavlakeRepository
import app.playback.StreamPlayer
import app.wallet.NwcWalletService
import app.wallet.PaymentService
import com.branolix.data.local.SatsAmpDatabase
import inject.Provider

class ServiceFactory(
    private val module: ArtistDto,
    private val providerIndex: Int
) : Provider<Any> {

    /**
     * Each call runs the matching branch again and constructs a new object; any index outside 0 to
     * 17 throws an AssertionError carrying that index.
     */
    override fun get(): Any = when (providerIndex) {
        0 -> StationStore(module.contextModule.context)
        1 -> SessionStore(module.contextModule.context)
        2 -> WavlakeRepository(
            module.contextModule.context,
            module.wavlakeClientProvider.get(),
            module.relayPoolProvider.get(),
            module.songOperationsProvider.get()
        )
        3 -> WavlakeClient()
        4 -> RelayPool(
            module.contextModule.context,
            module.identityStoreProvider.get()
        )
        5 -> IdentityStore(module.contextModule.context)
        6 -> SongOperations(module.savedSongDaoProvider.get())
        // Indices 7 and 13 read their DAOs from whatever database the database provider returns,
        // so both DAOs come from that provider's database.
        7 -> module.databaseProvider.get().savedSongDao()
        8 -> {
            val context = module.contextModule.context
            val application = context.applicationContext
            // Uses the application context rather than the supplied one, and registers the three
            // migrations so Room can upgrade an existing database file.
            Room.databaseBuilder(application, SatsAmpDatabase::class.java, "radamp.db")
                .addMigrations(
                    SatsAmpDatabase.firstMigration,
                    SatsAmpDatabase.secondMigration,
                    SatsAmpDatabase.thirdMigration
                )
                .build()
        }
        9 -> StreamPlayer(
            module.contextModule.context,
            module.songOperationsProvider.get()
        )
        10 -> NwcWalletService(
            module.contextModule.context,
            module.relayPoolProvider.get(),
            module.identityStoreProvider.get()
        )
        11 -> {
            // The wallet service is fetched once, when get() runs, so the lambda given to
            // PaymentService returns that same instance on every invocation.
            val nwc = module.nwcWalletServiceProvider.get()
            PaymentService { nwc }
        }
        12 -> PlaylistRepository(module.playlistDaoProvider.get())
        13 -> module.databaseProvider.get().playlistDao()
        14 -> SongImporter(
            module.contextModule.context,
            module.songOperationsProvider.get(),
            module.playlistRepositoryProvider.get()
        )
        15 -> SongDeduper(
            module.savedSongDaoProvider.get(),
            module.playlistDaoProvider.get()
        )
        16 -> StationDirectory()
        17 -> StreamUrls()
        else -> throw AssertionError(providerIndex)
    }
}
