/*
 * Reads and replaces the whole stored interest list: a read takes the first value the store emits,
 * and a write swaps in the given list.
 */
package app.datastore

import androidx.datastore.core.DataStore
import app.data.InterestList
import kotlinx.coroutines.flow.first

/**
 * The locally stored interest categories.
 */
class DataStoreProtoRepository(private val interestStore: DataStore<InterestList>) {

    suspend fun readInterestList(): InterestList = interestStore.data.first()

    suspend fun writeInterestList(interestList: InterestList) {
        interestStore.updateData { interestList }
    }
}
