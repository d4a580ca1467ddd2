/*
 * Runs one of three composable bodies, chosen by the constructor through the variant field.
 * Variant 0 is the recipient field's trailing action, variant 1 is a row with a leading element
 * and a profile action button, and variant 2 is a top app bar. The generic fields are cast to
 * different types in each body. If the types do not match the variant, the casts throw
 * ClassCastException. Each body skips when the composer allows it. Otherwise its click action is
 * kept in the composer's remembered slot and rebuilt only when one of its keyed inputs changes.
 */
package app.wallet2;

import app.download.Theme;
import app.playlist.ui.PlaylistScreenContent;
import app.playlist.ui2.PlaylistComposables;
import app.ui.ProfileComposables;
import app.ui.SearchViewModel;
import app.ui.TopBarSlots;

import c0.V_2;
import c0.W_2;

import g1.m0_2;
import g1.p0;

import r0.B1_2;
import r0.r3_2;

import app.coroutines.C7;
import app.coroutines.e7;

import u0.O_2;
import u0.U_2;
import u0.e0_2;

public final class SignerContentLambda implements U5.e_2 {

    // Selects which composable body g() runs
    public final int variant;

    /**
     * Holds the text in variant 0, the back action in variant 1 and the first action in variant 2.
     */
    public final Object firstArg;

    public final U_2 state;

    /**
     * Holds the TipViewModel in variant 0, the SearchViewModel in variant 1 and the second action
     * in variant 2.
     */
    public final Object secondArg;

    /**
     * Holds the Theme in variant 0, the callback in variant 1 and a second state in variant 2.
     */
    public final Object thirdArg;

    public SignerContentLambda(U_2 state, String text, TipViewModel viewModel, Theme theme) {
        this.variant = 0;
        this.state = state;
        this.firstArg = text;
        this.secondArg = viewModel;
        this.thirdArg = theme;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        O_2 empty = u0.l_2.a;
        G5.z_2 unit = G5.z_2.a;
        U_2 state = this.state;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (this.variant) {
            case 0:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else if (e7.a((String) state.getValue())) {
                        m0_2 clipboard = (m0_2) composer.k(p0.d);
                        composer.R(1403574871);
                        // The checks are joined with | instead of ||, so every comparison runs on
                        // every pass. Each check records its input in order, and short-circuiting
                        // would leave later inputs unrecorded.
                        boolean changed = composer.h(clipboard) | composer.f(state);
                        String text = (String) first;
                        boolean changed2 = changed | composer.f(text);
                        TipViewModel viewModel = (TipViewModel) second;
                        boolean changed3 = changed2 | composer.h(viewModel);
                        Object remembered = composer.H();
                        if (changed3 || remembered == empty) {
                            remembered = new CopyAddressAction(clipboard, text, viewModel, state);
                            composer.b0(remembered);
                        }
                        U5.a_2 onClick = (U5.a_2) remembered;
                        composer.p(false);
                        // An icon-style button whose content is WalletScreenLambda variant 3,
                        // coloured by the theme.
                        B1_2.h(onClick, null, false, null, null,
                                C0.i_2.b(-214696113, new WalletScreenLambda((Theme) third, 3), composer), composer,
                                196608, 30);
                    }
                    return unit;
                }
            case 1:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((3 & ((Number) changedArg).intValue()) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        c0.d_2 arrangement = c0.m_2.a;
                        G0.n_2 modifier = G0.n_2.a;
                        // Builds a row node with the same steps as the layouts in
                        // MainScreenContent: create or reuse it, then set its policy, locals, key
                        // hash and modifier.
                        W_2 rowPolicy = V_2.a(arrangement, G0.b_2.Y, composer, 6);
                        int keyHash = composer.P;
                        e0_2 locals = composer.m();
                        G0.q_2 materialized = G0.a_2.d(modifier, composer);
                        f1.j.J.getClass();
                        f1.n_2 factory = f1.i_2.b;
                        composer.V();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.e0();
                        }
                        u0.d_2.S(f1.i_2.e, rowPolicy, composer);
                        u0.d_2.S(f1.i_2.d, locals, composer);
                        f1.h_2 setKeyHash = f1.i_2.f;
                        if (composer.O || !V5.j.a(composer.H(), keyHash)) {
                            A.m_2.q(keyHash, composer, keyHash, setKeyHash);
                        }
                        u0.d_2.S(f1.i_2.c, materialized, composer);
                        C7.a((U5.a_2) first, null, composer, 0);
                        composer.R(1307425933);
                        boolean changed = composer.f(state);
                        SearchViewModel viewModel = (SearchViewModel) second;
                        boolean changed2 = changed | composer.h(viewModel);
                        U5.a_2 callback = (U5.a_2) third;
                        boolean changed3 = changed2 | composer.f(callback);
                        Object remembered = composer.H();
                        if (changed3 || remembered == empty) {
                            // ProfileActions variant 1, keyed on the state, the view model and the
                            // callback.
                            remembered = new ProfileActions(viewModel, callback, state, 1);
                            composer.b0(remembered);
                        }
                        U5.a_2 onClick = (U5.a_2) remembered;
                        composer.p(false);
                        B1_2.h(onClick, null, false, null, null, ProfileComposables.actionContent, composer, 196608, 30);
                        // Ends the row node opened above. Its children must all be emitted before
                        // this call.
                        composer.p(true);
                    }
                    return unit;
                }
            default:
                {
                    u0.o_2 composer = (u0.o_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        C0.d_2 title = PlaylistComposables.title;
                        // The navigation icon is PlaylistScreenContent variant 1 built from the
                        // two actions. The actions slot is TopBarSlots variant 1 with both states.
                        C0.d_2 navigationIcon = C0.i_2.b(810221654,
                                new PlaylistScreenContent((U5.a_2) first, (U5.a_2) second, 1), composer);
                        C0.d_2 actions = C0.i_2.b(275864717, new TopBarSlots(state, (U_2) third, 1), composer);
                        float defaultHeight = r3_2.a;
                        r0.v_2.d(title, null, navigationIcon, actions, 0.0F, null, r3_2.a(N0.t_2.f, composer),
                                composer, 3462);
                    }
                    return unit;
                }
        }
    }

    public SignerContentLambda(U5.a_2 onBack, U_2 state, SearchViewModel viewModel, U5.a_2 callback) {
        this.variant = 1;
        this.firstArg = onBack;
        this.state = state;
        this.secondArg = viewModel;
        this.thirdArg = callback;
    }

    public SignerContentLambda(U5.a_2 firstAction, U5.a_2 secondAction, U_2 state, U_2 otherState) {
        this.variant = 2;
        this.firstArg = firstAction;
        this.secondArg = secondAction;
        this.state = state;
        this.thirdArg = otherState;
    }
}
