// Stand-in for Cloud Firestore written for this project: an in-memory document store kept in this
// process (one store behind FirebaseFirestore.getInstance()), not the real SDK. It has only the
// members the app calls. Writes apply at once and their Tasks are already complete (listeners added
// to them run on the main looper, as play-services-tasks does); snapshot listeners are told on
// registration and again after every write that changes what they see.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import com.google.firebase.Timestamp
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class FirebaseFirestore private constructor() {
    /** Documents by full path ("users/u1", "swipes/u1/likedUsers/u2"); a path order is an id order. */
    private val docs = TreeMap<String, Map<String, Any?>>()
    private val registrations = CopyOnWriteArrayList<Registration<*>>()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, checkPath(collectionPath, 1))

    /** Test hook of this stand-in: forgets every document and every snapshot listener. */
    fun reset() {
        synchronized(docs) { docs.clear() }
        registrations.clear()
    }

    internal fun read(path: String): Map<String, Any?>? = synchronized(docs) { docs[path] }

    /** Replaces the document at [path] with what [change] makes of it (null deletes), then tells the listeners. */
    internal fun write(path: String, change: (Map<String, Any?>?) -> Map<String, Any?>?): Task<Void> {
        try {
            synchronized(docs) {
                val next = change(docs[path])
                if (next == null) docs.remove(path) else docs[path] = next
            }
        } catch (e: FirebaseFirestoreException) {
            return Tasks.forException(e)
        }
        registrations.forEach { it.check() }
        return Tasks.forResult(null)
    }

    internal fun run(query: Query): List<QueryDocumentSnapshot> {
        val prefix = query.path + "/"
        val found = synchronized(docs) {
            docs.subMap(prefix, prefix + '\uffff').filterKeys { it.indexOf('/', prefix.length) < 0 }
        }.map { (path, data) -> QueryDocumentSnapshot(DocumentReference(this, path), data) }
        return query.apply(found)
    }

    internal fun <T> listen(executor: Executor, listener: EventListener<T>, compute: () -> T): ListenerRegistration =
        Registration(executor, listener, compute).also { registrations.add(it); it.check() }

    private inner class Registration<T>(
        val executor: Executor,
        val listener: EventListener<T>,
        val compute: () -> T,
    ) : ListenerRegistration {
        @Volatile private var removed = false
        private var last: Any? = this

        fun check() {
            if (removed) return
            val now = compute()
            synchronized(this) { if (now == last) return; last = now }
            executor.execute { if (!removed) listener.onEvent(now, null) }
        }

        override fun remove() {
            removed = true
            registrations.remove(this)
        }
    }

    companion object {
        private val store by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = store

        internal fun checkPath(path: String, parity: Int): String {
            val segments = path.trim('/').split('/')
            require(path.isNotEmpty() && segments.none { it.isEmpty() } && segments.size % 2 == parity) {
                "Invalid ${if (parity == 1) "collection" else "document"} reference: $path"
            }
            return segments.joinToString("/")
        }
    }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

enum class MetadataChanges { EXCLUDE, INCLUDE }

class FirebaseFirestoreException(detailMessage: String, val code: Code) : FirebaseException(detailMessage) {
    enum class Code { OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, NOT_FOUND, ALREADY_EXISTS, PERMISSION_DENIED, ABORTED, UNAVAILABLE }
}

class DocumentReference internal constructor(internal val firestore: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(firestore, path + "/" + FirebaseFirestore.checkPath(collectionPath, 1))

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(snapshot())

    internal fun snapshot() = DocumentSnapshot(this, firestore.read(path))

    /** Writes [data] (a map or one of the app's objects) over the whole document. */
    fun set(data: Any): Task<Void> {
        val fields = Mapper.toMap(data)
        return firestore.write(path) { Values.merge(emptyMap(), fields, deep = false) }
    }

    /** With SetOptions.merge(), only the given fields change (nested maps field by field); a missing document is made. */
    fun set(data: Any, options: SetOptions): Task<Void> {
        val fields = Mapper.toMap(data)
        return firestore.write(path) { old -> Values.merge(if (options.merge) old ?: emptyMap() else emptyMap(), fields, deep = options.merge) }
    }

    /** Updates the given fields (keys are dotted paths); fails with NOT_FOUND when the document does not exist. */
    fun update(data: Map<String, Any?>): Task<Void> {
        val changes = data.map { (k, v) -> FieldPath.fromDotted(k).segments to Mapper.toStore(v) }
        return firestore.write(path) { old ->
            if (old == null) throw FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
            changes.fold(old) { doc, (field, value) -> Values.setAt(doc, field, value) }
        }
    }

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> {
        val data = linkedMapOf(field to value)
        for (i in moreFieldsAndValues.indices step 2) data[moreFieldsAndValues[i] as String] = moreFieldsAndValues[i + 1]
        return update(data)
    }

    fun delete(): Task<Void> = firestore.write(path) { null }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        addSnapshotListener(TaskExecutors.MAIN_THREAD, MetadataChanges.EXCLUDE, listener)

    /**
     * The metadataChanges argument is not read, so events come only when the data seen changes,
     * and no event ever carries an error. Firestore with INCLUDE also reports metadata-only
     * changes such as pending writes, and it can report errors to the listener.
     */
    fun addSnapshotListener(executor: Executor, metadataChanges: MetadataChanges, listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        firestore.listen(executor, listener) { snapshot() }

    override fun equals(other: Any?) = other is DocumentReference && other.path == path
    override fun hashCode() = path.hashCode()
    override fun toString() = "DocumentReference($path)"
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val filters: List<Triple<List<String>, String, Any?>> = emptyList(),
    private val orders: List<Pair<List<String>, Direction>> = emptyList(),
    private val limit: Long = -1,
    private val cursor: DocumentSnapshot? = null,
    private val cursorValues: List<Any?>? = null,
    private val startAtValues: List<Any?>? = null,
    private val endAtValues: List<Any?>? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun copy(
        filters: List<Triple<List<String>, String, Any?>> = this.filters,
        orders: List<Pair<List<String>, Direction>> = this.orders,
        limit: Long = this.limit,
        cursor: DocumentSnapshot? = this.cursor,
        cursorValues: List<Any?>? = this.cursorValues,
        startAtValues: List<Any?>? = this.startAtValues,
        endAtValues: List<Any?>? = this.endAtValues,
    ) = Query(firestore, path, filters, orders, limit, cursor, cursorValues, startAtValues, endAtValues)

    private fun where(field: FieldPath, op: String, value: Any?) = copy(filters = filters + Triple(field.segments, op, Mapper.toStore(value)))

    fun whereEqualTo(field: String, value: Any?): Query = where(FieldPath.fromDotted(field), "==", value)
    fun whereIn(field: String, values: List<Any?>): Query {
        require(values.size in 1..30) { "'in' filters need between 1 and 30 values" }
        return where(FieldPath.fromDotted(field), "in", values)
    }
    fun whereArrayContains(field: String, value: Any): Query = where(FieldPath.fromDotted(field), "array-contains", value)
    fun whereArrayContains(field: FieldPath, value: Any): Query = where(field, "array-contains", value)

    @JvmOverloads
    fun orderBy(field: String, direction: Direction = Direction.ASCENDING): Query =
        copy(orders = orders + (FieldPath.fromDotted(field).segments to direction))

    /**
     * Here a limit of 0 gives no documents and a negative one gives all of them, since apply only
     * takes when the limit is at least 0. Firestore instead throws IllegalArgumentException for
     * any limit that is not positive.
     */
    fun limit(limit: Long): Query = copy(limit = limit)

    /** Starts after the given values of the orderBy fields, in their order. */
    fun startAfter(vararg fieldValues: Any?): Query = copy(cursor = null, cursorValues = fieldValues.map { Mapper.toStore(it) })

    /** Starts after the given document (its orderBy fields, then its id). */
    fun startAfter(snapshot: DocumentSnapshot): Query = copy(cursor = snapshot, cursorValues = null)

    /** Starts at the given values of the orderBy fields, in their order (those equal are kept). */
    fun startAt(vararg fieldValues: Any?): Query = copy(startAtValues = fieldValues.map { Mapper.toStore(it) })

    /** Ends at the given values of the orderBy fields, in their order (those equal are kept). */
    fun endAt(vararg fieldValues: Any?): Query = copy(endAtValues = fieldValues.map { Mapper.toStore(it) })

    fun get(): Task<QuerySnapshot> = Tasks.forResult(QuerySnapshot(firestore.run(this)))

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        addSnapshotListener(TaskExecutors.MAIN_THREAD, MetadataChanges.EXCLUDE, listener)

    /**
     * As for documents, metadataChanges is ignored here, and the listener never gets an error.
     */
    fun addSnapshotListener(executor: Executor, metadataChanges: MetadataChanges, listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.listen(executor, listener) { QuerySnapshot(firestore.run(this)) }

    internal fun apply(all: List<QueryDocumentSnapshot>): List<QueryDocumentSnapshot> {
        var docs = all.filter { doc -> filters.all { (field, op, value) -> matches(Values.getAt(doc.data, field), op, value) } }
        docs = docs.filter { doc -> orders.all { Values.has(doc.data, it.first) } }
        val keys = orders.map { (field, dir) -> { d: DocumentSnapshot -> Values.getAt(d.data, field).takeIf { it != Values.MISSING } } to dir } +
            ({ d: DocumentSnapshot -> d.id } to (orders.lastOrNull()?.second ?: Direction.ASCENDING))
        val order = Comparator<DocumentSnapshot> { a, b ->
            for ((key, dir) in keys) {
                val c = Values.compare(key(a), key(b))
                if (c != 0) return@Comparator if (dir == Direction.DESCENDING) -c else c
            }
            0
        }
        docs = docs.sortedWith(order)
        if (cursor != null) docs = docs.filter { order.compare(it, cursor) > 0 }
        if (cursorValues != null) docs = docs.filter { doc -> compareTo(doc, cursorValues, keys) > 0 }
        if (startAtValues != null) docs = docs.filter { doc -> compareTo(doc, startAtValues, keys) >= 0 }
        if (endAtValues != null) docs = docs.filter { doc -> compareTo(doc, endAtValues, keys) <= 0 }
        return if (limit >= 0) docs.take(limit.toInt()) else docs
    }

    /** The document against the bound values, field by field in the orderBy order. */
    private fun compareTo(doc: DocumentSnapshot, values: List<Any?>, keys: List<Pair<(DocumentSnapshot) -> Any?, Direction>>): Int {
        for (i in values.indices) {
            val (key, dir) = keys[i]
            val c = Values.compare(key(doc), values[i]).let { if (dir == Direction.DESCENDING) -it else it }
            if (c != 0) return c
        }
        return 0
    }

    private fun matches(actual: Any?, op: String, value: Any?): Boolean = when (op) {
        "==" -> actual != Values.MISSING && Values.same(actual, value)
        "in" -> actual != Values.MISSING && (value as List<*>).any { Values.same(actual, it) }
        else -> actual is List<*> && actual.any { Values.same(it, value) }
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {
    /** A reference to a new document with an id made here. */
    fun document(): DocumentReference = document(autoId())

    fun document(documentPath: String): DocumentReference =
        DocumentReference(firestore, path + "/" + FirebaseFirestore.checkPath(documentPath, 1))

    private fun autoId(): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        return String(CharArray(20) { chars[random.nextInt(chars.length)] })
    }

    private companion object { val random = java.security.SecureRandom() }
}

open class DocumentSnapshot internal constructor(val reference: DocumentReference, private val fields: Map<String, Any?>?) {
    val id: String get() = reference.id
    /** The fields, a fresh copy each time (changing it changes nothing stored). */
    val data: Map<String, Any?>? get() = fields?.let { Values.copy(it) as Map<String, Any?> }

    fun exists(): Boolean = fields != null

    operator fun get(field: String): Any? = Values.getAt(fields, FieldPath.fromDotted(field).segments).takeIf { it != Values.MISSING }?.let { Values.copy(it) }
    /** As Firestore, takes a primitive class (Kotlin's Boolean::class.java) too: the value comes as its boxed type. */
    fun <T : Any> get(field: String, valueType: Class<T>): T? = valueType.kotlin.javaObjectType.cast(Mapper.fromStore(get(field), valueType))
    fun getString(field: String): String? = get(field) as String?
    fun getLong(field: String): Long? = (get(field) as Number?)?.toLong()
    fun getDouble(field: String): Double? = (get(field) as Number?)?.toDouble()
    fun getBoolean(field: String): Boolean? = get(field) as Boolean?
    fun getTimestamp(field: String): Timestamp? = get(field) as Timestamp?

    /** The document as one of the app's classes, or null when it does not exist. */
    open fun <T> toObject(valueType: Class<T>): T? = fields?.let { valueType.cast(Mapper.fromStore(it, valueType)) }

    override fun equals(other: Any?) = other is DocumentSnapshot && other.reference == reference && other.fields == fields
    override fun hashCode() = reference.hashCode() * 31 + fields.hashCode()
    override fun toString() = "DocumentSnapshot(${reference.path}, $fields)"
}

class QueryDocumentSnapshot internal constructor(reference: DocumentReference, fields: Map<String, Any?>) : DocumentSnapshot(reference, fields) {
    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}

class QuerySnapshot internal constructor(private val docs: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    val documents: List<DocumentSnapshot> get() = docs
    fun isEmpty(): Boolean = docs.isEmpty()
    fun size(): Int = docs.size
    fun <T> toObjects(clazz: Class<T>): List<T> = docs.map { it.toObject(clazz) }
    override fun iterator(): Iterator<QueryDocumentSnapshot> = docs.iterator()
    override fun equals(other: Any?) = other is QuerySnapshot && other.docs == docs
    override fun hashCode() = docs.hashCode()
}

class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        private val MERGE = SetOptions(true)

        @JvmStatic
        fun merge(): SetOptions = MERGE
    }
}

class FieldPath private constructor(internal val segments: List<String>) {
    override fun equals(other: Any?) = other is FieldPath && other.segments == segments
    override fun hashCode() = segments.hashCode()
    override fun toString() = segments.joinToString(".")

    companion object {
        @JvmStatic
        fun of(vararg fieldNames: String): FieldPath = FieldPath(fieldNames.toList())

        // No check is made here, so an empty name, as from "a..b", "" or a trailing dot, is kept
        // as a segment. Firestore throws IllegalArgumentException for such a dotted path.
        internal fun fromDotted(path: String) = FieldPath(path.split('.'))
    }
}

/** Sentinels that are worked out against the stored value when a write lands. */
abstract class FieldValue internal constructor() {
    internal abstract fun applyTo(old: Any?): Any?

    companion object {
        @JvmStatic
        fun serverTimestamp(): FieldValue = object : FieldValue() {
            // The device's clock at the moment of the write is stored at once. In Firestore the
            // server sets the time, and until then a local snapshot reads the field as null by
            // default.
            override fun applyTo(old: Any?) = Timestamp.now()
        }

        @JvmStatic
        fun increment(l: Long): FieldValue = object : FieldValue() {
            // A Long sum here wraps on overflow, so Long.MAX_VALUE incremented by 1 becomes
            // Long.MIN_VALUE. Firestore instead clamps an integer increment to Long.MAX_VALUE or
            // Long.MIN_VALUE.
            override fun applyTo(old: Any?) = when (old) {
                is Long -> old + l
                is Double -> old + l
                else -> l
            }
        }

        @JvmStatic
        fun increment(l: Double): FieldValue = object : FieldValue() {
            override fun applyTo(old: Any?) = if (old is Number) old.toDouble() + l else l
        }
    }
}

class GeoPoint(val latitude: Double, val longitude: Double) : Comparable<GeoPoint> {
    init {
        require(latitude in -90.0..90.0 && longitude in -180.0..180.0) { "Invalid GeoPoint: $latitude, $longitude" }
    }

    override fun compareTo(other: GeoPoint): Int = compareValuesBy(this, other, { it.latitude }, { it.longitude })
    override fun equals(other: Any?) = other is GeoPoint && other.latitude == latitude && other.longitude == longitude
    override fun hashCode() = latitude.hashCode() * 31 + longitude.hashCode()
    override fun toString() = "GeoPoint { latitude=$latitude, longitude=$longitude }"
}

/** On a Date or Timestamp property: written as the server's time when the value is null. */
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ServerTimestamp

/** The name a property has in the document. */
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class PropertyName(val value: String)

/** Stored values: null, Boolean, Long, Double, String, Timestamp, GeoPoint, DocumentReference, List, Map. */
internal object Values {
    val MISSING = Any()

    fun getAt(doc: Map<String, Any?>?, field: List<String>): Any? {
        var at: Any? = doc ?: return MISSING
        for (name in field) {
            val map = at as? Map<*, *> ?: return MISSING
            if (!map.containsKey(name)) return MISSING
            at = map[name]
        }
        return at
    }

    fun has(doc: Map<String, Any?>?, field: List<String>) = getAt(doc, field) != MISSING

    /** [doc] with [value] at [field] (sentinels worked out against the old value), making maps on the way. */
    fun setAt(doc: Map<String, Any?>, field: List<String>, value: Any?): Map<String, Any?> {
        val result = LinkedHashMap(doc)
        val name = field[0]
        if (field.size == 1) {
            result[name] = if (value is FieldValue) value.applyTo(doc[name]) else resolve(value)
        } else {
            @Suppress("UNCHECKED_CAST")
            result[name] = setAt(doc[name] as? Map<String, Any?> ?: emptyMap(), field.drop(1), value)
        }
        return result
    }

    /** [old] with [fields] written in; with [deep], nested maps are merged field by field. */
    fun merge(old: Map<String, Any?>, fields: Map<String, Any?>, deep: Boolean): Map<String, Any?> {
        var result = old
        for ((name, value) in fields) {
            @Suppress("UNCHECKED_CAST")
            result = if (deep && value is Map<*, *>) {
                LinkedHashMap(result).also { it[name] = merge(result[name] as? Map<String, Any?> ?: emptyMap(), value as Map<String, Any?>, true) }
            } else {
                setAt(result, listOf(name), value)
            }
        }
        return result
    }

    /** Works out the sentinels nested in a written value. */
    private fun resolve(value: Any?): Any? = when (value) {
        is FieldValue -> value.applyTo(null)
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { (k, v) -> k as String to resolve(v) }
        is List<*> -> value.map { resolve(it) }
        else -> value
    }

    @Suppress("UNCHECKED_CAST")
    fun copy(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k as String to copy(v) }
        is List<*> -> value.mapTo(ArrayList()) { copy(it) }
        else -> value
    }

    private fun rank(v: Any?) = when (v) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is Timestamp -> 3
        is String -> 4
        is DocumentReference -> 5
        is GeoPoint -> 6
        is List<*> -> 7
        else -> 8
    }

    fun same(a: Any?, b: Any?) = rank(a) == rank(b) && compare(a, b) == 0

    /** Firestore's order of values: by type first, then by value. */
    fun compare(a: Any?, b: Any?): Int {
        val r = rank(a).compareTo(rank(b))
        if (r != 0) return r
        // Numbers are compared with Double.compareTo, which puts NaN after every other number,
        // while Firestore orders NaN before all numbers. Strings are compared by UTF-16 unit,
        // while Firestore orders them by their UTF-8 bytes, so the two orders can differ for
        // characters outside the basic plane.
        return when (a) {
            null -> 0
            is Boolean -> a.compareTo(b as Boolean)
            is Long -> if (b is Long) a.compareTo(b) else a.toDouble().compareTo((b as Number).toDouble())
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is Timestamp -> a.compareTo(b as Timestamp)
            is String -> a.compareTo(b as String)
            is DocumentReference -> a.path.compareTo((b as DocumentReference).path)
            is GeoPoint -> a.compareTo(b as GeoPoint)
            is List<*> -> {
                val other = b as List<*>
                for (i in 0 until minOf(a.size, other.size)) compare(a[i], other[i]).let { if (it != 0) return it }
                a.size.compareTo(other.size)
            }
            else -> {
                val x = (a as Map<*, *>).entries.sortedBy { it.key as String }
                val y = (b as Map<*, *>).entries.sortedBy { it.key as String }
                for (i in 0 until minOf(x.size, y.size)) {
                    (x[i].key as String).compareTo(y[i].key as String).let { if (it != 0) return it }
                    compare(x[i].value, y[i].value).let { if (it != 0) return it }
                }
                x.size.compareTo(y.size)
            }
        }
    }
}
