package unnamed

/** The GUI editor's name for the drop-down adapter that offers every item. */
typealias PrefixAdapter = StringListAdapter
