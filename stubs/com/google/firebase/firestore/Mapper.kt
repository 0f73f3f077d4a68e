// Stand-in for Cloud Firestore written for this project (an in-memory store), not the real SDK:
// maps the app's classes (Kotlin data classes, Java beans) to document fields and back by plain
// Java reflection, the way the real SDK's class mapper does: properties are the public getters
// (getX / isX), public fields and setters, @PropertyName renames one, a private field of the same
// name is written when there is no setter (Kotlin vals), Date is stored as Timestamp, enums as
// their names, Int as Long, and a null @ServerTimestamp property is written as the write's time.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

internal object Mapper {
    private class Property(val name: String) {
        var getter: Method? = null
        var setter: Method? = null
        var field: Field? = null
        var serverTimestamp = false

        val type: Type get() = setter?.genericParameterTypes?.get(0) ?: this.field?.genericType ?: getter!!.genericReturnType

        fun read(obj: Any): Any? = getter?.invoke(obj) ?: field?.get(obj)

        fun write(obj: Any, value: Any?) {
            if (setter != null) setter!!.invoke(obj, value) else field!!.set(obj, value)
        }
    }

    private val classes = ConcurrentHashMap<Class<*>, Map<String, Property>>()

    /** A written value (a map or one of the app's objects) as document fields; sentinels are kept. */
    @Suppress("UNCHECKED_CAST")
    fun toMap(data: Any): Map<String, Any?> =
        toStore(data) as? Map<String, Any?> ?: throw IllegalArgumentException("Invalid data: ${data.javaClass.name} is not a map or an object")

    fun toStore(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Long, is Double, is Timestamp, is GeoPoint, is DocumentReference, is FieldValue -> value
        is Int, is Short, is Byte -> (value as Number).toLong()
        is Number -> value.toDouble()
        is Char -> value.toString()
        is Date -> Timestamp(value)
        is Enum<*> -> value.name
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k.toString() to toStore(v) }
        is Iterable<*> -> value.map { toStore(it) }
        is Array<*> -> value.map { toStore(it) }
        is IntArray -> value.map { it.toLong() }
        is LongArray -> value.toList()
        is DoubleArray -> value.toList()
        is BooleanArray -> value.toList()
        else -> properties(value.javaClass).values.filter { it.getter != null || it.field?.let { f -> Modifier.isPublic(f.modifiers) } == true }
            .associateTo(LinkedHashMap<String, Any?>()) { p ->
            val v = p.read(value)
            p.name to if (v == null && p.serverTimestamp) FieldValue.serverTimestamp() else toStore(v)
        }
    }

    /** A stored value as the given type (one of the app's classes, a list, a map, a Date...). */
    fun fromStore(value: Any?, type: Type): Any? {
        val (raw, args) = when (type) {
            is ParameterizedType -> type.rawType as Class<*> to type.actualTypeArguments.toList()
            is WildcardType -> return fromStore(value, type.upperBounds[0])
            is TypeVariable<*> -> return fromStore(value, type.bounds.firstOrNull() ?: Any::class.java)
            is GenericArrayType -> return fromStore(value, List::class.java)
            else -> type as Class<*> to emptyList()
        }
        if (value == null) return null
        val cls = if (raw.isPrimitive) boxed.getValue(raw) else raw
        fun fail(): Nothing = throw RuntimeException("Could not deserialize object. Failed to convert value of type ${value.javaClass.name} to ${cls.simpleName}")
        return when {
            cls == Any::class.java -> value
            cls == String::class.java -> value as? String ?: fail()
            cls == java.lang.Boolean::class.java -> value as? Boolean ?: fail()
            // toInt keeps only the low 32 bits, so a stored 3000000000 comes back as -1294967296.
            // The Firestore SDK's mapper throws instead for a value outside the 32-bit int range.
            cls == java.lang.Integer::class.java -> (value as? Number ?: fail()).toInt()
            cls == java.lang.Long::class.java -> (value as? Number ?: fail()).toLong()
            cls == java.lang.Double::class.java -> (value as? Number ?: fail()).toDouble()
            cls == java.lang.Float::class.java -> (value as? Number ?: fail()).toFloat()
            cls == java.lang.Short::class.java -> (value as? Number ?: fail()).toShort()
            cls == java.lang.Byte::class.java -> (value as? Number ?: fail()).toByte()
            cls == Date::class.java -> (value as? Timestamp)?.toDate() ?: value as? Date ?: fail()
            cls == Timestamp::class.java -> value as? Timestamp ?: (value as? Date)?.let { Timestamp(it) } ?: fail()
            cls.isInstance(value) && value !is Map<*, *> && value !is List<*> -> value
            cls.isEnum -> cls.enumConstants.firstOrNull { (it as Enum<*>).name == value } ?: fail()
            Collection::class.java.isAssignableFrom(cls) || Iterable::class.java.isAssignableFrom(cls) -> {
                val items = (value as? List<*> ?: fail()).map { fromStore(it, args.firstOrNull() ?: Any::class.java) }
                if (Set::class.java.isAssignableFrom(cls)) LinkedHashSet(items) else ArrayList(items)
            }
            Map::class.java.isAssignableFrom(cls) -> (value as? Map<*, *> ?: fail()).entries
                .associateTo(LinkedHashMap()) { (k, v) -> k to fromStore(v, args.getOrNull(1) ?: Any::class.java) }
            value is Map<*, *> -> toObject(value, cls)
            else -> fail()
        }
    }

    private fun toObject(data: Map<*, *>, cls: Class<*>): Any {
        val props = properties(cls)
        val obj = newInstance(cls, data, props)
        for ((name, value) in data) {
            // A stored field with no matching property is skipped silently in this stub. The SDK's
            // mapper logs a warning for it unless the class carries @IgnoreExtraProperties.
            val p = props[name] ?: continue
            if (p.setter == null && p.field == null) continue
            val converted = fromStore(value, p.type)
            if (converted != null || !(p.setter?.parameterTypes?.get(0) ?: p.field!!.type).isPrimitive) p.write(obj, converted)
        }
        return obj
    }

    /**
     * The no-argument constructor (Kotlin makes one when every parameter has a default); else Kotlin's
     * defaults constructor (params..., int masks, DefaultConstructorMarker) with the fields found in
     * [data] and defaults for the rest; else the constructor with the most parameters. Kotlin's
     * constructor properties are the class's first declared fields, in order, which gives each
     * parameter its name.
     */
    private fun newInstance(cls: Class<*>, data: Map<*, *>, props: Map<String, Property>): Any {
        // The SDK throws when a class declares no no-argument constructor. This stub instead goes
        // on to Kotlin's defaults constructor, or else to the constructor with the most
        // parameters.
        cls.declaredConstructors.firstOrNull { it.parameterCount == 0 }?.let { it.isAccessible = true; return it.newInstance() }
        val fields = cls.declaredFields.filter { !Modifier.isStatic(it.modifiers) }
        fun argFor(i: Int, type: Class<*>): Any? {
            val field = fields.getOrNull(i)?.takeIf { it.type == type } ?: return null
            val name = props.values.firstOrNull { it.field == field }?.name ?: field.name
            return if (data.containsKey(name)) fromStore(data[name], field.genericType) else null
        }
        val defaults = cls.declaredConstructors.firstOrNull { it.parameterTypes.lastOrNull()?.name == "kotlin.jvm.internal.DefaultConstructorMarker" }
        if (defaults != null) {
            val types = defaults.parameterTypes
            val n = (0..types.size).first { it + (it + 31) / 32 + 1 == types.size }
            val masks = IntArray((n + 31) / 32)
            val args = arrayOfNulls<Any?>(types.size)
            for (i in 0 until n) {
                args[i] = argFor(i, types[i]) ?: blank(types[i]).also { masks[i / 32] = masks[i / 32] or (1 shl (i % 32)) }
            }
            masks.forEachIndexed { j, m -> args[n + j] = m }
            return construct(defaults, args)
        }
        val ctor = cls.declaredConstructors.maxByOrNull { it.parameterCount }
            ?: throw RuntimeException("Could not deserialize object. Class ${cls.name} has no constructor")
        return construct(ctor, Array(ctor.parameterCount) { i -> argFor(i, ctor.parameterTypes[i]) ?: blank(ctor.parameterTypes[i]) })
    }

    private fun construct(ctor: Constructor<*>, args: Array<Any?>): Any {
        ctor.isAccessible = true
        return ctor.newInstance(*args)
    }

    private fun blank(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        java.lang.Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Double.TYPE -> 0.0
        java.lang.Float.TYPE -> 0f
        java.lang.Short.TYPE -> 0.toShort()
        java.lang.Byte.TYPE -> 0.toByte()
        java.lang.Character.TYPE -> ' '
        String::class.java -> ""
        List::class.java, Collection::class.java, Iterable::class.java -> emptyList<Any?>()
        Set::class.java -> emptySet<Any?>()
        Map::class.java -> emptyMap<Any?, Any?>()
        else -> null
    }

    private val boxed: Map<Class<*>, Class<*>> = mapOf(
        java.lang.Boolean.TYPE to java.lang.Boolean::class.java, java.lang.Integer.TYPE to java.lang.Integer::class.java,
        java.lang.Long.TYPE to java.lang.Long::class.java, java.lang.Double.TYPE to java.lang.Double::class.java,
        java.lang.Float.TYPE to java.lang.Float::class.java, java.lang.Short.TYPE to java.lang.Short::class.java,
        java.lang.Byte.TYPE to java.lang.Byte::class.java, java.lang.Character.TYPE to java.lang.Character::class.java,
    )

    private fun properties(cls: Class<*>): Map<String, Property> = classes.getOrPut(cls) {
        val props = LinkedHashMap<String, Property>()
        fun prop(name: String) = props.getOrPut(name) { Property(name) }
        for (m in cls.methods) {
            // Object's getClass, and Android's hidden Parcelable.getStability (a device hides it from reflection)
            if (Modifier.isStatic(m.modifiers) || m.parameterCount != 0 || m.declaringClass == Any::class.java || m.declaringClass.name.startsWith("android.")) continue
            // @Exclude is never checked here or in the loops below. A property that the SDK would
            // leave out is written and read like any other.
            val name = m.getAnnotation(PropertyName::class.java)?.value ?: beanName(m.name, m.returnType) ?: continue
            prop(name).getter = m
        }
        for (f in cls.fields) {
            if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers)) continue
            prop(f.getAnnotation(PropertyName::class.java)?.value ?: f.name).field = f.also { it.isAccessible = true }
        }
        var c: Class<*>? = cls
        while (c != null && c != Any::class.java) {
            for (m in c.declaredMethods) {
                if (Modifier.isStatic(m.modifiers) || !Modifier.isPublic(m.modifiers) || m.parameterCount != 1 || !m.name.startsWith("set") || m.name.length < 4) continue
                val p = prop(m.getAnnotation(PropertyName::class.java)?.value ?: beanName(m.name, null)!!)
                if (p.setter == null) p.setter = m
            }
            for (f in c.declaredFields) {
                if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers)) continue
                val p = props[f.getAnnotation(PropertyName::class.java)?.value ?: f.name] ?: continue
                if (p.field == null) p.field = f.also { it.isAccessible = true }
                if (f.isAnnotationPresent(ServerTimestamp::class.java)) p.serverTimestamp = true
            }
            c = c.superclass
        }
        props.values.forEach { p -> if (p.getter?.isAnnotationPresent(ServerTimestamp::class.java) == true) p.serverTimestamp = true }
        props.values.removeAll { it.getter == null && it.field == null && it.setter == null }
        props
    }

    private fun beanName(method: String, returnType: Class<*>?): String? {
        val rest = when {
            method.startsWith("get") && method.length > 3 && returnType != Void.TYPE -> method.substring(3)
            method.startsWith("is") && method.length > 2 && (returnType == java.lang.Boolean.TYPE || returnType == java.lang.Boolean::class.java) -> method.substring(2)
            method.startsWith("set") && method.length > 3 -> method.substring(3)
            else -> return null
        }
        return rest[0].lowercaseChar() + rest.substring(1)
    }
}
