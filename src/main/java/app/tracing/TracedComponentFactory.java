/*
 * Wraps a Firebase component's own factory so that each instance it creates is built inside an
 * Android system trace section named after the component. TracingComponentRegistrar creates one of
 * these for each named component.
 */
package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracedComponentFactory implements ComponentFactory {
    public final String traceName;
    public final Component<?> component;

    public TracedComponentFactory(String traceName, Component<?> component) {
        this.traceName = traceName;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        String traceName = this.traceName;
        Component<?> component = this.component;
        try {
            // The section is opened before the wrapped factory runs and closed in finally, so
            // begin and end stay paired even when create throws.
            Trace.beginSection(traceName);
            return component.getFactory().create(componentContainer);
        } finally {
            Trace.endSection();
        }
    }
}
