/*
 * Client-side binder stubs for a remote signer. Each method takes a fresh Parcel from c0() and
 * writes its arguments in a fixed order. It then transacts with a method-specific code through O
 * and turns the strong binder from the reply into an m4.a_2 through U0. The reply is recycled
 * before the result is returned. Argument order and codes (2, 8, 4, 7) must match what the remote
 * side reads.
 */
package signer.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignerProxyV1 extends o4.a_2 {
    public final m4.a_2 getPublicKey(m4.b_2 wrapper, String name, int value) throws RemoteException {
        Parcel data = c0();
        p4.a_2.c(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        Parcel reply = O(data, 2);
        m4.a_2 result = m4.b_2.U0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final m4.a_2 signEvent(m4.b_2 wrapper, String name, int value, m4.b_2 secondWrapper) throws RemoteException {
        Parcel data = c0();
        p4.a_2.c(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        p4.a_2.c(data, secondWrapper);
        Parcel reply = O(data, 8);
        m4.a_2 result = m4.b_2.U0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final m4.a_2 nip04Encrypt(m4.b_2 wrapper, String name, int value) throws RemoteException {
        Parcel data = c0();
        p4.a_2.c(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        Parcel reply = O(data, 4);
        m4.a_2 result = m4.b_2.U0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final m4.a_2 nip44Decrypt(m4.b_2 wrapper, String name, boolean flag, long value) throws RemoteException {
        Parcel data = c0();
        p4.a_2.c(data, wrapper);
        data.writeString(name);
        // The boolean is sent as an int, 1 or 0, followed by the long, so the receiver must read
        // an int before the long.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(value);
        Parcel reply = O(data, 7);
        m4.a_2 result = m4.b_2.U0(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public SignerProxyV1(IBinder remote, String descriptor, int code) {
        super(remote, descriptor, code);
    }
}
