/*
 * Runs the app against the API server that the harness serves from a data folder, and checks what
 * a user sees. That covers the config switches saved at launch, the best node on the main screen,
 * the server list and a pick from it, feedback sent and answered, and the toast when the server is
 * gone. openList and rowName are shared with the other test classes. rowName reads a child of the
 * RecyclerView, so its position counts laid-out rows, not adapter items.
 */
package com.velnetix.vpn;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnetix.vpn.fragment.FBFragment;
import com.velnetix.vpn.fragment.ListFragment;
import com.velnetix.vpn.fragment.MainFragment;

import app.api.ListNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 1 (config), 2, 6, 7 and 12: the app against the API stand-in, as a user runs it. */
@RunWith(RobolectricTestRunner.class)
public final class ApiJobsTest extends LaunchedApp {

    /** Opens the server list from the main screen and waits for its rows. */
    static ListFragment openList(MainFragment main) {
        AppHarness.tap(main.binding.mainList);
        AppHarness.waitFor(() -> AppHarness.top(main.requireActivity()) instanceof ListFragment);
        ListFragment list = (ListFragment) AppHarness.top(main.requireActivity());
        // Rows come in only after a fetch, so the wait is for the binding and for more than six
        // laid-out children. These waits are not asserted here; callers assert on what they read
        // next.
        AppHarness.waitFor(() -> list.binding != null && list.binding.rv.getChildCount() > 6);
        return list;
    }

    static String rowName(RecyclerView rv, int position) {
        return ((TextView) rv.getChildAt(position).findViewById(R.id.list_node_name)).getText().toString();
    }

    @Test
    public void launchStoresTheConfigSwitchesAndTheListHonoursThem() throws Exception {
        Path data = Files.createTempDirectory("api");
        Files.copy(AppHarness.DATA.resolve("nodes.json"), data.resolve("nodes.json"));
        // This folder has the same nodes.json plus its own config.json. Launch stores both
        // switches as strings in my_pref, and with these values no list row is an ad.
        Files.write(data.resolve("config.json"), "{\"a_300302\": \"1\", \"a_300305\": \"0\"}".getBytes());
        launch(data);
        assertEquals("0", harness.prefs().getString("a_300305", null));
        assertEquals("1", harness.prefs().getString("a_300302", null));
        ListFragment list = openList(main);
        for (ListNode row : list.adapter.getCurrentList()) {
            assertFalse(row.isAd);
        }
    }

    @Test
    public void mainScreenShowsTheBestNode() throws Exception {
        launch();
        // The stand-in's best node is the one with the lowest load: Loopback West.
        assertEquals("Loopback West", main.binding.mainListName.getText().toString());
        assertEquals(2, main.serverProfile.nodeCode);
        // Its flag icon is the stand-in's image for West, loaded.
        assertTrue(AppHarness.waitFor(() -> main.binding.mainListIcon.getDrawable() != null));
        // Glide keeps the view's request under this tag id; its text must contain the model URL
        // built from the server's address and the flag path.
        assertTrue(String.valueOf(main.binding.mainListIcon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).contains("model=" + harness.server.url() + "/flags/west.png,"));
    }

    @Test
    public void listShowsFastServerFirstAndThePickedNodeComesBack() throws Exception {
        launch();
        ListFragment list = openList(main);
        RecyclerView rv = list.binding.rv;
        assertEquals(main.getString(R.string.fast_server), rowName(rv, 0));
        assertEquals("Loopback East", rowName(rv, 1));
        assertTrue(AppHarness.waitFor(() -> ((ImageView) rv.getChildAt(1).findViewById(R.id.list_node_icon)).getDrawable() != null));
        // 6 + 1 + 1 counts the six nodes, the fast-server row and the ad, which can arrive after
        // the nodes. Clicking child 3 then picks the node with code 3.
        assertTrue(AppHarness.waitFor(() -> list.adapter.getItemCount() == 6 + 1 + 1));
        rv.getChildAt(3).performClick();
        assertTrue(AppHarness.waitFor(() -> AppHarness.top(main.requireActivity()) != list && main.serverProfile.nodeCode == 3));
        assertEquals("Loopback North", main.binding.mainListName.getText().toString());
        assertEquals(3, main.counter);
    }

    @Test
    public void feedbackReachesTheServerAndItsAnswerIsToasted() throws Exception {
        launch();
        AppHarness.tap(main.binding.drawerFb);
        AppHarness.waitFor(() -> AppHarness.top(main.requireActivity()) instanceof FBFragment);
        FBFragment fb = (FBFragment) AppHarness.top(main.requireActivity());
        fb.binding.fbDetail.setText("Slow at night");
        fb.binding.fbEmail.setText("me@example.com");
        fb.binding.fbSubmit.performClick();
        assertTrue(AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals(main.getString(R.string.fb_submit_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Slow at night", harness.server.feedback.get(0).get("detail").getAsString());
        assertEquals("me@example.com", harness.server.feedback.get(0).get("email").getAsString());

        // The toast from the first submit is cleared; otherwise the wait below would pass at once
        // on the old one.
        ShadowToast.reset();
        fb.binding.fbDetail.setText("   ");
        fb.binding.fbSubmit.performClick();
        assertTrue(AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals(main.getString(R.string.fb_submit_fail), ShadowToast.getTextOfLatestToast());
        // A detail of blanks gets the failure toast, and the server still holds only the first
        // submission.
        assertEquals(1, harness.server.feedback.size());
    }

    @Test
    public void listWithTheServerDownShowsLoadFail() throws Exception {
        launch();
        harness.server.stop();
        // A plain tap instead of openList: with the server stopped, the rows never come and only
        // the load_fail toast shows.
        AppHarness.tap(main.binding.mainList);
        assertTrue(AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null));
        assertEquals(main.getString(R.string.load_fail), ShadowToast.getTextOfLatestToast());
    }
}
