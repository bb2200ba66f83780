/*
 * Two setters, for the playing and loading states, taking boxed Boolean values.
 */
package player;

/**
 * Receives the player's state.
 */
public interface PlayerCallback {
    void setPlaying(Boolean playing);

    void setLoading(Boolean loading);
}
