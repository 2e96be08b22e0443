package unnamed

import java.util.concurrent.Executor

// A receiver's session, only its executor.
interface ReceiverSession {
    val executor: Executor
}
