package unnamed

// Facts about the running ads SDK.
interface RuntimeInfo
