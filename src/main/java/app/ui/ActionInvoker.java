/*
 * Zero-argument action that runs one of two DiscoverViewModel operations on a stored track, chosen
 * by kind. ItemListContent builds these per track row and hands them to TrackCard.
 */
package app.ui;

import app.model.WavlakeTrack;

public final class ActionInvoker implements U5.a_2 {
    public final int kind;
    public final DiscoverViewModel viewModel;
    public final WavlakeTrack track;

    public ActionInvoker(DiscoverViewModel viewModel, WavlakeTrack track, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.track = track;
    }

    @Override
    public final Object a() {
        // Kinds 0, 2 and 4 call playTrack, while 1, 3 and any other value call queueTrack, so kind
        // 5 or -1 queues. Every branch returns G5.z_2.a.
        switch (this.kind) {
            case 0:
                this.viewModel.playTrack(this.track);
                return G5.z_2.a;
            case 1:
                this.viewModel.queueTrack(this.track);
                return G5.z_2.a;
            case 2:
                this.viewModel.playTrack(this.track);
                return G5.z_2.a;
            case 3:
                this.viewModel.queueTrack(this.track);
                return G5.z_2.a;
            case 4:
                this.viewModel.playTrack(this.track);
                return G5.z_2.a;
            default:
                this.viewModel.queueTrack(this.track);
                return G5.z_2.a;
        }
    }
}
