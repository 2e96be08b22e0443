package unnamed

// Context a script command runs in.
interface ScriptContext
