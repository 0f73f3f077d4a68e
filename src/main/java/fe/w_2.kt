package fe

// fe is com.google.protobuf (lite); w_2 is what a message builder's build() gives.
typealias w_2 = com.google.protobuf.GeneratedMessageLite<*, *>
