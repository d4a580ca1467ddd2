/*
 * Hosts the app's Compose UI and wires Hilt into the activity itself. A lazily built
 * ActivityComponentManager injects the activity once its context is available, and it also
 * supplies the view model factory and the saved-state holder. onCreate must call injectActivity
 * first, because injection happens inside it. It then connects playback, may ask for the
 * notification permission, sets the navigation content and warms repositories on IO. onDestroy
 * disconnects playback before clearViewModel runs the platform teardown.
 */
package com.branolix.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import com.branolix.di.WarmEntryPoint
import com.branolix.player.PlaybackManager
import com.branolix.ui.navigation.NavGraph
import com.branolix.ui.theme.GlassBackground
import com.branolix.ui.theme.SatsAmpTheme
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    /**
     * Set only when the application is a GeneratedComponentManager, so otherwise it stays null and
     * clearViewModel uses a safe call.
     */
    private var viewModel: SavedStateHandleHolder? = null

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * inner check stops two threads from each creating one.
     */
    override fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    private val lock = Any()
    /**
     * Guards the listener so injection runs once per instance.
     */
    private var injected = false

    /**
     * Wraps the platform default factory so view models from this activity go through Hilt's
     * activity factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    fun injectActivity(bundle: Bundle?) {
        // ComponentActivity fires its context-available listeners inside the platform onCreate, so
        // injection has finished by the time this returns.
        super.onCreate(bundle)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            viewModel = holder
            // Hands the creation extras to the holder the first time it is used.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    fun clearViewModel() {
        super.onDestroy()
        viewModel?.clear()
    }

    @Inject
    lateinit var playbackManager: PlaybackManager

    init {
        // Injects the dependencies once the activity has a context.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this)
            }
        }
    }

    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ -> }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(bundle: Bundle?) {
        injectActivity(bundle)

        enableEdgeToEdge()

        // Must follow injectActivity, because before injection the lateinit playbackManager is
        // unset and reading it throws UninitializedPropertyAccessException.
        playbackManager.connect()

        // Asks for the notification permission once, unless it is already granted.
        if (Build.VERSION.SDK_INT >= 33) { val sp = getPreferences(MODE_PRIVATE)
            if (!sp.getBoolean("notif_asked", false)) { val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                if (granted) sp.edit().putBoolean("notif_asked", true).apply() else permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        setContent {
            SatsAmpTheme {
                GlassBackground {
                    NavGraph(rememberNavController())
                }
            }
        }

        lifecycleScope.launch {
            runStartupWork()
        }
    }

    // Runs the startup work on the IO dispatcher and returns its outcome.
    private suspend fun runStartupWork(): Result<Unit> = withContext(Dispatchers.IO) {
        // Any exception thrown while the repositories are built is captured in the Result instead
        // of failing the coroutine.
        runCatching {
            // Builds the repositories the first screens read, off the main thread.
            EntryPointAccessors.fromApplication(applicationContext, WarmEntryPoint::class.java).run {
                stationRepository()
                streamRepository()
                wavlakeRepository()
            }
            Unit
        }
    }

    override fun onDestroy() {
        // Runs while the injected manager is still held, before clearViewModel calls the platform
        // onDestroy.
        playbackManager.disconnect()
        clearViewModel()
    }
}
