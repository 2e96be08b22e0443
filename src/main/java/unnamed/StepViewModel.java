package unnamed;

import androidx.lifecycle.ViewModel;

/** Base of the pack-creation steps' view models: androidx's ViewModel. */
public abstract class StepViewModel extends ViewModel {
}
