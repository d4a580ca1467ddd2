/*
 * Delayed action that replays a URL on the PlaybackManager, only if it is still the current URL,
 * the manager has not ended, and preparingFlow is false. It is built with its manager and target
 * URL, and each run goes through a fresh copy tied to the given completion.
 */
package app.playback;

import U5.e_2;

import g6.z_2;

import K5.d_2;

import M5.i_2;

public final class ReconnectAction extends i_2 implements e_2 {
    public final String targetId;
    public final PlaybackManager manager;

    public ReconnectAction(PlaybackManager manager, String targetId, d_2 completion) {
        super(2, completion);
        this.manager = manager;
        this.targetId = targetId;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        z_2 scope = (z_2) obj;
        d_2 completion = (d_2) obj2;
        // m creates a new instance for the completion. Its body q is then run at once with the
        // unit value, and unit is returned.
        ReconnectAction action = (ReconnectAction) m(completion, scope);
        G5.z_2 unit = G5.z_2.a;
        action.q(unit);
        return unit;
    }

    @Override
    public final d_2 m(d_2 completion, Object obj) {
        return new ReconnectAction(this.manager, this.targetId, completion);
    }

    @Override
    public final Object q(Object obj) {
        G5.a_2.e(obj);

        PlaybackManager manager = this.manager;
        String url = manager.currentUrl;

        // Reconnect only if the same URL is still the current one
        if (V5.j.a(url, this.targetId) && !manager.ended && !((Boolean) manager.preparingFlow.getValue()).booleanValue()) {
            // The title is read from the manager when this runs, not when the action was created,
            // so a title change in between is picked up.
            manager.playUrl(this.targetId, manager.currentTitle);
        }
        return G5.z_2.a;
    }
}
