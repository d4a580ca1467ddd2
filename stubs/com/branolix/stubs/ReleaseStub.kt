// Stand-in for the project's release API at git.example (a Gitea/Forgejo-style
// /api/v1/repos/{owner}/{repo}/releases/latest) and its release-asset downloads. Releases are
// published with their APK bytes; "latest" is the most recently published one.
package com.branolix.stubs

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class ReleaseStub(private val owner: String = "developer", private val repo: String = "project") {
    private class Release(val tag: String, val assetName: String, val bytes: ByteArray)

    private val releases = CopyOnWriteArrayList<Release>()

    fun publish(tag: String, apk: ByteArray, assetName: String = "satsamp-$tag.apk"): ReleaseStub {
        releases += Release(tag, assetName, apk)
        return this
    }

    fun registerOn(host: StubHost): StubHost = host.register("git.example") { handle(it) }

    private fun downloadPath(r: Release) = "/$owner/$repo/releases/download/${r.tag}/${r.assetName}"

    private fun handle(req: RecordedRequest): MockResponse {
        val path = req.path.orEmpty().substringBefore('?')
        if (req.method != "GET") return MockResponse().setResponseCode(405)
        if (path == "/api/v1/repos/$owner/$repo/releases/latest") {
            // The releases API this imitates answers latest with the newest release that is
            // neither a draft nor a prerelease; there are no such flags here, so a tag such as
            // v0.1.10-rc1 counts as latest.
            val r = releases.lastOrNull() ?: return MockResponse().setResponseCode(404)
            val asset = JSONObject()
                .put("name", r.assetName)
                .put("size", r.bytes.size)
                .put("browser_download_url", "https://git.example${downloadPath(r)}")
            val body = JSONObject().put("tag_name", r.tag).put("assets", JSONArray().put(asset))
            return MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
        }
        val r = releases.firstOrNull { downloadPath(it) == path } ?: return MockResponse().setResponseCode(404)
        // Sent at a network's pace (64 KiB every 50 ms), so a download takes a while.
        return MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
            .setBody(Buffer().write(r.bytes))
            .throttleBody(64 * 1024L, 50, TimeUnit.MILLISECONDS)
    }
}
