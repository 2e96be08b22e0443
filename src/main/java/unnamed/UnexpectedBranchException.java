package unnamed;

/** Kotlin's NoWhenBranchMatchedException, thrown when a when has no branch for a value. */
public final class UnexpectedBranchException extends kotlin.NoWhenBranchMatchedException {
}
