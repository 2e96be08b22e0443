package unnamed

// A component of a MeasurementService.
abstract class ServiceComponent(@JvmField val service: MeasurementService)
