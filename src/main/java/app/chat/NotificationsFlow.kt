package app.chat

import app.store.DocumentData

class NotificationsFlow(
    private val upstream: ek.g_2<DocumentData>
) : ek.g_2<Boolean> {

    override suspend fun a(collector: ek.h<Boolean>) {
        upstream.a(NotificationsCollector(collector))
    }

    // Reads notifications.newMessagesEnabled, false when it isn't a Boolean
    class NotificationsCollector(
        private val collector: ek.h<Boolean>
    ) : ek.h<DocumentData> {

        override suspend fun c(value: DocumentData) {
            // This cast is not safe: a missing or non-map "notifications" field throws here. Only
            // the inner flag falls back to false.
            val notificationsMap = value["notifications"] as Map<*, *>
            val result = notificationsMap["newMessagesEnabled"] as? Boolean ?: false
            collector.c(result)
        }
    }
}
