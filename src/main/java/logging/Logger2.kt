package logging

/** Logger2 is the same logger. */
typealias Logger2 = Logger
