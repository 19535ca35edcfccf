package k6;

/**
 * A node of a lock-free linked list; a_2 is an add that goes ahead only if its check allows it.
 */
public class g_2 {
    public abstract static class a_2 {
        public final g_2 newNode;

        public a_2(g_2 newNode) {
            this.newNode = newNode;
        }

        /** Null lets the add go ahead; any other value is the reason it does not. */
        public abstract q_2 c(Object affected);
    }
}
