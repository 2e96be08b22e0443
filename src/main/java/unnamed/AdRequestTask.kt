package unnamed

// Ads SDK request task, only as far as AdRequestHolder names it.
interface AdRequestTask<AdT>
