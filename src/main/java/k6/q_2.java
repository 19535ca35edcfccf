package k6;

/**
 * A named marker value.
 */
public final class q_2 {
    public final String a;

    public q_2(String name) {
        this.a = name;
    }

    @Override
    public final String toString() {
        return a;
    }
}
