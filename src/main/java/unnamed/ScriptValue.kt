package unnamed

// A value of a script.
interface ScriptValue
