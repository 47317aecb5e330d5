/*
 * Prints the CAS URL, signs in with a ticket, then prints the user's status and the picture's byte
 * count for a null NIP.
 */
import ink.literate.scodok.*
import kotlinx.coroutines.runBlocking

// Usage: Example INSTANCE_URL TICKET EMAIL
fun main(args: Array<String>) = runBlocking {
    println(getCasUrl(args[0]))
    getSessionFromCasTicket(args[0], args[1]).use {
        println(getUserStatus(it, args[2]))
        println(getProfilePictureBytes(it, null).size)
    }
}
