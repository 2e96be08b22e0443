package unnamed

// Information on an ad request that load steps hand on.
interface RequestInfo
