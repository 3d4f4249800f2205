/*
 * Plays videos that finished downloading, one at a time, with a three-column grid of the downloads
 * for switching between them. onCreate takes the URL from the intent and finds its item in the
 * store's list of successful downloads. It selects that item in the adapter and hands it to
 * playVideoAt, which saves the outgoing video's position, shows the new title, reads the stored
 * play duration for the item's id and restarts the player on the new URL through startPlayback.
 * Positions are written to FavoriteStore off the main thread by savePlayPosition, on pause and on
 * each switch made while playing. Clicks arrive through onClick, are debounced and reach
 * onNoDoubleClick. The adapter's selectedIndex is the shared marker of the current video, so every
 * switch calls playVideoAt first and updateSelection second.
 */
package app.host;

import af.player.dk.MetaStandardVideoController;
import af.widget.layoutmanager.GridLayoutManagerWrapper;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.popup.NoDoubleClickListener;
import app.popup.SelectDrawerPopup;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.impl.AttachListPopupView;

import ggg.dd.databinding.ActivityDownloadPlayBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import movie.free.hd.asia.R;

import unnamed.BaseActivity;
import unnamed.ControllerCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import unnamed.EpisodeAdapter;
import unnamed.FavoriteStore;
import unnamed.ItemClickCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.PlayerStateListener;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.PositionSaveCallback;
import unnamed.PositionSaveTask;
import unnamed.ScreenScaleType;
import unnamed.VideoItem;
import unnamed.SpeedSelectListener;
import unnamed.StatisticsUtils;
import kotlin.text.StringsKt;
import unnamed.SuspendLambdaAction;
import unnamed.ToastUtils;
import unnamed.VideoType;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.BaseVideoView;

public final class DownloadPlayActivity extends BaseActivity implements NoDoubleClickListener {

    /**
     * Set only in createContentView; every method reads it behind a null check that throws
     * UninitializedPropertyAccessException, so nothing here may run before the view is created.
     */
    public ActivityDownloadPlayBinding binding;
    /**
     * Its selectedIndex marks the current video: the saves in playVideoAt and onPause read it, and
     * each switch moves it.
     */
    public EpisodeAdapter adapter;
    public GridLayoutManagerWrapper layoutManager;
    /**
     * URL from the intent's "url" extra; onCreate finishes the activity when it is null or blank,
     * and otherwise uses it to pick the starting item.
     */
    public String downloadUrl;
    /**
     * Starts empty and is replaced in onCreate by the store's list of finished downloads;
     * playVideoAt indexes into it, so an index must be below its size.
     */
    public List<VideoItem> downloadList = new ArrayList<>();
    public PlayerStateListener playerListener;
    /**
     * onBackPressed reads its lock state; it stays null when onCreate returns early on a bad URL.
     */
    public MetaStandardVideoController playController;
    /**
     * Position of the first download whose URL equals downloadUrl, or 0 when none matches. It is
     * set once in onCreate; later switches move the adapter's selectedIndex instead.
     */
    public int playingIndex;
    /**
     * Both are set in playVideoAt: playDuration from the store for the item's id, and
     * hasResumePosition to true. Both are left as they were when that lookup throws.
     */
    public boolean hasResumePosition;
    public long playDuration;
    /**
     * Created once in onCreate and cancelled in onDestroy before the player is released.
     */
    public Timer saveTimer;
    public PositionSaveTask saveTask;
    /**
     * Applied to the player by updateSpeedText; set it before calling that method, since the text
     * passed there is only shown, not parsed.
     */
    public float playbackSpeed = 1.0f;

    /**
     * Inflates the layout and stores the binding the rest of the class depends on, then returns
     * its root as the content view.
     */
    @Override
    public View createContentView() {
        ActivityDownloadPlayBinding viewBinding = ActivityDownloadPlayBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(layoutInflater)");
        this.binding = viewBinding;

        CoordinatorLayout root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Switches playback to downloadList[index]; an index at or past the end does nothing. The
     * adapter selection still points at the outgoing video here, which is why callers update it
     * only after this returns.
     */
    public final void playVideoAt(int index) {
        if (this.downloadList.size() > index) {
            ActivityDownloadPlayBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Saves the position of the item still selected in the adapter, which is the video
            // being left. Any failure is swallowed so the switch goes ahead.
            if (binding.detailPlayer.isPlaying()) {
                try {
                    EpisodeAdapter episodeAdapter = this.adapter;
                    if (episodeAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    List<VideoItem> list = episodeAdapter.getData();
                    EpisodeAdapter episodeAdapter2 = this.adapter;
                    if (episodeAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    VideoItem sourceItem = list.get(episodeAdapter2.selectedIndex);
                    ActivityDownloadPlayBinding binding2 = this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    savePlayPosition(sourceItem, binding2.detailPlayer.getCurrentPosition());
                } catch (Exception e) {
                }
            }

            // The title is shown as title(indexName); for example, title "Movie" with index name
            // "EP2" gives "Movie(EP2)". If building it or reading the stored duration throws,
            // playDuration and hasResumePosition keep their earlier values.
            try {
                StringBuilder sb = new StringBuilder();
                sb.append(this.downloadList.get(index).getTitle());
                sb.append("(");
                sb.append(this.downloadList.get(index).getIndexName());
                sb.append(")");
                String title = sb.toString();
                ActivityDownloadPlayBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.detailTitle.setText(title);
                FavoriteStore store = FavoriteStore.INSTANCE;
                Number id = this.downloadList.get(index).getId();
                Intrinsics.checkNotNullExpressionValue(id, "mDownloadList[index].id");
                this.playDuration = store.getDownloadPlayDuration(id.longValue());
                this.hasResumePosition = true;
            } catch (Exception e2) {
            }

            // Runs even when the block above failed, so playback of the new item starts
            // regardless.
            String downloadUrl = this.downloadList.get(index).getDownloadUrl();
            Intrinsics.checkNotNullExpressionValue(downloadUrl, "mDownloadList[index].downloadUrl");
            startPlayback(downloadUrl, true);
        }
    }

    /**
     * Returns at once. The write runs later on the IO dispatcher in the activity's lifecycle
     * scope, so it is dropped if that scope ends first.
     */
    public final void savePlayPosition(VideoItem video, long position) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SavePositionCoroutine(position, video, null));
    }

    /**
     * Logs a statistics event named by the play_speed string. It then opens a list of the entries
     * of R.array.z attached to the anchor: centred horizontally, with no dimmed background and
     * destroyed on dismiss. Picks go to SpeedSelectListener, which is given this activity and the
     * anchor.
     */
    public final void showSpeedPopup(View anchor) {
        String string = getString(R.string.play_speed);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.play_speed)");
        StatisticsUtils.logEvent(string);

        PopupInfo builder = new PopupInfo();
        builder.hasShadowBg = Boolean.FALSE;
        builder.isDestroyOnDismiss = true;
        builder.isCenterHorizontal = true;
        builder.atView = anchor;

        String[] speedArray = getResources().getStringArray(R.array.z);
        SpeedSelectListener listener = new SpeedSelectListener(this, anchor);

        AttachListPopupView popupView = new AttachListPopupView(this);
        popupView.data = speedArray;
        popupView.iconIds = null;
        popupView.contentGravity = Gravity.CENTER;
        popupView.selectListener = listener;
        popupView.popupInfo = builder;
        popupView.show();
    }

    public final void startPlayback(String url, boolean canSeek) {
        ActivityDownloadPlayBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // onDestroy makes the same release() call; here it runs before the new URL is set, and playback
        // starts only after both.
        binding.detailPlayer.release();

        ActivityDownloadPlayBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding2.detailPlayer.setUrl(url);

        ActivityDownloadPlayBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.detailPlayer.start();
    }

    /**
     * Shows the given text but applies the playbackSpeed field. onCreate passes
     * String.valueOf(1.0f), which shows "1.0" and sets the speed to 1.0.
     */
    public final void updateSpeedText(String speed) {
        ActivityDownloadPlayBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.speedTv.setText(speed);

        ActivityDownloadPlayBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.detailPlayer.setSpeed(this.playbackSpeed);
    }

    /**
     * Back is ignored while the controller reports it is locked; with no controller it counts as
     * unlocked and back proceeds.
     */
    @Override
    public void onBackPressed() {
        ActivityDownloadPlayBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BaseVideoController controller = this.playController;
        boolean isLocked = controller == null ? false : controller.isLocked();
        if (!isLocked) {
            super.onBackPressed();
        }
    }

    /**
     * Order matters here. The controller and state listener are attached, the list and adapter are
     * built, the selection is set and the player factory is installed before the first
     * playVideoAt, and the position timer starts last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.downloadUrl = getIntent().getStringExtra("url");
        String str = this.downloadUrl;
        // A missing or blank URL ends the activity before any player or list setup.
        if (str == null || StringsKt.isBlank(str)) {
            ToastUtils.showTextRes(R.string.net_error);
            finish();
            return;
        }
        updateSpeedText(String.valueOf(this.playbackSpeed));
        ActivityDownloadPlayBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both clicks go through onClick, which debounces them into onNoDoubleClick.
        binding.lySpeed.setOnClickListener(this);
        ActivityDownloadPlayBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.changePlayerCore.setOnClickListener(this);

        this.playController = new MetaStandardVideoController(this);
        this.playController.setEnableOrientation(true);
        MetaStandardVideoController controller2 = this.playController;
        if (controller2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayController");
            throw null;
        }

        controller2.setupControls("", "", VideoType.MOVIE, new ControllerCallback(this));
        ActivityDownloadPlayBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MetaStandardVideoController controller3 = this.playController;
        if (controller3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayController");
            throw null;
        }
        binding3.detailPlayer.setVideoController(controller3);

        this.playerListener = new PlayerStateListener(this);
        ActivityDownloadPlayBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PlayerStateListener listener = this.playerListener;

        binding4.detailPlayer.addOnStateChangeListener(listener);

        // Finds the first download whose URL equals the intent URL. For example, with URLs [a, b,
        // c] and "b" passed in, playingIndex becomes 1; with no match it stays 0.
        this.downloadList = FavoriteStore.INSTANCE.getDownloadSuccessVideoList();
        int size = this.downloadList.size();
        for (int i2 = 0; i2 < size; i2++) {
            if (Intrinsics.areEqual(this.downloadUrl, this.downloadList.get(i2).getDownloadUrl())) {
                this.playingIndex = i2;
                break;
            }
        }

        // The adapter is built from the same list playVideoAt indexes into. Child clicks on
        // R.id.m3 go to ItemClickCallback.
        this.adapter = new EpisodeAdapter(this.downloadList);
        this.adapter.addChildClickViewIds(R.id.m3);
        EpisodeAdapter episodeAdapter2 = this.adapter;
        if (episodeAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }

        episodeAdapter2.setOnItemChildClickListener(new ItemClickCallback(this, 6));

        this.layoutManager = new GridLayoutManagerWrapper(this, 3);
        ActivityDownloadPlayBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding5.recyclerView.setLayoutManager(this.layoutManager);
        ActivityDownloadPlayBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding6.recyclerView;
        EpisodeAdapter episodeAdapter3 = this.adapter;
        if (episodeAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        recyclerView.setAdapter(episodeAdapter3);
        EpisodeAdapter episodeAdapter4 = this.adapter;
        if (episodeAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }

        // Selects the starting item before playing it, so onPause and the next switch save against
        // it.
        episodeAdapter4.updateSelection(this.playingIndex);
        ActivityDownloadPlayBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Installed before the first playVideoAt, so the first start already uses Android's
        // MediaPlayer.
        binding7.detailPlayer.setPlayerFactory(new AndroidMediaPlayerFactory());
        playVideoAt(this.playingIndex);

        // Runs the save task once a minute.
        PositionSaveCallback saveCallback = new PositionSaveCallback(this);
        // The timer and task are created only if absent. The schedule has no initial delay, so the
        // first run is immediate.
        if (this.saveTimer == null) {
            this.saveTimer = new Timer();
        }
        if (this.saveTask == null) {
            this.saveTask = new PositionSaveTask(this, saveCallback);
        }
        Timer timer = this.saveTimer;
        if (timer != null) {
            PositionSaveTask task = this.saveTask;
            Intrinsics.checkNotNull(task);
            timer.schedule(task, 0L, 60000L);
        }
    }

    /**
     * Stops the timer first, ignoring any failure, then releases the player, and only then calls
     * super.
     */
    @Override
    public void onDestroy() {
        try {
            Timer timer = this.saveTimer;
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
        }

        ActivityDownloadPlayBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.detailPlayer.release();
        super.onDestroy();
    }

    /**
     * Dispatches on the clicked view's id. R.id.p3 opens the speed list anchored to speedTv,
     * R.id.fd launches SuspendLambdaAction on the main dispatcher, and R.id.a38 opens the download
     * drawer. A null view or any other id does nothing.
     */
    @Override
    public void onNoDoubleClick(View view) {
        Integer viewId = view == null ? null : Integer.valueOf(view.getId());
        if (viewId == null || viewId.intValue() != R.id.p3) {
            if (viewId != null && viewId.intValue() == R.id.fd) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SuspendLambdaAction(this, null));
            } else if (viewId != null && viewId.intValue() == R.id.a38) {
                // The controls' episodes button: the downloads in a drawer, the chosen one plays.
                new XPopup.Builder(this).asCustom(new SelectDrawerPopup(this, this.downloadList, this.adapter.selectedIndex, (adapter, v, position) -> {
                    // Plays first and then moves the selection, so the save inside playVideoAt
                    // targets the video being left.
                    playVideoAt(position);
                    this.adapter.updateSelection(position);
                })).show();
            }
        } else {
            ActivityDownloadPlayBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = binding.speedTv;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.speedTv");
            showSpeedPopup(textView);
        }
    }

    /**
     * While playing, saves the selected item's position and ignores any failure, then pauses the
     * player; super.onPause runs last.
     */
    @Override
    public void onPause() {
        try {
            ActivityDownloadPlayBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The position is read before pause() is called, so it is the point where playback
            // stopped.
            if (binding.detailPlayer.isPlaying()) {
                EpisodeAdapter episodeAdapter = this.adapter;
                if (episodeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                List<VideoItem> list = episodeAdapter.getData();
                EpisodeAdapter episodeAdapter2 = this.adapter;
                if (episodeAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                VideoItem sourceItem = list.get(episodeAdapter2.selectedIndex);
                ActivityDownloadPlayBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                savePlayPosition(sourceItem, binding2.detailPlayer.getCurrentPosition());
            }
        } catch (Exception e) {
        }
        ActivityDownloadPlayBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (binding3.detailPlayer.isPlaying()) {
            ActivityDownloadPlayBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding4.detailPlayer.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            ActivityDownloadPlayBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Errors from resume() are caught so resuming the activity never fails on them.
            binding.detailPlayer.resume();
        } catch (Exception e) {
        }
    }

    /**
     * Passes the enum's getValue() to the player's screen scale setting.
     */
    public final void setScaleType(ScreenScaleType scaleType) {
        ActivityDownloadPlayBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BaseVideoView playerView = binding.detailPlayer;
        playerView.setScreenScaleType(scaleType.getValue());
    }

    /**
     * Routes every click through ClickDebouncer.debounceClick together with this listener.
     */
    @Override
    public void onClick(View view) {
        NoDoubleClickListener.ClickDebouncer.debounceClick(this, view);
    }

    /**
     * Advances only when the selection is not on the last item. With 3 downloads, selection 1
     * shows a toast and plays index 2, while selection 2 does nothing.
     */
    public static final void playNextVideo(DownloadPlayActivity activity) {
        EpisodeAdapter episodeAdapter = activity.adapter;
        if (episodeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }

        int currentIndex = episodeAdapter.selectedIndex;
        EpisodeAdapter episodeAdapter2 = activity.adapter;
        if (episodeAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        if (currentIndex < episodeAdapter2.getData().size() - 1) {
            ToastUtils.showText(activity.getString(R.string.next_video_play));
            activity.playVideoAt(currentIndex + 1);

            EpisodeAdapter episodeAdapter3 = activity.adapter;
            if (episodeAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            // The selection moves after playVideoAt, as in the drawer callback, so the save inside
            // it targets the outgoing video.
            episodeAdapter3.updateSelection(currentIndex + 1);
        }

    }
}
