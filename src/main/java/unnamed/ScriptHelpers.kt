package unnamed

// Script helpers, only the command id of a code.
object ScriptHelpers {
    @JvmStatic
    fun toCommand(code: String) = CommandId(code)
}
