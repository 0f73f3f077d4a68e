package app.store.providers

// The module instances the singleton component is built with (AppComponent's constructor). The
// providers are objects, so these carry no state.
class FirebaseModule

class DataModule

class ProvidersModule
