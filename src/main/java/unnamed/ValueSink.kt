package unnamed

import java.util.function.Consumer

// java.util.function.Consumer of a value of any type.
interface ValueSink : Consumer<Any?>
