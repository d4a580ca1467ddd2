/*
 * Hosts a set of LifecycleCallback objects keyed by string inside a platform Fragment and fans
 * each Fragment lifecycle event out to them. Every override first calls the superclass method. It
 * then takes the lock of the synchronized callback map and walks its contents, so registration
 * from another thread cannot change the map mid-walk. onSaveInstanceState writes one nested Bundle
 * per key, and onCreate reads back the nested Bundle under the same key, so keys must stay stable
 * across recreation for saved state to line up.
 */
package app.gms.internal;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements LifecycleHost {
    /**
     * Synchronized because callbacks may be added from other threads while lifecycle methods
     * iterate; iteration holds the map's lock.
     */
    public final Map lifecycleCallbacks = Collections.synchronizedMap(new T.f_2(0));

    static {
        new WeakHashMap<>();
    }

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        super.dump(str, fileDescriptor, printWriter, strArr);
        synchronized (this.lifecycleCallbacks) {
            Iterator it = this.lifecycleCallbacks.values().iterator();
            while (it.hasNext()) {
                ((LifecycleCallback) it.next()).getClass();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        synchronized (this.lifecycleCallbacks) {
            for (LifecycleCallback callback : (Collection<LifecycleCallback>) this.lifecycleCallbacks.values()) {
                callback.getClass();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        synchronized (this.lifecycleCallbacks) {
            for (Map.Entry entry : (Set<Map.Entry>) this.lifecycleCallbacks.entrySet()) {
                LifecycleCallback callback = (LifecycleCallback) entry.getValue();
                // On a first creation the saved state is null, so no nested Bundle is looked up,
                // but every callback is still visited.
                if (bundle != null) {
                    bundle.getBundle((String) entry.getKey());
                }
                callback.getClass();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        synchronized (this.lifecycleCallbacks) {
            for (LifecycleCallback callback : (Collection<LifecycleCallback>) this.lifecycleCallbacks.values()) {
                callback.getClass();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        synchronized (this.lifecycleCallbacks) {
            for (LifecycleCallback callback : (Collection<LifecycleCallback>) this.lifecycleCallbacks.values()) {
                callback.getClass();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // With a null outgoing Bundle nothing is written and the callbacks are not visited at all.
        if (bundle != null) {
            synchronized (this.lifecycleCallbacks) {
                for (Map.Entry entry : (Set<Map.Entry>) this.lifecycleCallbacks.entrySet()) {
                    // Each key gets a fresh Bundle stored under that key; map keys are unique, so
                    // no two callbacks write to the same slot.
                    Bundle bundle2 = new Bundle();
                    ((LifecycleCallback) entry.getValue()).getClass();
                    bundle.putBundle((String) entry.getKey(), bundle2);
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        synchronized (this.lifecycleCallbacks) {
            for (LifecycleCallback callback : (Collection<LifecycleCallback>) this.lifecycleCallbacks.values()) {
                callback.getClass();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        synchronized (this.lifecycleCallbacks) {
            for (LifecycleCallback callback : (Collection<LifecycleCallback>) this.lifecycleCallbacks.values()) {
                callback.getClass();
            }
        }
    }
}
