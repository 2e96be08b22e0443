package unnamed

// A source that has response headers.
interface ResponseSource {
    fun getResponseHeaders(): Map<String, List<String>>
}
