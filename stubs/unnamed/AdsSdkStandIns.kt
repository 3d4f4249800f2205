/*
 * Stand-ins for Google Mobile Ads and Play services internals, which are not public (obfuscated
 * inside their AARs), under the made-up names that the first commit's copies of them use
 * (CommonUtils' ad-debug, native-arch and AFMA helpers, WebViewHost, MultiCaseFunction,
 * LazyFlowTask, LazyInstanceProvider, FlagsMessage, SettingsMessage). The ads SDK is not in this
 * build: these only let those copies compile; nothing in the app calls them.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileFilter
import java.util.concurrent.LinkedBlockingQueue
import java.util.regex.Pattern

class AdInfo(val id: String?)

class AdInfoFetcher(val context: Context, val primary: String, val secondary: String) {
    @JvmField
    val queue = LinkedBlockingQueue<AdInfo>()

    companion object {
        @JvmStatic
        fun defaultInfo() = AdInfo(null)
    }
}

object Logger {
    @JvmStatic
    fun warn(message: String, error: Throwable?) {
        Log.w("Ads", message, error)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i("Ads", message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d("Ads", message)
    }
}

object DebugSettingsLock {
    @JvmField
    val lock = Any()

    @JvmField
    var sDebugListenerEnabled = false
}

class SettingsFlags

class DebugSettingsReader(val context: Context) {
    fun read(): SettingsFlags? = null
}

object AdLogUtil {
    @JvmStatic
    fun attachLogging(settings: SettingsFlags?, tag: String) {
        Log.d(tag, "debug logging " + (settings != null))
    }
}

interface ErrorReporter {
    fun report(code: Int, message: String)

    fun reportError(code: Int, durationMs: Long, error: Throwable)

    fun report(error: Throwable, tag: String)
}

class SoFileFilter(private val pattern: Pattern) : FileFilter {
    override fun accept(file: File) = pattern.matcher(file.name).matches()
}

enum class OsArch(private val property: String) {
    OS_ARCH("os.arch");

    fun value(): String? = System.getProperty(property)
}

interface WebViewBridge {
    fun runScript(script: String)
}

object StringBuilderFactory {
    @JvmStatic
    fun create(start: String) = StringBuilder(start)
}

object ProcessNameReader {
    @JvmStatic
    fun read(context: Context): String = android.app.Application.getProcessName()
}

interface UpdateEnablementTask

interface TaskFactory {
    fun createTask(): UpdateEnablementTask

    fun getRequestCode(): Int
}

class StringPairTask(val first: String, val second: String)

object TaskSupport {
    @JvmStatic
    fun wrap(task: StringPairTask): UpdateEnablementTask = object : UpdateEnablementTask {}
}

interface ValueSupplier {
    fun get(): Any
}

class FeatureFlagsImpl

object SupplierHolders {
    class InstanceSupplier<T>(@JvmField val instance: T)
}

interface ValueFunction {
    fun apply(arg: Any?): Any?
}

class SignalBundle

class DeferredSignal(private val value: Any?) {
    fun resolve(): Any? = value
}

class AndroidIdSignalSource(@JvmField val context: Context)

class AndroidIdSignal(val error: Throwable?, val androidId: String?, val bundle: SignalBundle)

class AppSetIdSignalSource(@JvmField val errorReporter: ErrorReporter)

class AppSetIdSignal(val id: String?, val scope: Int)

class ClientUtil

class ClientSingletons {
    @JvmField
    val util = ClientUtil()

    companion object {
        @JvmField
        val instance = ClientSingletons()
    }
}

interface EntryHandler

interface MessageHandler

interface JsBridge

interface JsCallback

interface HostSettings

interface ResponseConfig

interface TrackingInfo

interface TouchCallback

interface HostClient

interface HostNavigator

interface UiState

interface RequestListener

interface HostLayout

interface Compositor

interface HostRenderer

interface HostLifecycle

interface HostViewProvider {
    fun asView(): android.view.View
}

interface HostActivityProvider {
    fun getActivity(): android.app.Activity
}

interface HostClientProvider {
    fun getClient(): HostClient
}

interface HostLifecycleOwner {
    fun getLifecycle(): HostLifecycle
}

interface HostStateProvider {
    fun getState(): ResponseConfig
}

interface TrackingInfoProvider {
    fun getTrackingState(): TrackingInfo
}

interface CompositorProvider {
    fun getCompositor(): Compositor
}

interface UiStateProvider {
    fun getUiState(): UiState
}

interface ViewStateProvider {
    fun getViewState(): CrossProcessLock
}

interface EntryRegistry {
    fun addEntry(key: String, handler: EntryHandler)
}

interface BackgroundColorTarget {
    fun setBackgroundColor(color: Int)
}

interface HostContextProvider {
    fun getContext(): Context
}

interface UiStateUpdater {
    fun updateUi(uiState: UiState)
}
