/*
 * Binder stubs with the same write, transact, read and recycle pattern as SignerProxyV1, but with
 * codes 2 and 3. Both methods write the same layout: a wrapper, a string, an int and a second
 * wrapper. Codes are specific to each interface; for example, signEvent uses 2 here but 8 in
 * SignerProxyV1.
 */
package signer.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignerProxyV2 extends o4.a_2 {
    public final m4.a_2 signEvent(m4.b_2 wrapper, String name, int value, m4.b_2 secondWrapper) throws RemoteException {
        Parcel data = c0();
        p4.a_2.c(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        p4.a_2.c(data, secondWrapper);
        Parcel reply = O(data, 2);
        m4.a_2 result = m4.b_2.U0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final m4.a_2 nip04Decrypt(m4.b_2 wrapper, String name, int value, m4.b_2 secondWrapper) throws RemoteException {
        Parcel data = c0();
        p4.a_2.c(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        p4.a_2.c(data, secondWrapper);
        Parcel reply = O(data, 3);
        m4.a_2 result = m4.b_2.U0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public SignerProxyV2(IBinder remote, String descriptor, int code) {
        super(remote, descriptor, code);
    }
}
