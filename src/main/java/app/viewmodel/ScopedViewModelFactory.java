/*
 * Shared factory whose c ignores extras and builds the result by passing modelClass through I5_2.a
 * and then i7.a.
 */
package app.viewmodel;

import androidx.lifecycle.V_2;
import androidx.lifecycle.X_2;

import app.coroutines.I5_2;
import app.coroutines.i7;

public final class ScopedViewModelFactory implements X_2 {
    public static final ScopedViewModelFactory INSTANCE = new ScopedViewModelFactory();

    @Override // androidx.lifecycle.X_2
    public final V_2 c(V5.d_2 modelClass, h2.b_2 extras) {
        return i7.a(I5_2.a(modelClass));
    }
}
