/*
 * Holds the shared executor instances used when task listeners are registered.
 */
package app.tasks;

public abstract class Tasks {

    public static final N1.c_2 DIRECT_EXECUTOR = new N1.c_2();

    public static final D.a_2 INLINE_EXECUTOR = new D.a_2(1);
}
