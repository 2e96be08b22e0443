package unnamed

/** The colour a colour seek bar edits: another name of AbstractColor. */
typealias SeekBarModel = AbstractColor
