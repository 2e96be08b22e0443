package unnamed;

/** The view models' base under its other name: BaseEditorViewModel. */
public abstract class BaseViewModel extends BaseEditorViewModel {
    protected BaseViewModel() {
        super();
    }

    protected BaseViewModel(AppContext appContext, StringsProvider stringsProvider) {
        super(appContext, stringsProvider);
    }
}
