package com.branolix.data.wavlake

import com.branolix.stubs.StubHost
import com.branolix.stubs.WavlakeStub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class WavlakeApiTest {
    @Test
    fun mapsHttpFailuresToTheServersMessage() = runBlocking {
        val stub = WavlakeStub()
        stub.register(StubHost()).start().use {
            val api = WavlakeApi()
            assertEquals(WavlakeResult.Failed(FailureKind.HTTP, "Artist not found"), api.artist("nobody"))
            stub.outage = 1
            assertEquals(WavlakeResult.Failed(FailureKind.HTTP, "Service unavailable"), api.track("tr-drive"))
            val ok = api.rankings(7, "Electronic", 25) as WavlakeResult.Ok
            assertEquals(listOf("tr-drive"), ok.value.map { it.id })
            assertEquals("/api/v1/content/rankings?sort=sats&days=7&limit=25&genre=Electronic", stub.requests.last())
        }
    }
}
