/*
 * Lays out a two-field text form for a name and a URL, chosen by classId. Branch 0 uses
 * StationsComposables labels and a URL placeholder. Any other value uses streams.StreamComposables
 * labels, a name placeholder and a fixed help text under the fields. Both branches open a column
 * node, emit the name field, a spacer and the URL field, and then end with composer.p(true). Each
 * field shows the current value of its U_2 state and writes edits back through an
 * input.TextChangeHandler that the composer keeps.
 */
package app.playlist.ui3;

import r0.i1_2;
import r0.l3_2;
import r0.p1_2;
import r0.s3_2;
import r0.t3_2;

import u0.O_2;
import u0.U_2;
import u0.e0_2;

public final class StreamInputPanel implements U5.e_2 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final U_2 $nameState;
    public final U_2 $urlState;

    public StreamInputPanel(U_2 nameState, U_2 urlState, int classId) {
        this.classId = classId;
        this.$nameState = nameState;
        this.$urlState = urlState;
    }

    @Override // U5.e_2
    public final Object g(Object composerObj, Object changedFlags) {
        switch (this.classId) {
            case 0: {
                u0.o_2 composer = (u0.o_2) composerObj;
                // When the low two bits of changedFlags equal 2 and composer.y() is true, only
                // composer.M() runs and the whole column is skipped.
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    // columnPolicy, compositeKey, locals and modifier are gathered before the node
                    // is opened. The u0.d_2.S calls below then write them into it.
                    c0.x columnPolicy = c0.v_2.a(c0.m_2.c, G0.b_2.b0, composer, 0);
                    int compositeKey = composer.P;
                    e0_2 locals = composer.m();
                    G0.q_2 modifier = G0.a_2.d(G0.n_2.a, composer);
                    f1.j.J.getClass();
                    f1.n_2 nodeFactory = f1.i_2.b;
                    // After composer.V(), composer.O decides between creating the node through
                    // nodeFactory and calling composer.e0(). The property writes that follow come
                    // after this step.
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    u0.d_2.S(f1.i_2.e, columnPolicy, composer);
                    u0.d_2.S(f1.i_2.d, locals, composer);
                    f1.h_2 setCompositeKey = f1.i_2.f;
                    // The composite key is written when composer.O is true or when composer.H()
                    // differs from compositeKey, so an unchanged key is not written again.
                    if (composer.O || !V5.j.a(composer.H(), Integer.valueOf(compositeKey))) {
                        A.m_2.q(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    u0.d_2.S(f1.i_2.c, modifier, composer);
                    String name = (String) this.$nameState.getValue();
                    composer.R(252887600);
                    Object remembered = composer.H();
                    O_2 empty = u0.l_2.a;
                    // The handler is created only when the stored value is u0.l_2.a. After that
                    // the same instance is reused, with no check on whether nameState changed.
                    if (remembered == empty) {
                        U_2 nameState = this.$nameState;
                        // Code 18 is for the name here and 19 for the URL. The other branch uses
                        // 21 and 22.
                        remembered = new input.TextChangeHandler(nameState, 18);
                        composer.b0(remembered);
                    }
                    U5.c_2 onNameChange = (U5.c_2) remembered;
                    composer.p(false);
                    // Colors come from theme.AppTheme.LocalColors: text for the first two slots,
                    // accent and outline for two later ones, and 0L for the rest.
                    p1_2.a(name, onNameChange, androidx.compose.foundation.layout.c_2.a, false, false, null, StationsComposables.nameLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, i1_2.c(((theme.AppColors) composer.k(theme.AppTheme.LocalColors)).text, ((theme.AppColors) composer.k(theme.AppTheme.LocalColors)).text, 0L, 0L, 0L, ((theme.AppColors) composer.k(theme.AppTheme.LocalColors)).accent, ((theme.AppColors) composer.k(theme.AppTheme.LocalColors)).outline, 0L, 0L, composer, 2147477500), composer, 1573296, 12582912, 0, 4063160);
                    // Separates the two fields using c0.e_2.a with a modifier from c_2.d and the
                    // value 8.
                    c0.e_2.a(androidx.compose.foundation.layout.c_2.d(G0.n_2.a, 8), composer);
                    String url = (String) this.$urlState.getValue();
                    composer.R(252910671);
                    Object rememberedUrl = composer.H();
                    if (rememberedUrl == empty) {
                        U_2 urlState = this.$urlState;
                        rememberedUrl = new input.TextChangeHandler(urlState, 19);
                        composer.b0(rememberedUrl);
                    }
                    U5.c_2 onUrlChange = (U5.c_2) rememberedUrl;
                    composer.p(false);
                    i1_2 defaults = i1_2.a;
                    // The fields with a placeholder pass 14156208 and 4063032, and the ones
                    // without pass 1573296 and 4063160. Here the URL field has the placeholder, so
                    // it gets the first pair.
                    p1_2.a(url, onUrlChange, androidx.compose.foundation.layout.c_2.a, false, false, null, StationsComposables.urlLabel, StationsComposables.urlPlaceholder, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, i1_2.c(((theme.AppColors) composer.k(theme.AppTheme.LocalColors)).text, ((theme.AppColors) composer.k(theme.AppTheme.LocalColors)).text, 0L, 0L, 0L, ((theme.AppColors) composer.k(theme.AppTheme.LocalColors)).accent, ((theme.AppColors) composer.k(theme.AppTheme.LocalColors)).outline, 0L, 0L, composer, 2147477500), composer, 14156208, 12582912, 0, 4063032);
                    // Ends the branch after the last child. Each earlier composer.p(false) follows
                    // a composer.R call with a fixed integer.
                    composer.p(true);
                }
                return G5.z_2.a;
            }
            default: {
                u0.o_2 composer = (u0.o_2) composerObj;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    // Same node setup as branch 0; only the R integers, handler codes, labels,
                    // placeholder position and help text differ.
                    c0.x columnPolicy = c0.v_2.a(c0.m_2.c, G0.b_2.b0, composer, 0);
                    int compositeKey = composer.P;
                    e0_2 locals = composer.m();
                    G0.q_2 modifier = G0.a_2.d(G0.n_2.a, composer);
                    f1.j.J.getClass();
                    f1.n_2 nodeFactory = f1.i_2.b;
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    u0.d_2.S(f1.i_2.e, columnPolicy, composer);
                    u0.d_2.S(f1.i_2.d, locals, composer);
                    f1.h_2 setCompositeKey = f1.i_2.f;
                    if (composer.O || !V5.j.a(composer.H(), Integer.valueOf(compositeKey))) {
                        A.m_2.q(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    u0.d_2.S(f1.i_2.c, modifier, composer);
                    String name = (String) this.$nameState.getValue();
                    composer.R(-104887629);
                    Object remembered = composer.H();
                    O_2 empty = u0.l_2.a;
                    if (remembered == empty) {
                        U_2 nameState = this.$nameState;
                        remembered = new input.TextChangeHandler(nameState, 21);
                        composer.b0(remembered);
                    }
                    U5.c_2 onNameChange = (U5.c_2) remembered;
                    composer.p(false);
                    // In this branch the name field carries the placeholder, so it passes 14156208
                    // and 4063032.
                    p1_2.a(name, onNameChange, androidx.compose.foundation.layout.c_2.a, false, false, null, streams.StreamComposables.nameLabel, streams.StreamComposables.namePlaceholder, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, i1_2.c(((theme.AppColors) composer.k(theme.AppTheme.LocalColors)).text, ((theme.AppColors) composer.k(theme.AppTheme.LocalColors)).text, 0L, 0L, 0L, ((theme.AppColors) composer.k(theme.AppTheme.LocalColors)).accent, ((theme.AppColors) composer.k(theme.AppTheme.LocalColors)).outline, 0L, 0L, composer, 2147477500), composer, 14156208, 12582912, 0, 4063032);
                    c0.e_2.a(androidx.compose.foundation.layout.c_2.d(G0.n_2.a, 8), composer);
                    String url = (String) this.$urlState.getValue();
                    composer.R(-104861036);
                    Object rememberedUrl = composer.H();
                    if (rememberedUrl == empty) {
                        U_2 urlState = this.$urlState;
                        rememberedUrl = new input.TextChangeHandler(urlState, 22);
                        composer.b0(rememberedUrl);
                    }
                    U5.c_2 onUrlChange = (U5.c_2) rememberedUrl;
                    composer.p(false);
                    i1_2 defaults = i1_2.a;
                    // The URL field has no placeholder here and so takes the 1573296 and 4063160
                    // pair.
                    p1_2.a(url, onUrlChange, androidx.compose.foundation.layout.c_2.a, false, false, null, streams.StreamComposables.urlLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, i1_2.c(((theme.AppColors) composer.k(theme.AppTheme.LocalColors)).text, ((theme.AppColors) composer.k(theme.AppTheme.LocalColors)).text, 0L, 0L, 0L, ((theme.AppColors) composer.k(theme.AppTheme.LocalColors)).accent, ((theme.AppColors) composer.k(theme.AppTheme.LocalColors)).outline, 0L, 0L, composer, 2147477500), composer, 1573296, 12582912, 0, 4063160);
                    c0.e_2.a(androidx.compose.foundation.layout.c_2.d(G0.n_2.a, 8), composer);
                    // The help text takes field l of the value read through t3_2.a and the
                    // secondaryText color. It is a fixed string, not a state.
                    o1.H_2 helpStyle = ((s3_2) composer.k(t3_2.a)).l;
                    l3_2.b("Paste a direct stream URL, or an .m3u/.pls playlist to add all of its streams.", null, ((theme.AppColors) composer.k(theme.AppTheme.LocalColors)).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, helpStyle, composer, 6, 0, 65530);
                    composer.p(true);
                }
                return G5.z_2.a;
            }
        }
    }
}
