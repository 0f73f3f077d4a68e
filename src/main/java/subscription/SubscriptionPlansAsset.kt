/*
 * Reads subscription_plans.json from the app assets in the constructor, doing that I/O on the
 * calling thread, and keeps the UTF-8 text.
 */
package subscription

import android.content.Context
import java.nio.charset.Charset

class SubscriptionPlansAsset(context: Context) {
    val subscriptionPlansJson: String

    init {
        val inputStream = context.assets.open("subscription_plans.json")
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        subscriptionPlansJson = String(buffer, Charset.forName("UTF-8"))
    }
}
