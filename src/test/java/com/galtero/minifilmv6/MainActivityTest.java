/*
 * Exercises the main screen after a real sign-in: setUp signs in on LoginActivity and builds
 * MainActivity from the intent it started, so the stored user is in place. Helpers wait for a list
 * to reach a row count, read one column of bound texts through the adapter, and simulate a scroll
 * to the last row to ask for the next page. The tests check the feed's first page and its paging,
 * the best-of lists opened from the menu, that server errors keep the lists unchanged while a
 * failure shows a dialog, and that switching fragments before answers arrive throws nothing.
 */
package com.galtero.minifilmv6;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class MainActivityTest {
    private MainActivity activity;

    /** Signs in on LoginActivity and opens the main screen it starts. */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginActivityTest.signIn(login, "ayse@minifilm.test", "ayse123");
        TestServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(login).peekNextStartedActivity() != null;
            }
        });
        Intent main = shadowOf(login).getNextStartedActivity();
        // setup runs the lifecycle through resume, so the feed fragment is added and its first
        // request is sent.
        activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    // Polls until the row count equals count exactly, not merely reaches it.
    private static void waitForRows(final ListView list, final int count) throws Exception {
        TestServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() == count;
            }
        });
    }

    /** The texts of one view in each row, as the list's adapter binds them. */
    private static String[] column(ListView list, int viewId) {
        String[] texts = new String[list.getCount()];
        for (int i = 0; i < texts.length; i++) {
            // getView with a null convertView inflates and binds a fresh row, so the texts come
            // from the adapter's data whether or not the row is on screen.
            texts[i] = ((TextView) list.getAdapter().getView(i, null, list).findViewById(viewId)).getText().toString();
        }
        return texts;
    }

    private static void scrollToEnd(ListView list) {
        // Selecting the last row and idling lays the list out at its end; the idle-state call then
        // gives the scroll listener the event a finished scroll would deliver, which asks for the
        // next page.
        list.setSelection(list.getCount() - 1);
        shadowOf(getMainLooper()).idle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void feedShowsTheFirstPageAndLoadsMoreAtTheEnd() throws Exception {
        ListView list = (ListView) activity.findViewById(R.id.lst_video);
        // The first page has three rows, and no alert dialog means the load did not fail.
        waitForRows(list, 3);

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Arrays.asList("Deniz Feneri", "Gece Yarısı", "Uçurtma"), Arrays.asList(column(list, R.id.anasayfa_row_txtMovieName)));
        assertEquals(Arrays.asList("Zeynep Kaya", "Ayşe Yılmaz", "Mehmet Demir"), Arrays.asList(column(list, R.id.anasayfa_row_txtUsersName)));
        assertEquals(Arrays.asList("3", "0", "0"), Arrays.asList(column(list, R.id.anasayfa_row_txtCommentCount)));
        // Averages are printed as floats, so a whole average such as 2 shows as 2.0.
        assertEquals(Arrays.asList("2.0", "5.0", "5.0"), Arrays.asList(column(list, R.id.anasayfa_row_txtPointAve)));
        assertEquals(Arrays.asList("1", "1", "2"), Arrays.asList(column(list, R.id.anasayfa_row_txtPointCount)));

        // The first scroll loads two more rows, making five; the second, followed by a short sleep
        // and an idle, gives any further request time to land, and the list must still hold five.
        scrollToEnd(list);
        waitForRows(list, 5);
        scrollToEnd(list);
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();

        assertEquals(Arrays.asList("Deniz Feneri", "Gece Yarısı", "Uçurtma", "Son Tren", "Kırmızı Balon"),
                Arrays.asList(column(list, R.id.anasayfa_row_txtMovieName)));
        // Only the new rows' averages are checked, at indices 3 and 4.
        assertEquals(Arrays.asList("4.5", "4.0"), Arrays.asList(column(list, R.id.anasayfa_row_txtPointAve)).subList(3, 5));
    }

    @Test
    public void bestOfFromTheMenuRanksEachCategory() throws Exception {
        // A fragment transaction commit runs later on the main looper, so idling makes the best-of
        // views exist before findViewById.
        shadowOf(activity).clickMenuItem(R.id.menu_eniyiler);
        shadowOf(getMainLooper()).idle();
        ListView children = (ListView) activity.findViewById(R.id.eniyiler_lstcocuk);
        ListView adults = (ListView) activity.findViewById(R.id.eniyiler_lstyetiskin);
        // Both lists fill from the same menu choice: two rows for children and three for adults,
        // each in ranked order.
        waitForRows(children, 2);
        waitForRows(adults, 3);

        assertEquals(Arrays.asList("Uçurtma", "Kırmızı Balon"), Arrays.asList(column(children, R.id.fragment_eniyiler_row_txtMovieName)));
        assertEquals(Arrays.asList("Son Tren", "Gece Yarısı", "Deniz Feneri"), Arrays.asList(column(adults, R.id.fragment_eniyiler_row_txtMovieName)));
        assertEquals(Arrays.asList("Mehmet Demir", "Ayşe Yılmaz"), Arrays.asList(column(children, R.id.fragment_eniyiler_row_txtUsersName)));
    }

    @Test
    public void serverErrorsKeepTheListsAndAFailureTellsTheUser() throws Exception {
        final ListView list = (ListView) activity.findViewById(R.id.lst_video);
        waitForRows(list, 3);
        try {
            // With HTTP 500 answers the next page must add nothing and the best-of list must stay
            // empty; after down(0), reopening the feed is expected to raise an alert dialog.
            TestServer.down(500);
            scrollToEnd(list);
            TestServer.settle();
            assertEquals(3, list.getCount());
            shadowOf(activity).clickMenuItem(R.id.menu_eniyiler);
            TestServer.settle();
            assertEquals(0, ((ListView) activity.findViewById(R.id.eniyiler_lstyetiskin)).getCount());

            TestServer.down(0);
            shadowOf(activity).clickMenuItem(R.id.menu_anasayfa);
            TestServer.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ShadowAlertDialog.getLatestAlertDialog() != null;
                }
            });
        } finally {
            TestServer.up();
        }
    }

    @Test
    public void leavingBeforeTheAnswersArriveCrashesNothing() throws Exception {
        // create() alone leaves the activity unresumed, and executePendingTransactions applies
        // each menu swap at once, so the best-of fragment is gone before its answer can arrive;
        // the test passes if the late answers and the new feed's rows cause no exception.
        MainActivity early = Robolectric.buildActivity(MainActivity.class).create().get();
        shadowOf(early).clickMenuItem(R.id.menu_eniyiler);
        early.getFragmentManager().executePendingTransactions();
        shadowOf(early).clickMenuItem(R.id.menu_anasayfa);
        early.getFragmentManager().executePendingTransactions();

        waitForRows((ListView) early.findViewById(R.id.lst_video), 3);
        // The final settle gives any outstanding answers a chance to arrive before the test ends.
        TestServer.settle();
    }
}
