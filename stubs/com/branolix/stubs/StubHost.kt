// Stand-in host for the outside servers the app talks to: one local TLS server on port 443 that
// answers for every host name the app names. src/test/resources/hosts maps those names to 127.0.0.1
// (the JVM reads it through -Djdk.net.hosts.file) and src/test/resources/stubs/truststore.p12 trusts
// its certificate (stubs/tls.pem). Each stand-in registers a handler for its host names.
package com.branolix.stubs

import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap

class StubHost : AutoCloseable {
    private val handlers = ConcurrentHashMap<String, (RecordedRequest) -> MockResponse>()
    private val server = MockWebServer()

    /** Hands every request for [hosts] to [handler]; a later registration for a host replaces the earlier one. */
    fun register(vararg hosts: String, handler: (RecordedRequest) -> MockResponse): StubHost {
        hosts.forEach { handlers[it] = handler }
        return this
    }

    fun start(port: Int = 443): StubHost {
        val pem = StubHost::class.java.getResource("/stubs/tls.pem")!!.readText()
        val held = HeldCertificate.decode(pem)
        server.protocols = listOf(Protocol.HTTP_1_1) // the Host header names the stand-in
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(held).build().sslSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val host = request.getHeader("Host").orEmpty().substringBefore(':')
                val handler = handlers[host] ?: return MockResponse().setResponseCode(404)
                return handler(request)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    /** How many requests the host has answered. */
    val requestCount: Int get() = server.requestCount

    override fun close() = server.shutdown()
}
