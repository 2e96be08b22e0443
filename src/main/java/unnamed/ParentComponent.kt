package unnamed

// Ads SDK component that ComponentBuilder builds a child of.
class ParentComponent
