package unnamed

// Module that gives a banner component its timeout policy.
class TimeoutModule(val policy: TimeoutPolicy)
