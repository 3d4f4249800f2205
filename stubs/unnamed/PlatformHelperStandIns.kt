/*
 * Stand-ins for the helpers that the first commit's CommonUtils names under made-up names and that
 * belong to no served library in a public form: androidx.core's AppOpsManagerCompat/ContextCompat
 * pieces (kept package-private there), R8-outlined string helpers, and small unidentified
 * interfaces, and androidx.datastore's Preferences.Key, whose constructor is internal. Each does the plain platform or JDK work that its callers expect.
 */
package unnamed

import android.app.AppOpsManager
import android.content.Context
import java.io.InputStream
import java.util.Base64

/**
 * Wraps AppOpsManager checks, string building and formatting, Base64, byte reversal, iteration
 * adapters, and a freezable set and key type.
 */
object AppOpsHelper {
    @JvmStatic
    fun permissionToOp(permission: String): String? = AppOpsManager.permissionToOp(permission)

    @JvmStatic
    fun <T> getSystemService(context: Context, type: Class<T>): T? = context.getSystemService(type)

    @JvmStatic
    fun noteProxyOp(manager: AppOpsManager?, op: String, packageName: String): Int =
        manager?.noteProxyOpNoThrow(op, packageName) ?: AppOpsManager.MODE_IGNORED
}

object AppOpsHelperQ {
    @JvmStatic
    fun getAppOpsManager(context: Context): AppOpsManager? = context.getSystemService(AppOpsManager::class.java)

    @JvmStatic
    fun checkOp(manager: AppOpsManager?, op: String, uid: Int, packageName: String): Int =
        manager?.checkOpNoThrow(op, uid, packageName) ?: AppOpsManager.MODE_IGNORED

    @JvmStatic
    fun getOpPackageName(context: Context): String = context.opPackageName
}

object PackageComparator {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?) = CommonUtils.equalsNullSafe(first, second)
}

object FormatHelper {
    @JvmStatic
    fun format(format: String, vararg args: Any?) = String.format(format, *args)
}

object StringConcat {
    @JvmStatic
    fun builderOf(vararg parts: String): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }

    @JvmStatic
    fun concat(first: String, second: String) = first + second
}

object TextBuilders {
    @JvmStatic
    fun builderOf(start: String) = StringBuilder(start)
}

object SafeLog {
    @JvmStatic
    fun warn(message: String) {
        android.util.Log.w("SafeLog", message)
    }
}

object StringEncoder {
    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)
}

object ByteTransformer {
    /** Returns the bytes, reversed when asked. */
    @JvmStatic
    fun transform(bytes: ByteArray, reverse: Boolean): ByteArray = if (reverse) bytes.reversedArray() else bytes
}

class KeyStoreProvider(private val open: () -> InputStream?) {
    fun open(): InputStream? = open.invoke()

    companion object {
        @JvmStatic
        fun create(stream: InputStream?) = KeyStoreProvider { stream }
    }
}

interface LifecycleListener

interface LifecycleRegistry {
    fun register(listener: LifecycleListener)
}

interface LifecycleSource {
    val lifecycle: LifecycleRegistry
}

interface ContextWrapperProxy {
    val baseContext: Context
}

interface ReleasableResource {
    fun release()
}

class ValueContainer<T> {
    var value: T? = null
}

interface DescriptorInput

class ModeCallback(val mode: Int)

class ModeFunction(val mode: Int)

class ModeListener(val mode: Int)

class ModeTransformer(val mode: Int)

interface IterableIterator : Iterable<Any?>

interface ElementIterator {
    fun hasNext(): Boolean

    fun next(): Any?
}

class IterableAdapter(iterable: IterableIterator) : ElementIterator {
    private val iterator = iterable.iterator()

    override fun hasNext() = iterator.hasNext()

    override fun next() = iterator.next()
}

fun interface ElementPredicate {
    fun matches(element: Any?): Boolean
}

/** Kotlin's SetBuilder: a set over a backing map that freezing makes read-only. */
class ImmutableSetImpl(val backing: BackingMap = BackingMap()) : AbstractMutableSet<Any>() {
    override val size get() = backing.keys.size

    /**
     * Removal through this iterator skips checkMutable, so a frozen set can still lose elements,
     * unlike Kotlin's SetBuilder, which throws on any change after build.
     */
    override fun iterator() = backing.keys.iterator()

    override fun add(element: Any): Boolean {
        backing.checkMutable()
        return backing.put(element, true) == null
    }
}

class BackingMap : HashMap<Any, Boolean>() {
    var readOnly = false

    fun checkMutable() {
        if (readOnly) throw UnsupportedOperationException()
    }
}

class NamedKeyBuilder<T>(val name: String) {
    override fun equals(other: Any?) = other is NamedKeyBuilder<*> && other.name == name

    override fun hashCode() = name.hashCode()
}
