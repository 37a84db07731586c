package com.pelvalin.app

import org.junit.AfterClass
import org.junit.BeforeClass
import stubs.server.LuckyServer

/**
 * Base of the test classes that boot the app against one server stand-in: it starts before Robolectric creates
 * PelvaLinApp, so its AppState reads this server's address, and stops after the class.
 */
abstract class ServerPerClassTest {
    companion object {
        lateinit var server: LuckyServer

        @BeforeClass @JvmStatic
        fun startServer() { server = LuckyServer().start() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }
}
