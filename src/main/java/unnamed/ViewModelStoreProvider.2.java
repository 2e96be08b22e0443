package unnamed;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
	public final Function0 ownerProducer;
	
	@Override
	public Object invoke() {
		// The producer is called on every invocation. Whatever it returns must be a
		// ViewModelStoreOwner, or the cast fails.
		ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
		Intrinsics.c(store, "ownerProducer().viewModelStore");
		return store;
	}
	
	public ViewModelStoreProvider(Function0 ownerProducer) {
		super(0);
		this.ownerProducer = ownerProducer;
	}
}
