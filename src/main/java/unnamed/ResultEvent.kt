package unnamed

// A result a ResultListener receives.
class ResultEvent
