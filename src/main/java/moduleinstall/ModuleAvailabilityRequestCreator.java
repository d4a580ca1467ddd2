/*
 * Rebuilds ModuleAvailabilityRequest objects from a Parcel. It reads numbered fields until the end
 * position given by V6.n, using the same numbers as writeToParcel: 1 modules, 2 checkOnly, 3
 * packageName, 4 sessionId.
 */
package moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import b4.c_2;

import java.util.ArrayList;

import app.coroutines.V6;

public final class ModuleAvailabilityRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int n = V6.n(parcel);
        ArrayList arrayList = null;
        String str = null;
        String str2 = null;
        // A field missing from the parcel keeps its default here: a null list or string, or a
        // false flag.
        boolean z = false;
        while (parcel.dataPosition() < n) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int as the field number; any
            // number other than 1 to 4 goes to V6.m.
            char c = (char) readInt;
            if (c == 1) {
                arrayList = V6.f(parcel, readInt, c_2.CREATOR);
            } else if (c == 2) {
                z = V6.h(parcel, readInt);
            } else if (c == 3) {
                str = V6.c(parcel, readInt);
            } else if (c != 4) {
                V6.m(parcel, readInt);
            } else {
                str2 = V6.c(parcel, readInt);
            }
        }
        V6.g(parcel, n);
        return new ModuleAvailabilityRequest(arrayList, z, str, str2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ModuleAvailabilityRequest[i];
    }
}
