/*
 * Compares two ints and throws the checked AssertFailException, with the message prefixed by
 * "FAIL: ", when they differ; the single instance is reached through INSTANCE.
 */
package fr.ellerio.secp256k1;

import kotlin.jvm.internal.Intrinsics;

public final class NativeSecp256k1Util {
    public static final NativeSecp256k1Util INSTANCE = new NativeSecp256k1Util();

    public final void assertEquals(int expected, int actual, String str) throws AssertFailException {
        Intrinsics.checkNotNullParameter(str, "message");
        if (expected != actual) {
            throw new AssertFailException("FAIL: ".concat(str));
        }
    }

    private NativeSecp256k1Util() {
    }

    public static final class AssertFailException extends Exception {
        public AssertFailException(String str) {
            super(str);
        }
    }

}
