/*
 * Runnable that loads the stored user id, does nothing when CrashGuard reports it disabled, and
 * hands any throwable to CrashGuard.
 */
package app.analytics;

import safety.CrashGuard;

public final class InitTask implements Runnable {
    @Override
    public final void run() {
        if (CrashGuard.isDisabled(this)) {
            return;
        }
        try {
            UserIdStore.loadUserId();
        } catch (Throwable th) {
            CrashGuard.handle(this, th);
        }
    }
}
