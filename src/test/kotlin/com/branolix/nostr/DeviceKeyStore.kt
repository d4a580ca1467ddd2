/*
 * Registers a JCA provider named AndroidKeyStore that offers a KeyStore and an AES KeyGenerator,
 * both backed by one map from alias to secret key. Generating a key with a spec that names an
 * alias stores a real 256-bit AES key under that alias. The KeyStore finds it there later.
 * Repeated install() calls register the provider only once.
 */
package com.branolix.nostr

import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The device's "AndroidKeyStore" (hardware-backed key storage), which Robolectric lacks: a JCA
 * provider of that name that keeps generated AES keys in memory under their aliases.
 */
object DeviceKeyStore {
    /**
     * The map is shared by every Gen and Store instance. Being concurrent, it can be read and
     * written from several threads without extra locking.
     */
    private val keys = ConcurrentHashMap<String, SecretKey>()

    fun install() {
        if (Security.getProvider("AndroidKeyStore") != null) return
        // The provider is added at the end of the provider list. Only requests that name
        // AndroidKeyStore reach Gen, while a plain AES request still gets an earlier provider.
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "device key store") {
            init {
                // Each getInstance call gets a new instance, and instances share state only
                // through keys.
                putService(object : Service(this, "KeyStore", "AndroidKeyStore", Store::class.java.name, null, null) {
                    override fun newInstance(p: Any?): Any = Store()
                })
                putService(object : Service(this, "KeyGenerator", "AES", Gen::class.java.name, null, null) {
                    override fun newInstance(p: Any?): Any = Gen()
                })
            }
        })
    }

    private class Gen : KeyGeneratorSpi() {
        /**
         * The alias stays empty until engineInit receives a spec, so a key generated before that
         * is stored under the empty alias.
         */
        private var alias = ""
        // KeyGenParameterSpec is read by reflection: the provider outlives each test's class loader.
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // A spec without a public getKeystoreAlias method makes this throw.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        }
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        /**
         * Uses SunJCE's generator at 256 bits and ignores the given random source and key size. It
         * replaces any key already stored under the alias.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES", "SunJCE").apply { init(256) }.generateKey().also { keys[alias] = it }
    }

    private class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Copies the alias set first, so the enumeration is fixed at the time of the call.
         */
        override fun engineAliases() = Collections.enumeration(keys.keys.toList())
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * Only SecretKey entries are accepted, and any other Key fails the cast.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key as SecretKey }
        override fun engineSetKeyEntry(alias: String, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate?) = throw UnsupportedOperationException()
        /**
         * Nothing is written or read, so load(null) before use does nothing and the map alone
         * holds the entries.
         */
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
    }
}
