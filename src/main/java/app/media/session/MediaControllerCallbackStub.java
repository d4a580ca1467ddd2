/*
 * Receives media-controller callback transactions over Binder, unpacks each call's arguments from
 * the Parcel and forwards them as numbered messages to a CallbackDispatcher that is held only
 * through a weak reference. For every call except the one code handled outside the switch,
 * onTransact checks the interface token before reading any argument. Some codes post to the
 * dispatcher directly, while others go through this class's interface methods; the playback-state,
 * repeat-mode and shuffle-mode methods post in the same way. Once the dispatcher has been
 * collected, those posting paths drop the event, yet the transaction is still reported as handled.
 */
package app.media.session;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import app.callback2.CallbackDispatcher;

import java.lang.ref.WeakReference;
import java.util.List;

public final class MediaControllerCallbackStub extends Binder implements MediaControllerCallbackInterface {
    /**
     * Held weakly, so the stub does not keep the dispatcher reachable; each get() may return null,
     * and every posting site checks for that before posting.
     */
    public final WeakReference callbackRef;

    public MediaControllerCallbackStub(final CallbackDispatcher callbackDispatcher) {
        // Registers this object under the descriptor string, and that same string is enforced on
        // incoming calls and written into the reply at the end of onTransact.
        this.attachInterface(MediaControllerCallbackStub.this, "android.support.v4.media.session.IMediaControllerCallback");
        callbackRef = new WeakReference(callbackDispatcher);
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return MediaControllerCallbackStub.this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        SessionEventParcel sessionEvent;
        // Every code except this one goes through the switch; this code skips enforceInterface and
        // only writes the descriptor into the reply.
        if(code != 1598968902) {
            CallbackDispatcher callbackDispatcher;
            switch(code) {
                case 1: {
                    // enforceInterface throws when the caller's token does not match, before any
                    // argument is read, so a parcel meant for another interface never reaches the
                    // dispatcher.
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    String eventName = data.readString();
                    // Nullable arguments come after an int flag: 0 means null and nothing more
                    // follows, and any other value means the object's parcel follows. The read
                    // order has to match the writer exactly, or later reads pick up the wrong
                    // bytes.
                    Bundle eventArgs = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    callbackDispatcher = (CallbackDispatcher)callbackRef.get();
                    if(callbackDispatcher != null) {
                        // Message 1 carries the event name as the first payload and the possibly
                        // null bundle as the second.
                        callbackDispatcher.post(1, eventName, eventArgs);
                    }
                    return true;
                }
                case 2: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    MediaControllerCallbackStub.this.onSessionDestroyed();
                    return true;
                }
                case 3: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    PlaybackStateParcel state = data.readInt() != 0 ? PlaybackStateParcel.CREATOR.createFromParcel(data) : null;
                    MediaControllerCallbackStub.this.onPlaybackStateChanged(state);
                    return true;
                }
                case 4: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    sessionEvent = data.readInt() != 0 ? SessionEventParcel.CREATOR.createFromParcel(data) : null;
                    MediaControllerCallbackStub.this.onSessionEvent(sessionEvent);
                    return true;
                }
                case 5: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    List items = data.createTypedArrayList(QueueItemParcel.CREATOR);
                    MediaControllerCallbackStub.this.onQueueChanged(((List)items));
                    return true;
                }
                case 6: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    CharSequence queueTitle = data.readInt() != 0 ? TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data) : null;
                    MediaControllerCallbackStub.this.onQueueTitleChanged(queueTitle);
                    return true;
                }
                case 7: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    MediaControllerCallbackStub.this.onExtrasChanged(extras);
                    return true;
                }
                case 8: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    MetadataParcel metadata = data.readInt() != 0 ? MetadataParcel.CREATOR.createFromParcel(data) : null;
                    MediaControllerCallbackStub.this.onMetadataChanged(metadata);
                    return true;
                }
                case 9: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    MediaControllerCallbackStub.this.onShuffleModeChanged(data.readInt());
                    return true;
                }
                case 10: {
                    // The value is read and ignored.
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    data.readInt();
                    return true;
                }
                case 11: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // Any nonzero int reads as true, and the boolean is posted boxed as message 11
                    // with no second payload.
                    boolean enabled = data.readInt() != 0;
                    callbackDispatcher = (CallbackDispatcher)callbackRef.get();
                    if(callbackDispatcher != null) {
                        callbackDispatcher.post(11, enabled, null);
                    }
                    return true;
                }
                case 12: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    MediaControllerCallbackStub.this.onRepeatModeChanged(data.readInt());
                    return true;
                }
                case 13: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // Code 13 carries no arguments after the token and only posts message 13 with
                    // both payloads null.
                    callbackDispatcher = (CallbackDispatcher)callbackRef.get();
                    if(callbackDispatcher != null) {
                        callbackDispatcher.post(13, null, null);
                    }
                    return true;
                }
                default: {
                    // Codes not listed here go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        // The reply holds only the descriptor string, and returning true marks the transaction as
        // handled.
        reply.writeString("android.support.v4.media.session.IMediaControllerCallback");
        return true;
    }

    @Override
    public final void onExtrasChanged(Bundle bundle) {
        throw new AssertionError();
    }

    @Override
    public final void onMetadataChanged(MetadataParcel metadataParcel) {
        throw new AssertionError();
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackStateParcel playbackStateParcel) {
        // The state is null when the sender's presence flag was 0, and it is posted unchanged as
        // message 2.
        CallbackDispatcher dispatcher = (CallbackDispatcher) callbackRef.get();
        if (dispatcher != null) {
            dispatcher.post(2, playbackStateParcel, null);
        }
    }

    @Override
    public final void onQueueChanged(List list) {
        throw new AssertionError();
    }

    @Override
    public final void onQueueTitleChanged(CharSequence charSequence) {
        throw new AssertionError();
    }

    @Override
    public final void onRepeatModeChanged(int n) {
        // The repeat mode is posted as message 12 with the int boxed, and no range check is done
        // on it.
        CallbackDispatcher dispatcher = (CallbackDispatcher) callbackRef.get();
        if (dispatcher != null) {
            dispatcher.post(12, n, null);
        }
    }

    @Override
    public final void onSessionDestroyed() {
        throw new AssertionError();
    }

    @Override
    public final void onSessionEvent(SessionEventParcel sessionEventParcel) {
        throw new AssertionError();
    }

    @Override
    public final void onShuffleModeChanged(int n) {
        // The shuffle mode is posted as message 9 in the same way as the repeat mode, with no
        // range check.
        CallbackDispatcher dispatcher = (CallbackDispatcher) callbackRef.get();
        if (dispatcher != null) {
            dispatcher.post(9, n, null);
        }
    }

    public static final int FLAG_NONE = 0;
}
