/*
 * Parcelable request naming optional modules, built directly or from module APIs whose items are
 * merged into one sorted list. A checkOnly flag, a package name and a session id travel with the
 * list. writeToParcel numbers the fields 1 to 4, the same numbers ModuleAvailabilityRequestCreator
 * reads back, and equals and hashCode both use all four fields.
 */
package moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import app.client.j;

import e4.s_2;

import moduleinstall.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import app.coroutines.W6;

public final class ModuleAvailabilityRequest extends f4.a_2 {
    public static final Parcelable.Creator<ModuleAvailabilityRequest> CREATOR = new ModuleAvailabilityRequestCreator();
    public final boolean checkOnly;
    public final ArrayList modules;
    public final String packageName;
    public final String sessionId;

    /**
     * The list reference itself is stored, not a copy of it.
     */
    public ModuleAvailabilityRequest(ArrayList arrayList, boolean z, String str, String str2) {
        s_2.e(arrayList);
        this.modules = arrayList;
        this.checkOnly = z;
        this.packageName = str;
        this.sessionId = str2;
    }

    /**
     * Gathers each API's a() items into a TreeSet ordered by b_2.P, so the list comes out sorted
     * and items the comparator treats as equal are kept once. For two APIs returning [x, y] and
     * [y], the list holds x and y once each. packageName and sessionId start as null.
     */
    public static ModuleAvailabilityRequest fromModules(List list, boolean z) {
        TreeSet treeSet = new TreeSet(b_2.P);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Collections.addAll(treeSet, ((j) it.next()).a());
        }
        return new ModuleAvailabilityRequest(new ArrayList(treeSet), z, null, null);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // There is no identity shortcut, so comparing an object with itself also runs the field
        // checks.
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ModuleAvailabilityRequest)) {
            return false;
        }
        ModuleAvailabilityRequest moduleAvailabilityRequest = (ModuleAvailabilityRequest) obj;
        return this.checkOnly == moduleAvailabilityRequest.checkOnly && s_2.h(this.modules, moduleAvailabilityRequest.modules) && s_2.h(this.packageName, moduleAvailabilityRequest.packageName) && s_2.h(this.sessionId, moduleAvailabilityRequest.sessionId);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same four fields that equals compares, in a fixed order.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.checkOnly), this.modules, this.packageName, this.sessionId});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Every field is written between W6.g and W6.h, and W6.h gets the value g returned by
        // W6.g.
        int g = W6.g(parcel, 20293);
        W6.f(parcel, 1, this.modules);
        W6.i(parcel, 2, 4);
        // checkOnly is sent as the int 1 or 0.
        parcel.writeInt(this.checkOnly ? 1 : 0);
        W6.c(parcel, 3, this.packageName);
        W6.c(parcel, 4, this.sessionId);
        W6.h(parcel, g);
    }
}
