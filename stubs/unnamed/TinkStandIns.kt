/*
 * Stand-ins for Google Tink's key-serialization types (com.google.crypto.tink), which the first
 * commit's CommonUtils names under made-up names: the HMAC key record, its proto message, the
 * parameter and key builders, and the parser interfaces that CommonUtils implements. Only the
 * members that CommonUtils calls; the proto message reads Tink's HmacKey wire format
 * (1 version, 2 params {1 hash, 2 tag size}, 3 key bytes) with protobuf-lite.
 */
package unnamed

import com.google.protobuf.ByteString
import com.google.protobuf.CodedInputStream
import com.google.protobuf.InvalidProtocolBufferException
import java.security.GeneralSecurityException

interface KeyParserFactory {
    fun parseKey(serialization: BaseDescriptorKey): ParsedKey
}

interface DescriptorHandler {
    fun invoke(o: Any)
}

interface ObjectSupplier {
    fun get(): Any
}

interface KeyDeserializer

interface BaseDescriptorKey

open class ParsedKey

class KeyTemplateProto(
    val typeUrl: String,
    val value: ByteString,
    val outputPrefixType: Int,
    val idRequirement: Int?,
) : BaseDescriptorKey

class ProtoExtensionSet private constructor() {
    companion object {
        @JvmField
        val EMPTY = ProtoExtensionSet()
    }
}

class ProtoParseException(message: String) : Exception(message)

class HmacKeyProtoMessage(private val version: Int, private val params: Params, private val key: ByteString) {
    class Params(private val hash: Int, private val tagSize: Int) {
        fun hashType(): Int = hash

        fun tagSize(): Int = tagSize
    }

    fun keyVersion(): Int = version

    fun params(): Params = params

    fun keyValue(): ByteString = key

    companion object {
        @JvmStatic
        fun parseFrom(value: ByteString, extensions: ProtoExtensionSet): HmacKeyProtoMessage {
            try {
                val fields = readFields(value.newCodedInput())
                val params = readFields(CodedInputStream.newInstance((fields[2] as ByteString?)?.toByteArray() ?: ByteArray(0)))
                return HmacKeyProtoMessage(fields[1] as Int? ?: 0,
                    Params(params[1] as Int? ?: 0, params[2] as Int? ?: 0), fields[3] as ByteString? ?: ByteString.EMPTY)
            } catch (e: InvalidProtocolBufferException) {
                throw ProtoParseException(e.message ?: "Bad HmacKey")
            }
        }

        private fun readFields(input: CodedInputStream): Map<Int, Any> {
            val fields = HashMap<Int, Any>()
            while (true) {
                val tag = input.readTag()
                if (tag == 0) return fields
                when (tag and 7) {
                    0 -> fields[tag ushr 3] = input.readInt32()
                    2 -> fields[tag ushr 3] = input.readBytes()
                    else -> input.skipField(tag)
                }
            }
        }
    }
}

enum class HashTypeEnum { UNKNOWN_HASH, SHA1, SHA384, SHA256, SHA512, SHA224 }

enum class HmacHashType { UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY }

class EnumConverter(private val values: Array<out Enum<*>>) {
    /**
     * The number is taken as a position in the enum, so 0 gives UNKNOWN_HASH or UNKNOWN_PREFIX.
     * Tink's converters throw GeneralSecurityException for the unknown values too.
     */
    fun fromProto(number: Int): Any =
        values.getOrNull(number) ?: throw GeneralSecurityException("Unknown value $number")
}

object HmacSerializationRegistry {
    @JvmField
    val HASH_TYPE_CONVERTER = EnumConverter(HashTypeEnum.values())

    @JvmField
    val OUTPUT_PREFIX_CONVERTER = EnumConverter(HmacHashType.values())
}

class HmacParameters(val keySize: Int, val tagSize: Int, val hashType: HashTypeEnum?, val variant: HmacHashType?)

class HmacKeyBuilder {
    private var keySize = 0
    private var tagSize = 0
    var hashType: HashTypeEnum? = null
    var variant: HmacHashType? = null

    fun setKeySize(size: Int) {
        keySize = size
    }

    fun setTagSize(size: Int) {
        tagSize = size
    }

    fun build(): HmacParameters {
        // Only the key size is checked here. Tink's HmacParameters builder also rejects an unset
        // hash type or variant, and a tag size under 10 bytes or above the hash's output.
        if (keySize < 16) throw GeneralSecurityException("Key too short: $keySize")
        return HmacParameters(keySize, tagSize, hashType, variant)
    }
}

class KeyBytes private constructor(val bytes: ByteArray) {
    companion object {
        @JvmStatic
        fun copyOf(bytes: ByteArray) = KeyBytes(bytes.copyOf())
    }
}

class HmacKey(val parameters: HmacParameters, val keyBytes: KeyBytes, val idRequirement: Int?) : ParsedKey()

class KeyDataBuilder {
    var parameters: HmacParameters? = null
    var keyBytes: KeyBytes? = null
    var idRequirement: Int? = null

    fun build(): ParsedKey {
        val params = parameters ?: throw GeneralSecurityException("No parameters")
        val bytes = keyBytes ?: throw GeneralSecurityException("No key bytes")
        // Tink's HmacKey builder also requires an idRequirement for prefixed variants and forbids
        // one without a prefix. This stub accepts any.
        if (bytes.bytes.size != params.keySize) throw GeneralSecurityException("Key size mismatch")
        return HmacKey(params, bytes, idRequirement)
    }
}
