package helpers;

import settings.SdkSettings;

/**
 * Guards the analytics code that needs the SDK's application context.
 */
public final class Validation {
    public static void ensureInitialized() {
        if (SdkSettings.applicationContext == null) {
            throw new IllegalStateException("The analytics SDK has not been initialized: no application context.");
        }
    }
}
