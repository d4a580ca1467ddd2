/*
 * Requests the latest release as JSON and decodes it into ReleaseJson. It returns an UpdateInfo
 * for the first asset matched against ".apk" when the release tag compares above the built-in
 * version string, and null in every other case. m and g follow the same pattern as ApkDownloader.
 */
package app.update;

import d6.m_2;
import d6.t_2;

import g6.z_2;

import java.util.Iterator;

import app.coroutines.C5_2;

import y6.p_2;
import y6.s_2;

/** Fetches the latest release and yields an {@link UpdateInfo} when it is newer and carries an APK. */
public final class LatestReleaseChecker extends M5.i_2 implements U5.e_2 {

    public LatestReleaseChecker(int arity, K5.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final K5.d_2 m(K5.d_2 completion, Object value) {
        return new LatestReleaseChecker(2, completion);
    }

    @Override
    public final Object g(Object object0, Object object1) {
        z_2 scope = (z_2)object0;
        return ((LatestReleaseChecker)this.m(((K5.d_2)object1), scope)).q(G5.z_2.a);
    }

    @Override
    public final Object q(Object obj) {
        G5.a_2.e(obj);
        A.i_2 requestBuilder = new A.i_2(11);
        requestBuilder.G("https://git.example/api/v1/repos/developer/project/releases/latest");
        requestBuilder.y("Accept", "application/json");
        B.e_2 request = requestBuilder.e();
        p_2 client = UpdateChecker.httpClient;
        client.getClass();
        s_2 response = new C6.j(client, request, false).e();
        UpdateInfo info = null;
        try {
            // A failed status or a null body yields null rather than an error. Decoding errors
            // instead propagate after the response is passed to C5_2.a.
            if(response.b()) {
                D6.g_2 body = response.V;
                if(body != null) {
                    String text = body.g();
                    ReleaseJson release = (ReleaseJson)UpdateChecker.json.a(text, ReleaseJson.Companion.serializer());
                    AssetJson apk = null;
                    Iterator iterator = release.assets.iterator();
                    while(iterator.hasNext()) {
                        AssetJson candidate = (AssetJson)iterator.next();
                        // Only the first match is used, and later matches are ignored.
                        if(t_2.f(candidate.name, ".apk", true)) {
                            apk = candidate;
                            break;
                        }
                    }

                    if(apk != null) {
                        v6.p_2 json = UpdateChecker.json;
                        // Trim, drop a leading "v"/"V" and anything after '-' before comparing versions
                        String latest = m_2.R(m_2.H(m_2.H(m_2.V(release.tagName).toString(), "v"), "V"), '-');
                        // An empty normalized tag is rejected before the comparison. The built-in
                        // "0.1.3" is normalized the same way, and UpdateInfo is built only when
                        // compareVersions returns a positive value.
                        if(latest.length() > 0
                                && UpdateChecker.compareVersions(latest, m_2.R(m_2.H(m_2.H(m_2.V("0.1.3").toString(), "v"), "V"), '-')) > 0) {
                            // Arguments follow the UpdateInfo constructor order: size first, then
                            // the normalized version, then the URL.
                            info = new UpdateInfo(apk.size, latest, apk.browserDownloadUrl);
                        }
                    }
                }
            }
        }
        catch(Throwable throwable) {
            try {
                throw throwable;
            }
            finally {
                C5_2.a(response, throwable);
            }
        }
        C5_2.a(response, null);
        return info;
    }
}
