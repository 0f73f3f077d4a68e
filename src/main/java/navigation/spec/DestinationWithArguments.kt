package navigation.spec

// A destination with its arguments filled in: compose-destinations' Direction.
typealias DestinationWithArguments = com.ramcosta.composedestinations.spec.Direction
