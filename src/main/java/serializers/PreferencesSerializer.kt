package serializers

import app.data.Preferences

// The developer options (devOption.pb).
object PreferencesSerializer {
    val instance = ProtoSerializer(Preferences.getDefaultInstance(), Preferences::parseFrom)
}
