package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Supplies this fragment as the owner whose view model store is used.
 */
public final class FragmentProvider extends v70 implements ky {
    public final Fragment fragment;

    @Override
    public Object b() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
