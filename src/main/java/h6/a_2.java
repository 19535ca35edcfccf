package h6;

/**
 * A list owner whose t() says whether a conditional add of an a_3 node may go ahead.
 */
public abstract class a_2 {
    public abstract boolean t();

    public static class a_3 extends k6.g_2 {
    }
}
