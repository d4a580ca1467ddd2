/*
 * A concrete controller that adds nothing of its own and passes the context and configuration to
 * MediaControllerBase.
 */
package app.media.session;

import android.content.Context;

public final class MediaControllerImpl extends MediaControllerBase {
    public MediaControllerImpl(Context context, ControllerConfig controllerConfig) {
        super(context, controllerConfig);
    }
}
