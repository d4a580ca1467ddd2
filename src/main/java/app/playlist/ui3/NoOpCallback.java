/*
 * Holds two shared instances, EMPTY (classId 0) and OTHER (classId 1). Every branch of a() returns
 * G5.z_2.a and reads or changes no state.
 */
package app.playlist.ui3;

public final class NoOpCallback implements U5.a_2 {
    public static final NoOpCallback EMPTY = new NoOpCallback(0);
    public static final NoOpCallback OTHER = new NoOpCallback(1);
    // Selects which of the merged lambda bodies runs.
    public final int classId;

    public NoOpCallback(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object a() {
        switch (this.classId) {
            case 0:
                return G5.z_2.a;
            default:
                return G5.z_2.a;
        }
    }
}
