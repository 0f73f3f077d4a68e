/*
 * Supplies interest categories, preferring the copy kept in the proto DataStore and otherwise
 * parsing the bundled asset and saving the result back to the store. The asset text is read once
 * at construction. load returns a cold flow, so the store is read, and possibly written, on each
 * collection. The two conversions mirror each other: each copies the category name, plus the emoji
 * and name of every item, between the Interest model and the InterestCategory and InterestItem
 * protos.
 */
package app.cache

import android.content.Context
import app.data.InterestCategory
import app.data.InterestItem
import app.data.InterestList
import app.datastore.DataStoreProtoRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.nornevik.slo.common.models.Interest
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InterestRepository(
    val dataStoreProtoRepository: DataStoreProtoRepository,
    context: Context
) {
    val interestsJson: String

    init {
        val inputStream = context.assets.open("profile_interests.json")
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        inputStream.close()
        interestsJson = String(buffer, Charset.forName("UTF-8"))
    }

    suspend fun load(): Flow<List<Interest>> = flow {
        val interestList = dataStoreProtoRepository.readInterestList().categoriesList

        // An empty stored list is treated as never saved and falls through to the asset. An asset
        // that parses to no categories is saved as empty, so the next load parses the asset again.
        if (!interestList.isNullOrEmpty()) {
            try {
                val categories = interestList.map { interest ->
                    Interest(
                        categoryName = interest.categoryName,
                        items = interest.itemsList.map { item ->
                            Interest.Item(
                                emoji = item.emoji,
                                name = item.name
                            )
                        }
                    )
                }
                emit(categories)
            } catch (e: Exception) {
                // Failures are ignored; the flow completes without a value
            }

        } else {
            try {
                val type = Types.newParameterizedType(
                    MutableList::class.java,
                    Interest::class.java
                )
                val adapter = Moshi.Builder().build().adapter<List<Interest>>(type)
                // A null parse result becomes an empty list, which is still saved and emitted.
                val parsedList = adapter.fromJson(interestsJson) ?: emptyList()

                // Saving comes before emit so that the next load takes the stored branch. If the
                // write throws, the catch skips the emit and the flow ends with no value.
                saveInterests(parsedList)

                emit(parsedList)
            } catch (e: Exception) {
                // Failures are ignored; the flow completes without a value
            }

        }
    }

    /**
     * Builds one InterestList message holding every category in the order given, then passes it to
     * the repository's write.
     */
    private suspend fun saveInterests(list: List<Interest>) {
        dataStoreProtoRepository.writeInterestList(
            InterestList.newBuilder().apply {
                addAllCategories(list.map { category ->
                    InterestCategory.newBuilder().apply {
                        categoryName = category.categoryName
                        addAllItems(category.items.map { item ->
                            InterestItem.newBuilder().apply {
                                emoji = item.emoji
                                name = item.name
                            }.build()
                        })
                    }.build()
                })
            }.build()
        )
    }
}
