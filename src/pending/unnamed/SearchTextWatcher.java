package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import app.host.SearchActivity;

import ggg.dd.databinding.ActivitySearchSuggestBinding;

import java.util.ArrayList;
import java.util.Objects;

import timber.log.Timber;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Timber.Forest forest = Timber.Forest;
        Objects.toString(editable);
        Objects.requireNonNull(forest);
        if (String.valueOf(editable).length() > 0) {
            SearchActivity this$0 = this.activity;
            String it = String.valueOf(editable);
            int i = SearchActivity.SEARCH_MODE;
            Objects.requireNonNull(this$0);
            ActivitySearchSuggestBinding binding = this$0.binding;
            if (binding != null) {
                binding.searchBar.setSuggestionsEnabled(true);
                ArrayList<String> suggests = new ArrayList<>();
                IntHolder pageIndex = new IntHolder();
                CoroutineLaunch.launch(LifecycleScopes.scopeOf(this$0), AppDispatchers.background, new FetchSuggestionsJob(this$0, it, pageIndex, suggests, null), 2);
                return;
            }
            KotlinIntrinsics.throwUninitialized("binding");
            throw null;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
