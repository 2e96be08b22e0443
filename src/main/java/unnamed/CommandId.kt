package unnamed

// Id of a script command.
data class CommandId(val code: String)
