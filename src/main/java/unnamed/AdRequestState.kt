package unnamed

// State of ad requests; a flagged request marks it.
interface AdRequestState {
    fun setFlagged(flagged: Boolean)
}
