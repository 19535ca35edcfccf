package h6;

/**
 * A node that c_2's list holds.
 */
public class w_2 extends k6.g_2 {
}
