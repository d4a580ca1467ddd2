/*
 * Builds one scrolling settings column with Compose: a Nostr identity section, a Lightning wallet
 * section, a relays toggle that reveals relay and profile-publishing controls, and an optional
 * error line. ProfileScreen.g reads all screen values from U_2 holders given to the constructor
 * and branches on them: npub null or set, wallet connected or not, relays visible or not, error
 * null or not. Each button or field gets a small action object such as ActionRunner,
 * SettingsAction, StateAction, StateSetter, FieldSubmitAction or ProfileSubmitAction, built with
 * the holder or view model it needs and an integer tag. These actions are kept through the
 * composer between calls and rebuilt only when a checked captured value changes or nothing is
 * stored yet.
 */
package app.wallet2;

import N0.K_2;

import androidx.compose.foundation.layout.FillElement;

import app.wallet2.StateSetter;
import app.coroutines.SettingsWidgets;
import app.download.Dimens;
import app.download.Theme;

import c0.V_2;
import c0.W_2;
import c0.X_2;

import g1.m0_2;

import java.util.List;

import o1.H_2;

import r0.B1_2;
import r0.Z2_2;
import r0.l3_2;
import r0.p1_2;
import r0.s3_2;
import r0.t3_2;

import app.coroutines.T5_2;
import app.coroutines.V4;
import app.coroutines.b6_2;

import u0.M0_2;
import u0.O_2;
import u0.U_2;
import u0.e0_2;

/**
 * Renders the settings screen when invoked as a two-argument function. It keeps the theme,
 * launcher, settings object, clipboard and fourteen U_2 holders that g reads. The caller supplies
 * every one, so new screen state has to come in as a new constructor parameter and field.
 */
public final class ProfileScreen implements U5.e_2 {
    /**
     * Supplies every colour used below, for text, buttons, card surface, outline and accent. It is
     * also passed to ButtonLabel, IconContent and ProgressButtonLabel, so those labels use the
     * same palette.
     */
    public final Theme colors;
    /**
     * Captured only by the sign-in ActionRunner (tag 0), together with settings.
     */
    public final e.f_2 activityLauncher;
    /**
     * The view model behind every action that changes settings. Because it is captured, each
     * cached action that uses it is rebuilt when composer.h(viewModel) reports a change.
     */
    public final DefaultSettings settings;
    /**
     * Captured with the current npub by the copy ActionRunner (tag 1) that runs when the npub card
     * is clicked.
     */
    public final m0_2 clipboard;
    /**
     * Holds the current npub string. Null selects the sign-in branch; any other value selects the
     * copyable npub card and the clear button.
     */
    public final U_2 npubState;
    /**
     * Boolean that shows firstField and its submit button. It is also handed to StateAction tag 1
     * on the first text button.
     */
    public final U_2 showSignerField;
    /**
     * Boolean that shows secondField and its submit button. It is also handed to StateAction tag 2
     * on the second text button.
     */
    public final U_2 showSecondField;
    /**
     * Text of the first input, written by StateSetter tag 1 and submitted by FieldSubmitAction tag
     * 0.
     */
    public final U_2 firstField;
    /**
     * Text of the second input, written by StateSetter tag 2 and submitted by FieldSubmitAction
     * tag 1.
     */
    public final U_2 secondField;
    /**
     * Boolean that picks the pairing form (false) or the connected banner with its disconnect
     * button (true).
     */
    public final U_2 walletConnected;
    /**
     * Text of the pairing field. StateSetter tag 3 writes it and FieldSubmitAction tag 2 submits
     * it.
     */
    public final U_2 walletUri;
    /**
     * Read nowhere in g. It is only handed to StateAction tag 3 on the icon button beside the
     * pairing field.
     */
    public final U_2 pairingString;
    /**
     * Busy flag shared by two controls. While it is true, both the connect button and the publish
     * button are disabled, and it is also passed to the connect label's ProgressButtonLabel.
     */
    public final U_2 walletConnecting;
    /**
     * Boolean that controls the relays list, the reset button and the whole publish-profile block.
     */
    public final U_2 showRelays;
    /**
     * Holds a List<String>. Each entry is drawn as one text line when showRelays is true.
     */
    public final U_2 relays;
    /**
     * Display name to publish. Its text decides whether the publish button is enabled.
     */
    public final U_2 displayName;
    /**
     * About text to publish. Unlike the name, it never affects whether publishing is enabled.
     */
    public final U_2 aboutText;
    /**
     * When not null, the text is shown in the accent colour with a dismiss button below it.
     */
    public final U_2 errorMessage;

    /**
     * Stores every argument unchanged. No work happens here; g does all reading and emitting.
     */
    public ProfileScreen(Theme theme, e.f_2 launcher, DefaultSettings settings, m0_2 clipboard,
            U_2 npubState, U_2 showSignerField, U_2 showSecondField,
            U_2 firstField, U_2 secondField, U_2 walletConnected,
            U_2 walletUri, U_2 pairingString, U_2 walletConnecting,
            U_2 showRelays, U_2 relays,
            U_2 displayName, U_2 aboutText, U_2 errorMessage
    ) {
        this.colors = theme;
        this.activityLauncher = launcher;
        this.settings = settings;
        this.clipboard = clipboard;
        this.npubState = npubState;
        this.showSignerField = showSignerField;
        this.showSecondField = showSecondField;
        this.firstField = firstField;
        this.secondField = secondField;
        this.walletConnected = walletConnected;
        this.walletUri = walletUri;
        this.pairingString = pairingString;
        this.walletConnecting = walletConnecting;
        this.showRelays = showRelays;
        this.relays = relays;
        this.displayName = displayName;
        this.aboutText = aboutText;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        u0.o_2 composer = (u0.o_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
            composer.M();
        } else {
            G0.n_2 modifier = G0.n_2.a;
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            G0.q_2 scrollModifier = b6_2.b(fillMaxWidth, b6_2.a(composer));
            // One value of 12 serves three purposes: the column gap, the corner size of the npub
            // card and wallet banner, and the first spacing argument of layout.a_2.j on those
            // rows. Changing it alters all three together.
            float spacing = 12;
            c0.x columnPolicy = c0.v_2.a(c0.m_2.g(spacing), G0.b_2.b0, composer, 6);
            // hash, locals and the materialized modifier are read before composer.V() opens the
            // column node. They are then applied to that node in a fixed order.
            int hash = composer.P;
            e0_2 locals = composer.m();
            G0.q_2 materialized = G0.a_2.d(scrollModifier, composer);
            f1.n_2 constructor = f1.i_2.b;

            // column node
            composer.V();
            // composer.O picks between the constructor path and composer.e0(). The same choice is
            // repeated for each row node below.
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.e0();
            }
            f1.h_2 setMeasurePolicy = f1.i_2.e;
            u0.d_2.S(setMeasurePolicy, columnPolicy, composer);
            f1.h_2 setLocals = f1.i_2.d;
            u0.d_2.S(setLocals, locals, composer);
            f1.h_2 setHash = f1.i_2.f;
            // The hash is written only when composer.O is set or the value from composer.H()
            // differs from hash. An unchanged hash is therefore not written again on later passes.
            if (composer.O || !V5.j.a(composer.H(), hash)) {
                A.m_2.q(hash, composer, hash, setHash);
            }
            f1.h_2 setModifier = f1.i_2.c;
            u0.d_2.S(setModifier, materialized, composer);

            // Nostr identity section
            SettingsWidgets.sectionHeader("Nostr identity", composer, 6);
            // Read once per pass. This snapshot decides the branch and is also the string the copy
            // action captures.
            String npub = (String) npubState.getValue();
            X_2 rowScope = X_2.a;
            G0.h_2 centerVertically = G0.b_2.Z;
            // Marker compared against composer.H() results. Matching it means no callback has been
            // stored in that slot yet.
            O_2 empty = u0.l_2.a;
            Theme theme = colors;
            DefaultSettings viewModel = settings;
            q4.v_2 rectangle = K_2.a;
            // No npub yet. This branch shows an explanation, a sign-in button, a hint if no signer
            // is available, an import button, two text toggles, and whichever input fields those
            // toggles have switched on.
            if (npub == null) {
                composer.R(2145930530);
                M0_2 typography = t3_2.a;
                H_2 bodyStyle = ((s3_2) composer.k(typography)).l;
                l3_2.b(
                        "Optional. Gives you a profile, follows, reactions and zaps. Everything " +
                                "else in SatsAmp works without it.",
                        null, theme.textSecondary, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65530
                );
                r0.x buttonColors = r0.y_2.a(theme.buttonContainer, theme.buttonContent, composer, 12);
                float cornerRadius = Dimens.cornerRadius;
                i0.d_2 buttonShape = i0.e_2.a(cornerRadius);
                composer.R(-1454783930);
                e.f_2 launcher = activityLauncher;
                // The non-short-circuit | makes composer.h run for both launcher and viewModel on
                // every pass, whichever of them changed.
                boolean signInChanged = composer.h(launcher) | composer.h(viewModel);
                Object signInAction = composer.H();
                // Callback caching used throughout g: the stored object is reused unless a checked
                // value changed or the slot holds the empty marker. In that case a new action is
                // built and stored with composer.b0, so later passes hand the same instance to the
                // button.
                if (signInChanged || signInAction == empty) {
                    signInAction = new ActionRunner(launcher, 0, viewModel);
                    composer.b0(signInAction);
                }
                U5.a_2 onSignIn = (U5.a_2) signInAction;
                composer.p(false);
                B1_2.b(onSignIn, fillMaxWidth, false, buttonShape, buttonColors, null, null,
                        null, null, ButtonContents.signerButton, composer, 805306416, 484
                );

                composer.R(-1454758197);
                // The hint appears only when isSignerAvailable() returns false. The R call before
                // the check and the p(false) after it run either way, so the group is balanced
                // with or without the hint.
                if (!viewModel.isSignerAvailable()) {
                    H_2 hintStyle = ((s3_2) composer.k(typography)).l;
                    l3_2.b(
                            "No signer app detected — install Amber on this phone, or import " +
                                    "your npub below.",
                            null, theme.textSecondary, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 65530
                    );
                }
                composer.p(false);

                r0.x importColors = r0.y_2.a(theme.buttonContainer, theme.buttonContent, composer, 12);
                i0.d_2 importShape = i0.e_2.a(cornerRadius);
                composer.R(-1454745146);
                boolean importChanged = composer.h(viewModel);
                Object importAction = composer.H();
                if (importChanged || importAction == empty) {
                    // SettingsAction tag 1 captures only viewModel, so it is rebuilt only when
                    // composer.h(viewModel) reports a change.
                    importAction = new SettingsAction(viewModel, 1);
                    composer.b0(importAction);
                }
                U5.a_2 onImport = (U5.a_2) importAction;
                composer.p(false);
                B1_2.b(onImport, fillMaxWidth, false, importShape, importColors, null, null,
                        null, null, ButtonContents.importButton, composer, 805306416, 484
                );

                composer.R(-1454729820);
                Object toggleFirst = composer.H();
                // Toggle actions here capture only a final state holder and skip composer.h. They
                // are built once, when the slot holds the empty marker.
                if (toggleFirst == empty) {
                    toggleFirst = new StateAction(showSignerField, 1);
                    composer.b0(toggleFirst);
                }
                U5.a_2 onToggleFirst = (U5.a_2) toggleFirst;
                composer.p(false);
                // The number passed to C0.i_2.b is a fixed key for this lambda. Each label below
                // has its own key, and ButtonLabel's second argument picks its label (5 here, 6
                // for the second toggle).
                C0.d_2 firstToggleLabel = C0.i_2.b(-1947458410, new ButtonLabel(theme, 5), composer);
                B1_2.k(onToggleFirst, null, false, null, null, null, null, null, null,
                        firstToggleLabel, composer, 805306374, 510
                );

                composer.R(-1454724208);
                Object toggleSecond = composer.H();
                if (toggleSecond == empty) {
                    toggleSecond = new StateAction(showSecondField, 2);
                    composer.b0(toggleSecond);
                }
                U5.a_2 onToggleSecond = (U5.a_2) toggleSecond;
                composer.p(false);
                C0.d_2 secondToggleLabel = C0.i_2.b(513080127, new ButtonLabel(theme, 6), composer);
                B1_2.k(onToggleSecond, null, false, null, null, null, null, null, null,
                        secondToggleLabel, composer, 805306374, 510
                );

                composer.R(-1454717898);
                // First input block. Its setter and submit action both target firstField, and both
                // sit inside one R/p(false) group, so the group closes whether the field is shown
                // or hidden.
                if ((Boolean) showSignerField.getValue()) {
                    String value = (String) firstField.getValue();
                    Z2_2 defaults = SettingsWidgets.fieldColors(theme, composer);
                    composer.R(-1454713702);
                    Object setter = composer.H();
                    if (setter == empty) {
                        setter = new StateSetter(firstField, 1);
                        composer.b0(setter);
                    }
                    U5.c_2 onValueChange = (U5.c_2) setter;
                    composer.p(false);
                    p1_2.a(value, onValueChange, fillMaxWidth, false, false, null, null, ButtonContents.firstFieldLabel,
                            null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, defaults,
                            composer, 12583344, 12582912, 0, 4063096);

                    composer.R(-1454701877);
                    boolean submitChanged = composer.h(viewModel);
                    Object submit = composer.H();
                    if (submitChanged || submit == empty) {
                        submit = new FieldSubmitAction(viewModel, firstField, 0);
                        composer.b0(submit);
                    }
                    U5.a_2 onSubmit = (U5.a_2) submit;
                    composer.p(false);
                    // Submit is enabled only when d6.m_2.C returns false for the current text. The
                    // value is read again here instead of reusing value from the line above.
                    boolean enabled_ = !d6.m_2.C((String) firstField.getValue());
                    B1_2.k(onSubmit, null, enabled_, null, null, null, null, null, null,
                            ButtonContents.firstSubmitLabel, composer, 805306368, 506);
                }
                composer.p(false);

                // Second input block, built like the first but tied to secondField, StateSetter
                // tag 2 and FieldSubmitAction tag 1. It has no group of its own around the if.
                if ((Boolean) showSecondField.getValue()) {
                    String value = (String) secondField.getValue();
                    Z2_2 defaults = SettingsWidgets.fieldColors(theme, composer);
                    composer.R(-1454690820);
                    Object setter = composer.H();
                    if (setter == empty) {
                        setter = new StateSetter(secondField, 2);
                        composer.b0(setter);
                    }
                    U5.c_2 onValueChange = (U5.c_2) setter;
                    composer.p(false);
                    p1_2.a(value, onValueChange, fillMaxWidth, false, false, null, null, ButtonContents.secondFieldLabel,
                            null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, defaults,
                            composer, 12583344, 12582912, 0, 4063096);

                    composer.R(-1454678298);
                    boolean submitChanged = composer.h(viewModel);
                    Object submit = composer.H();
                    if (submitChanged || submit == empty) {
                        submit = new FieldSubmitAction(viewModel, secondField, 1);
                        composer.b0(submit);
                    }
                    U5.a_2 onSubmit = (U5.a_2) submit;
                    composer.p(false);
                    boolean enabled_ = !d6.m_2.C((String) secondField.getValue());
                    B1_2.k(onSubmit, null, enabled_, null, null, null, null, null, null,
                            ButtonContents.secondSubmitLabel, composer, 805306368, 506);
                }
                composer.p(false);
            } else {
                // An npub is set, so a card is drawn. V4.a clips fillMaxWidth to a 12-corner
                // shape, theme.surface fills it, T5_2.a adds a width-1 outline, and the clickable
                // wrapper makes the whole card run the copy action.
                composer.R(-2144898266);
                G0.q_2 background = androidx.compose.foundation.a_2.b(V4.a(fillMaxWidth, i0.e_2.a(spacing)),
                        theme.surface, rectangle);
                i0.d_2 cardShape = i0.e_2.a(spacing);
                G0.q_2 bordered = T5_2.a(background, 1, theme.outline, cardShape);

                composer.R(-1454651246);
                m0_2 clipboardManager = clipboard;
                // composer.f(npub) adds the npub string to the change check. A new npub therefore
                // builds a new copy action, while an unchanged one keeps the action holding the
                // earlier npub.
                boolean copyChanged = composer.h(clipboardManager) | composer.f(npub);
                Object copyAction = composer.H();
                if (copyChanged || copyAction == empty) {
                    copyAction = new ActionRunner(clipboardManager, 1, npub);
                    composer.b0(copyAction);
                }
                U5.a_2 onCopy = (U5.a_2) copyAction;
                composer.p(false);
                // The card modifier is wrapped for clicking before the layout.a_2.j call, so the
                // padded row sits inside the clickable, bordered card.
                G0.q_2 rowModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.a_2.e(bordered, false, null, onCopy, 7), spacing, 10);

                // npub row node
                W_2 rowPolicy = V_2.a(c0.m_2.a, centerVertically, composer, 48);
                // The npub row node repeats the column's open-and-apply sequence, here with a
                // centred row policy and rowModifier.
                int rowHash = composer.P;
                e0_2 rowLocals = composer.m();
                G0.q_2 rowMaterialized = G0.a_2.d(rowModifier, composer);
                composer.V();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.e0();
                }
                u0.d_2.S(setMeasurePolicy, rowPolicy, composer);
                u0.d_2.S(setLocals, rowLocals, composer);
                if (composer.O || !V5.j.a(composer.H(), rowHash)) {
                    A.m_2.q(rowHash, composer, rowHash, setHash);
                }
                u0.d_2.S(setModifier, rowMaterialized, composer);

                M0_2 typography = t3_2.a;
                H_2 bodyStyle = ((s3_2) composer.k(typography)).l;
                // The npub text is placed through X_2.a on rowScope, so it shares the row with the
                // 16-size copy icon after it.
                l3_2.b(
                        npub,
                        X_2.a(rowScope, modifier),
                        theme.textPrimary,
                        0L, null, null, null, 0L, null, null, 0L, 2, false,
                        1, 0, null, bodyStyle,
                        composer, 0, 3120, 55288
                );
                r0.L0_2.a(s4.u_2.a(), "Copy npub", androidx.compose.foundation.layout.c_2.j(modifier, 16),
                        theme.textSecondary, composer, 432, 0);
                // Closes the npub row. The "tap to copy" caption and the clear button are children
                // of the column, not of the card.
                composer.p(true);
                H_2 labelStyle = ((s3_2) composer.k(typography)).o;
                l3_2.b(
                        "tap to copy",
                        null, theme.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, labelStyle, composer, 6, 0, 65530
                );
                composer.R(-1454617729);
                boolean clearChanged = composer.h(viewModel);
                Object clearAction = composer.H();
                if (clearChanged || clearAction == empty) {
                    // SettingsAction tag 2 handles clearing the npub, keyed on viewModel like the
                    // other settings actions.
                    clearAction = new SettingsAction(viewModel, 2);
                    composer.b0(clearAction);
                }
                U5.a_2 onClear = (U5.a_2) clearAction;
                composer.p(false);
                C0.d_2 clearLabel = C0.i_2.b(-806596051, new ButtonLabel(theme, 1), composer);
                B1_2.k(onClear, null, false, null, null, null, null, null, null, clearLabel, composer,
                        805306368, 510);
                // Ends the group opened for the npub-present branch. Each branch of the npub check
                // opens and closes its own group.
                composer.p(false);
            }

            float gap = 4;
            // A 4-unit spacer separates the identity section from the wallet section. The same
            // spacer follows the wallet section.
            c0.e_2.a(androidx.compose.foundation.layout.c_2.d(modifier, gap), composer);

            // Lightning wallet section
            SettingsWidgets.sectionHeader("Lightning wallet", composer, 6);
            // Read once per pass to choose the wallet branch. busy is read later, separately, by
            // the connect and publish checks.
            boolean connected = (Boolean) walletConnected.getValue();
            U_2 busy = walletConnecting;
            if (!connected) {
                // Not connected: an explanation line, a row with the pairing field and an icon
                // button, then a full-width connect button.
                composer.R(-2143070816);
                H_2 bodyStyle = ((s3_2) composer.k(t3_2.a)).l;
                l3_2.b(
                        "Connect a NIP-47 wallet (Alby Hub, Coinos, etc.) with its pairing string " +
                                "to zap and tip artists.",
                        null,
                        theme.textSecondary, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, bodyStyle,
                        composer, 6,
                        0, 65530
                );

                // pairing row node
                W_2 rowPolicy = V_2.a(c0.m_2.a, centerVertically, composer, 48);
                int rowHash = composer.P;
                e0_2 rowLocals = composer.m();
                // The pairing row materializes the plain modifier, not a decorated one as on the
                // card and banner rows.
                G0.q_2 rowMaterialized = G0.a_2.d(modifier, composer);
                composer.V();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.e0();
                }
                u0.d_2.S(setMeasurePolicy, rowPolicy, composer);
                u0.d_2.S(setLocals, rowLocals, composer);
                if (composer.O || !V5.j.a(composer.H(), rowHash)) {
                    A.m_2.q(rowHash, composer, rowHash, setHash);
                }
                u0.d_2.S(setModifier, rowMaterialized, composer);

                U_2 uriState = walletUri;
                String value = (String) uriState.getValue();
                Z2_2 defaults7 = SettingsWidgets.fieldColors(theme, composer);
                // The pairing field is placed through X_2.a on rowScope, so it shares the row with
                // the icon button that follows.
                G0.q_2 weighted = X_2.a(rowScope, modifier);
                composer.R(1486027704);
                Object uriSetter = composer.H();
                if (uriSetter == empty) {
                    uriSetter = new StateSetter(uriState, 3);
                    composer.b0(uriSetter);
                }
                U5.c_2 onUriChange = (U5.c_2) uriSetter;
                composer.p(false);
                p1_2.a(value, onUriChange, weighted, false, false, null, null, ButtonContents.pairingLabel, null, null,
                        null, null, null, false, null, null, null, true, 0, 0, null, null, defaults7, composer,
                        12582960, 12582912, 0, 4063096);

                composer.R(1486038399);
                Object pairingAction = composer.H();
                // This icon button captures only pairingString and skips composer.h. It is built
                // once and does not depend on the field's text.
                if (pairingAction == empty) {
                    pairingAction = new StateAction(pairingString, 3);
                    composer.b0(pairingAction);
                }
                U5.a_2 onPairing = (U5.a_2) pairingAction;
                composer.p(false);
                B1_2.h(onPairing, null, false, null, null, C0.i_2.b(111872379, new IconContent(theme, 1), composer),
                        composer, 196614, 30);
                // Closes the pairing row before the connect button, which is a direct child of the
                // column.
                composer.p(true);

                // Both conditions must hold. For example, a filled pairing field while busy is
                // true still leaves connect disabled, and an empty field disables it even when
                // busy is false.
                boolean enabled = !d6.m_2.C((String) uriState.getValue()) && !(Boolean) busy.getValue();
                r0.x colors4 = r0.y_2.a(theme.buttonContainer, theme.buttonContent, composer, 12);
                i0.d_2 d_2 = i0.e_2.a(Dimens.cornerRadius);
                composer.R(-1454567123);
                boolean connectChanged = composer.h(viewModel);
                Object connectAction = composer.H();
                if (connectChanged || connectAction == empty) {
                    // FieldSubmitAction tag 2 captures the holder uriState, not the string read
                    // above, so composer.h(viewModel) is its only change check.
                    connectAction = new FieldSubmitAction(viewModel, uriState, 2);
                    composer.b0(connectAction);
                }
                U5.a_2 onConnect = (U5.a_2) connectAction;
                composer.p(false);
                // ProgressButtonLabel gets the busy holder, so the connect label can follow
                // walletConnecting.
                C0.d_2 connectLabel = C0.i_2.b(658048364, new ProgressButtonLabel(theme, busy, 0), composer);
                B1_2.b(onConnect, fillMaxWidth, enabled, d_2, colors4, null, null, null, null, connectLabel,
                        composer, 805306416, 480);
                composer.p(false);
            } else {
                // Connected: a banner row with an accent container background, a 16-size icon, an
                // 8-unit spacer, bold "Wallet connected" text and a disconnect button
                // (SettingsAction tag 3).
                composer.R(-2141100859);
                G0.q_2 bannerModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.a_2.b(V4.a(fillMaxWidth, i0.e_2.a(spacing)),
                                theme.accentContainer, rectangle), spacing, 10);

                // connected banner node
                W_2 rowPolicy = V_2.a(c0.m_2.a, centerVertically, composer, 48);
                int rowHash = composer.P;
                e0_2 rowLocals = composer.m();
                G0.q_2 rowMaterialized = G0.a_2.d(bannerModifier, composer);
                composer.V();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.e0();
                }
                u0.d_2.S(setMeasurePolicy, rowPolicy, composer);
                u0.d_2.S(setLocals, rowLocals, composer);
                if (composer.O || !V5.j.a(composer.H(), rowHash)) {
                    A.m_2.q(rowHash, composer, rowHash, setHash);
                }
                u0.d_2.S(setModifier, rowMaterialized, composer);

                r0.L0_2.a(s4.r_2.a(), null, androidx.compose.foundation.layout.c_2.j(modifier, 16), theme.accent,
                        composer, 432, 0);
                c0.e_2.a(androidx.compose.foundation.layout.c_2.n(modifier, 8), composer);
                t1.k_2 fontWeight = t1.k_2.T;
                l3_2.b("Wallet connected", X_2.a(rowScope, modifier), theme.accent, 0L, null, fontWeight, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131032);
                composer.R(1486103879);
                boolean disconnectChanged = composer.h(viewModel);
                Object disconnectAction = composer.H();
                if (disconnectChanged || disconnectAction == empty) {
                    disconnectAction = new SettingsAction(viewModel, 3);
                    composer.b0(disconnectAction);
                }
                U5.a_2 onDisconnect = (U5.a_2) disconnectAction;
                composer.p(false);
                B1_2.k(onDisconnect, null, false, null, null, null, null, null, null,
                        C0.i_2.b(1922468594, new ButtonLabel(theme, 2), composer), composer, 805306368, 510);
                // Closes the banner row, then the group opened for the connected branch. Both
                // closing calls must stay in this order.
                composer.p(true);
                composer.p(false);
            }
            c0.e_2.a(androidx.compose.foundation.layout.c_2.d(modifier, gap), composer);

            // The relays toggle is always shown, whatever the identity or wallet state. It
            // captures only showRelays, so it is built once.
            composer.R(-1454503544);
            Object toggleRelays = composer.H();
            U_2 relaysVisible = showRelays;
            if (toggleRelays == empty) {
                toggleRelays = new StateAction(relaysVisible, 4);
                composer.b0(toggleRelays);
            }
            U5.a_2 onToggleRelays = (U5.a_2) toggleRelays;
            composer.p(false);
            B1_2.k(onToggleRelays, null, false, null, null, null, null, null, null,
                    C0.i_2.b(-488630959, new ProgressButtonLabel(theme, relaysVisible, 1), composer),
                    composer, 805306374, 510);

            // Relays section
            composer.R(-1454492946);
            // Showing relays also reveals the publish-profile fields, so hiding relays hides
            // profile publishing too. The whole block is inside the R/p(false) group around this
            // if.
            if ((Boolean) relaysVisible.getValue()) {
                SettingsWidgets.sectionHeader(
                        "Relays",
                        composer,
                        6
                );
                composer.R(-1454491955);
                // An unchecked cast of the holder's value. An empty list draws no relay lines, but
                // the reset button and the publish block still appear.
                for (String text : (List<String>) relays.getValue()) {
                    H_2 relayStyle = ((s3_2) composer.k(t3_2.a)).l;
                    l3_2.b(
                            text,
                            null, theme.textSecondary, 0L, null, null, null, 0L, null, null,
                            0L, 2, false, 1, 0, null, relayStyle, composer, 0, 3120, 55290
                    );
                }
                composer.p(false);

                composer.R(-1454478531);
                boolean resetChanged = composer.h(viewModel);
                Object resetAction = composer.H();
                if (resetChanged || resetAction == empty) {
                    // SettingsAction tag 4 handles resetting the relays.
                    resetAction = new SettingsAction(viewModel, 4);
                    composer.b0(resetAction);
                }
                U5.a_2 onReset = (U5.a_2) resetAction;
                composer.p(false);
                B1_2.k(onReset, null, false, null, null, null, null, null, null,
                        C0.i_2.b(1450177566, new ButtonLabel(theme, 3), composer), composer, 805306368, 510);

                SettingsWidgets.sectionHeader(
                        "Publish profile",
                        composer,
                        6
                );
                U_2 nameState = displayName;
                String name = (String) nameState.getValue();
                Z2_2 defaults13 = SettingsWidgets.fieldColors(theme, composer);
                // The same FillElement constant as fillMaxWidth, taken again for the publish
                // fields.
                FillElement fullWidth = androidx.compose.foundation.layout.c_2.a;

                composer.R(-1454463622);
                Object nameSetter = composer.H();
                if (nameSetter == empty) {
                    // StateSetter tags 4 and 5 write the name and the about text; both setters are
                    // built once.
                    nameSetter = new StateSetter(nameState, 4);
                    composer.b0(nameSetter);
                }
                U5.c_2 onNameChange = (U5.c_2) nameSetter;
                composer.p(false);
                p1_2.a(name, onNameChange, fullWidth, false, false, null, null, ButtonContents.nameLabel, null, null,
                        null, null, null, false, null, null, null, true, 0, 0, null, null, defaults13, composer,
                        12583344, 12582912, 0, 4063096);

                U_2 aboutState = aboutText;
                String value = (String) aboutState.getValue();
                Z2_2 aboutDefaults = SettingsWidgets.fieldColors(theme, composer);
                composer.R(-1454451269);
                Object aboutSetter = composer.H();
                if (aboutSetter == empty) {
                    aboutSetter = new StateSetter(aboutState, 5);
                    composer.b0(aboutSetter);
                }
                U5.c_2 onAboutChange = (U5.c_2) aboutSetter;
                composer.p(false);
                p1_2.a(value, onAboutChange, fullWidth, false, false, null, null, ButtonContents.aboutLabel, null, null,
                        null, null, null, false, null, null, null, true, 0, 0, null, null, aboutDefaults, composer,
                        12583344, 12582912, 0, 4063096);

                // Publishing needs d6.m_2.C(name) to be false and busy to be false. The about text
                // is not checked, so an empty about still allows publishing.
                boolean canPublish = !d6.m_2.C((String) nameState.getValue()) && !(Boolean) busy.getValue();
                r0.x publishColors = r0.y_2.a(theme.buttonContainer, theme.buttonContent, composer, 12);
                i0.d_2 publishShape = i0.e_2.a(Dimens.cornerRadius);
                composer.R(-1454440677);
                boolean publishChanged = composer.h(viewModel);
                Object publishAction = composer.H();
                if (publishChanged || publishAction == empty) {
                    // ProfileSubmitAction captures viewModel and both final holders, so
                    // composer.h(viewModel) is its only change check. Tag 0 is its last argument.
                    publishAction = new ProfileSubmitAction((Object) viewModel, (Object) nameState, aboutState, 0);
                    composer.b0(publishAction);
                }
                U5.a_2 onPublish = (U5.a_2) publishAction;
                composer.p(false);
                B1_2.b(onPublish, fullWidth, canPublish, publishShape, publishColors, null, null, null, null,
                        ButtonContents.publishLabel, composer, 805306416, 480);
            }
            composer.p(false);

            // Read after all sections, so the error line always comes last in the column.
            String error = (String) errorMessage.getValue();
            composer.R(-1454422075);
            if (error != null) {
                H_2 errorStyle = ((s3_2) composer.k(t3_2.a)).l;
                l3_2.b(
                        error,
                        null, theme.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        errorStyle, composer, 0, 0, 65530
                );
                composer.R(1486203557);
                boolean dismissChanged = composer.h(viewModel);
                Object dismissAction = composer.H();
                if (dismissChanged || dismissAction == empty) {
                    // SettingsAction tag 0 handles dismissing the error shown above.
                    dismissAction = new SettingsAction(viewModel, 0);
                    composer.b0(dismissAction);
                }
                U5.a_2 onDismiss = (U5.a_2) dismissAction;
                composer.p(false);
                B1_2.k(onDismiss, null, false, null, null, null, null, null, null,
                        C0.i_2.b(577480873, new ButtonLabel(theme, 4), composer), composer, 805306368, 510);
            }
            // Ends the error group, then closes the column node opened at the top of g. Every row
            // node was closed earlier, so the last p(true) matches the column.
            composer.p(false);
            composer.p(true);
        }
        // Both the skip path and the emitting path return this same value.
        return G5.z_2.a;
    }
}
