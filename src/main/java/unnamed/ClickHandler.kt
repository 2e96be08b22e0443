package unnamed

// Handler of an offline ad's clicks.
interface ClickHandler
