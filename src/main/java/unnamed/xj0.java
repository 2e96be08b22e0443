package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

/** kotlin.jvm.internal.PropertyReference1Impl under the compiled app's short name. */
public class xj0 extends PropertyReference1Impl implements p70 {
    public xj0(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
