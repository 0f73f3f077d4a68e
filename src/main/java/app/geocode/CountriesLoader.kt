/*
 * Parses the JSON text from CountriesJsonReader into a list of Country with Moshi and emits that
 * list once to the given collector. JSON that parses to null becomes an empty list. Any exception
 * is swallowed, so a parse failure emits nothing.
 */
package app.geocode

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.nornevik.slo.common.models.Country
import kotlinx.coroutines.flow.FlowCollector

class CountriesLoader(
    private val countriesJsonReader: CountriesJsonReader,
)  {
    suspend operator fun invoke(collector: FlowCollector<List<Country>>) {
        try {
            val moshi = Moshi.Builder().build()
            val countries = moshi
                .adapter<List<Country>>(
                    Types.newParameterizedType(List::class.java, Country::class.java)
                )
                .fromJson(countriesJsonReader.countriesJson)
                ?: emptyList()

            collector.emit(countries)

        } catch (e: Exception) {
            // Failures while parsing or emitting are ignored
        }
    }
}
