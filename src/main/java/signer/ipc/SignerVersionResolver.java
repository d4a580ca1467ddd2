package signer.ipc;

import android.content.Context;

/**
 * Declares integer version lookups by context and name, one of which also takes a boolean flag.
 */
public interface SignerVersionResolver {

    int getVersion(Context context, String name);

    int getVersionOrDefault(Context context, String name, boolean flag);
}
