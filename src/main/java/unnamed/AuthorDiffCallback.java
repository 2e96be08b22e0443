/*
 * Decides whether two author items match for list diffing: they match only when their image files
 * are equal and both files exist on disk at the moment of comparison.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthorDiffCallback
extends Lambda<Boolean>
implements Function2<AuthorItem, AuthorItem, Boolean> {
    /**
     * The callback holds no state, so this one shared instance serves every adapter that uses it.
     */
    public static final AuthorDiffCallback INSTANCE = new AuthorDiffCallback();

    public AuthorDiffCallback() {
        super(2);
    }

    @Override
    public Boolean invoke(AuthorItem oldAuthor, AuthorItem newAuthor) {
        Intrinsics.checkNotNullParameter(oldAuthor, "oldItem");
        Intrinsics.checkNotNullParameter(newAuthor, "newItem");
        boolean authorsSame = Intrinsics.areEqual((Object) oldAuthor.imageFile, (Object) newAuthor.imageFile);
        // Each comparison hits the file system twice, and a missing file makes the result false
        // even when the two paths are equal.
        return authorsSame && oldAuthor.imageFile.exists() && newAuthor.imageFile.exists();
    }
}
