package app.util;

import android.content.Context;
import android.net.TrafficStats;
import android.os.SystemClock;
import android.text.format.Formatter;

/**
 * Run each second while connected: reads the device's total received and sent bytes and hands the
 * speed since the last reading, per second, to TrafficMonitor.speedListener. The first reading
 * has nothing to compare with and reports 0.
 */
public final class TrafficUpdateTask extends java.util.TimerTask {
    public final Context context;
    public long lastRx = -1;
    public long lastTx = -1;
    public long lastTime;

    public TrafficUpdateTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        long rx = TrafficStats.getTotalRxBytes();
        long tx = TrafficStats.getTotalTxBytes();
        long now = SystemClock.elapsedRealtime();
        long seconds = Math.max(1, (now - lastTime) / 1000);
        long down = lastRx < 0 ? 0 : Math.max(0, rx - lastRx) / seconds;
        long up = lastTx < 0 ? 0 : Math.max(0, tx - lastTx) / seconds;
        lastRx = rx;
        lastTx = tx;
        lastTime = now;
        TrafficMonitor.SpeedListener listener = TrafficMonitor.speedListener;
        if (listener != null) {
            listener.onSpeedUpdate(speedText(down), speedText(up));
        }
    }

    public final String speedText(long bytesPerSecond) {
        return Formatter.formatShortFileSize(context, bytesPerSecond) + "/s";
    }
}
