/*
 * Checks what Dashboard shows and where it leads for a signed-in user. It covers the course,
 * teacher and notice lists, with notices grouped by date. It also checks that each menu entry
 * starts its screen, that logout clears the stored user, and that the joining letter is shown.
 * Lists are read through item(), which binds rows with the list's own adapter.
 */
package com.torvira;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvira.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class DashboardTest extends BackendTest {

    /**
     * Overloads BackendTest.text, which takes an Activity, to read a TextView inside a bound item
     * view.
     */
    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCoursesTeachersAndNoticesByDate() throws Exception {
        signIn();
        Dashboard dashboard = open(Dashboard.class);

        // Backend serves three courses and two teachers, and item() binds rows through the real
        // adapters. So these texts are the ones the app would display.
        assertEquals(3, count(dashboard, R.id.list_category));
        assertEquals("Diploma in Theology", text(item(dashboard, R.id.list_category, 0), R.id.t_cate_name));
        assertEquals(2, count(dashboard, R.id.list_teachers));
        View teacher = item(dashboard, R.id.list_teachers, 1);
        assertEquals("Sr. Elizabeth Joseph", text(teacher, R.id.t_cate_name));
        assertEquals("Dean of Studies", text(teacher, R.id.t_desig_name));

        assertEquals(2, count(dashboard, R.id.recycler_notificationdates));
        View day = item(dashboard, R.id.recycler_notificationdates, 0);
        // The first date group, 02-06-2025, nests two notices and the second nests one, each in
        // its own inner list.
        assertEquals("02-06-2025", text(day, R.id.t_date));
        RecyclerView notices = day.findViewById(R.id.recycler_noti_sub_details);
        assertEquals(2, notices.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) item(dashboard, R.id.recycler_notificationdates, 1)
                .findViewById(R.id.recycler_noti_sub_details)).getAdapter().getItemCount());
    }

    @Test
    public void eachMenuEntryOpensItsScreen() throws Exception {
        signIn();
        Dashboard dashboard = open(Dashboard.class);
        // entries and screens are parallel arrays, so entry i must start screens[i]. started()
        // takes each started intent off the queue, so every check sees only the one just started.
        int[] entries = {R.id.profile_layout, R.id.purchased_layout, R.id.bible_layout, R.id.donations_layout,
                R.id.contact_layout, R.id.joining_layout};
        Class<?>[] screens = {Profile.class, PurchasedCourses.class, BibleRead.class, Donations.class,
                Contactus.class, JoiningLetter.class};
        for (int i = 0; i < entries.length; i++) {
            click(dashboard, entries[i]);
            started(dashboard, screens[i]);
        }
    }

    @Test
    public void logoutClearsTheStoredUserAndOpensLogin() throws Exception {
        signIn();
        Dashboard dashboard = open(Dashboard.class);
        click(dashboard, R.id.logout_layout);
        started(dashboard, Login.class);
        // After logout, the stored user id reads back as the empty string.
        assertEquals("", new PreferenceUtils(RuntimeEnvironment.getApplication()).getUserId());
    }

    @Test
    public void joiningEntryShowsTheLetter() throws Exception {
        signIn();
        Dashboard dashboard = open(Dashboard.class);
        click(dashboard, R.id.joining_layout);
        Intent intent = started(dashboard, JoiningLetter.class);
        JoiningLetter letter = open(JoiningLetter.class, intent);
        // The letter is looked up by resource name at run time, and exactly one view on the screen
        // must show that text.
        String text = letter.getString(letter.getResources().getIdentifier("joining_letter", "string", letter.getPackageName()));
        ArrayList<View> shown = new ArrayList<>();
        letter.getWindow().getDecorView().findViewsWithText(shown, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }
}
