/*
 * Stand-ins for protobuf-lite's message machinery under the made-up names that the first commit's
 * copies of generated messages use: VersionedContent (protobuf-javalite's GeneratedMessageLite
 * shape) and FlagsMessage/SettingsMessage (the Play services-shaded copy, with int-coded
 * dynamicMethod). Only the members that these copies call; messages here carry no wire parsing.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

interface ProtoMessageOrBuilder

abstract class ProtoMessage<M, B> : ProtoMessageOrBuilder {
    enum class MethodKind {
        GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO, NEW_MUTABLE_INSTANCE,
        NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER,
    }

    abstract fun dispatch(kind: MethodKind): Any?

    class DefaultParser<T>(val defaultInstance: T)

    abstract class BaseBuilder<M, B>(val defaultInstance: M) : ProtoMessageOrBuilder

    companion object {
        private val defaults = ConcurrentHashMap<Class<*>, Any>()

        @JvmStatic
        fun registerDefault(type: Class<*>, instance: Any) {
            defaults[type] = instance
        }
    }
}

class RawSchemaInfo(val defaultInstance: Any, val info: String, val objects: Array<Any>)

object ByteSequence {
    class Literal(val bytes: ByteArray)

    @JvmField
    val EMPTY = Literal(ByteArray(0))
}

interface LiteMessageMarker

abstract class LiteMessage {
    abstract fun dynamicMethod(method: Int, args: Any?): Any?

    fun newBuilderInstance(): Any? = dynamicMethod(5, null)

    companion object {
        private val defaults = ConcurrentHashMap<Class<*>, LiteMessage>()

        @JvmStatic
        fun registerDefaultInstance(type: Class<*>, instance: LiteMessage) {
            defaults[type] = instance
        }

        /** A new message of the default instance's type; the bytes are not read. */
        @JvmStatic
        fun parseMessage(defaultInstance: LiteMessage, bytes: BytesValue, registry: ExtensionRegistryHandle): LiteMessage =
            defaultInstance.dynamicMethod(4, null) as LiteMessage
    }
}

class MessageSchemaInfo(val defaultInstance: LiteMessage, val info: String, val objects: Array<Any>)

class BytesValue(val bytes: ByteArray) {
    companion object {
        @JvmField
        val EMPTY = BytesValue(ByteArray(0))
    }
}

class ExtensionRegistryHandle

interface MessageParser

class DefaultMessageParser : MessageParser

class NestedSettings {
    companion object {
        private val DEFAULT = NestedSettings()

        @JvmStatic
        fun getDefaultInstance() = DEFAULT
    }
}

class FlagsMessageBuilder(val message: Any?)

class SettingsMessageBuilder(val message: Any?)
