package app.mapping

// The user mapper under the package the destinations import it from.
typealias UserMapper = mappers.UserMapper
