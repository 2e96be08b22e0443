package unnamed

/** The pack's fourth step, its authors, as the pager creates it and AppComponent injects it; AuthorsFragment holds its code. */
class Step4Fragment : AuthorsFragment()
