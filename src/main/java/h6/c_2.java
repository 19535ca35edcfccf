package h6;

/**
 * A list owner whose n() says whether a conditional add of a w_2 node may go ahead.
 */
public abstract class c_2 {
    public abstract boolean n();
}
