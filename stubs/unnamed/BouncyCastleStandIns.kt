/*
 * Stand-ins for BouncyCastle's ASN.1 and digest types (org.bouncycastle.asn1, .crypto.digests)
 * under the made-up names that the first commit's CommonUtils.digestForOid and TwoElementSequence
 * use. Only the members that they call.
 */
package unnamed

import java.security.MessageDigest

/**
 * Imitates BouncyCastle's ASN.1 identifiers, sequences and digests; the digests run through
 * java.security.MessageDigest by algorithm name.
 */
interface Encodable

abstract class Primitive : Encodable

abstract class EncodableObject : Encodable {
    abstract fun toPrimitive(): Primitive
}

class ObjectIdentifier(val id: String) : Primitive() {
    override fun equals(other: Any?) = other is ObjectIdentifier && other.id == id

    override fun hashCode() = id.hashCode()

    companion object {
        // Null throws here, unlike BouncyCastle's getInstance, which returns null for null and
        // also converts encodables and encoded bytes.
        @JvmStatic
        fun getInstance(obj: Any?): ObjectIdentifier = obj as? ObjectIdentifier
            ?: throw IllegalArgumentException("Not an object identifier: $obj")
    }
}

typealias ObjectId = ObjectIdentifier

class EncodableVector(capacity: Int) {
    val items = ArrayList<Encodable>(capacity)

    fun add(item: Encodable) {
        items.add(item)
    }
}

open class Sequence(val items: List<Encodable>) : Primitive() {
    fun size() = items.size

    fun getObjectAt(index: Int) = items[index]

    companion object {
        @JvmStatic
        fun getInstance(obj: Any?): Sequence = obj as? Sequence
            ?: throw IllegalArgumentException("Not a sequence: $obj")
    }
}

class DerSequence(vector: EncodableVector) : Sequence(vector.items.toList())

object DigestOids {
    @JvmField
    val SHA1_OID = ObjectIdentifier("1.3.14.3.2.26")

    @JvmField
    val SHA224_OID = ObjectIdentifier("2.16.840.1.101.3.4.2.4")

    @JvmField
    val SHAKE128_OID = ObjectIdentifier("2.16.840.1.101.3.4.2.11")

    @JvmField
    val SHAKE256_OID = ObjectIdentifier("2.16.840.1.101.3.4.2.12")
}

open class DigestEngine(val algorithm: String) {
    fun digest(data: ByteArray): ByteArray = MessageDigest.getInstance(algorithm).digest(data)
}

class Sha1Digest : DigestEngine("SHA-1")

class Sha224Digest : DigestEngine("SHA-224")

class ShakeDigest(val bitLength: Int) : DigestEngine("SHAKE$bitLength")
