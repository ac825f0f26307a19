/*
 * Tweens a point, or a single x value with y fixed at 0, from a start to an end over a given time.
 * Each update(delta) adds delta to the elapsed time and recomputes the position, either linearly
 * or with an ease curve. On reaching the end it clamps to the target, stops and calls the callback
 * once, while timed callbacks fire once each as the elapsed time passes their time. restart() and
 * startReverse() run it again from the start or backwards.
 */
package de.obrira.geometryconquer.objects;

import de.obrira.geometryconquer.components.Action;
import de.obrira.geometryconquer.components.TimedAction;

import java.util.LinkedList;

public class Animation {
	private final boolean smooth;
	private Action callback;
	private float fromX;
	private float fromY;
	private float toX;
	private float toY;
	private float deltaX;
	private float deltaY;
	private float animationTime;
	private float currX;
	private float currY;
	private float currTime;
	private final boolean startImmediately;
	private LinkedList<TimedAction> callbacks;
	private boolean running;
	private Object payload;

	/**
	 * Defaults to smooth easing.
	 */
	public Animation(float fromX, float fromY, float toX, float toY, float animationTime, boolean startImmediately, Action callback) {
		this(fromX, fromY, toX, toY, animationTime, startImmediately, true, callback);
	}

	public Animation(float fromX, float fromY, float toX, float toY, float animationTime, boolean startImmediately, boolean smooth, Action callback) {
		this.smooth = smooth;
		this.callback = callback;
		this.fromX = fromX;
		this.fromY = fromY;
		this.toX = toX;
		this.toY = toY;
		this.deltaX = toX - this.fromX;
		this.deltaY = toY - this.fromY;
		this.animationTime = animationTime;
		this.currX = fromX;
		this.currY = fromY;
		this.currTime = 0;
		// Without startImmediately, update() does nothing until restart(), startReverse() or
		// setRunning(true).
		this.startImmediately = startImmediately;
		if (startImmediately) {
			this.running = true;
		}
	}

	public Animation(float fromX, float toX, float animationTime, boolean startImmediately, Action callback) {
		this(fromX, 0, toX, 0, animationTime, startImmediately, true, callback);
	}

	public Animation(float fromX, float toX, float animationTime, boolean startImmediately, boolean smooth, Action callback) {
		this(fromX, 0, toX, 0, animationTime, startImmediately, smooth, callback);
	}

	public void addTimedCallback(float time, Action callback) {
		if (callbacks == null) {
			callbacks = new LinkedList<>();
		}
		callbacks.add(new TimedAction(time, callback));
	}

	public void clearTimedCallbacks() {
		callbacks = null;
	}

	public float get() {
		return currX;
	}

	public float getFrom() {
		return getFromX();
	}

	public float getFromX() {
		return fromX;
	}

	public float getFromY() {
		return fromY;
	}

	/**
	 * Swaps the ends but keeps the time, startImmediately and callback; it goes through the
	 * constructor that always enables smoothing.
	 */
	public Animation getInverse() {
		return new Animation(toX, toY, fromX, fromY, animationTime, startImmediately, callback);
	}

	public Object getPayload() {
		return payload;
	}

	/**
	 * Linear progress from elapsed time, not the eased value used for the position.
	 */
	public float getPercent() {
		return currTime / animationTime;
	}

	public float getTo() {
		return getToX();
	}

	public float getToX() {
		return toX;
	}

	public float getToY() {
		return toY;
	}

	public float getX() {
		return currX;
	}

	public float getY() {
		return currY;
	}

	public boolean isRunning() {
		return running;
	}

	public void restart() {
		currX = fromX;
		currY = fromY;
		currTime = 0;
		running = true;
	}

	public void setAnimationTime(float animationTime) {
		this.animationTime = animationTime;
	}

	public void setCallback(Action callback) {
		this.callback = callback;
	}

	public void setPayload(Object payload) {
		this.payload = payload;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public void startReverse() {
		startReverse(animationTime);
	}

	/**
	 * Swaps the ends and negates the deltas so the next update() starts from the old target; timed
	 * callbacks already marked done stay done.
	 */
	public void startReverse(float animationTime) {
		this.animationTime = animationTime;
		float buffer = toX;
		float bufferY = toY;
		toX = fromX;
		toY = fromY;
		fromX = buffer;
		fromY = bufferY;
		this.deltaX = -deltaX;
		this.deltaY = -deltaY;
		currTime = 0;
		running = true;
	}

	public void update(float delta) {
		if (!running) {
			return;
		}

		currTime += delta;
		float percent = currTime / animationTime;
		if (smooth) {
			// Ease in and out, 3p² - 2p³: p=0.25 gives 0.15625 and p=0.5 gives 0.5, so motion is
			// slow at both ends.
			percent = -2 * percent * percent * percent + 3 * percent * percent;
		}
		currX = fromX + deltaX * percent;
		currY = fromY + deltaY * percent;
		// Overshoot is clamped so the final position is exactly from plus delta, and the end
		// callback runs before the timed callbacks of the same step.
		if (currTime >= animationTime) { // End
			currTime = animationTime;
			currX = fromX + deltaX;
			currY = fromY + deltaY;
			running = false;
			if (callback != null) {
				callback.action(this);
			}
		}
		if (callbacks != null) {
			// Times compare with the clamped elapsed time, so a callback timed after animationTime
			// does not fire unless animationTime is raised.
			for (TimedAction acc : callbacks) {
				if (acc.isDone()) {
					continue;
				}
				if (currTime >= acc.getTime()) {
					acc.getAction().action(this);
					acc.setDone(true);
				}
			}
		}
	}
}
