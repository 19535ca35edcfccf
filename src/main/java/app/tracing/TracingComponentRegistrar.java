/*
 * Acts as a registrar processor that copies a registrar's components into a new list in the same
 * order. Each component with a name gets its factory replaced by a TracedComponentFactory, so its
 * creation appears in system traces. Components without a name pass through unchanged.
 */
package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {

    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        List<Component<?>> processedComponents = new ArrayList<>();

        for (Component<?> component : componentRegistrar.getComponents()) {
            String componentName = component.getName();

            // Named components get their factory wrapped in a trace section
            if (componentName != null) {
                ComponentFactory tracedFactory = new TracedComponentFactory(componentName, component);
                // The component returned by withFactory replaces the loop variable, so the traced
                // copy is what gets added below.
                component = component.withFactory(tracedFactory);
            }

            processedComponents.add(component);
        }

        return processedComponents;
    }
}
