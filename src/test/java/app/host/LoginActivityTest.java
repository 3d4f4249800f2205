/*
 * Drives the login screen end to end under Robolectric: it opens the area-code popup, checks its
 * paging and code filter, picks an area, then signs in twice. waitFor runs the main looper between
 * steps because the area list and the sign-in answers arrive from network calls. The first sign-in
 * shows an error toast, and the second finishes the activity and stores the user in AppConfig.
 */
package app.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.popup.CountryCodePopup;
import movie.free.hd.asia.R;
import testing.AppTest;
import unnamed.AppConfig;

public class LoginActivityTest extends AppTest {
    @Test
    public void signingInWithAnAreaCodeKeepsTheUser() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView area = activity.findViewById(R.id.login_area);
        // The area is +86 before any pick.
        assertEquals("+86", area.getText().toString());

        // the area list: 30 a page, filtered by code, picked by a tap
        area.performClick();
        RecyclerView list = activity.findViewById(R.id.ul);
        waitFor(() -> list.getAdapter().getItemCount() >= 30);
        // The adapter counts one item beyond the 30 areas of a page, hence the minus one.
        assertEquals(30, list.getAdapter().getItemCount() - 1);
        EditText search = activity.findViewById(R.id.ix);
        // a search cleared again pages the whole list from its second page on
        search.setText("+4");
        search.setText("");
        CountryCodePopup popup = find(screen(activity), CountryCodePopup.class);
        // Loading the current page number appends the rest, bringing the areas to 40.
        popup.loadPage(popup.currentPage);
        assertEquals(40, list.getAdapter().getItemCount() - 1);
        search.setText("+1");
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("United States", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Tapping the first row, United States under the "+1" filter, copies its code into the
        // area field.
        list.getChildAt(0).performClick();
        assertEquals("+1", area.getText().toString());

        ((EditText) activity.findViewById(R.id.login_user)).setText("5550100");
        ((EditText) activity.findViewById(R.id.login_password)).setText("wrong1");
        activity.findViewById(R.id.login_button).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.login_password)).setText("secret1");
        activity.findViewById(R.id.login_button).performClick();
        waitFor(activity::isFinishing);
        // The stored mobile joins the picked area and the typed number: "+1" followed by "5550100"
        // gives "+15550100".
        assertEquals("+15550100", AppConfig.INSTANCE.getAppUser().getUser().getMobile());
        assertEquals("+15550100", AppConfig.INSTANCE.getUserName());
        assertTrue(AppConfig.INSTANCE.isLogined());
    }
}
