/*
 * Converts Scarlet websocket messages to and from objects with Gson. The factory fetches a Gson
 * TypeAdapter for the requested type and wraps it in an adapter. toMessage writes JSON through a
 * UTF-8 writer into an okio buffer and sends it as text, and fromMessage decodes text or UTF-8
 * bytes back through the same TypeAdapter.
 */
package app.websocket2

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageAdapter
import okio.Buffer
import java.io.OutputStreamWriter
import java.io.StringReader
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets

class GsonMessageAdapter<T> private constructor(
        private val gson: Gson,
        private val typeAdapter: TypeAdapter<T>
) : MessageAdapter<T> {

    override fun toMessage(data: T): Message {
        val buffer = Buffer()
        val jsonWriter = gson.newJsonWriter(OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8))
        typeAdapter.write(jsonWriter, data)
        // Closing flushes the OutputStreamWriter into the buffer; reading the buffer before this
        // could miss characters the writer still holds.
        jsonWriter.close()
        return Message.Text(buffer.readByteString().utf8())
    }

    override fun fromMessage(message: Message): T {
        val stringValue = when (message) {
            is Message.Text -> message.value
            is Message.Bytes -> String(message.value, Charsets.UTF_8)
        }
        val jsonReader = gson.newJsonReader(StringReader(stringValue))
        // A JSON null that the adapter reads as null makes !! throw a NullPointerException.
        return typeAdapter.read(jsonReader)!!
    }

    class GsonMessageAdapterFactory @JvmOverloads constructor(
            private val gson: Gson = defaultGson
    ) : MessageAdapter.Factory {

        companion object Companion {
            /**
             * Shared by every factory built without its own Gson.
             */
            private val defaultGson = Gson()
        }

        override fun create(type: Type, annotations: Array<Annotation>): MessageAdapter<*> {
            // The annotations are ignored, and the cast to TypeAdapter<Any> is unchecked.
            val typeAdapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
            return GsonMessageAdapter(gson, typeAdapter)
        }
    }
}
