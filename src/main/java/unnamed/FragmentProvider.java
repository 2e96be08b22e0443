package unnamed;

/**
 * Supplies this fragment as the owner whose view model store is used.
 */
public final class FragmentProvider extends v70 implements ky {
    public final androidx.fragment.app.l fragment;

    @Override
    public Object b() {
        return fragment;
    }

    public FragmentProvider(androidx.fragment.app.l fragment) {
        super(0);
        this.fragment = fragment;
    }
}
