/*
 * Passes audio device add and remove events to one of two targets, chosen by kind. For a
 * PlaybackManager, both events re-check whether output is on Bluetooth, and a removal that ends a
 * Bluetooth route during playback pauses the player session. For the t2.d_2 target, both events
 * call t2.b_2.c on its fields a, i and h and pass the result to its method a. On removal, h is
 * cleared first if it held one of the removed devices.
 */
package app.playback;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.util.Log;

import java.util.Objects;

import m.o_2;

import n2.x;

import app.callback2.w_2;

public final class AudioDeviceListener extends AudioDeviceCallback {
    // 0: target is a PlaybackManager; otherwise an audio capabilities receiver
    public final int kind;
    /**
     * Its type depends on kind and is only known through the casts in the callbacks, so a
     * mismatched kind and target fails with a ClassCastException.
     */
    public final Object target;

    public AudioDeviceListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] audioDeviceInfoArr) {
        switch (this.kind) {
            case 0:
                V5.j.f("devices", audioDeviceInfoArr);
                PlaybackManager manager = (PlaybackManager) this.target;
                // Adding a device only refreshes the Bluetooth flag and never pauses playback.
                manager.checkBluetoothOutput();
                return;
            default:
                t2.d_2 receiver = (t2.d_2) this.target;
                receiver.a(t2.b_2.c(receiver.a, receiver.i, receiver.h));
                return;
        }
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] audioDeviceInfoArr) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                V5.j.f("devices", audioDeviceInfoArr);
                PlaybackManager manager = (PlaybackManager) obj;
                // The flag is read before the re-check so that a change from true to false can be
                // seen. Pausing needs the route to have been Bluetooth, to be Bluetooth no longer,
                // and the manager to be ready.
                boolean wasBluetooth = manager.bluetoothOutput;
                manager.checkBluetoothOutput();
                // Pause when the Bluetooth route disappears while playing
                if (wasBluetooth && !manager.bluetoothOutput && manager.ready) {
                    Log.d("PlaybackManager", "Bluetooth audio route lost — pausing");
                    try {
                        // With no player session there is nothing to pause. An exception from
                        // pausing is logged rather than thrown out of the device callback.
                        w_2 player = manager.playerSession;
                        if (player != null) {
                            player.k();
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        Log.w("PlaybackManager", "Pause on BT loss failed", e);
                        return;
                    }
                }
                return;
            default:
                t2.d_2 receiver = (t2.d_2) obj;
                o_2 routedDevice = receiver.h;
                int sdkInt = x.a;
                // If the routed device was removed, the routing is cleared before capabilities are
                // recomputed, so the removed device is no longer used. The removed devices are
                // compared with the device that the routing wrapper holds.
                for (AudioDeviceInfo audioDeviceInfo : audioDeviceInfoArr) {
                    if (routedDevice != null && Objects.equals(audioDeviceInfo, routedDevice.a)) {
                        receiver.h = null;
                        break;
                    }
                }
                // The recompute runs on every removal, whether or not the routed device was among
                // the removed ones.
                receiver.a(t2.b_2.c(receiver.a, receiver.i, receiver.h));
                return;
        }
    }
}
