/*
 * Reads a user id string from the default shared preferences once into a static field. The
 * volatile flag is checked without the lock, then checked again under the write lock, so racing
 * callers read preferences only once.
 */
package app.analytics;

import android.preference.PreferenceManager;

import helpers.Validation;

import java.util.HashSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import settings.SdkOption;
import settings.SdkSettings;

public final class UserIdStore {
    public static ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public static String userId = null;
    public static volatile boolean initialized = false;

    public static void loadUserId() {
        if (!initialized) {
            lock.writeLock().lock();
            try {
                // Another thread may have finished loading while this one waited for the lock.
                if (initialized) {
                    return;
                }
                HashSet<SdkOption> hashSet = SdkSettings.enabledOptions;
                Validation.ensureInitialized();
                userId = PreferenceManager.getDefaultSharedPreferences(SdkSettings.applicationContext).getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
                // Set after userId is assigned, so a thread that sees true through the volatile
                // read also sees the loaded id.
                initialized = true;
            } finally {
                lock.writeLock().unlock();
            }
        }
    }
}
