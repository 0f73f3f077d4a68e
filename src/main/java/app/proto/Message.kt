package app.proto

/** The protobuf-lite message type the cache-clearing functions return. */
typealias Message = com.google.protobuf.MessageLite
