/*
 * Converts each upstream DocumentData into a SecretAccessRequest and passes it to the downstream
 * collector's c, with ProfileCollector as the bridge.
 */
package app.chat

import app.model.SecretAccessRequest
import app.store.DocumentData
import app.ui.support.Support

class ProfileFlow(
    private val upstream: ek.g_2<DocumentData>
) : ek.g_2<SecretAccessRequest> {

    override suspend fun a(collector: ek.h<SecretAccessRequest>) {
        upstream.a(ProfileCollector(collector))
    }

    // Falls back to the default config when the document can't be parsed
    class ProfileCollector(
        private val collector: ek.h<SecretAccessRequest>
    ) : ek.h<DocumentData> {

        override suspend fun c(value: DocumentData) {
            // A null parse result is replaced by Support.createDefaultConfig(), so a value is
            // always passed on.
            val profile = value.parse(SecretAccessRequest::class.java) ?: Support.createDefaultConfig()
            collector.c(profile)
        }
    }
}
