package unnamed

// The ads SDK's component that ad loaders are built from.
interface AdsComponent
