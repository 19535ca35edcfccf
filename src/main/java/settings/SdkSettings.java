package settings;

import android.content.Context;

import java.util.HashSet;

/**
 * The analytics SDK's settings: the options switched on and the application context it reads
 * preferences from, which whoever starts the SDK sets.
 */
public final class SdkSettings {
    public static final HashSet<SdkOption> enabledOptions = new HashSet<>();
    public static volatile Context applicationContext;
}
