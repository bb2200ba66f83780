/*
 * A plain holder of boxed fields that stay null until set, so an unset setting can be told apart
 * from false or zero.
 */
package player;

// Player settings written through MultiCallback's setters.
public class PlayerState {
    public Boolean playing, loading, repeating;
    public Integer position, duration, bufferSize, maxItems, offset, retryCount;
    public Float volume, pitch;
}
