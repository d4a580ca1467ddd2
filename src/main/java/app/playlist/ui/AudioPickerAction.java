package app.playlist.ui;

public final class AudioPickerAction implements U5.a_2 {
    public final int kind;
    public final e.f_2 launcher;
    public final u0.U_2 state;

    public AudioPickerAction(e.f_2 launcher, u0.U_2 state, int kind) {
        this.kind = kind;
        this.launcher = launcher;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                // In every branch the state is cleared before the launcher is called.
                this.state.setValue(Boolean.FALSE);
                String[] mimeTypes = {"audio/*"};
                this.launcher.a(mimeTypes);
                return G5.z_2.a;
            }
            case 1: {
                this.state.setValue(Boolean.FALSE);
                this.launcher.a(null);
                return G5.z_2.a;
            }
            case 2: {
                this.state.setValue(Boolean.FALSE);
                String[] mimeTypes = {"audio/*"};
                this.launcher.a(mimeTypes);
                return G5.z_2.a;
            }
            default: {
                this.state.setValue(Boolean.FALSE);
                this.launcher.a(null);
                return G5.z_2.a;
            }
        }
    }
}
