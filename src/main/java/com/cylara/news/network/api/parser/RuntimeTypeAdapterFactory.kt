/*
 * Lets Gson read and write a polymorphic base type by keeping a label field in each JSON object.
 * Subtypes are registered with unique labels first. When Gson asks for an adapter for the base
 * type, create builds a delegate adapter per registered subtype and returns one adapter that picks
 * a delegate by the value's runtime class when writing and by the label when reading. The
 * label-to-adapter map is built at that moment, so a subtype registered afterwards has no delegate
 * in that adapter.
 */
package com.cylara.news.network.api.parser

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

@Suppress("UNCHECKED_CAST")
class RuntimeTypeAdapterFactory<T> private constructor(
    private val baseType: Class<*>, private val typeFieldName: String, private val maintainType: Boolean) : TypeAdapterFactory {

    companion object {
        fun <T> of(baseType: Class<T>, typeFieldName: String, maintainType: Boolean): RuntimeTypeAdapterFactory<T> {
            return RuntimeTypeAdapterFactory(baseType, typeFieldName, maintainType)
        }
    }

    private val labelToType = LinkedHashMap<String, Class<Any>>()
    private val typeToLabel = LinkedHashMap<Class<*>, String>()

    override fun <R : Any> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Only the exact base class is handled; for any other type, registered subtypes included,
        // null lets Gson's other factories answer.
        if (type.rawType != baseType) {
            return null
        }
        val labelToAdapter = LinkedHashMap<String, TypeAdapter<Any>>()
        val typeToAdapter = LinkedHashMap<Class<*>, TypeAdapter<Any>>()
        for ((key, value) in labelToType) {
            // getDelegateAdapter skips this factory when finding each subtype's adapter, so each
            // subtype is written and read by the adapter Gson would otherwise use for it.
            val delegate = gson.getDelegateAdapter(this, TypeToken.get(value)) as TypeAdapter<Any>
            labelToAdapter[key] = delegate
            typeToAdapter[value] = delegate
        }

        // nullSafe wraps this adapter, so a JSON null reads as null and a null value writes null
        // without reaching write or read.
        return object : TypeAdapter<R>() {
            @Throws(IOException::class)
            override fun write(out: JsonWriter, value: R) {
                // Lookup uses the exact runtime class, so an instance of an unregistered subclass
                // of a registered subtype is not found and the write throws.
                val valueClass = value.javaClass
                val label = typeToLabel[valueClass]
                val adapter = typeToAdapter[valueClass] as TypeAdapter<R>?
                    ?: throw JsonParseException("cannot serialize " + valueClass.name + "; did you forget to register a subtype?")
                val raw = adapter.toJsonTree(value).asJsonObject

                // With maintainType the subtype's JSON goes out unchanged, so its own fields must
                // already carry the type field.
                if (maintainType) {
                    Streams.write(raw, out)
                    return
                }

                // The label is added first, then the subtype's fields; for a label "a" and fields
                // {x:1}, the output is {type field:"a", x:1}.
                val rewritten = JsonObject()
                if (raw.has(typeFieldName)) {
                    throw JsonParseException("cannot serialize " + valueClass.name + " because it already defines a field named " + typeFieldName)
                }

                rewritten.add(typeFieldName, JsonPrimitive(label))
                for ((key, value) in raw.entrySet()) {
                    rewritten.add(key, value)
                }

                Streams.write(rewritten, out)
            }

            @Throws(IOException::class)
            override fun read(reader: JsonReader): R? {
                val jsonElement = Streams.parse(reader)
                val labelJsonElement: JsonElement?

                labelJsonElement = if (maintainType) {
                    jsonElement.asJsonObject.get(typeFieldName)
                } else {
                    jsonElement.asJsonObject.remove(typeFieldName)
                }

                if (labelJsonElement == null) {
                    throw JsonParseException("cannot deserialize " + baseType + " because it does not define a field named " + typeFieldName)
                }

                val label = labelJsonElement.asString
                // A label with no registered subtype makes read return null instead of throwing.
                val adapter = labelToAdapter[label]
                        ?: return null

                return adapter.fromJsonTree(jsonElement) as R
            }
        }.nullSafe()
    }

    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        // A type or a label already registered, either one, is rejected; returning this lets
        // registrations be chained.
        if (typeToLabel.containsKey(type) || labelToType.containsKey(label)) {
            throw IllegalArgumentException("types and labels must be unique")
        }

        labelToType[label] = type as Class<Any>
        typeToLabel[type] = label
        return this
    }
}
