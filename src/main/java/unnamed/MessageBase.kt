package unnamed

// Protocol buffers lite message base, only as far as MessageInfoFactory calls it.
abstract class MessageBase {
    abstract fun newMessageInfo(method: Int, arg0: Any?, arg1: Any?): Any?

    companion object {
        // A message class's default instance is its instance made with no arguments.
        @JvmStatic
        fun <T : MessageBase> getDefaultInstance(type: Class<T>): T = type.getDeclaredConstructor().newInstance()
    }
}
