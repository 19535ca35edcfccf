package safety;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps a failing analytics task from failing again: a task that threw is logged and disabled.
 */
public final class CrashGuard {
    private static final Set<Object> disabled = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isDisabled(Object task) {
        return disabled.contains(task);
    }

    public static void handle(Object task, Throwable throwable) {
        disabled.add(task);
        Log.w("CrashGuard", "Disabled " + task.getClass().getName() + " after it failed", throwable);
    }
}
