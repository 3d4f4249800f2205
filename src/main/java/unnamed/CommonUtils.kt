package unnamed

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * The app's helpers for texts the server seals with the app's key pair, and for deleting files.
 * (The library helpers of the first commit's CommonUtils wait in src/pending.)
 */
class CommonUtils {
    companion object {
        /**
         * Returns false for a path that does not exist.
         */
        @JvmStatic
        fun deletePath(path: String): Boolean {
            val file = File(path)
            if (!file.exists()) {
                return false
            }
            return if (file.isFile) CommonUtils.deleteFile(path) else CommonUtils.deleteDirectory(path)
        }

        /**
         * Recursive. It stops at the first child that cannot be deleted and leaves the remaining
         * children in place. It returns true only if the directory itself was removed.
         */
        @JvmStatic
        fun deleteDirectory(path: String): Boolean {
            val separator = File.separator
            // java.io.File drops a trailing separator, so "a/b" and "a/b/" name the same
            // directory.
            val directoryPath = if (!path.endsWith(separator)) path + separator else path
            val file: File = File(directoryPath)
            if (!file.exists() || !file.isDirectory) {
                return false
            }
            var deleted = true
            for (child: File in file.listFiles() as Array<File>) {
                if (child.isFile) {
                    deleted = CommonUtils.deleteFile(child.absolutePath)
                    if (!deleted) {
                        break
                    }
                } else if (child.isDirectory) {
                    deleted = CommonUtils.deleteDirectory(child.absolutePath)
                    if (!deleted) {
                        break
                    }
                }
            }
            // Children that are neither files nor directories are skipped, and the directory
            // delete then fails if any are left.
            if (!deleted || !file.delete()) {
                return false
            }
            return true
        }

        /**
         * Returns false for a directory or a missing path.
         */
        @JvmStatic
        fun deleteFile(path: String): Boolean {
            val file: File = File(path)
            return file.exists() && file.isFile && file.delete()
        }

        // Decrypts the data in 128-byte RSA blocks with the given Base64-encoded public key.
        @JvmStatic
        @Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class, BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
        fun decryptWithPublicKey(data: ByteArray, publicKeyBase64: String): ByteArray {
            // Base64 flag 0 is the default alphabet with line breaks allowed. The decoded bytes
            // must be an X.509 SubjectPublicKeyInfo encoding.
            val keyBytes: ByteArray = Base64.decode(publicKeyBase64.toByteArray(), 0)
            val spec: X509EncodedKeySpec = X509EncodedKeySpec(keyBytes)
            val key: PublicKey = KeyFactory.getInstance("RSA").generatePublic(spec)
            // Mode 2 is Cipher.DECRYPT_MODE. Decrypting with the public key under PKCS#1 v1.5
            // recovers data that was processed with the matching private key.
            val instance: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            instance.init(2, key)
            val length: Int = data.size
            val stream: ByteArrayOutputStream = ByteArrayOutputStream()
            var offset: Int = 0
            var blockCount: Int = 0
            while (true) {
                val remaining: Int = length - offset
                if (remaining <= 0) {
                    break
                }
                // 128 bytes matches the block size of a 1024-bit RSA key. Each block decrypts to
                // at most 117 bytes, because PKCS#1 padding takes 11. Input of 256 bytes is
                // handled as two 128-byte blocks.
                val block: ByteArray = if (remaining > 128) {
                    instance.doFinal(data, offset, 128)
                } else {
                    instance.doFinal(data, offset, remaining)
                }
                stream.write(block, 0, block.size)
                // The offset is recomputed from the block count, so after two blocks it is 256,
                // whatever length the decrypted output had.
                blockCount++
                offset = blockCount * 128
            }
            val result: ByteArray = stream.toByteArray()
            stream.close()
            return result
        }

        /**
         * Any failure, such as bad Base64, a wrong key or bad padding, returns an empty string, so
         * callers cannot tell a failure from a decrypted empty message.
         */
        @JvmStatic
        fun decryptWithAppPublicKey(encrypted: String): String {
            return try {
                String(CommonUtils.decryptWithPublicKey(Base64.decode(encrypted.toByteArray(), 0), AppConfig.getAppPublicKey()), StandardCharsets.UTF_8)
            } catch (e: Exception) {
                ""
            }
        }
    }
}
