/*
 * Declares one method that produces a D2.e_2 for a context and name, using the given resolver.
 */
package signer.ipc;

import android.content.Context;

public interface SignerVersionLoader {

    D2.e_2 loadVersion(Context context, String name, SignerVersionResolver signerVersionResolver);
}
