/*
 * Client entry point for the module install API. checkAvailability rejects empty or null input,
 * merges the APIs into one ModuleAvailabilityRequest, and then either returns an already completed
 * task when the merged list is empty or builds a remote call that ModuleInstallRemoteCall carries
 * out.
 */
package moduleinstall;

import android.content.Context;

import b4.c_2;

import app.client.j;

import e4.s_2;

import java.util.Arrays;

import l0.u_2;

import o4.d_2;

public final class ModuleInstallClient extends c4.f_2 {
    public static final u_2 API = new u_2("ModuleInstall.API", new g4.b_2(1), new Q4.b_2(14));

    public ModuleInstallClient(Context context, u_2 api, c4.b_2 options, c4.e_2 settings) {
        super(context, api, options, settings);
    }

    public final w4.i_2 checkAvailability(j... apis) {
        int length = apis.length;
        // The messages state the rules: at least one API must be given, and none may be null.
        s_2.a("Please provide at least one OptionalModuleApi.", length > 0);
        for (int i = 0; i < length; i++) {
            s_2.f("Requested API must not be null.", apis[i]);
        }
        ModuleAvailabilityRequest fromModules = ModuleAvailabilityRequest.fromModules(Arrays.asList(apis), false);
        // When the merged list is empty, no remote call is made and the task is completed at once
        // with an h4.a_2 built from 0 and true.
        if (fromModules.modules.isEmpty()) {
            h4.a_2 response = new h4.a_2(0, true);
            w4.i_2 task = new w4.i_2();
            task.h(response);
            return task;
        }
        d2.a_2 callBuilder = new d2.a_2();
        callBuilder.e = new c_2[]{d_2.c};
        callBuilder.c = 27301;
        callBuilder.b = false;
        // Call type 0 makes ModuleInstallRemoteCall send transaction code 1 with a type 0 callback
        // stub.
        callBuilder.d = new ModuleInstallRemoteCall(this, fromModules, 0);
        return b(0, callBuilder.a());
    }
}
