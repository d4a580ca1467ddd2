/*
 * Runs target.f() when executed. Kind 1 skips the call when target is null; kind 0 and any other
 * kind call it directly.
 */
package app.callback;

import B.I_2;

public final class CallRunnable implements Runnable {
    public final int kind;
    public final I_2 target;

    public CallRunnable(I_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.f();
                break;
            case 1:
                if (target != null) {
                    target.f();
                }
                break;
            default:
                target.f();
                break;
        }
    }
}
