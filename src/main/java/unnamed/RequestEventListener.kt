package unnamed

// Told when a RequestQueue takes a request.
interface RequestEventListener {
    fun onRequestEvent()
}
