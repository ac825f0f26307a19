package de.obrira.geometryconquer.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import de.obrira.geometryconquer.helper.Fonts;

/**
 * A short text over a node that rises and fades out, for example after an upgrade or a type
 * change. It is centred on x; y is its baseline at the start.
 */
public class FadedInfo {
	private final String text;
	private final Color color;
	private final float x;
	private final float riseDistance, riseSpeed;
	private final Node attached;
	private float y;
	private float risen;

	/**
	 * The text rises riseDistance units at riseSpeed units per second, fading from opaque to
	 * transparent, and is finished at the top.
	 */
	public FadedInfo(String text, Color color, float x, float y, int riseDistance, int riseSpeed, Node attached) {
		this.text = text;
		// A copy, since the given colour is shared and this one's alpha changes.
		this.color = new Color(color);
		this.x = x - Fonts.textWidth(text, Fonts.SMALL) / 2f;
		this.y = y;
		this.riseDistance = riseDistance;
		this.riseSpeed = riseSpeed;
		this.attached = attached;
	}

	public Node getAttachedObject() {
		return attached;
	}

	public void update(float delta) {
		float step = Math.min(riseSpeed * delta, riseDistance - risen);
		risen += step;
		y += step;
		color.a = 1f - risen / riseDistance;
	}

	public boolean isFinished() {
		return risen >= riseDistance;
	}

	/**
	 * Draws inside a begun batch.
	 */
	public void render(SpriteBatch batch) {
		Fonts.SMALL.setColor(color);
		Fonts.SMALL.draw(batch, text, x, y);
	}
}
