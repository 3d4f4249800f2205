package app.host;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.popup.NoDoubleClickListener;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.lxj.xpopup.impl.CenterListPopupView;

import ggg.dd.databinding.ActivityMovieAllBinding;

import java.util.ArrayList;

import movie.free.hd.asia.R;

import timber.log.Timber;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineUtils;
import unnamed.GuideTapListener;
import unnamed.KotlinIntrinsics;
import unnamed.LifecycleScopes;
import unnamed.PopupConfig;
import unnamed.PopupSelectCallback;
import unnamed.SourceAdapter;
import unnamed.SourceLoadCoroutine;
import unnamed.ViewGuideTarget;

/**
 * Shows movies of one source, with a popup to pick another source, a back button and a search
 * button.
 */
public final class MovieAllActivity extends BaseActivity implements NoDoubleClickListener {
    public ActivityMovieAllBinding binding;
    public SourceAdapter sourceAdapter;
    public long sourceId;
    /**
     * This -1 differs from the -2 used when the intent has no sourceId, so the two cases stay
     * apart.
     */
    public final long defaultSourceId = -1;
    public ArrayList sourceNames = new ArrayList();
    public ArrayList sources = new ArrayList();
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    @Override
    public View createView() {
        ActivityMovieAllBinding viewBinding = ActivityMovieAllBinding.inflate(getLayoutInflater());
        KotlinIntrinsics.checkNotNullExpression(viewBinding, "inflate(layoutInflater)");
        this.binding = viewBinding;
        LinearLayout root = viewBinding.getRoot();
        KotlinIntrinsics.checkNotNullExpression(root, "binding.root");
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 默认的 id 是 -2
        this.sourceId = getIntent().getLongExtra("sourceId", -2L);
        Timber.Forest.getClass();
        // Sources load on the default dispatcher while setup continues, so sourceNames can still
        // be empty when the picker opens.
        CoroutineUtils.launch(LifecycleScopes.lifecycleScope(this), CoroutineDispatchers.defaultDispatcher, new SourceLoadCoroutine(this, null), 2);

        ActivityMovieAllBinding binding = this.binding;
        if (binding == null) {
            KotlinIntrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        binding.lySource.setOnClickListener(this);

        ActivityMovieAllBinding binding2 = this.binding;
        if (binding2 == null) {
            KotlinIntrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        binding2.backBtn.setOnClickListener(this);

        ActivityMovieAllBinding binding3 = this.binding;
        if (binding3 == null) {
            KotlinIntrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        binding3.searchBtn.setOnClickListener(this);
        try {
            AppConfig config = AppConfig.INSTANCE;
            // The guide shows only until the flag is set. The flag is set after showing and also
            // on failure, so a failing guide is not retried on every launch.
            if (!config.getSetupViewShowed("guideSourceExChange")) {
                ActivityMovieAllBinding binding4 = this.binding;
                if (binding4 == null) {
                    KotlinIntrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                TextView sourceTv = binding4.sourceTv;
                String string = getString(R.string.change_source_type);

                String string2 = getString(R.string.change_source_type_desc);

                ViewGuideTarget target = new ViewGuideTarget(sourceTv, string, string2);
                target.outerCircleColorRes = R.color.by;
                target.targetCircleColorRes = com.just.agentweb.R.color.white;
                target.titleTextSize = 22;
                target.titleTextColorRes = com.just.agentweb.R.color.white;
                target.descriptionTextSize = 14;
                target.transparentTarget = true;
                GuideTapListener listener = new GuideTapListener(this);
                TapTargetView.f(this, target, listener);
                config.setSetupViewShowed("guideSourceExChange");
            }
        } catch (Exception e) {
            e.toString();
            Timber.Forest.getClass();
            AppConfig.INSTANCE.setSetupViewShowed("guideSourceExChange");
        }
    }

    @Override
    public void onNoDoubleClick(View view) {
        Integer valueOf = view == null ? null : Integer.valueOf(view.getId());
        // p2 opens the source picker, db finishes the activity, and w5 opens SearchActivity. A
        // null view or any other id does nothing.
        if (valueOf == null || valueOf.intValue() != R.id.p2) {
            if (valueOf == null || valueOf.intValue() != R.id.db) {
                if (valueOf != null && valueOf.intValue() == R.id.w5) {
                    startActivity(new Intent(this, SearchActivity.class));
                }
            } else {
                finish();
            }
        } else {
            PopupConfig builder = new PopupConfig();
            builder.autoOpenSoftInput = false;

            String string = getResources().getString(R.string.change_source_type);

            // The raw list must hold only Strings, since any other element makes toArray throw
            // ArrayStoreException. The popup shows the names as they are at click time.
            String[] sourceNameArray = (String[]) this.sourceNames.toArray(new String[0]);
            PopupSelectCallback listener = new PopupSelectCallback(this, 3);
            CenterListPopupView popupView = new CenterListPopupView(this);
            popupView.h0 = string;
            popupView.i0 = sourceNameArray;
            popupView.j0 = null;
            popupView.l0 = -1;
            popupView.k0 = listener;
            popupView.G = builder;
            popupView.H();
        }
    }

    @Override
    public void onClick(View view) {
        NoDoubleClickListener.ClickDebouncer.debounceClick(this, view);
    }
}
