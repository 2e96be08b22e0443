package unnamed

/** The app's activity base as the host of the pack creation steps (the steps pager is made on it). */
abstract class FragmentHostActivity : BaseActivity()
