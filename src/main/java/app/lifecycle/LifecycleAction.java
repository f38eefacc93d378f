package app.lifecycle;

/** A deferred call on the lifecycle delegate, tagged with the lifecycle stage it reaches. */
public interface LifecycleAction {
    void run();
    /**
     * Stage number this action reaches; later lifecycle calls use larger numbers.
     */
    int getStage();
}
