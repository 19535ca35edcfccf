package markers;

/**
 * Marker values the flow copies store in their slots.
 */
public final class Symbols {
    public static final Object ALLOCATED = new Object() {
        @Override
        public String toString() {
            return "ALLOCATED";
        }
    };
}
