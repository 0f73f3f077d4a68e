/*
 * Turns work-database cursor rows into WorkRequest objects and supplies static helpers for
 * null-checked iteration and name-to-value mapping. mapCursor builds one request per row from a
 * fresh builder, so rows share no state.
 */
package app.storage

import android.database.Cursor
import android.util.Base64
import converter.WorkStatusConverter
import database.WorkDatabase
import java.util.Objects
import kotlin.jvm.internal.Intrinsics
import schema.ColumnSpec
import work.DefaultWorkRequest
import work.WorkRequest

object WorkRequestRowMapper : WorkDatabase.RowMapper<Cursor, List<WorkRequest>> {

    override fun mapCursor(cursor: Cursor): List<WorkRequest> {
        val columnSpec: ColumnSpec = WorkDatabase.COLUMN_SPEC

        val workRequestList = mutableListOf<WorkRequest>()

        // Each pass reads one row; when moveToNext returns false the loop ends, and a cursor with
        // no rows left yields an empty list.
        while (cursor.moveToNext()) {
            val builder = WorkRequest.builder()
            // Column 1 supplies the id; column 0 is never read.
            builder.setId(cursor.getString(1))

            // The integer in column 2 becomes the request status through WorkStatusConverter.
            val status = WorkStatusConverter.convert(cursor.getInt(2))

            // The cast lets status and output be set; a builder of any other type throws
            // ClassCastException.
            val work = (builder as DefaultWorkRequest.Builder).apply {
                this.status = status

                // A null column 3 leaves output null; otherwise the stored text is Base64-decoded
                // into bytes.
                output = cursor.getString(3)?.let { Base64.decode(it, Base64.DEFAULT) }
            }

            workRequestList.add(work.build())
        }

        return workRequestList
    }

    /** Null-checks both arguments under the given parameter names and returns the iterable's iterator. */
    @JvmStatic
    fun checkedIterator(
        iterable: Iterable<*>?,
        iterableName: String?,
        function: Function1<*, *>?,
        functionName: String?
    ): Iterator<*> {
        // Each check throws, naming the given parameter, when its argument is null, so iterator()
        // is reached only when both are non-null.
        Intrinsics.checkNotNullParameter(iterable, iterableName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return iterable!!.iterator()
    }

    /** Maps an out-of-quota policy value to its constant name. */
    @JvmStatic
    fun outOfQuotaPolicyName(policy: Int): String {
        if (policy == 1) {
            return "RUN_AS_NON_EXPEDITED_WORK_REQUEST"
        }
        if (policy == 2) {
            return "DROP_WORK_REQUEST"
        }
        // Any other value, such as 0, returns the string "null" rather than a null reference.
        return "null"
    }

    /** Resolves a token type name to its value; unknown names are rejected. */
    @JvmStatic
    fun tokenTypeValue(name: String?): Int {
        // A null name throws NullPointerException with this message before any comparison.
        Objects.requireNonNull(name, "Name is null")
        if (name == "DEFAULT_APP_CHECK_TOKEN") {
            return 1
        }
        // Only two names are accepted; for example "OTHER" throws IllegalArgumentException with
        // the name appended to the message.
        if (name != "UNKNOWN_APP_CHECK_TOKEN") {
            throw IllegalArgumentException(
                "No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType." + name
            )
        }
        return 2
    }
}
