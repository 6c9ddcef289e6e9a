/*
 * Starts the app under Robolectric, its host here, against the stand-in paper API server on
 * loopback: the splash screen, then the main home screen, whose Papers tab rows it prints once the
 * server has answered. The README's start command runs it; mvn test doesn't.
 */
package com.fenvidor.paperapi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fenvidor.paperassist.R;
import com.fenvidor.paperassist.main.AppStartActivity;
import com.fenvidor.paperassist.main.MainHomeActivity;
import com.fenvidor.paperassist.model.PaperModel;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Takes the papers file to serve.
     */
    public static void main(String[] args) throws Exception {
        PaperServer server = new PaperServer(0, Paths.get(args[0]));
        System.setProperty("paperassist.api", server.baseUrl());
        Result result = new JUnitCore().run(StartApp.class);
        server.stop();
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws InterruptedException {
        AppStartActivity splash = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent home = shadowOf(splash).getNextStartedActivity();
        MainHomeActivity activity = Robolectric.buildActivity(MainHomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListAdapter rows = ((ListView) activity.findViewById(R.id.common_listview)).getAdapter();
        boolean[] answered = {false};
        rows.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        for (int wait = 0; !answered[0] && wait < 200; wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Papers tab:");
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) instanceof PaperModel) {
                System.out.println("  " + ((PaperModel) rows.getItem(i)).post_title);
            }
        }
    }
}
