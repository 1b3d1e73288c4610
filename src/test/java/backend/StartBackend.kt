package backend

import org.junit.Test

/**
 * The README's command that runs the stand-in backend alone, on port -Dbackend.port (8080, the
 * default gateway's) until the process is stopped. Not part of the test run (surefire's excludes).
 */
class StartBackend {
    @Test
    fun start() {
        val backend = Backend().start(System.getProperty("backend.port", Backend.PORT.toString()).toInt())
        println("Stand-in backend at ${backend.url}graphql/dortmund/de/ (Ctrl-C stops it)")
        Thread.currentThread().join()
    }
}
