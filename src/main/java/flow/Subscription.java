package flow;

/**
 * A subscriber's registration with a shared flow, saved across an onSubscription suspension.
 */
public interface Subscription {
}
