package unnamed;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.Continuation under the compiled app's short name. */
public interface sj<T> extends Continuation<T> {
}
