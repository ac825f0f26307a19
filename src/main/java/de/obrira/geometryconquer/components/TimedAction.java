package de.obrira.geometryconquer.components;

/**
 * An action that is due once a given time has passed. Animation fires it once and marks it done.
 */
public class TimedAction {
    private final float time;
    private final Action action;
    private boolean done;

    public TimedAction(float time, Action action) {
        this.time = time;
        this.action = action;
    }

    public float getTime() {
        return time;
    }

    public Action getAction() {
        return action;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
