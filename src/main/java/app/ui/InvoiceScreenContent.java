/*
 * Draws one of two bottom-sheet bodies, with the choice fixed by the constructor: kind 0 shows a
 * zap panel for a track, and kind 1 shows a playlist picker with an inline form to create a new
 * playlist. Both kinds read and write the caller's mutable state holders, so the sheet redraws
 * when those holders change. In kind 0, titleState holds the current PaymentState, and one branch
 * is drawn for each known state. In kind 1, detailState decides whether the name field or the
 * button that reveals it is shown. Click and change handlers are kept in the composer's slot
 * storage and rebuilt only when the values they capture change.
 */
package app.ui;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;

import app.callback.TextJoiner;
import app.download.Theme;
import app.download.ThemeProvider;
import app.model.WavlakeTrack;
import app.playlist.ui.ComposableSingletons;
import app.playlist.ui.LazyListBuilder;
import app.playlist.ui.ValueEmitter;
import app.scanner.StateUpdater;
import app.wallet2.AmountTextContent;
import app.wallet2.ResetAmountAction;
import app.wallet2.StateSetter;
import app.wallet2.WalletScreenLambda;

import r0.B1_2;
import r0.Z2_2;
import r0.e3_2;
import r0.h3_2;
import r0.i1_2;
import r0.l3_2;
import r0.p1_2;
import r0.s3_2;
import r0.t3_2;
import r0.z1_2;

import app.coroutines.F6_2;
import app.coroutines.y6_2;

// kind 0 draws the zap sheet for a track, kind 1 the "add to playlist" sheet.
public final class InvoiceScreenContent implements U5.e_2 {

    /**
     * Holds a WavlakeTrack in kind 0 and the sheet's title string in kind 1.
     */
    public final Object track;

    /**
     * Holds the Theme used for colours in kind 0 and the list of playlists in kind 1.
     */
    public final Object theme;

    /**
     * In kind 0, holds the free-text custom amount; in kind 1, it is only passed on to
     * LazyListBuilder.
     */
    public final u0.U_2 inputState;
    /**
     * In kind 0, holds the comment text; in kind 1, holds a Boolean that decides whether the
     * new-playlist name field is visible.
     */
    public final u0.U_2 detailState;
    /**
     * In kind 0, holds the current PaymentState; in kind 1, holds the new playlist name being
     * typed.
     */
    public final u0.U_2 titleState;
    /**
     * In kind 0, a state holding the chosen preset amount as a Number; in kind 1, the callback
     * that is run to create a playlist.
     */
    public final Object amountState;
    public final int kind;

    public InvoiceScreenContent(
            WavlakeTrack wavlakeTrack, Theme theme,
            u0.U_2 inputState,
            u0.U_2 detailState,
            u0.U_2 titleState,
            u0.U_2 amountState
    ) {
        this.kind = 0;
        this.track = wavlakeTrack;
        this.theme = theme;
        this.inputState = inputState;
        this.detailState = detailState;
        this.titleState = titleState;
        this.amountState = amountState;
    }

    /**
     * Kind 1 stores the create callback in amountState, so the kind 0 casts of that field must
     * never run for this constructor.
     */
    public InvoiceScreenContent(
            String str, List list,
            U5.c_2 onCreate,
            u0.U_2 inputState,
            u0.U_2 detailState,
            u0.U_2 titleState
    ) {
        this.kind = 1;
        this.track = str;
        this.theme = list;
        this.amountState = onCreate;
        this.inputState = inputState;
        this.detailState = detailState;
        this.titleState = titleState;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        final G5.z_2 unit = G5.z_2.a;
        // The fields are copied into locals up front so that both branches can refer to them under
        // their field roles.
        final Object amountState = this.amountState;
        final u0.U_2 titleState = this.titleState;
        final u0.U_2 detailState = this.detailState;
        final u0.O_2 emptyComposerKey = u0.l_2.a;
        final Object obj3 = this.theme;
        final Object obj4 = this.track;
        final G0.n_2 modifier2 = G0.n_2.a;
        switch (this.kind) {
            case 0: {
                final u0.o_2 composer = (u0.o_2) obj;
                // When the low two bits of the second argument equal 2 and composer.y() returns
                // true, composer.M() is called and nothing is emitted; in every other case the
                // whole column is rebuilt.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    c0.x columnPolicy = c0.v_2.a(c0.m_2.g(10), G0.b_2.b0, composer, 6);
                    int compositeKey = composer.P;
                    u0.e0_2 localMap = composer.m();
                    G0.q_2 modifier = G0.a_2.d(fillElement, composer);
                    f1.j.J.getClass();
                    f1.n_2 nodeFactory = f1.i_2.b;
                    // Every layout node follows the same steps: start the node, create it with the
                    // factory when composer.O is set or reuse it otherwise, then apply the measure
                    // policy, the local map, the key hash and the modifier, in that order.
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    u0.d_2.S(f1.i_2.e, columnPolicy, composer);
                    u0.d_2.S(f1.i_2.d, localMap, composer);
                    f1.h_2 setHash = f1.i_2.f;
                    // The composite key hash is written only for a new node, or when the stored
                    // value differs from the current key.
                    if (composer.O || !V5.j.a(composer.H(), Integer.valueOf(compositeKey))) {
                        TextJoiner.applyCompositeKeyHash(compositeKey, composer, compositeKey, setHash);
                    }
                    u0.d_2.S(f1.i_2.c, modifier, composer);
                    // For an artist named "Ana", this produces "by Ana · via Wavlake".
                    String byline = TextJoiner.concat("by ", ((WavlakeTrack) obj4).artist, " \u00b7 via Wavlake");
                    u0.M0_2 typographyLocal = t3_2.a;
                    o1.H_2 bylineStyle = ((s3_2) composer.k(typographyLocal)).l;
                    Theme theme = (Theme) obj3;
                    l3_2.b(byline, null, theme.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                            null, bylineStyle, composer, 0, 3120, 55290);
                    // Exactly one branch below is chosen from the payment state: Idle shows the
                    // input form, Loading shows a progress element, InvoiceReady shows the
                    // invoice, Confirmed shows a success line and FailedState shows the reason.
                    PaymentState paymentState = (PaymentState) titleState.getValue();
                    boolean idle = V5.j.a(paymentState, Idle.INSTANCE);
                    G0.h_2 rowAlignment = G0.b_2.Y;
                    if (idle) {
                        // Each branch opens its own group with a distinct literal key and closes
                        // it with p(false) before the column is closed, so the groups stay
                        // balanced.
                        composer.R(-804667021);
                        c0.W_2 rowPolicy = c0.V_2.a(c0.m_2.g(8), rowAlignment, composer, 6);
                        int rowKey = composer.P;
                        u0.e0_2 rowLocalMap = composer.m();
                        G0.q_2 rowModifier = G0.a_2.d(modifier2, composer);
                        composer.V();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.e0();
                        }
                        u0.d_2.S(f1.i_2.e, rowPolicy, composer);
                        u0.d_2.S(f1.i_2.d, rowLocalMap, composer);
                        if (composer.O || !V5.j.a(composer.H(), Integer.valueOf(rowKey))) {
                            TextJoiner.applyCompositeKeyHash(rowKey, composer, rowKey, setHash);
                        }
                        u0.d_2.S(f1.i_2.c, rowModifier, composer);
                        composer.R(1373870791);
                        // one chip per preset amount in sats
                        u0.U_2 customAmount = this.inputState;
                        for (Object item : H5.o_2.f(new Long[]{21L, 100L, 500L, 1000L})) {
                            final long longValue = ((Number) item).longValue();
                            // A preset chip counts as selected only when d6.m_2.C holds for the
                            // custom text and the stored amount equals this preset; for example,
                            // with the stored amount at 100 and that check true, only the 100 chip
                            // is selected.
                            boolean z = d6.m_2.C((String) customAmount.getValue());
                            u0.U_2 selectedAmount = (u0.U_2) amountState;
                            boolean z2 = z && ((Number) selectedAmount.getValue()).longValue() == longValue;
                            composer.R(-2109002189);
                            // All three results are OR-ed with the non-short-circuit | operator,
                            // so every dependency is recorded with the composer even when an
                            // earlier one already reports a change.
                            boolean f = composer.f(selectedAmount) | composer.e(longValue) | composer.f(customAmount);
                            Object rememberedClick = composer.H();
                            // A new handler is built when any captured value changed, or when the
                            // slot holds the empty marker, which happens on the first composition.
                            if (f || rememberedClick == emptyComposerKey) {
                                // The handler captures this preset and both amount states, so
                                // clicking a chip acts on the selected amount and on the custom
                                // text together.
                                rememberedClick = new ResetAmountAction(longValue, selectedAmount, customAmount, 1);
                                composer.b0(rememberedClick);
                            }
                            U5.a_2 onChipClick = (U5.a_2) rememberedClick;
                            composer.p(false);
                            // The chip label is built from this chip's own amount, so each chip
                            // shows its own preset value.
                            C0.d_2 chipLabel = C0.i_2.b(-1024720355, new AmountTextContent(1, longValue), composer);
                            float chipDefaultsRead = r0.u0_2.a;
                            long accent = theme.accent;
                            r0.a0_2.a(z2, onChipClick, chipLabel, null,
                                    false, null, null, null,
                                    r0.u0_2.b(0L, theme.textMuted, theme.accentContainer, accent, composer, 3453),
                                    null, null, null, composer, 384, 0, 3832);
                        }
                        // The first call closes the per-chip loop group and the second closes the
                        // row node that was opened for the chips.
                        composer.p(false);
                        composer.p(true);
                        String str = (String) customAmount.getValue();
                        i1_2 textFieldDefaults = i1_2.a;
                        long k = theme.textPrimary;
                        // The text field colours come from the theme: textPrimary fills both of
                        // the first two colour slots, while accent and indicator fill later slots.
                        Z2_2 z2_2 = i1_2.c(k, k, 0L, 0L, 0L, theme.accent, theme.indicator, 0L, 0L, composer, 2147477500);
                        FillElement fillElement2 = androidx.compose.foundation.layout.c_2.a;
                        composer.R(-303020998);
                        // The change handler depends only on customAmount, so it is rebuilt only
                        // when that holder changes.
                        boolean f2 = composer.f(customAmount);
                        Object rememberedAmountChange = composer.H();
                        if (f2 || rememberedAmountChange == emptyComposerKey) {
                            // The int passed here is what tells this StateUpdater apart from the
                            // comment and playlist-name updaters below, which all share the same
                            // class.
                            rememberedAmountChange = new StateUpdater(customAmount, 11);
                            composer.b0(rememberedAmountChange);
                        }
                        U5.c_2 onAmountChange = (U5.c_2) rememberedAmountChange;
                        composer.p(false);
                        p1_2.a(str, onAmountChange, fillElement2, false, false, null, null,
                                ZapComposables.amountLabel,
                                null, null, null,
                                C0.i_2.b(-1606985247, new WalletScreenLambda(theme, 4), composer),
                                null, false, null, null, null, true, 0, 0, null, null, z2_2,
                                composer, 12583296, 12582960, 0, 4061048
                        );
                        // The comment field repeats the amount field's pattern, bound instead to
                        // detailState through its own StateUpdater.
                        String str2 = (String) detailState.getValue();
                        long k1 = theme.textPrimary;
                        Z2_2 z2_22 = i1_2.c(k1, k1, 0L, 0L, 0L, theme.accent, theme.indicator, 0L, 0L, composer, 2147477500);
                        composer.R(-302993601);
                        boolean f3 = composer.f(detailState);
                        Object rememberedCommentChange = composer.H();
                        if (f3 || rememberedCommentChange == emptyComposerKey) {
                            rememberedCommentChange = new StateUpdater(detailState, 12);
                            composer.b0(rememberedCommentChange);
                        }
                        U5.c_2 onCommentChange = (U5.c_2) rememberedCommentChange;
                        composer.p(false);
                        p1_2.a(
                                str2,
                                onCommentChange,
                                fillElement2,
                                false,
                                false,
                                null,
                                null,
                                ZapComposables.commentLabel,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                true,
                                0,
                                0,
                                null,
                                null,
                                z2_22,
                                composer,
                                12583296,
                                12582912,
                                0,
                                4063096
                        );
                        composer.p(false);


                    } else if (V5.j.a(paymentState, Loading.INSTANCE)) {
                        composer.R(-802176388);
                        // The Loading state draws its own full-width row that holds a single
                        // element of size 24 in the accent colour.
                        c0.W_2 loadingPolicy = c0.V_2.a(c0.m_2.e, rowAlignment, composer, 6);
                        int loadingKey = composer.P;
                        u0.e0_2 loadingLocalMap = composer.m();
                        G0.q_2 loadingModifier = G0.a_2.d(fillElement, composer);
                        composer.V();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.e0();
                        }
                        u0.d_2.S(f1.i_2.e, loadingPolicy, composer);
                        u0.d_2.S(f1.i_2.d, loadingLocalMap, composer);
                        if (composer.O || !V5.j.a(composer.H(), Integer.valueOf(loadingKey))) {
                            TextJoiner.applyCompositeKeyHash(loadingKey, composer, loadingKey, setHash);
                        }
                        u0.d_2.S(f1.i_2.c, loadingModifier, composer);

                        z1_2.a(androidx.compose.foundation.layout.c_2.j(modifier2, 24), theme.accent, 2, 0L, 0, composer, 390, 24);
                        // The row node is closed first and the Loading group after it, the reverse
                        // of the order in which they were opened.
                        composer.p(true);
                        composer.p(false);
                    } else if (paymentState instanceof InvoiceReady) {
                        composer.R(-801622294);
                        InvoiceReady invoiceReady = (InvoiceReady) paymentState;
                        // For an invoice of 500 sats, the caption reads "Invoice for 500 sats —
                        // copy it into any wallet app, no connected wallet needed."
                        String caption = "Invoice for " + invoiceReady.sats
                                + " sats \u2014 copy it into any wallet app, no connected wallet needed.";
                        o1.H_2 captionStyle = ((s3_2) composer.k(typographyLocal)).k;
                        l3_2.b(caption, null, theme.textPrimary, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, captionStyle, composer, 0, 0, 65530
                        );
                        // The preview is the result of d6.m_2.U applied to the invoice with 42,
                        // followed by a single ellipsis character.
                        String preview = d6.m_2.U(invoiceReady.bolt11, 42) + "\u2026";
                        o1.H_2 previewStyle = ((s3_2) composer.k(typographyLocal)).l;
                        l3_2.b(
                                preview,
                                null,
                                theme.textSecondary,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                previewStyle,
                                composer,
                                0,
                                0,
                                65530
                        );
                        composer.p(false);

                    } else if (V5.j.a(paymentState, Confirmed.INSTANCE)) {
                        composer.R(-801039246);
                        o1.H_2 confirmedStyle = ((s3_2) composer.k(typographyLocal)).k;
                        // The Confirmed state shows fixed text in the accent colour and reads no
                        // other state.
                        l3_2.b(
                                "\u26a1 Zap confirmed. The artist gets paid via Wavlake.",
                                null,
                                theme.accent,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                confirmedStyle,
                                composer,
                                6,
                                0,
                                65530
                        );
                        composer.p(false);

                    } else if (paymentState instanceof FailedState) {
                        composer.R(-800705872);
                        String str4 = ((FailedState) paymentState).reason;
                        o1.H_2 failedStyle = ((s3_2) composer.k(typographyLocal)).k;
                        // The error colour comes from a colour set read through the composer, not
                        // from the app Theme passed to this class.
                        long errorColor = ((r0.b0_2) composer.k(r0.d0_2.a)).w;
                        l3_2.b(
                                str4,
                                null,
                                errorColor,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                failedStyle,
                                composer,
                                0,
                                0,
                                65530
                        );
                        composer.p(false);

                    } else {
                        // Any other PaymentState closes its group and then throws F4.m_2, so
                        // adding a new state subtype requires a new branch here.
                        composer.R(-303051960);
                        composer.p(false);
                        throw new F4.m_2();
                    }
                    // Closes the outer column opened before the byline, after whichever branch
                    // ran.
                    composer.p(true);

                }
                return unit;
            }
            default: {
                final u0.o_2 composer2 = (u0.o_2) obj;
                int i10 = ((Number) obj2).intValue() & 3;
                // Uses the same skip rule as kind 0: when the low bits equal 2 and composer.y() is
                // true, nothing is emitted.
                if (i10 == 2 && composer2.y()) {
                    composer2.M();
                } else {
                    FillElement fillElement3 = androidx.compose.foundation.layout.c_2.a;
                    c0.x columnPolicy2 = c0.v_2.a(c0.m_2.c, G0.b_2.b0, composer2, 0);
                    int compositeKey2 = composer2.P;
                    u0.e0_2 localMap2 = composer2.m();
                    G0.q_2 columnModifier = G0.a_2.d(fillElement3, composer2);
                    f1.j.J.getClass();
                    f1.n_2 nodeFactory2 = f1.i_2.b;
                    composer2.V();
                    if (composer2.O) {
                        composer2.l(nodeFactory2);
                    } else {
                        composer2.e0();
                    }
                    u0.d_2.S(f1.i_2.e, columnPolicy2, composer2);
                    u0.d_2.S(f1.i_2.d, localMap2, composer2);
                    f1.h_2 setHash2 = f1.i_2.f;
                    if (composer2.O || !V5.j.a(composer2.H(), Integer.valueOf(compositeKey2))) {
                        TextJoiner.applyCompositeKeyHash(compositeKey2, composer2, compositeKey2, setHash2);
                    }
                    u0.d_2.S(f1.i_2.c, columnModifier, composer2);
                    u0.M0_2 typographyLocal2 = t3_2.a;
                    o1.H_2 titleStyle = ((s3_2) composer2.k(typographyLocal2)).k;
                    u0.M0_2 themeLocal = ThemeProvider.LocalTheme;
                    // In this kind, colours come from the theme read through
                    // ThemeProvider.LocalTheme rather than from a constructor field.
                    long l2 = ((Theme) composer2.k(themeLocal)).textMuted;
                    l3_2.b(
                            (String) obj4,
                            null,
                            l2,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            null,
                            titleStyle,
                            composer2,
                            0,
                            3120,
                            55290
                    );
                    float f5 = 8;
                    // An element built from a size-8 modifier separates the title from the list or
                    // the empty message.
                    c0.e_2.a(androidx.compose.foundation.layout.c_2.d(modifier2, f5), composer2);
                    List list = (List) obj3;
                    // With no playlists, a fixed hint is shown in place of the list; the create
                    // controls below are still drawn.
                    if (list.isEmpty()) {
                        composer2.R(1010454624);
                        o1.H_2 emptyTitle = ((s3_2) composer2.k(typographyLocal2)).k;
                        l3_2.b(
                                "No playlists yet. Create one below.",
                                null,
                                ((Theme) composer2.k(themeLocal)).textMuted,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                emptyTitle,
                                composer2,
                                6,
                                0,
                                65530
                        );
                        composer2.p(false);
                    } else {
                        composer2.R(1010784340);
                        // The weight is the literal 1.0, so this check always passes.
                        if (!(1.0f > 0.0)) {
                            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                        }
                        // The weight element lets the list take up the column's remaining height,
                        // which leaves room for the create controls below it.
                        LayoutWeightElement layoutWeightElement = new LayoutWeightElement(y6_2.c(1.0f, Float.MAX_VALUE), false);
                        composer2.R(-383032223);
                        // The item builder is rebuilt only when composer.h reports a change in the
                        // list, or on first use.
                        boolean f7 = composer2.h(list);
                        Object rememberedBuilder = composer2.H();
                        if (f7 || rememberedBuilder == emptyComposerKey) {
                            rememberedBuilder = new LazyListBuilder(list, this.inputState, 0);
                            composer2.b0(rememberedBuilder);
                        }
                        U5.c_2 builder = (U5.c_2) rememberedBuilder;
                        composer2.p(false);
                        // The remembered builder is handed to F6_2.a together with the weight
                        // modifier.
                        F6_2.a(layoutWeightElement, null, null, false, null, null, null, false, builder, composer2, 0, 254);
                        c0.e_2.a(androidx.compose.foundation.layout.c_2.d(modifier2, f5), composer2);
                        composer2.p(false);
                    }
                    // The Boolean in detailState decides the footer: true shows the name field and
                    // the Create button, and false shows only the button that reveals them.
                    if ((Boolean) detailState.getValue()) {
                        composer2.R(1012763349);
                        String name = (String) titleState.getValue();
                        e3_2 outlinedDefaults = e3_2.a;
                        long l3 = ((Theme) composer2.k(themeLocal)).surface;
                        long l4 = ((Theme) composer2.k(themeLocal)).surface;
                        // The border colour is the theme outline passed through N0.t_2.b with
                        // 0.5f.
                        long l5 = N0.t_2.b(((Theme) composer2.k(themeLocal)).outline, 0.5f);
                        long l6 = ((Theme) composer2.k(themeLocal)).highlight;
                        Z2_2 z2_23 = e3_2.c(
                                ((Theme) composer2.k(themeLocal)).textPrimary,
                                ((Theme) composer2.k(themeLocal)).textPrimary,
                                l3,
                                l4,
                                l5,
                                l6,
                                composer2
                        );
                        i0.d_2 shape = i0.e_2.a(12);
                        composer2.R(-382969591);
                        Object rememberedNameChange = composer2.H();
                        // This handler is checked only against the empty marker, so it is built
                        // once and kept for the life of this slot.
                        if (rememberedNameChange == emptyComposerKey) {
                            rememberedNameChange = new StateUpdater(titleState, 13);
                            composer2.b0(rememberedNameChange);
                        }
                        U5.c_2 updateBlock = (U5.c_2) rememberedNameChange;
                        composer2.p(false);
                        h3_2.a(
                                name,
                                updateBlock,
                                fillElement3,
                                false,
                                false,
                                null,
                                ComposableSingletons.nameLabel,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                true,
                                0,
                                0,
                                null,
                                shape,
                                z2_23,
                                composer2,
                                1573296,
                                12582912,
                                0,
                                1966008
                        );
                        c0.e_2.a(androidx.compose.foundation.layout.c_2.d(modifier2, 4), composer2);
                        composer2.R(-382938378);
                        U5.c_2 onCreate = (U5.c_2) amountState;
                        boolean f11 = composer2.f(onCreate);
                        Object rememberedCreate = composer2.H();
                        if (f11 || rememberedCreate == emptyComposerKey) {
                            // The create action captures both the callback and the name state, so
                            // it acts on whatever name is held when it is clicked.
                            rememberedCreate = new ValueEmitter(onCreate, titleState, 1);
                            composer2.b0(rememberedCreate);
                        }
                        U5.a_2 onCreateClick = (U5.a_2) rememberedCreate;
                        composer2.p(false);
                        B1_2.k(
                                onCreateClick,
                                null,
                                !d6.m_2.C((String) titleState.getValue()),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                ComposableSingletons.createButtonText,
                                composer2,
                                805306368,
                                506
                        );
                        composer2.p(false);
                    } else {
                        composer2.R(1014031094);
                        composer2.R(-382930072);
                        Object rememberedShow = composer2.H();
                        if (rememberedShow == emptyComposerKey) {
                            // The reveal handler is built once and captures detailState, the same
                            // holder that chooses this branch.
                            rememberedShow = new StateSetter(detailState, 13);
                            composer2.b0(rememberedShow);
                        }
                        U5.a_2 onShowField = (U5.a_2) rememberedShow;
                        composer2.p(false);
                        B1_2.k(
                                onShowField,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                ComposableSingletons.newPlaylistButtonText,
                                composer2,
                                805306374,
                                510
                        );
                        composer2.p(false);
                    }
                    // Closes the outer column after either footer branch.
                    composer2.p(true);
                }
                return unit;
            }
        }
    }
}
