package unnamed

import androidx.activity.result.contract.ActivityResultContracts

/** Asks the user for a new document of mimeType; the launch input is its suggested name, the result its Uri (null when cancelled). */
class OctetStreamContract(mimeType: String) : ActivityResultContracts.CreateDocument(mimeType)
