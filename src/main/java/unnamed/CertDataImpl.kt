package unnamed

// Certificate data behind a CertDataStub: the wrapped certificate and its version.
abstract class CertDataImpl : CertDataStub() {
    @JvmField
    var version = 0

    abstract fun getObjectWrapper(): IObjectWrapper?
}
