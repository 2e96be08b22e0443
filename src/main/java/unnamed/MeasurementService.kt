package unnamed

import java.util.concurrent.atomic.AtomicInteger

// The service ServiceInitializer components belong to, with their counts.
class MeasurementService {
    @JvmField
    var componentCount = 0

    @JvmField
    val initializedCount = AtomicInteger()
}
