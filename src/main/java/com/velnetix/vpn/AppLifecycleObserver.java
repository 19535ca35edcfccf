package com.velnetix.vpn;

import androidx.lifecycle.LifecycleObserver;

/**
 * Watches the whole process's lifecycle; App registers it with ProcessLifecycleOwner. It reacts to
 * no event: returning from the background is App's activity count's job.
 */
public final class AppLifecycleObserver implements LifecycleObserver {
}
