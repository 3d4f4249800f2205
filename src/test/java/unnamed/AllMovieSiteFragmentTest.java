/*
 * Drives the all-sites page through Robolectric on stored data: four sites are saved, page type 8
 * is opened, and the test checks, in order, the list's sorting, the search filter, the play-saving
 * switch, the failed-site and clean-all actions, and the tag-setting link. Each step acts on the
 * state the previous one left, so the search is cleared before the cleans run, and the link is
 * tapped only once the list is empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.host.CommonFragmentActivity;
import ggg.dd.databinding.FragmentMovieSiteAllBinding;
import testing.AppTest;

public class AllMovieSiteFragmentTest extends AppTest {
    /**
     * Joins the adapter's site names in display order into List.toString form, such as "[Alpha,
     * delta]", so one string comparison checks both content and order.
     */
    private static String names(AllMovieSiteFragment page) {
        List<String> names = new ArrayList<>();
        for (MovieSite site : page.mAdapter.getData()) {
            names.add(site.getName());
        }
        return names.toString();
    }

    /**
     * The clean buttons only ask first; nothing is removed until this presses the positive button
     * of the latest dialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theSitesPageListsFiltersAndCleansTheStoredSites() {
        // Only delta is built with 0 as its fifth argument, and it is the one site the failed-site
        // clean is expected to remove.
        FavoriteStore.INSTANCE.saveOtherWebSites(Arrays.asList(
                new MovieSite("城市影院", "https://c.example/", "", "", 1, 0),
                new MovieSite("delta", "https://d.example/", "", "", 0, 0),
                new MovieSite("北京站", "https://b.example/", "", "", 1, 0),
                new MovieSite("Alpha", "https://a.example/", "", "", 1, 0)));
        CommonFragmentActivity activity = openPage(8, new Intent());
        AllMovieSiteFragment page = page(activity);
        FragmentMovieSiteAllBinding binding = (FragmentMovieSiteAllBinding) page.getBinding();
        waitFor(() -> page.mAdapter.getData().size() == 4);
        // by pinyin: alpha, bei, cheng, delta
        assertEquals("[Alpha, 北京站, 城市影院, delta]", names(page));

        // Both "Alpha" and "delta" hold an a in one case or the other, and neither Chinese name
        // does, so the filter matches letters without regard to case.
        binding.edtSearch.setText("A");
        assertEquals("[Alpha, delta]", names(page));
        binding.edtSearch.setText("");
        assertEquals(4, page.mAdapter.getData().size());

        // The switch starts from whatever the saved setting was, so the test flips it and then
        // checks that the preference follows the new state.
        binding.switchBtn.setChecked(!binding.switchBtn.isChecked());
        assertEquals(binding.switchBtn.isChecked(), AppConfig.INSTANCE.getNeedSaveOtherSitesPlay());

        binding.cleanFailBtn.performClick();
        confirm();
        waitFor(() -> page.mAdapter.getData().size() == 3);
        assertFalse(names(page).contains("delta"));
        binding.cleanAllBtn.performClick();
        confirm();
        waitFor(() -> page.mAdapter.getData().isEmpty());

        binding.tagSettingTv.performClick();
        Intent collection = shadowOf(activity).getNextStartedActivity();
        assertEquals(16, collection.getIntExtra("type", 0));
        // An empty store shows that clean-all removed the sites from storage and not only from the
        // list.
        assertTrue(FavoriteStore.INSTANCE.getAllOtherWebSite().isEmpty());
    }
}
