package unnamed

import com.google.protobuf.GeneratedMessageLite

// Builder of a ReferrerDetailsMessage, started from its default instance.
class ReferrerDetailsMessageBuilder(marker: Any?) :
    GeneratedMessageLite.Builder<ReferrerDetailsMessage, ReferrerDetailsMessageBuilder>(ReferrerDetailsMessage.getDefaultInstance())
