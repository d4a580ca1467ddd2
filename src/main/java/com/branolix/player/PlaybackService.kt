package com.branolix.player

import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

/**
 * Hosts the ExoPlayer and the MediaSession that PlaybackManager's MediaController talks to.
 */
class PlaybackService : MediaSessionService(), GeneratedComponentManagerHolder {
    @Volatile
    private var componentManager: ServiceComponentManager? = null

    override fun componentManager(): ServiceComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    private val lock = Any()
    private var injected = false

    @Inject
    lateinit var playbackManager: PlaybackManager

    private var mediaSession: MediaSession? = null

    override fun onCreate() {
        // Injects once, before the session service sets itself up.
        if (!injected) {
            injected = true
            (generatedComponent() as PlaybackService_GeneratedInjector).injectPlaybackService(this)
        }
        super.onCreate()
        // Handles audio focus and pauses when the output becomes noisy (headphones unplugged).
        val player = ExoPlayer.Builder(this)
            .setAudioAttributes(AudioAttributes.DEFAULT, true)
            .setHandleAudioBecomingNoisy(true)
            .build()
        mediaSession = MediaSession.Builder(this, player).build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    override fun onDestroy() {
        mediaSession?.run {
            player.release()
            release()
        }
        mediaSession = null
        super.onDestroy()
    }
}
