package unnamed

// Module that gives a banner component its render settings.
class RenderModule(val settings: RenderSettings, val renderer: Any?)
