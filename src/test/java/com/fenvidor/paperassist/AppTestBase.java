package com.fenvidor.paperassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.fenvidor.paperapi.PaperServer;
import com.fenvidor.paperassist.common.PaperApi;
import com.fenvidor.paperassist.common.PrefUtils;
import com.fenvidor.paperassist.main.BaseApplication;
import com.fenvidor.paperassist.model.BaseModel;
import com.fenvidor.paperassist.model.PaperModel;
import com.fenvidor.paperassist.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

/**
 * Runs the app against the stand-in paper API server, started on loopback for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String URL = "com.fenvidor.papaer.url";
    protected static final String TITLE = "com.fenvidor.activity.title";
    protected static final String PAPER_ID = "com.fenvidor.activity.paper_ID";

    protected PaperServer server;

    @Before
    public void startServer() throws IOException {
        server = new PaperServer(0, Paths.get("stubs/papers.json"));
        System.setProperty("paperassist.api", server.baseUrl());
    }

    @After
    public void stopServer() {
        BaseApplication.requestQueue.stop();
        server.stop();
    }

    /**
     * Runs the main looper, as the app's replies arrive, until the condition holds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle(20);
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @SuppressWarnings("unchecked")
    protected static <T> T await(BiConsumer<Response.Listener<T>, Response.ErrorListener> request) {
        Object[] reply = {null};
        request.accept(response -> reply[0] = response, error -> reply[0] = error);
        waitFor(() -> reply[0] != null);
        return (T) reply[0];
    }

    /**
     * Registers a user and logs in through the API, then stores the login as the login screen does.
     */
    protected static String logIn(String name) {
        AppTestBase.<BaseModel>await((ok, error) -> PaperApi.register(name, "secret", name + "@example.com", ok, error));
        UserModel user = await((ok, error) -> PaperApi.login(name, "secret", ok, error));
        PrefUtils.putString("user_userid", user.uid);
        PrefUtils.putString("user_name", user.name);
        return user.uid;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(20);
        return activity;
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Asserts that the activity started the given screen, and returns its intent.
     */
    protected static Intent assertOpened(Activity from, Class<?> screen) {
        Intent intent = nextStarted(from);
        assertNotNull("nothing opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static List<String> rows(ListView list) {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof PaperModel) {
                titles.add(((PaperModel) adapter.getItem(i)).post_title);
            }
        }
        return titles;
    }

    protected static View row(ListView list, int index) {
        return list.getChildAt(list.getHeaderViewsCount() + index - list.getFirstVisiblePosition());
    }

    /**
     * Puts a finger on the list at the centre of the given view, moves it by dx, dy and lifts it.
     */
    protected static void drag(ListView list, View at, int dx, int dy) {
        int[] listAt = new int[2];
        int[] viewAt = new int[2];
        list.getLocationInWindow(listAt);
        at.getLocationInWindow(viewAt);
        float x = viewAt[0] - listAt[0] + at.getWidth() / 2f;
        float y = viewAt[1] - listAt[1] + at.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 4; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10,
                    MotionEvent.ACTION_MOVE, x + dx * step / 4f, y + dy * step / 4f, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP,
                x + dx, y + dy, 0));
        idle(1000);
    }

    protected static void tap(ListView list, View at) {
        drag(list, at, 0, 0);
    }

    /**
     * Swipes the row to the left to reveal its menu, then taps the menu item with that title.
     */
    protected static void swipeAndTap(ListView list, int index, String title) {
        drag(list, row(list, index), -list.getWidth() / 2, 0);
        ViewGroup menu = (ViewGroup) ((ViewGroup) row(list, index)).getChildAt(1);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (title.contentEquals(((TextView) menu.getChildAt(i)).getText())) {
                tap(list, menu.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /**
     * Scrolls the list up past its end, as a user does to load more.
     */
    protected static void scrollToEnd(ListView list) {
        drag(list, row(list, 0), 0, -list.getHeight());
    }

    /**
     * Scrolls to the end and waits until the list's load-more request has been answered.
     *
     * @return the load-more footer
     */
    protected static TextView loadMore(ListView list) {
        scrollToEnd(list);
        TextView footer = (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        waitFor(() -> "加载更多".contentEquals(footer.getText()));
        return footer;
    }

    /**
     * Loads more while the server is down, starts it again at the same address, taps the footer to
     * load more again and waits until the list holds the given number of papers.
     */
    protected void loadMoreAfterAFailedOne(ListView list, int papers) throws IOException {
        server.stop();
        TextView footer = loadMore(list);
        int port = URI.create(System.getProperty("paperassist.api")).getPort();
        server = new PaperServer(port, Paths.get("stubs/papers.json"));
        tap(list, footer);
        waitFor(() -> rows(list).size() == papers);
    }
}
