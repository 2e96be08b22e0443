package unnamed;

/** kotlin.NoWhenBranchMatchedException, as the compiled app names it. */
public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
    public NoWhenBranchMatchedException() {
        super();
    }
}
