/*
 * Emits a layout node measured by c0.V_2.a with c0.m_2.a and G0.b_2.Y, holding a back button wired
 * to header and an icon button wired to content. composer.V() starts the node, which is then
 * created or reused. It is given its measure policy, locals, key hash and modifier in that order.
 * The two children are emitted next, and composer.p(true) closes the node.
 */
package app.playlist.ui;

import components.TopBarButtons;

import r0.B1_2;

import u0.e0_2;

public final class PlaylistScreenContent implements U5.e_2 {
    public final int kind;
    public final U5.a_2 header;
    public final U5.a_2 content;

    public PlaylistScreenContent(U5.a_2 header, U5.a_2 content, int kind) {
        this.kind = kind;
        this.header = header;
        this.content = content;
    }

    // Every kind lays out the same row and differs only in the icon shown in the icon button.
    @Override
    public final Object g(Object composerObject, Object changed) {
        switch (this.kind) {
            case 0: {
                u0.o_2 composer = (u0.o_2) composerObject;
                // When changed & 3 equals 2 and composer.y() is true, composer.M() runs and
                // nothing is emitted; changed values 2 and 6 both meet the test.
                if ((((Number) changed).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    c0.W_2 measurePolicy = c0.V_2.a(c0.m_2.a, G0.b_2.Y, composer, 6);
                    // The key hash is read from composer.P before composer.V() starts the node,
                    // and it is written into the node below only when needed.
                    int compositeKeyHash = composer.P;
                    e0_2 localMap = composer.m();
                    G0.q_2 modifier = G0.a_2.d(G0.n_2.a, composer);
                    f1.j.J.getClass();
                    f1.n_2 factory = f1.i_2.b;
                    composer.V();
                    // composer.O chooses between creating the node from factory through composer.l
                    // and calling composer.e0(). The same flag also forces the key hash write
                    // below.
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.e0();
                    }
                    // The measure policy and the composer's locals map are set first, each through
                    // u0.d_2.S with its own f1.i_2 setter.
                    u0.d_2.S(f1.i_2.e, measurePolicy, composer);
                    u0.d_2.S(f1.i_2.d, localMap, composer);
                    f1.h_2 setCompositeKeyHash = f1.i_2.f;
                    // The hash is written when composer.O is true or when the cached value,
                    // compared with V5.j.a, differs from compositeKeyHash. On an unchanged reuse
                    // the write is skipped.
                    if (composer.O || !V5.j.a(composer.H(), Integer.valueOf(compositeKeyHash))) {
                        A.m_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    // The modifier is applied after the hash, as the last setter before the
                    // children are emitted.
                    u0.d_2.S(f1.i_2.c, modifier, composer);
                    // Children are emitted in call order, so the back button comes before the icon
                    // button.
                    TopBarButtons.backButton(this.header, null, composer, 0);
                    // The icon button gets content as its callback and the library action icon.
                    // The two trailing ints are passed unchanged in every branch.
                    B1_2.h(this.content, null, false, null, null, LibraryComposables.actionIcon, composer, 196608, 30);
                    // composer.p(true) closes the node begun by composer.V(), and each branch
                    // needs exactly one such pair.
                    composer.p(true);
                }
                return G5.z_2.a;
            }
            case 1: {
                // This follows the same steps as kind 0. Each branch keeps its own copy, so any
                // change to the layout steps must be repeated in all four.
                u0.o_2 composer = (u0.o_2) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    c0.W_2 measurePolicy = c0.V_2.a(c0.m_2.a, G0.b_2.Y, composer, 6);
                    int compositeKeyHash = composer.P;
                    e0_2 localMap = composer.m();
                    G0.q_2 modifier = G0.a_2.d(G0.n_2.a, composer);
                    f1.j.J.getClass();
                    f1.n_2 factory = f1.i_2.b;
                    composer.V();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.e0();
                    }
                    u0.d_2.S(f1.i_2.e, measurePolicy, composer);
                    u0.d_2.S(f1.i_2.d, localMap, composer);
                    f1.h_2 setCompositeKeyHash = f1.i_2.f;
                    if (composer.O || !V5.j.a(composer.H(), Integer.valueOf(compositeKeyHash))) {
                        A.m_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    u0.d_2.S(f1.i_2.c, modifier, composer);
                    TopBarButtons.backButton(this.header, null, composer, 0);
                    B1_2.h(this.content, null, false, null, null, search.ScreenComposables.actionIcon, composer, 196608, 30);
                    composer.p(true);
                }
                return G5.z_2.a;
            }
            case 2: {
                u0.o_2 composer = (u0.o_2) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    c0.W_2 measurePolicy = c0.V_2.a(c0.m_2.a, G0.b_2.Y, composer, 6);
                    int compositeKeyHash = composer.P;
                    e0_2 localMap = composer.m();
                    G0.q_2 modifier = G0.a_2.d(G0.n_2.a, composer);
                    f1.j.J.getClass();
                    f1.n_2 factory = f1.i_2.b;
                    composer.V();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.e0();
                    }
                    u0.d_2.S(f1.i_2.e, measurePolicy, composer);
                    u0.d_2.S(f1.i_2.d, localMap, composer);
                    f1.h_2 setCompositeKeyHash = f1.i_2.f;
                    if (composer.O || !V5.j.a(composer.H(), Integer.valueOf(compositeKeyHash))) {
                        A.m_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    u0.d_2.S(f1.i_2.c, modifier, composer);
                    TopBarButtons.backButton(this.header, null, composer, 0);
                    B1_2.h(this.content, null, false, null, null, queue.ScreenComposables.actionIcon, composer, 196608, 30);
                    composer.p(true);
                }
                return G5.z_2.a;
            }
            default: {
                // Any kind other than 0, 1 or 2 lands here, so kind 3 and any larger or negative
                // value get the favorites icon.
                u0.o_2 composer = (u0.o_2) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    c0.W_2 measurePolicy = c0.V_2.a(c0.m_2.a, G0.b_2.Y, composer, 6);
                    int compositeKeyHash = composer.P;
                    e0_2 localMap = composer.m();
                    G0.q_2 modifier = G0.a_2.d(G0.n_2.a, composer);
                    f1.j.J.getClass();
                    f1.n_2 factory = f1.i_2.b;
                    composer.V();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.e0();
                    }
                    u0.d_2.S(f1.i_2.e, measurePolicy, composer);
                    u0.d_2.S(f1.i_2.d, localMap, composer);
                    f1.h_2 setCompositeKeyHash = f1.i_2.f;
                    if (composer.O || !V5.j.a(composer.H(), Integer.valueOf(compositeKeyHash))) {
                        A.m_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    u0.d_2.S(f1.i_2.c, modifier, composer);
                    TopBarButtons.backButton(this.header, null, composer, 0);
                    B1_2.h(this.content, null, false, null, null, favorites.ScreenComposables.actionIcon, composer, 196608, 30);
                    composer.p(true);
                }
                return G5.z_2.a;
            }
        }
    }
}
