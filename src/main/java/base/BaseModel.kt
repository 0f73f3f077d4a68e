package base

/** The models' common base: the project's StableMarker. */
typealias BaseModel = app.core.StableMarker
