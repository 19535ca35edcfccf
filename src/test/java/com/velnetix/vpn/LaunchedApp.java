package com.velnetix.vpn;

import com.velnetix.vpn.fragment.MainFragment;

import org.junit.After;

import java.nio.file.Path;

import static org.junit.Assert.assertTrue;

/** Base of the tests that launch the app as a user does and go on from its main screen. */
public abstract class LaunchedApp {
    protected AppHarness harness;
    protected MainActivity activity;
    protected MainFragment main;

    @After
    public void stopServer() {
        if (harness != null) {
            harness.server.stop();
        }
    }

    /** Launches against the API stand-in serving data, and waits for the best node. */
    protected void launch(Path data) throws Exception {
        harness = new AppHarness(data);
        activity = harness.launch();
        main = (MainFragment) AppHarness.top(activity);
        assertTrue(AppHarness.waitFor(() -> main.serverProfile != null));
    }

    protected void launch() throws Exception {
        launch(AppHarness.DATA);
    }
}
