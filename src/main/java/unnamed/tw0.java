package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda under the compiled app's short name: invokeSuspend
 * hands on to r and create to p.
 */
public abstract class tw0 extends SuspendLambda implements sj<Object> {
    public tw0(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Object r(Object result);

    public abstract sj p(Object value, Continuation<?> completion);

    @Override
    public Object invokeSuspend(Object result) {
        return r(result);
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return p(value, completion);
    }
}
