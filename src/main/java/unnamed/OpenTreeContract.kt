package unnamed

import androidx.activity.result.contract.ActivityResultContracts

/** Picks a folder (a mod); the input is the folder to start in, or null. */
class OpenTreeContract : ActivityResultContracts.OpenDocumentTree()
