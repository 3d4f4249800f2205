package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A page whose view is the binding named by its type argument. The first time it resumes it loads
 * its data (lazyLoad, by default reload).
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB
        private set
    private var loading: LoadingDialog? = null
    private var loaded = false

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val inflate = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        binding = inflate.invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitialized()
    }

    /** Data loads once the subclass's onViewCreated has set up what initData fills. */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        initData()
    }

    override fun onResume() {
        super.onResume()
        // a page whose screen is closing loads nothing
        if (!loaded && !requireActivity().isFinishing) {
            loaded = true
            lazyLoad()
        }
    }

    open fun onInitialized() {}

    open fun initData() {}

    open fun lazyLoad() {
        reload()
    }

    open fun reload() {}

    @JvmOverloads
    fun showLoading(msg: String? = null, cancelable: Boolean = false) {
        val dialog = loading ?: LoadingDialog(requireContext()).also { loading = it }
        dialog.show(msg, cancelable)
    }

    /** Reports what the user did here. */
    fun trackEvent(id: Int, name: String) = StatisticsUtils.logEvent(id, name)

    fun hideLoading() {
        loading?.dismiss()
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }
}
