/*
 * Shared stateless action; its a() only returns G5.z_2.a.
 */
package app.ui;

public final class EmptyAction implements U5.a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object a() {
        return G5.z_2.a;
    }
}
