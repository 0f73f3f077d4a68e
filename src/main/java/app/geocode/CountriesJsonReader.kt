/*
 * Reads the countries.json asset into a UTF-8 string once, at construction, for CountriesLoader to
 * parse; an IOException from the asset escapes the constructor.
 */
package app.geocode

import android.content.Context
import java.nio.charset.Charset

class CountriesJsonReader(context: Context) {
    val countriesJson: String

    init {
        val inputStream = context.getAssets().open("countries.json")

        val size = inputStream.available()
        val buffer = ByteArray(size)

        inputStream.read(buffer)
        inputStream.close()

        countriesJson = String(buffer, Charset.forName("UTF-8"))
    }
}
