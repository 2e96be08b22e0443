package unnamed

// Gives ClientProvider its client.
interface AdClientSource {
    fun client(): AdClient
}
