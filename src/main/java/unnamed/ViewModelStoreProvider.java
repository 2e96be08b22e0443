package unnamed;

/**
 * Asks the producer for the owner on every call and returns that owner's view model store.
 */
public final class ViewModelStoreProvider extends v70 implements ky {
    public final ky ownerProducer;

    @Override
    public Object b() {
        k41 store = ((l41) ownerProducer.b()).k();
        b50.c(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(ky ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
