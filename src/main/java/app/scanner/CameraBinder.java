/*
 * Binds a camera preview and a barcode-analysis use case to a lifecycle once the camera provider
 * future has completed. ScannerEffect constructs it with the provider future, a scanner executor,
 * the view, a shared handled flag, the scanner and two callbacks, then passes it to
 * providerFuture.a. When run() executes, it builds both use cases and attaches a ScanAnalyzer that
 * shares the flag and callbacks. It then binds both use cases to the default back camera inside a
 * trace section.
 */
package app.scanner;

import B.W_2;
import B.Z_2;
import B.n0_2;
import B.o0;

import android.os.Trace;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.coroutines.T4_2;

import s.z_2;

import z.A_2;
import z.D_2;
import z.X_2;
import z.i0_2;

public final class CameraBinder implements Runnable {
    public final E.b_2 providerFuture;
    public final ExecutorService executorService;
    public final LifecycleOwner lifecycleOwner;
    public final PreviewView previewView;
    /**
     * Passed to the ScanAnalyzer built in run(). ScannerEffect creates a new one, set to false, on
     * each effect run.
     */
    public final AtomicBoolean handled;
    public final W4.d_2 barcodeScanner;
    public final Function1 onResult;
    public final Function0 onDone;

    public CameraBinder(E.b_2 providerFuture, ExecutorService executorService, LifecycleOwner lifecycleOwner, PreviewView previewView, AtomicBoolean handled, W4.d_2 barcodeScanner, Function1 onResult, Function0 onDone) {
        this.providerFuture = providerFuture;
        this.executorService = executorService;
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
        this.handled = handled;
        this.barcodeScanner = barcodeScanner;
        this.onResult = onResult;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        // Stays 0 when the provider has no CameraX instance, so the concurrent-mode check below
        // passes in that case.
        int cameraMode = 0;
        E.b_2 future = this.providerFuture;
        ExecutorService executorService = this.executorService;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        PreviewView previewView = this.previewView;
        AtomicBoolean atomicBoolean = this.handled;
        W4.d_2 barcodeScanner = this.barcodeScanner;
        Function1 onResult = this.onResult;
        Function0 onDone = this.onDone;
        // ScannerEffect passes this object to the same providerFuture it reads here, so get() is
        // reached from that registration.
        O.e_2 cameraProvider = (O.e_2) future.get();
        N.e_2 previewBuilder = new N.e_2(6);
        o0 previewConfig = new o0(n0_2.b(previewBuilder.b));
        Z_2.r(previewConfig);
        X_2 preview = new X_2(previewConfig);
        preview.p = X_2.w;
        // Connects the preview output to the surface provider of the on-screen PreviewView.
        preview.C(previewView.getSurfaceProvider());
        N.e_2 analysisBuilder = new N.e_2(4);
        B.c_2 option = W_2.Q;
        Integer integer = 0;
        // Sets option W_2.Q to 0 on the analysis builder before the builder's values are frozen
        // into the W_2 config.
        analysisBuilder.b.v(option, integer);
        W_2 analysisConfig = new W_2(n0_2.b(analysisBuilder.b));
        Z_2.r(analysisConfig);
        A_2 imageAnalysis = new A_2(analysisConfig);
        ScanAnalyzer scanAnalyzer = new ScanAnalyzer(atomicBoolean, barcodeScanner, onResult, onDone);
        // Install the analyzer on the analysis use case, running it on the scanner executor.
        synchronized (imageAnalysis.p) {
            D_2 analyzerHolder = imageAnalysis.o;
            z_2 wrappedAnalyzer = new z_2(9, scanAnalyzer);
            synchronized (analyzerHolder.g0) {
                analyzerHolder.P = wrappedAnalyzer;
                analyzerHolder.V = executorService;
            }
            // m() runs only when no analyzer was set before, that is, while q is still null. Later
            // installs only replace the holder fields and q.
            if (imageAnalysis.q == null) {
                imageAnalysis.m();
            }
            imageAnalysis.q = scanAnalyzer;
        }
        cameraProvider.e();
        z.o_2 cameraSelector = z.o_2.c;
        V5.j.e("DEFAULT_BACK_CAMERA", cameraSelector);
        i0_2[] useCases = {preview, imageAnalysis};
        V5.j.f("lifecycleOwner", lifecycleOwner);
        Trace.beginSection(T4_2.d("CX:bindToLifecycle"));
        try {
            z.r_2 cameraX = cameraProvider.d;
            if (cameraX != null) {
                s.j cameraConfig = cameraX.f;
                if (cameraConfig == null) {
                    throw new IllegalStateException("CameraX not initialized yet.");
                }
                cameraMode = cameraConfig.b.Q;
            }
            // Only mode 2 is rejected. Any other value, including the default 0, goes on to the
            // bind.
            if (cameraMode == 2) {
                throw new UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first");
            }
            O.e_2.b(cameraProvider, 1);
            // Binds preview and analysis to lifecycleOwner with the back-camera selector. copyOf
            // passes an array of exactly these two use cases.
            cameraProvider.c(lifecycleOwner, cameraSelector, Arrays.copyOf(useCases, 2));
        } finally {
            // Ends the trace section even when the mode check, the config read or the bind throws.
            Trace.endSection();
        }
    }
}
