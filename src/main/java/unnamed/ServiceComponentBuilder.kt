package unnamed

/** The app has no services, so nothing asks for this builder. */
interface ServiceComponentBuilder
