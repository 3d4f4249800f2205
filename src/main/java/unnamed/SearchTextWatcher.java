/*
 * Watches the search field and, on each non-empty edit, turns on the search bar's suggestions and
 * starts a background job that fetches suggestions for the current text. Only afterTextChanged
 * acts; the other two callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwnerKt;

import app.host.SearchActivity;

import ggg.dd.databinding.ActivitySearchSuggestBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Clearing the field does nothing here.
        if (String.valueOf(editable).length() > 0) {
            SearchActivity searchActivity = this.activity;
            String text = String.valueOf(editable);
            ActivitySearchSuggestBinding binding = searchActivity.binding;
            if (binding != null) {
                binding.searchBar.setSuggestionsEnabled(true);
                ArrayList<String> suggests = new ArrayList<>();
                // Each edit starts its job with an empty list and a page index of 0, shared with
                // that job only.
                Ref.IntRef pageIndex = new Ref.IntRef();
                // The job runs on the IO dispatcher in the activity's lifecycle scope, so it is
                // cancelled when the activity is destroyed; jobs from earlier edits are not
                // cancelled here.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(searchActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchSuggestionsJob(searchActivity, text, pageIndex, suggests));
                return;
            }
            // Editing before binding is set throws instead of launching.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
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
