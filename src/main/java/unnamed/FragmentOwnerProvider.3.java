package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Supplies this fragment as the view model owner, so the view model is scoped to this fragment
 * alone.
 */
public final class FragmentOwnerProvider
extends Lambda
implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment lVar) {
        super(0);
        this.fragment = lVar;
    }

    @Override
    public Fragment invoke() {
        Fragment fragment = this.fragment;
        return fragment;
    }
}
