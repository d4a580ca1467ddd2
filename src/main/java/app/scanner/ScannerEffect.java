/*
 * Holds two one-argument callbacks. Variant 0 is a disposable-effect body: it creates a
 * single-thread executor, a barcode scanner and a fresh handled flag, then starts or reuses camera
 * initialization. It passes a CameraBinder to the resulting provider future and returns a
 * ScannerDisposeResult holding the scanner, executor and future. Variant 1 fills a lazy column
 * with a header, the group's items and a spacer for each entry of a grouped map.
 */
package app.scanner;

import android.content.Context;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.effects.ScannerDisposeResult;
import app.items.IndexedItemLambda;
import app.playlist.ui3.GroupHeaderContent;
import app.playlist.ui3.GroupItemKeys;
import app.stream.StreamDialogLambdas;
import app.stream.StreamsViewModel;
import app.ui.ItemListContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.coroutines.H0_2;
import app.coroutines.P4_2;
import app.coroutines.e8;
import app.coroutines.t0_2;

import s.u_2;

import u0.E_2;
import u0.U_2;

public final class ScannerEffect implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Function0 action;

    public ScannerEffect(U_2 groupsState, StreamsViewModel streamsViewModel, Function0 action, U_2 primaryState, U_2 secondaryState) {
        this.variant = 1;
        this.first = groupsState;
        this.second = streamsViewModel;
        this.action = action;
        this.third = primaryState;
        this.fourth = secondaryState;
    }

    /**
     * Stores context in first, lifecycleOwner in second, previewView in third, onResult in fourth
     * and onDone in action. The other constructor stores the groups state, view model and two
     * states in these fields instead.
     */
    public ScannerEffect(Context context, LifecycleOwner lifecycleOwner, PreviewView previewView, Function1 onResult, Function0 onDone) {
        this.variant = 0;
        this.first = context;
        this.second = lifecycleOwner;
        this.third = previewView;
        this.fourth = onResult;
        this.action = onDone;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                Context context = (Context) this.first;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.second;
                PreviewView previewView = (PreviewView) this.third;
                Function1 onResult = (Function1) this.fourth;
                Function0 onDone = this.action;
                E_2 disposableEffectScope = (E_2) obj;
                V5.j.f("$this$DisposableEffect", disposableEffectScope);
                // Each effect run gets its own executor. It is handed to CameraBinder as the
                // analyzer executor and returned in the dispose result.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                S4.b_2 scannerOptions = new S4.b_2(256);
                W4.c_2 scannerFactory = (W4.c_2) Q4.f_2.c().a(W4.c_2.class);
                scannerFactory.getClass();
                // The last argument is one of two library name strings, chosen by W4.b_2.c().
                W4.d_2 barcodeScanner = new W4.d_2(scannerOptions, (W4.g_2) scannerFactory.a.t(scannerOptions), (Executor) scannerFactory.b.a.get(),
                        e8.b(true != W4.b_2.c() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning"));
                // A new flag is made on each run, so the once-only delivery holds per effect run,
                // not per process.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                O.e_2 providerInstance = O.e_2.g;
                V5.j.f("context", context);
                O.e_2 provider = O.e_2.g;
                F1.k_2 initFuture;
                // Start camera initialization only once per process.
                synchronized (provider.a) {
                    // provider.b is read and possibly set under the lock on provider.a. Concurrent
                    // runs therefore share one initialization future instead of each creating a
                    // CameraX instance.
                    initFuture = provider.b;
                    if (initFuture == null) {
                        z.r_2 cameraX = new z.r_2(context);
                        initFuture = H0_2.a(new A.j(provider, 4, cameraX));
                        provider.b = initFuture;
                    }
                }
                O.d_2 contextConfigurer = new O.d_2(context, 0);
                A.d_2 transform = new A.d_2(7, contextConfigurer);
                D.a_2 directExecutor = t0_2.a();
                // Chains the init future through the context-based transform on a direct executor.
                // The resulting providerFuture is the one CameraBinder later reads.
                E.b_2 providerFuture = E.i_2.f(initFuture, new A.k_2(8, transform), directExecutor);
                // CameraBinder is passed to providerFuture.a together with an executor obtained
                // from P4_2.b(context).
                providerFuture.a(new CameraBinder(providerFuture, executorService, lifecycleOwner, previewView, atomicBoolean, barcodeScanner, onResult, onDone), P4_2.b(context));
                // The result keeps the scope, scanner, executor and future together for the
                // effect's disposal.
                return new ScannerDisposeResult(disposableEffectScope, barcodeScanner, executorService, providerFuture);
            }
            default: {
                d0.h_2 lazyListScope = (d0.h_2) obj;
                V5.j.f("$this$LazyColumn", lazyListScope);
                // Groups follow the map's entrySet order. For key "News" with three entries, the
                // column gets "header-News", three keyed items and "spacer-News".
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) ((U_2) this.first).getValue()).entrySet()) {
                    String str = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    String strConcat = u_2.d("header-", str);
                    GroupHeaderContent groupHeaderContent = new GroupHeaderContent(1, str, list);
                    d0.h_2.m(lazyListScope, strConcat, new C0.d_2(-1769426448, groupHeaderContent, true), 2);
                    // Keys and content types for the group's items come from GroupItemKeys 2 and
                    // 3, applied by index into the group's list.
                    GroupItemKeys keyFunction = new GroupItemKeys(2);
                    GroupItemKeys contentTypeFunction = new GroupItemKeys(3);
                    int size = list.size();
                    IndexedItemLambda keyLambda = new IndexedItemLambda(keyFunction, 18, list);
                    IndexedItemLambda contentTypeLambda = new IndexedItemLambda(contentTypeFunction, 19, list);
                    StreamsViewModel streamsViewModel = (StreamsViewModel) this.second;
                    U_2 secondaryState = (U_2) this.fourth;
                    Function0 onClick = this.action;
                    U_2 primaryState = (U_2) this.third;
                    ItemListContent itemListContent = new ItemListContent(list, streamsViewModel, onClick, primaryState, secondaryState);
                    lazyListScope.n(size, keyLambda, contentTypeLambda, new C0.d_2(-632812321, itemListContent, true));
                    // The spacer key includes the group key, so keys stay distinct across groups
                    // as long as the map keys differ.
                    d0.h_2.m(lazyListScope, u_2.d("spacer-", str), StreamDialogLambdas.spacerItem, 2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
