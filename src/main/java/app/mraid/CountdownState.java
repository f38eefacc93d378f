/*
 * Mutable timing fields shared by reference; MraidTimerTask reads durationMs and rewardThreshold
 * and advances elapsedMs.
 */
package app.mraid;

public final class CountdownState {

    public boolean started = false;
    public float rewardThreshold = 0;
    public long durationMs = 0;
    public long elapsedMs = 0;
    public long lastElapsedMs = 0;
    public long startedAt = 0;
}
