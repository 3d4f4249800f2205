/*
 * Keeps one shared provider that wraps a new FeatureFlagsImpl in an InstanceSupplier. get returns
 * the wrapped instance, and checkReady calls initialize on it before returning true.
 */
package unnamed;

public final class LazyInstanceProvider implements ValueSupplier {
    public static LazyInstanceProvider instance = new LazyInstanceProvider();

    public final SupplierHolders.InstanceSupplier lazyValue;

    public LazyInstanceProvider() {
        FeatureFlagsImpl factory = new FeatureFlagsImpl();
        lazyValue = new SupplierHolders.InstanceSupplier<>(factory);
    }

    @Override
    public final Object get() {
        return (FeatureFlags) lazyValue.instance;
    }

    public static boolean checkReady() {
        ((FeatureFlags) instance.get()).initialize();
        return true;
    }
}
