/*
 * Lists videos by source. A picker popup of source names lets the user choose one, and showSource
 * points a vertical list at that source and fills it through SourceVideosJob. onCreate reads the
 * starting source id and starts SourceLoadCoroutine on the default dispatcher. It also wires the
 * source, back and search buttons and shows a one-time guide on the source label. sourceNames and
 * sources are parallel lists indexed by the picker's position, and clicks reach onNoDoubleClick
 * only through the debouncer in onClick.
 */
package app.host;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.popup.NoDoubleClickListener;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.lxj.xpopup.impl.CenterListPopupView;

import ggg.dd.databinding.ActivityMovieAllBinding;

import java.util.ArrayList;

import movie.free.hd.asia.R;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.GuideTapListener;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.PopupSelectCallback;
import unnamed.SourceAdapter;
import unnamed.SourceLoadCoroutine;
import unnamed.SourceVideosJob;
import com.getkeepsafe.taptargetview.TapTarget;

public final class MovieAllActivity extends BaseActivity implements NoDoubleClickListener {
    public ActivityMovieAllBinding binding;
    public SourceAdapter sourceAdapter;
    /**
     * Id of the current source; it starts from the "sourceId" extra and is overwritten by
     * showSource.
     */
    public long sourceId;
    public final long defaultSourceId = -1;
    /**
     * Parallel lists: showSource reads the same position from both, so entry i of sources must be
     * a Long id matching the name at entry i of sourceNames.
     */
    public ArrayList sourceNames = new ArrayList();
    public ArrayList sources = new ArrayList();

    @Override
    public View createContentView() {
        ActivityMovieAllBinding viewBinding = ActivityMovieAllBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(layoutInflater)");
        this.binding = viewBinding;
        LinearLayout root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 默认的 id 是 -2
        this.sourceId = getIntent().getLongExtra("sourceId", -2L);
        // Launched before the listeners are set and run on the default dispatcher, so it proceeds
        // alongside the rest of onCreate.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new SourceLoadCoroutine(this, null));

        ActivityMovieAllBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.lySource.setOnClickListener(this);

        ActivityMovieAllBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.backBtn.setOnClickListener(this);

        ActivityMovieAllBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.searchBtn.setOnClickListener(this);
        // The guide shows only while the "guideSourceExChange" flag is unset. The flag is set
        // right after showFor, and also when any step throws, so a failing guide is not tried
        // again.
        try {
            AppConfig config = AppConfig.INSTANCE;
            if (!config.getSetupViewShowed("guideSourceExChange")) {
                ActivityMovieAllBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView sourceTv = binding4.sourceTv;
                String string = getString(R.string.change_source_type);

                String string2 = getString(R.string.change_source_type_desc);

                TapTarget target = TapTarget.forView(sourceTv, string, string2);
                target.outerCircleColor(R.color.by);
                target.targetCircleColor(com.just.agentweb.R.color.white);
                target.titleTextSize(22);
                target.titleTextColor(com.just.agentweb.R.color.white);
                target.descriptionTextSize(14);
                target.transparentTarget(true);
                GuideTapListener listener = new GuideTapListener(this);
                TapTargetView.showFor(this, target, listener);
                config.setSetupViewShowed("guideSourceExChange");
            }
        } catch (Exception e) {
            AppConfig.INSTANCE.setSetupViewShowed("guideSourceExChange");
        }
    }

    /**
     * R.id.p2 opens the source picker, R.id.db closes the activity and R.id.w5 opens
     * SearchActivity; any other id or a null view does nothing.
     */
    @Override
    public void onNoDoubleClick(View view) {
        Integer viewId = view == null ? null : Integer.valueOf(view.getId());
        if (viewId == null || viewId.intValue() != R.id.p2) {
            if (viewId == null || viewId.intValue() != R.id.db) {
                if (viewId != null && viewId.intValue() == R.id.w5) {
                    startActivity(new Intent(this, SearchActivity.class));
                }
            } else {
                finish();
            }
        } else {
            PopupInfo builder = new PopupInfo();
            builder.isRequestFocus = false;

            String string = getResources().getString(R.string.change_source_type);

            // The names are copied into an array when the picker opens, so it shows the list as it
            // is at click time. A checkedPosition of -1 leaves no entry marked.
            String[] sourceNameArray = (String[]) this.sourceNames.toArray(new String[0]);
            PopupSelectCallback listener = new PopupSelectCallback(this, 3);
            CenterListPopupView popupView = new CenterListPopupView(this);
            popupView.title = string;
            popupView.data = sourceNameArray;
            popupView.iconIds = null;
            popupView.checkedPosition = -1;
            popupView.selectListener = listener;
            popupView.popupInfo = builder;
            popupView.show();
        }
    }

    @Override
    public void onClick(View view) {
        NoDoubleClickListener.ClickDebouncer.debounceClick(this, view);
    }

    /** Shows the videos of the source at this position of the picker, under its name. */
    public final void showSource(int position) {
        // position must be valid in both lists, and the cast fails if sources holds anything other
        // than a Long.
        this.sourceId = (Long) this.sources.get(position);
        this.binding.sourceTv.setText((String) this.sourceNames.get(position));
        // The adapter and layout manager are created on the first call only; later calls reuse
        // them.
        if (this.sourceAdapter == null) {
            this.sourceAdapter = new SourceAdapter();
            this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.binding.recyclerView.setAdapter(this.sourceAdapter);
        }
        // Cleared before the load starts, so the previous source's rows are not shown while the
        // new ones load.
        this.sourceAdapter.setList(new ArrayList<>());
        SourceAdapter adapter = this.sourceAdapter;
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new SourceVideosJob(adapter, this.sourceId, null));
    }
}
