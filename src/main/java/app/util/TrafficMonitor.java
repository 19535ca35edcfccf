package app.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The traffic panel's shared state: the timer and task that MainFragment.setPanelVisible starts
 * and stops, and the listener that shows each speed reading.
 */
public final class TrafficMonitor {
    public static Timer timer;
    public static TimerTask task;
    public static SpeedListener speedListener;

    public interface SpeedListener {
        void onSpeedUpdate(String dSpeed, String uSpeed);
    }
}
