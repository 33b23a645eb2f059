package entity;

/**
 * Receives named events.
 * Used for commands executing.
 * @see Command
 */
public interface Listener {
    /**
     * Called when an event happens.
     * @param eventName event name which has been happened.
     */
    public void fire(String eventName);
}
