/*
 * Checks when UpdateChecker.check offers the latest release on StubHost: not without a release, an
 * .apk asset or a higher version, and then as the tag's numbers without the v or -rc1.
 */
package com.branolix.update

import com.branolix.stubs.ReleaseStub
import com.branolix.stubs.StubHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UpdateRulesTest {
    @Test
    fun offersOnlyANumericallyNewerReleaseThatCarriesAnApk() = runBlocking {
        val releases = ReleaseStub()
        StubHost().also { releases.registerOn(it) }.start().use {
            assertNull(UpdateChecker.check("0.1.1")) // no release yet
            releases.publish("v0.1.10-rc1", ByteArray(1))
            // Needs a numeric comparison: 10 > 9, whereas as text "0.1.10" sorts before "0.1.9".
            assertEquals("0.1.10", UpdateChecker.check("0.1.9")?.version)
            assertNull(UpdateChecker.check("v0.1.10"))
            assertNull(UpdateChecker.check("0.2"))
            releases.publish("v0.3.0", ByteArray(1), assetName = "satsamp-0.3.0.zip")
            assertNull(UpdateChecker.check("0.1.1"))
        }
    }
}
