/*
 * Exercises the public calls against a stub instance that is started once per test run. Sessions
 * come from a CAS ticket, a PHP session id or a token, and the checks cover the CAS URL, user
 * status, pictures and the refusal kinds.
 */
package ink.literate.scodok

import java.net.HttpURLConnection
import java.net.URI
import kotlin.io.path.*
import kotlin.test.*
import kotlinx.coroutines.runBlocking

// The stand-in instance of stubs/, on a free port, with users made here
private val url = createTempDirectory().let { folder ->
    folder.resolve("users.csv").writeText("staff@x,20,1,staff-token\nstudent@x,10,2,student-token")
    folder.resolve("2.jpg").writeText("picture")
    // Port 0 lets the stub take a free port; the stub's first output line ends with that port.
    val instance = ProcessBuilder("python3", "stubs/instance.py", "0", "$folder").start()
    // Stops the stub when the JVM exits.
    Runtime.getRuntime().addShutdownHook(Thread(instance::destroy))
    "http://127.0.0.1:" + instance.inputReader().readLine().substringAfterLast(" ")
}

class ScodokTest {
    private fun header(url: String, name: String) = (URI(url).toURL().openConnection() as HttpURLConnection).run {
        // The ticket and the cookie sit on the redirect response itself, so the redirect must not
        // be followed.
        instanceFollowRedirects = false
        getHeaderField(name)
    }

    // Signs in at the stand-in CAS that getCasUrl gives
    private suspend fun ticket() = header(getCasUrl(url) + "&user=staff@x", "Location").substringAfter("ticket=")

    @Test
    fun casUrl() = runBlocking {
        assertEquals("$url/cas/login", getCasUrl(url).substringBefore("?"))
    }

    @Test
    fun sessionFromCasTicket() = runBlocking {
        assertEquals(UserStatus.STAFF, getUserStatus(getSessionFromCasTicket(url, ticket()), "staff@x"))
    }

    @Test
    fun sessionFromPhpSessId() = runBlocking {
        val cookie = header("$url/services/doAuth.php?ticket=${ticket()}", "Set-Cookie")
        // The part of the cookie after the first '=' is the PHP session id; an empty email gives
        // UNKNOWN.
        Session(url, cookie.substringAfter("=")).use { assertEquals(UserStatus.UNKNOWN, getUserStatus(it, "")) }
    }

    // With sessions from tokens: staff get the picture of the NIP asked, students their own
    @Test
    fun pictures() = runBlocking {
        // The staff session fetches NIP 2's picture, written as 2.jpg above.
        assertEquals("picture", String(getProfilePictureBytes(getSessionFromToken(url, "staff-token"), "2")))
        // With a null NIP, the student still gets 2.jpg.
        assertEquals("picture", String(getProfilePictureBytes(getSessionFromToken(url, "student-token"), null)))
    }

    @Test
    fun refusals() = runBlocking<Unit> {
        assertFailsWith<ScodokException.TicketRefused> { getSessionFromCasTicket(url, "ST-forged") }
        assertFailsWith<ScodokException.TokenRefused> { getSessionFromToken(url, "forged") }
        // An unknown session id surfaces as a panic, hence InternalException.
        assertFailsWith<InternalException> { getUserStatus(Session(url, "unknown"), "staff@x") }
    }
}
