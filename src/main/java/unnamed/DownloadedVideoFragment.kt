/*
 * Lists the downloads that the store reports as finished and lets the user play them, copy them
 * into the shared Downloads folder, or delete them. loadDownloadedVideos reads the store off the
 * main thread and refills videoList, which DownloadedAdapter displays; onResume runs it each time
 * the fragment comes back. A copy request flows from onCollectedVideo through mergeM3u8ToMp4 for
 * playlists, then requestStoragePermissionAndCopy, which parks its arguments in the pending fields
 * until permission is granted, then copyVideoToDownloads and videoCopy. showProgressDialog and
 * dismissProgressDialog share one ProgressBarDialog across merge and copy. The nested listeners
 * hold the fragment through a WeakReference and check or dereference it before acting.
 */
package unnamed

import af.widget.layoutmanager.LinearLayoutManagerWrapper
import android.Manifest
import android.animation.ValueAnimator
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jeffmony.m3u8library.VideoProcessManager
import com.jeffmony.m3u8library.listener.IVideoTransformListener
import com.lxj.xpopup.XPopup
import ggg.dd.databinding.FragmentDownloadItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import movie.free.hd.asia.R
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import app.host.DownloadPlayActivity
import app.popup.BubbleTextPopup
import app.popup.DownloadSettingsPopup
import app.popup.NoDoubleClickListener
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.util.regex.Pattern

class DownloadedVideoFragment : BaseBindingFragment<FragmentDownloadItemBinding>(), NoDoubleClickListener {

    /**
     * Cleared and refilled only on the main thread; onCollectedVideo looks items up here by key,
     * and deleteSelectedVideos empties it.
     */
    private val videoList = mutableListOf<DownloadItem>()
    /**
     * Set by showPermissionDialog and cleared by that dialog's dismiss listener and by
     * PermissionConfirmListener.
     */
    private var storeDialogShown = false
    /**
     * Assigned in onViewCreated, so loadDownloadedVideos and the delete paths depend on the view
     * having been created first; onResume always follows it in the fragment lifecycle.
     */
    private lateinit var statusLayoutManager: StatusLayoutManager
    private lateinit var layoutManager: LinearLayoutManagerWrapper
    private lateinit var mAdapter: DownloadedAdapter
    /**
     * Built on the first rationale prompt and reused; each show() makes a new dialog from it.
     */
    private var permissionDialogBuilder: AlertDialog.Builder? = null
    /**
     * Replaced by showProgressDialog whenever no dialog is showing, and reset by
     * dismissProgressDialog.
     */
    private var progressDialog: ProgressBarDialog? = null
    /**
     * These three hold a copy request while the permission prompt is open;
     * PermissionResultCallback reads them on grant and copyVideoToDownloads clears them.
     */
    private var pendingFileName: String? = null
    private var pendingVideo: DownloadItem? = null
    private var pendingCallback: CompletionCallback? = null
    /**
     * Registered in a field initializer, before the fragment is created, as the Activity Result
     * API requires; type 2 selects the copy-resume branch in PermissionResultCallback.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 2))
    /**
     * Called after each load and each checkbox change, so the clear button is disabled while the
     * adapter holds no items.
     */
    private fun updateClearButtonState() {
        // 判断当前数据源是否为空
        val isEmpty = mAdapter.data.isEmpty()
        // 动态设置按钮的启用状态
        binding.clearBtn.isEnabled = !isEmpty
    }
    /**
     * Runs observeDownloadProgress for this fragment on the IO dispatcher; the delete paths call
     * it after changing the store.
     */
    private fun refreshDownloadProgress() {
        lifecycleScope.launch(Dispatchers.IO) {
            EventBus.getDefault().observeDownloadProgress(this@DownloadedVideoFragment)
        }
    }

    override fun initData() {

    }


    /**
     * Reloading here makes items finished while the fragment was away appear on return.
     */
    override fun onResume() {
        super.onResume()
        loadDownloadedVideos(true)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The formatted text includes the download cache directory; the bubble popup later shows
        // this same text.
        binding.tvTips.text = String.format(getString(R.string.download_help_tips),StorageUtils.getCacheDir(requireContext(), AppConfig.videoDownloadCacheDirType))

        // This list has no start or pause action, so the button stays hidden.
        binding.startOrPauseBtn.visibility = View.GONE
        binding.tvShowTips.setOnClickListener(this)
        binding.clearBtn.setOnClickListener(this)
        binding.tvClearAll.setOnClickListener(this)
        // Same observation as refreshDownloadProgress, started once the view exists.
        lifecycleScope.launch(Dispatchers.IO) {
            EventBus.getDefault().observeDownloadProgress(this@DownloadedVideoFragment)
        }

        mAdapter = DownloadedAdapter(videoList, DownloadItemListener(this))
        layoutManager = LinearLayoutManagerWrapper(context)
        // A zero change duration applies item changes without the crossfade that
        // notifyDataSetChanged would otherwise animate.
        if (binding.recyclerView.itemAnimator != null) binding.recyclerView.itemAnimator!!.changeDuration = 0
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = mAdapter

        // Wraps the refresh layout so the screen can switch between the empty view and the list;
        // StatusCallback reloads on retry or empty clicks.
        statusLayoutManager = StatusLayoutManager.Builder(binding.refreshLayout).also {
            it.color = ContextCompat.getColor(AppGlobals.context, R.color.sa)
            it.callback = StatusCallback(this)
        }.build()

        binding.settingBtn.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener(RefreshListener(this))

    }
    /**
     * Dismisses only a dialog that is showing; reset runs in finally, so it happens even when
     * dismiss throws. Merge failure, copy end, permission denial and the permission dialog's
     * dismissal all end here.
     */
    fun dismissProgressDialog() {
        try {
            progressDialog?.let { dialog ->
                if (dialog.dialog != null && dialog.dialog?.isShowing == true) {
                    dialog.dialog?.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(">>>MProgress>>>", "MProgressBarDialog-dismiss异常:" + e.toString())
        } finally {
            progressDialog?.reset()
        }
    }
    /**
     * The arguments are stored before the check so a later grant can resume the copy. On API 33+
     * the permission is READ_MEDIA_VIDEO, below it WRITE_EXTERNAL_STORAGE; granted copies at once,
     * a rationale case goes through showPermissionDialog, and otherwise the system prompt is
     * launched directly.
     */
    fun requestStoragePermissionAndCopy(
        fileName: String,
        video: DownloadItem,
        callback: CompletionCallback
    ) {
        pendingFileName = fileName
        pendingVideo = video
        pendingCallback = callback

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_VIDEO)
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
                copyVideoToDownloads(fileName, video, callback)
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO)) {
                showPermissionDialog()
            } else {
                permissionLauncher.launch(Manifest.permission.READ_MEDIA_VIDEO)
            }
        } else {
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                copyVideoToDownloads(fileName, video, callback)
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showPermissionDialog()
            } else {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * Builds "[source]title[index].mp4" and then strips every whitespace character; for source
     * text "S", title " My Film " and index "EP 1" the result is "[S]MyFilm[EP1].mp4". Any
     * exception yields "unknown.mp4".
     */
    fun buildFileName(video: DownloadItem): String {
        return try {
            val videoFileName = ("[" + AppConfig.getSourceText(video.video.source) + "]" +
                video.video.title.toString().trim() + "[" +
                video.video.indexName.toString().trim() + "].mp4").trim()
            val p = Pattern.compile("\\s")
            val m = p.matcher(videoFileName)
            m.replaceAll("")
        } catch (e: Exception) {
            "unknown.mp4"
        }
    }

    /**
     * The store is read in the background; the list is cleared and refilled on the main thread.
     * The adapter is handed the same list object.
     */
    fun loadDownloadedVideos(hideLoading: Boolean = false) {
        // The store read runs on the Default dispatcher; only the list and view changes switch to
        // Main.
        lifecycleScope.launch(Dispatchers.Default) {
            val videos = FavoriteStore.getDownloadSuccessVideoList()
            Timber.d("loadDownloadedVideos ${videos.size}")

            withContext(Dispatchers.Main) {
                videoList.clear()
                videos.forEach { video ->
                    Timber.d("loadDownloadedVideos-status:${video.status}")
                    // Each stored video is wrapped in a DownloadItem with empty strings and zero
                    // for its other fields.
                    videoList.add(DownloadItem(video, "", 0, "", "", ""))
                }
                mAdapter.setList(videoList)
                binding.refreshLayout.isRefreshing = false
                // An empty result shows the empty state; otherwise the list content is shown.
                if (videoList.isEmpty()) {
                    mAdapter.notifyDataSetChanged()
                    statusLayoutManager.showEmpty()
                } else {
                    statusLayoutManager.showContent()
                    mAdapter.notifyDataSetChanged()
                }
                // Ends the loading state that StatusCallback or DeleteAllListener started with
                // showLoading.
                this@DownloadedVideoFragment.hideLoading()
                updateClearButtonState()
            }
        }
    }

    /**
     * Dispatches by view id: a24 and ft open confirm dialogs, ym shows a toast, wv opens the
     * download settings popup, and a2a shows the tips text in a bubble anchored to the clicked
     * view.
     */
    override fun onNoDoubleClick(v: View?) {
        when (v?.id) {
            R.id.a24 -> {
                val alertBuilder = AlertDialog.Builder(requireContext())
                alertBuilder.setTitle(R.string.clear_path)
                alertBuilder.setMessage(R.string.clear_path_tips)
                alertBuilder.setCancelable(true)
                // Confirming only dismisses the dialog once ClearPathListener finds the fragment
                // still referenced.
                alertBuilder.setPositiveButton(R.string.confirm, ClearPathListener(this, 1))
                alertBuilder.setNegativeButton(R.string.cancel, CancelPathListener)
                alertBuilder.show()
            }
            R.id.ft -> {
                val alertBuilder = AlertDialog.Builder(requireContext())
                alertBuilder.setTitle(R.string.clear_all_download)
                alertBuilder.setMessage(R.string.clear_all_download_info)
                alertBuilder.setCancelable(true)
                // Type 1 makes DeleteAllListener run deleteAllDownloads rather than deleting only
                // the selected items.
                alertBuilder.setPositiveButton(R.string.confirm, DeleteAllListener(this, 1))
                alertBuilder.setNegativeButton(R.string.cancel, CancelListener)
                alertBuilder.show()
            }
            R.id.ym -> {
                ToastUtils.showToast(R.string.pause_download)
            }
            R.id.wv -> {
                // The popup is destroyed on dismiss, so each click builds a fresh one.
                val downloadSettingsPopup = XPopup.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .asCustom(DownloadSettingsPopup(requireContext()))
                downloadSettingsPopup.show()
            }
            R.id.a2a -> {
                val bubbleBuilder = XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .atView(v)
                    .isDarkTheme(false)
                val startBubbleTextPopup = BubbleTextPopup(requireContext(), binding.tvTips.text.toString())
                // Offsets the bubble 3dp from the anchor view.
                startBubbleTextPopup.setOffset(ScreenUtils.dpToPx(context, 3f))
                bubbleBuilder.asCustom(startBubbleTextPopup).show()
            }
        }
    }

    /**
     * Turns a downloaded .m3u8 playlist into one .mp4, points the store at it, and then either
     * continues to the copy (isCollected) or reports completion. Progress and failure arrive
     * through the transform listener callbacks.
     */
    fun mergeM3u8ToMp4(
        video: DownloadItem,
        callback: CompletionCallback,
        isCollected: Boolean
    ) {
        Timber.d("mergeM3u8ToMp4-1=>${video.video.downloadUrl}")

        // downloadUrl is the playlist path here, and its existence is checked before any dialog
        // opens.
        val currentDir = File(video.video.downloadUrl)

        if (!currentDir.exists()) {
            ToastUtils.showToast(getString(R.string.file_no_exists))
            return
        }

        showProgressDialog(0, getString(R.string.mergeing_video))

        // The .mp4 goes two levels above the playlist: for /cache/abc/video/index.m3u8 the output
        // is /cache/abc/index.mp4.
        val mp4FilePath = currentDir.parentFile?.parentFile?.absolutePath + "/" + currentDir.name.replace(".m3u8", ".mp4")
        VideoProcessManager.getInstance().transformM3U8ToMp4(
            currentDir.absolutePath,
            mp4FilePath,
            object : IVideoTransformListener {
                override fun onTransformFinished() {
                    Timber.d("onTransformFinished")
                    try {
                        // The store row is updated to the .mp4 path, and video.video is replaced
                        // so buildFileName and videoCopy read the new path.
                        val newVideo = FavoriteStore.updateVideoDownloadUrl(video.video.id, mp4FilePath)
                        newVideo?.let { videoNew ->
                            video.video = videoNew
                        }
                        // Deletes the playlist's own folder (/cache/abc/video in the example),
                        // which leaves the new .mp4 one level above it in place.
                        currentDir.parentFile?.let {
                            CommonUtils.deletePath(it.absolutePath)
                        }

                        // On the copy path the progress dialog stays open; the copy, a permission
                        // denial or the permission dialog's dismissal closes it.
                        if (isCollected) {
                            requestStoragePermissionAndCopy(buildFileName(video),video,callback)
                        } else {
                            this@DownloadedVideoFragment.dismissProgressDialog()
                            callback.onComplete()
                        }
                    } catch (e: Exception) {
                        this@DownloadedVideoFragment.dismissProgressDialog()
                        Timber.d(e.toString())
                        ToastUtils.showToast(getString(R.string.merge_error))
                    }
                }

                override fun onTransformProgress(percent: Float) {
                    Timber.d("mergeM3u8ToMp4-2=>$percent")
                    // The percent is truncated, so 42.7 shows as 42.
                    val progress = percent.toInt()
                    val arg = getString(R.string.mergeing_video) + ": $progress%"
                    this@DownloadedVideoFragment.showProgressDialog(progress, arg)

                }

                override fun onTransformFailed(e: Exception?) {
                    Timber.d("onTransformFailed: ${e.toString()}")
                    this@DownloadedVideoFragment.dismissProgressDialog()
                    ToastUtils.showToast(getString(R.string.merge_error))
                }
            }
        )
    }

    /**
     * A new dialog of type 1 is built whenever none is showing, so a new merge or copy starts
     * fresh while repeated calls during one operation update the same dialog. Type 0 animates the
     * main bar over 300 ms from its current value and the secondary bar back to 0; any other type
     * sets secondaryView directly.
     */
    fun showProgressDialog(value: Int, text: String) {
        if (progressDialog==null || progressDialog?.dialog == null || progressDialog?.dialog?.isShowing != true) {
            progressDialog = ProgressBarDialog(
                context, ProgressBarDialog.Builder(
                    context
                ).setType(1)
            )
        }
        progressDialog?.let {dialog ->
            try {
                // The builder made above is set to type 1, so updates take the secondaryView
                // branch unless the builder is replaced.
                if (dialog?.dialog != null) {
                    if (dialog?.builder == null) {
                        dialog?.builder = ProgressBarDialog.Builder(dialog?.context!!)
                    }

                    if (dialog?.builder!!.type == 0) {
                        if (dialog?.progressBar!!.visibility == View.GONE) {
                            dialog?.progressBar!!.visibility = View.VISIBLE
                        }
                        val progressAnim = ValueAnimator.ofInt(dialog?.progressBar!!.progress, value)
                        progressAnim.interpolator = AccelerateDecelerateInterpolator()
                        progressAnim.duration = 300
                        progressAnim.addUpdateListener(ProgressUpdateListener(dialog))
                        progressAnim.start()

                        val secondaryProgressAnim = ValueAnimator.ofInt(dialog?.progressBar!!.secondaryProgress, 0)
                        secondaryProgressAnim.interpolator = AccelerateDecelerateInterpolator()
                        secondaryProgressAnim.duration = 300
                        secondaryProgressAnim.addUpdateListener(SecondaryProgressUpdateListener(dialog))
                        secondaryProgressAnim.start()

                    } else {
                        if (dialog?.secondaryView!!.visibility == View.GONE) {
                            dialog?.secondaryView!!.visibility = View.VISIBLE
                        }
                        dialog?.secondaryView!!.setProgress(value)
                    }
                    // Text is set before show so the first frame already carries the new label.
                    dialog?.textView?.setText(text)
                    dialog?.dialog?.show()
                }
            } catch (e: Exception) {
                // Exceptions are swallowed so a failed progress update does not abort the merge or
                // copy that called it.
                e.printStackTrace()
            }
        }
    }

    /**
     * Clearing the pending fields first keeps a later permission result from re-running a request
     * that is already being handled.
     */
    fun copyVideoToDownloads(
        fileName: String,
        video: DownloadItem,
        callback: CompletionCallback
    ) {
        pendingFileName = null
        pendingVideo = null
        pendingCallback = null
        Timber.d("copyVideoToDownloads: $fileName")

        showProgressDialog(0, getString(R.string.copying_video))
        // Below API 29 the target is a plain file Uri in the public Downloads directory; from 29 a
        // MediaStore row is inserted with RELATIVE_PATH, which only exists from that level.
        val uri: Uri? = if (Build.VERSION.SDK_INT < 29) {
            val outFile = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString() + File.separator + fileName
            )
            Uri.fromFile(outFile)
        } else {
            // 2. 准备 ContentValues，指定文件名和相对路径
            val values = ContentValues().apply {
                // 指定文件名
                put(
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    fileName
                )
                // 指定相对路径 (Download 文件夹)
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DOWNLOADS
                )
            }

            // insert can return null; videoCopy's non-null assertion on the Uri then throws, which
            // takes its catch and failure branch.
            val collection = MediaStore.Files.getContentUri("external")
            val resolver = requireActivity().contentResolver
            // 3. 将 ContentValues 插入到 MediaStore
            resolver.insert(collection, values)
        }
        //3. 获取文件的输出流
        lifecycleScope.launch(Dispatchers.Default) {
            // The byte copy runs on the Default dispatcher; progress and results are posted back
            // through lifecycleScope.
            videoCopy(uri, video, callback)
        }
    }

    /**
     * Streams the source file into the Uri's output stream and reports integer percent progress
     * only when it rises, giving at most about 100 dialog updates. If the source file is missing,
     * status stays false, neither notify call runs, and the final step shows the copy error toast.
     */
    private suspend fun videoCopy(uri: Uri?, video: DownloadItem, callback: CompletionCallback) {
        Timber.d("videoCopy: $uri")
        var resolver = requireActivity().contentResolver
        var outputStream: OutputStream? = null
        var inputStream: FileInputStream? = null
        var status = false
        try {
            outputStream = resolver.openOutputStream(uri!!)
            // 4. 创建输入流
            val inFile = File(video.video.downloadUrl)
            if (inFile.exists()) {
                val size = inFile.length()
                inputStream = FileInputStream(inFile)
                // Buffer size is the smaller of the stream's available bytes and 256 KiB, with
                // 1024 when available reports 0; a 10 MB file gets a 262,144-byte buffer.
                var available = Math.min(inputStream.available(), 256 * 1024)
                if (available == 0) {
                    available = 1024
                }
                var copied = 0L
                var value = 0
                var progress = 0
                val buffer = ByteArray(available)
                var length = 0
                while ((inputStream.read(buffer).also { length = it }) != -1) {
                    outputStream!!.write(buffer, 0, length)
                    copied += length
                    // Percent of the file copied: after 262,144 of 1,000,000 bytes this is 26. An
                    // empty file never enters the loop, so size is never divided by zero.
                    value = (100 * copied / size).toInt()
                    if (value > progress) {
                        progress = value
                        updateCopyProgress(progress)
                    }
                    outputStream!!.flush()
                }
                status = true
                notifyCopySucceeded()
            }
        } catch (e: Exception) {
            Timber.d("copyVideoToDownloads: ${e.toString()}")
            notifyCopyFailed()
        } finally {
            try {
                // Both streams are closed here whether the copy succeeded or threw, before the
                // result is reported.
                outputStream?.close()
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.d("copyVideoToDownloads: ${e.toString()}")
            }
        }
        // lifecycleScope uses the main dispatcher by default, so the dialog and callback run on
        // the UI thread.
        lifecycleScope.launch {
            this@DownloadedVideoFragment.dismissProgressDialog()
            if (status) {
                callback.onComplete()
            } else {
                ToastUtils.showToast(getString(R.string.copy_error))
            }
        }
    }

    /**
     * Formats "label: N%" and pushes it into the shared progress dialog on the main thread.
     */
    private fun updateCopyProgress(value: Int) {
        lifecycleScope.launch {
            val arg = getString(R.string.copying_video) + ": " + value + "%"
            withContext(Dispatchers.Main) {
                showProgressDialog(value, arg)
            }
        }
    }

    /**
     * Closes the dialog as soon as the last byte is written; the final step of videoCopy dismisses
     * again, which is allowed because dismissProgressDialog only acts on a showing dialog.
     */
    private fun notifyCopySucceeded() {
        lifecycleScope.launch {
            this@DownloadedVideoFragment.dismissProgressDialog()
        }
    }


    /**
     * Hands the failure to VideoCopyCoroutine on the main scope; the copy error toast is shown
     * separately by videoCopy's final step.
     */
    private fun notifyCopyFailed() {
        lifecycleScope.launch {
            VideoCopyCoroutine(this@DownloadedVideoFragment).copy()
        }
    }

    /**
     * Shown when the system says a rationale is due; the dialog is not cancelable, so it closes
     * only through its buttons.
     */
    fun showPermissionDialog() {
        lifecycleScope.launch {
            // This flag keeps repeated permission denials from stacking dialogs. Closing the
            // dialog resets it, so it can appear again.
            if (!storeDialogShown) {
                storeDialogShown = true
                if (permissionDialogBuilder == null) {
                    val alertBuilder = AlertDialog.Builder(requireActivity())
                    alertBuilder.setTitle(R.string.app_permissions)
                    alertBuilder.setCancelable(false)
                    alertBuilder.setMessage(String.format(getString(R.string.app_permissions_info), getString(R.string.app_name)))
                    alertBuilder.setPositiveButton(getString(R.string.confirm), PermissionConfirmListener(this@DownloadedVideoFragment))
                    alertBuilder.setNegativeButton(getString(R.string.cancel), CancelPermissionListener)
                    // A declined copy also closes the progress that a merge left open.
                    alertBuilder.setOnDismissListener { storeDialogShown = false; dismissProgressDialog() }
                    permissionDialogBuilder = alertBuilder
                }
                permissionDialogBuilder!!.show()
            }
        }
    }

    /**
     * Deletes each given item from the store by key, then on the main thread hides loading, clears
     * videoList and shows the empty state.
     */
    private suspend fun deleteSelectedVideos(
        videos: MutableList<DownloadItem>,
        stateFragment: DownloadedVideoFragment
    ) {
        videos.forEach { video ->
            FavoriteStore.deleteDownloadVideoByKey(video.video.key)
        }
        refreshDownloadProgress()
        withContext(Dispatchers.Main) {
            this@DownloadedVideoFragment.hideLoading()
            videoList.clear()
            statusLayoutManager.showEmpty()
        }
    }

    /**
     * When the download worker has started, it is sent WorkerEvent(4, "") and given 1200 ms before
     * the store rows and cache files are deleted.
     */
    private suspend fun deleteAllDownloads(stateFragment: DownloadedVideoFragment) {
        if (AppConfig.mStartedDownloadWorker) {
            EventBus.getDefault().post(WorkerEvent(4, ""))
            delay(1200)
        }
        FavoriteStore.deleteAllDownload()
        FileUtils.resolveCacheDir(
            StorageUtils.getCacheDir(
                requireContext(),
                AppConfig.videoDownloadCacheDirType
            )
        )?.let { dir ->
            if (dir.exists() && dir.isDirectory) {
                // Files and subfolders of the cache directory are deleted in order, and the loop
                // stops at the first deletion that fails, leaving the rest in place.
                val files = dir.listFiles()
                if (!files.isNullOrEmpty()) {
                    for (file in files) {
                        if (file.isFile) {
                            if (!file.delete()) break
                        } else if (file.isDirectory) {
                            if (!FileUtils.deleteDirectory(file)) break
                        }
                    }
                }
            }
        }

        refreshDownloadProgress()

        withContext(Dispatchers.Main) {
            this@DownloadedVideoFragment.hideLoading()
            // The adapter gets a new empty list and the empty state is shown; videoList itself is
            // refilled on the next load.
            mAdapter.setList(mutableListOf())
            statusLayoutManager.showEmpty()
        }
    }

    /**
     * Receives the grant result from permissionLauncher; a grant with type 2 resumes the parked
     * copy only when all three pending fields are set.
     */
    internal class PermissionResultCallback(fragment: DownloadedVideoFragment, private val type: Int) : ActivityResultCallback<Boolean> {
        private val stateFragmentWeakReference: WeakReference<DownloadedVideoFragment> =
            WeakReference(fragment)

        override fun onActivityResult(result: Boolean) {
            if (stateFragmentWeakReference.get() == null) {
                return
            }
            val stateFragment = stateFragmentWeakReference.get()
            if (result) {
                if (type == 2) {
                    val fileName = stateFragment!!.pendingFileName
                    val video = stateFragment.pendingVideo
                    val callback = stateFragment.pendingCallback
                    if (fileName != null && video != null && callback != null) {
                        stateFragment.copyVideoToDownloads(fileName, video, callback)
                    }
                }
            }
            // A denied copy closes the progress that a merge left open.
            if (!result) stateFragment!!.dismissProgressDialog()
        }
    }

    /**
     * Closes the clear-path confirm dialog without further action.
     */
    internal object CancelPathListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            dialogInterface.dismiss()
        }
    }

    /**
     * Confirms the clear-path dialog: it dismisses only while the fragment is still referenced,
     * and type is stored but not read.
     */
    internal class ClearPathListener(fragment: DownloadedVideoFragment, private val type: Int) :
        DialogInterface.OnClickListener {
        private val stateFragmentWeakReference: WeakReference<DownloadedVideoFragment> =
            WeakReference<DownloadedVideoFragment>(fragment)

        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            if (stateFragmentWeakReference.get() == null) {
                return
            }
            dialogInterface.dismiss()
        }
    }

    /**
     * Closes the clear-all confirm dialog without deleting.
     */
    internal object CancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            dialogInterface.dismiss()
        }
    }

    /**
     * Runs the deletion on the IO dispatcher after showing loading; type 1 deletes everything, any
     * other type deletes the adapter's selectedItems. Each delete method hides loading when done.
     */
    internal class DeleteAllListener(fragment: DownloadedVideoFragment, private val type: Int) :
        DialogInterface.OnClickListener {
        private val stateFragmentWeakReference: WeakReference<DownloadedVideoFragment> =
            WeakReference(fragment)

        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            if (stateFragmentWeakReference.get() == null) {
                return
            }
            dialogInterface.dismiss()
            stateFragmentWeakReference.get()!!.showLoading()

            stateFragmentWeakReference.get()!!.lifecycleScope.launch(Dispatchers.IO) {
                if (type == 1) {
                    stateFragmentWeakReference.get()!!.deleteAllDownloads(stateFragmentWeakReference.get()!!)
                }else{
                    stateFragmentWeakReference.get()!!.deleteSelectedVideos(
                        stateFragmentWeakReference.get()!!.mAdapter.selectedItems,
                        stateFragmentWeakReference.get()!!
                    )
                }
            }
        }
    }

    /**
     * The weak reference is created lazily on first use; both retry and empty-view clicks show
     * loading and reload the list.
     */
    private class StatusCallback(fragment: DownloadedVideoFragment) : StatusLayoutManager.Callback {
        private val stateFragmentWeakReference: WeakReference<DownloadedVideoFragment> by lazy {
            WeakReference(
                fragment
            )
        }

        override fun onReloadClick() {
            stateFragmentWeakReference.get()?.showLoading()
            stateFragmentWeakReference.get()?.loadDownloadedVideos()
        }

        override fun onEmptyLoadClick() {
            stateFragmentWeakReference.get()?.showLoading()
            stateFragmentWeakReference.get()?.loadDownloadedVideos()
        }
    }

    /**
     * Closes the permission rationale dialog; its dismiss listener then resets the flag and closes
     * the progress dialog.
     */
    internal object CancelPermissionListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            dialogInterface.dismiss()
        }
    }

    /**
     * Pull-to-refresh reloads; loadDownloadedVideos turns the refresh spinner off when the data
     * arrives.
     */
    private class RefreshListener(fragment: DownloadedVideoFragment) :
        SwipeRefreshLayout.OnRefreshListener {
        private val stateFragmentWeakReference: WeakReference<DownloadedVideoFragment> =
            WeakReference(fragment)

        override fun onRefresh() {
            stateFragmentWeakReference.get()?.loadDownloadedVideos()
        }
    }

    /**
     * Routes adapter events to the fragment: a check change updates the clear button, an item
     * click opens the player, and the copy button starts the merge or copy.
     */
    private class DownloadItemListener(fragment: DownloadedVideoFragment) :
        DownloadedAdapter.DownloadItemListener {
        private val stateFragmentWeakReference: WeakReference<DownloadedVideoFragment> =
            WeakReference(fragment)

        override fun onChecked(
            view: View,
            video: DownloadItem,
            position: Int,
        ) {
            // The non-null assertion throws if the fragment has already been collected.
            stateFragmentWeakReference.get()!!.updateClearButtonState()
        }

        override fun onToggle(bean: DownloadItem) {

        }

        override fun onItemClick(v: View, video: DownloadItem, position: Int) {
            if (stateFragmentWeakReference.get() != null) {
                // The player receives the local file path as "url", along with the title and cover
                // URL extras.
                val intent = Intent(stateFragmentWeakReference.get()!!.requireContext(), DownloadPlayActivity::class.java)
                intent.putExtra("url", video.video.downloadUrl).putExtra("title", video.video.title).putExtra("coverUrl", video.video.coverUrl)
                stateFragmentWeakReference.get()!!.requireContext().startActivity(intent)
            }
        }

        override fun onLongClick(view: View, bean: DownloadItem) {

        }

        override fun onCollectedVideo(v: View, bean: VideoItem) {
            // The copy button: a playlist is merged into one .mp4 and then copied out, a file is copied out.
            val fragment = stateFragmentWeakReference.get() ?: return
            // first throws when no item in videoList has the clicked key, so the list must be
            // loaded before copy clicks arrive.
            val video = fragment.videoList.first { it.video.key == bean.key }
            // Every path ends by showing the copy success toast through this callback.
            val done = CompletionCallback { ToastUtils.show(R.string.copy_success) }
            if (bean.downloadUrl.endsWith(".m3u8")) fragment.mergeM3u8ToMp4(video, done, true)
            else fragment.requestStoragePermissionAndCopy(fragment.buildFileName(video), video, done)
        }
    }

    /**
     * Confirming the rationale dialog resets storeDialogShown and launches the system prompt for
     * the permission matching the API level, the same choice requestStoragePermissionAndCopy
     * makes.
     */
    internal class PermissionConfirmListener(fragment: DownloadedVideoFragment) :
        DialogInterface.OnClickListener {
        private val stateFragmentWeakReference: WeakReference<DownloadedVideoFragment> =
            WeakReference(fragment)

        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            if (stateFragmentWeakReference.get() == null) {
                return
            }
            dialogInterface.dismiss()
            val permission =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.WRITE_EXTERNAL_STORAGE
            ContextCompat.checkSelfPermission(
                stateFragmentWeakReference.get()!!.requireActivity(),
                permission
            )
            // Resetting the flag before launching lets a later denial show the rationale dialog
            // again.
            stateFragmentWeakReference.get()!!.storeDialogShown = false
            stateFragmentWeakReference.get()!!.permissionLauncher.launch(permission)
        }
    }
}
