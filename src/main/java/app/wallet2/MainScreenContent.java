/*
 * Lays out the tip form as one column. From top to bottom it holds an optional now-playing line, a
 * row of preset amount chips, a custom amount field, a recipient field with a trailing action, a
 * comment field and an optional status line. The state holders come in from the caller and are
 * only read here. Edits flow back through StateSetter callbacks, and chip taps flow back through
 * SelectAmountAction callbacks. Both kinds are stored in the composer's remembered slots, so each
 * recomposition reuses them instead of building new ones. The layout nodes are opened and closed
 * in a strict nested order that the composer relies on.
 */
package app.wallet2;

import androidx.compose.foundation.layout.FillElement;

import app.download.Theme;
import app.state.StateSetter;

import c0.V_2;
import c0.W_2;

import java.util.Iterator;

import o1.H_2;

import r0.K1_2;
import r0.Z2_2;
import r0.a0_2;
import r0.i1_2;
import r0.l3_2;
import r0.p1_2;
import r0.s3_2;
import r0.t3_2;
import r0.u0_2;

import app.coroutines.b6_2;

import u0.O_2;
import u0.U_2;
import u0.e0_2;

public final class MainScreenContent implements U5.e_2 {

    /**
     * May be null or blank. In either case the now-playing line is left out.
     */
    public final String nowPlaying;

    public final Theme theme;

    public final U_2 recipient;

    /**
     * Raw text of the amount field. While it is non-blank, no preset chip shows as selected.
     */
    public final U_2 customAmount;

    /**
     * Holds the chosen preset as a Number, which is compared against each chip's amount.
     */
    public final U_2 selectedAmount;

    public final String description;

    public final TipViewModel viewModel;

    public final U_2 comment;

    /**
     * A null value hides the status line. An empty string still emits a text node.
     */
    public final U_2 statusMessage;

    public MainScreenContent(String nowPlaying, Theme theme, U_2 recipient, U_2 customAmount, U_2 selectedAmount, String description, TipViewModel viewModel, U_2 comment, U_2 statusMessage) {
        this.nowPlaying = nowPlaying;
        this.theme = theme;
        this.recipient = recipient;
        this.customAmount = customAmount;
        this.selectedAmount = selectedAmount;
        this.description = description;
        this.viewModel = viewModel;
        this.comment = comment;
        this.statusMessage = statusMessage;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        u0.o_2 composer = (u0.o_2) composerArg;
        // The whole body runs unless the low two bits of the mask equal 2 and the composer allows
        // skipping. In that case only M() is called.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.y()) {
            G0.n_2 modifier = G0.n_2.a;
            G0.q_2 scrollModifier = b6_2.b(androidx.compose.foundation.layout.c_2.a, b6_2.a(composer));
            // Column spacing of 10. Its measure policy is applied to the node below together with
            // the locals and the modifier.
            c0.x columnPolicy = c0.v_2.a(c0.m_2.g(10), G0.b_2.b0, composer, 6);
            int columnKeyHash = composer.P;
            e0_2 columnLocals = composer.m();
            G0.q_2 columnModifier = G0.a_2.d(scrollModifier, composer);
            f1.j.J.getClass();
            f1.n_2 factory = f1.i_2.b;
            // Starts the column node. The factory is called only while the composer is inserting
            // (O); otherwise the existing node is reused and its properties are set again.
            composer.V();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.e0();
            }
            f1.h_2 setPolicy = f1.i_2.e;
            u0.d_2.S(setPolicy, columnPolicy, composer);
            f1.h_2 setLocals = f1.i_2.d;
            u0.d_2.S(setLocals, columnLocals, composer);
            f1.h_2 setKeyHash = f1.i_2.f;
            // The key hash is written when the node is new or when the stored value differs, which
            // avoids redundant updates on stable recompositions.
            if (composer.O || !V5.j.a(composer.H(), columnKeyHash)) {
                A.m_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            f1.h_2 setModifier = f1.i_2.c;
            u0.d_2.S(setModifier, columnModifier, composer);
            String playing = null;
            String current = this.nowPlaying;
            // Blank text counts as absent, so a title of "   " produces no now-playing line.
            if (current != null && !d6.m_2.C(current)) {
                playing = current;
            }
            // A keyed group wraps the conditional text and is closed by the following p(false).
            // This keeps the slots of later content at the same positions whether or not the text
            // appears.
            composer.R(501214711);
            Theme colors = this.theme;
            if (playing != null) {
                String playingText = "playing \u00b7 ".concat(playing);
                H_2 style = ((s3_2) composer.k(t3_2.a)).l;
                l3_2.b(playingText, null, colors.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                        null, style, composer, 0, 3120, 55290);
            }
            composer.p(false);
            // The chips sit in a row with spacing 8. It is built with the same node steps as the
            // column, so the setters fetched above are reused.
            W_2 rowPolicy = V_2.a(c0.m_2.g(8), G0.b_2.Y, composer, 6);
            int rowKeyHash = composer.P;
            e0_2 rowLocals = composer.m();
            G0.q_2 rowModifier = G0.a_2.d(modifier, composer);
            composer.V();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.e0();
            }
            u0.d_2.S(setPolicy, rowPolicy, composer);
            u0.d_2.S(setLocals, rowLocals, composer);
            if (composer.O || !V5.j.a(composer.H(), rowKeyHash)) {
                A.m_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            u0.d_2.S(setModifier, rowModifier, composer);
            composer.R(1403500593);
            // Preset tip amounts
            Iterator iterator = H5.o_2.f(new Long[]{21L, 100L, 500L, 1000L}).iterator();
            U_2 custom;
            O_2 empty;
            // Both empty and custom are assigned on every pass, including the last one that
            // breaks. That is why both are definitely assigned when the fields below use them.
            while (true) {
                boolean hasNext = iterator.hasNext();
                empty = u0.l_2.a;
                custom = this.customAmount;
                if (!hasNext) {
                    break;
                }
                long amount = ((Number) iterator.next()).longValue();
                boolean noCustom = d6.m_2.C((String) custom.getValue());
                U_2 selected = this.selectedAmount;
                // A chip is selected only when the custom text is blank and its amount equals the
                // stored one. With custom "" and selected 100, only the 100 chip is selected; with
                // custom "50", no chip is.
                boolean isSelected = noCustom && ((Number) selected.getValue()).longValue() == amount;
                composer.R(496473589);
                // The click action is rebuilt only when this chip's amount differs from the one
                // recorded last time, or when the slot is empty. Otherwise the stored instance is
                // reused.
                boolean amountChanged = composer.e(amount);
                Object remembered = composer.H();
                if (amountChanged || remembered == empty) {
                    composer.b0(remembered = new SelectAmountAction(amount, selected, custom, 0));
                }
                U5.a_2 onClick = (U5.a_2) remembered;
                composer.p(false);
                C0.d_2 label = C0.i_2.b(-1703965511, new AmountChipLabel(0, amount), composer);
                float chipDefault = u0_2.a;
                long accent = colors.accent;
                K1_2 chipColors = u0_2.b(0L, colors.chipLabel, colors.chipSelected, accent, composer, 3453);
                a0_2.a(isSelected, onClick, label, null, false, null, null, null, chipColors, null, null, null, composer,
                        384, 0, 3832);
            }
            // The first call closes the chip loop's group and the second ends the row node, in
            // that order.
            composer.p(false);
            composer.p(true);
            String amountText = (String) custom.getValue();
            i1_2 fieldDefaults = i1_2.a;
            long amountSecondary = colors.secondaryText;
            long amountPrimary = colors.primaryText;
            long amountAccent = colors.accent;
            Z2_2 amountColors = i1_2.c(amountPrimary, amountPrimary, 0L, 0L, amountAccent, amountAccent, colors.outline,
                    amountSecondary, amountSecondary, composer, 1744824060);
            FillElement fillModifier = androidx.compose.foundation.layout.c_2.a;
            composer.R(501253628);
            // Created once and then always reused. Unlike the recipient setter below, it is not
            // keyed on the state, so a different customAmount holder would keep writing to the
            // first one.
            Object amountSetter = composer.H();
            if (amountSetter == empty) {
                amountSetter = new StateSetter(custom, 6);
                composer.b0(amountSetter);
            }
            U5.c_2 onAmountChange = (U5.c_2) amountSetter;
            composer.p(false);
            // The amount field fills the width and shows the amount hint, plus a slot of
            // WalletScreenLambda variant 2 drawn with the theme.
            p1_2.a(amountText, onAmountChange, fillModifier, false, false, null, null, TipFormTexts.amountHint, null, null,
                    null, C0.i_2.b(-1571984771, new WalletScreenLambda(colors, 2), composer), null, false, null, null,
                    null, true, 0, 0, null, null, amountColors, composer, 12583344, 12582960, 0, 4061048);
            U_2 recipientState = this.recipient;
            String recipientText = (String) recipientState.getValue();
            long recipientSecondary = colors.secondaryText;
            long recipientPrimary = colors.primaryText;
            long recipientAccent = colors.accent;
            Z2_2 recipientColors = i1_2.c(recipientPrimary, recipientPrimary, 0L, 0L, recipientAccent, recipientAccent,
                    colors.outline, recipientSecondary, recipientSecondary, composer, 1744824060);
            composer.R(501283681);
            // Keyed on the recipient state's identity, so passing a different holder rebuilds the
            // setter.
            boolean recipientChanged = composer.f(recipientState);
            Object recipientSetter = composer.H();
            if (recipientChanged || recipientSetter == empty) {
                recipientSetter = new StateSetter(recipientState, 7);
                composer.b0(recipientSetter);
            }
            U5.c_2 onRecipientChange = (U5.c_2) recipientSetter;
            composer.p(false);
            C0.d_2 recipientHint = TipFormTexts.recipientHint;
            TipViewModel model = this.viewModel;
            String text = this.description;
            // The trailing slot is SignerContentLambda variant 0. It receives the recipient state,
            // the description, the view model and the theme for its copy action.
            p1_2.a(recipientText, onRecipientChange, fillModifier, false, false, null, null, recipientHint, null,
                    C0.i_2.b(-1514426537, new SignerContentLambda(recipientState, text, model, colors), composer), null,
                    null, null, false, null, null, null, true, 0, 0, null, null, recipientColors, composer, 817889664,
                    12582912, 0, 4062584);
            U_2 commentState = this.comment;
            String commentText = (String) commentState.getValue();
            long commentSecondary = colors.secondaryText;
            long commentPrimary = colors.primaryText;
            long commentAccent = colors.accent;
            Z2_2 commentColors = i1_2.c(commentPrimary, commentPrimary, 0L, 0L, commentAccent, commentAccent,
                    colors.outline, commentSecondary, commentSecondary, composer, 1744824060);
            composer.R(501359297);
            Object commentSetter = composer.H();
            // Like the amount setter, it is remembered once and not keyed on the comment state.
            if (commentSetter == empty) {
                commentSetter = new StateSetter(commentState, 8);
                composer.b0(commentSetter);
            }
            U5.c_2 onCommentChange = (U5.c_2) commentSetter;
            composer.p(false);
            p1_2.a(commentText, onCommentChange, fillModifier, false, false, null, null, TipFormTexts.commentHint, null,
                    null, null, null, null, false, null, null, null, true, 0, 0, null, null, commentColors, composer,
                    12583344, 12582912, 0, 4063096);
            String status = (String) this.statusMessage.getValue();
            composer.R(501383500);
            // Shown in the accent colour with the same style as the now-playing line.
            if (status != null) {
                H_2 statusStyle = ((s3_2) composer.k(t3_2.a)).l;
                l3_2.b(status, null, colors.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        statusStyle, composer, 0, 0, 65530);
            }
            composer.p(false);
            // Ends the column node opened at the top of the body.
            composer.p(true);
        } else {
            composer.M();
        }
        return G5.z_2.a;
    }
}
