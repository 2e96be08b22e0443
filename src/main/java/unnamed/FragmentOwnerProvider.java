package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Returns the fragment itself as the owner whose ViewModelStore holds the view model.
 */
public final class FragmentOwnerProvider extends Lambda implements Function0 {
	public final Fragment fragment;
	
	@Override
	public Object invoke() {
		return fragment;
	}
	
	public FragmentOwnerProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
