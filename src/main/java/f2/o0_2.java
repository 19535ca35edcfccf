package f2;

import k6.q_2;

/**
 * Markers of the list copies; s says a conditional add's check failed.
 */
public final class o0_2 {
    public static final q_2 s = new q_2("CONDITION_FALSE");
}
