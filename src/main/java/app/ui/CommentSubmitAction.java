/*
 * When a() is called, starts one of two requests for a track: kind 0 hands a ZapRequest to
 * g6.B_2.s and any other kind hands over a RequestInvoiceJob. Both are built from the service, the
 * track, the track's albumId, timeoutMillis and the comment text, and the two branches are
 * otherwise identical. The comment is read from commentText on each call, so a() uses the value
 * current at that moment, not the one held at construction.
 */
package app.ui;

public final class CommentSubmitAction implements U5.a_2 {
    public final int kind;
    public final InvoiceService viewModel;
    public final app.model.WavlakeTrack track;
    public final long timeoutMillis;
    public final u0.U_2 commentText;

    public CommentSubmitAction(InvoiceService invoiceService, app.model.WavlakeTrack wavlakeTrack, long timeoutMillis, u0.U_2 commentText, int kind) {
        this.kind = kind;
        this.viewModel = invoiceService;
        this.track = wavlakeTrack;
        this.timeoutMillis = timeoutMillis;
        this.commentText = commentText;
    }

    @Override
    public final Object a() {
        // kind is fixed at construction, and only 0 selects the ZapRequest branch, so 1, 2 or -1
        // all go to default.
        switch (this.kind) {
            case 0: {
                String comment = (String) this.commentText.getValue();
                InvoiceService invoiceService = this.viewModel;
                app.model.WavlakeTrack wavlakeTrack = this.track;
                V5.j.f("comment", comment);
                String albumId = wavlakeTrack.albumId;
                // Without an albumId nothing happens: uiState is left unchanged, no request is
                // built, and G5.z_2.a is still returned.
                if (albumId != null) {
                    EmptyState emptyState = EmptyState.INSTANCE;
                    j6.d0_2 stateFlow = invoiceService.uiState;
                    stateFlow.getClass();
                    stateFlow.k(null, emptyState);
                    g6.B_2.s(androidx.lifecycle.P_2.i(invoiceService), null, null, new ZapRequest(invoiceService, wavlakeTrack, albumId, this.timeoutMillis, comment, null), 3);
                }
                return G5.z_2.a;
            }
            default: {
                String comment = (String) this.commentText.getValue();
                InvoiceService invoiceService = this.viewModel;
                app.model.WavlakeTrack wavlakeTrack = this.track;
                V5.j.f("comment", comment);
                String albumId = wavlakeTrack.albumId;
                if (albumId != null) {
                    EmptyState emptyState = EmptyState.INSTANCE;
                    j6.d0_2 stateFlow = invoiceService.uiState;
                    stateFlow.getClass();
                    stateFlow.k(null, emptyState);
                    g6.B_2.s(androidx.lifecycle.P_2.i(invoiceService), null, null, new RequestInvoiceJob(invoiceService, wavlakeTrack, albumId, this.timeoutMillis, comment, null), 3);
                }
                return G5.z_2.a;
            }
        }
    }
}
