package settings;

/**
 * Options of the analytics SDK that SdkSettings.enabledOptions can hold; the app switches none on.
 */
public enum SdkOption {
}
