package app.chat

import app.store.DocumentData

class TextMessageEligibilityFlow(
    private val upstream: ek.g_2<DocumentData>
) : ek.g_2<Boolean> {

    override suspend fun a(collector: ek.h<Boolean>) {
        upstream.a(TextMessageEligibilityCollector(collector))
    }

    // Reads the textMessageEligibility flag, false when missing
    class TextMessageEligibilityCollector(
        private val collector: ek.h<Boolean>
    ) : ek.h<DocumentData> {

        override suspend fun c(value: DocumentData) {
            // A document without this field reads as false, so it is treated as not eligible.
            val flag = value["textMessageEligibility", Boolean::class.java] ?: false
            collector.c(flag)
        }
    }
}
