package unnamed

/** The texture editor's name for the fragment base (a dialog when shown with show()). */
typealias BaseDialogFragment = BaseFragment
