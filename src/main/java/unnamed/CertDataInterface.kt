package unnamed

// The certificate data interface that CertDataStub answers for.
interface CertDataInterface
