package unnamed

// An object handed across a binder, as the ads interfaces pass it.
interface ObjectWrapper : IObjectWrapper
