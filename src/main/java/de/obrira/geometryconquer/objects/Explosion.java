package de.obrira.geometryconquer.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * A filled circle that grows from a start radius to a maximum radius and fades out on the way,
 * like a node's siege ring. It stays hidden once it reaches the maximum.
 */
public class Explosion {
	private final float x, y, maxRadius, speed;
	private final Color color;
	private float radius;
	private float alpha = 1;
	private boolean running = true;

	public Explosion(int x, int y, int startRadius, int maxRadius, Color color, int speed) {
		this.x = x;
		this.y = y;
		this.radius = startRadius;
		this.maxRadius = maxRadius;
		this.color = color;
		this.speed = speed;
	}

	public void update(float delta) {
		if (!running) return;
		radius += speed * delta;
		alpha = 1f - radius / maxRadius;
		if (radius >= maxRadius) running = false;
	}

	/**
	 * Draws into a filled shape renderer that the caller has begun, with blending on.
	 */
	public void render(ShapeRenderer renderer) {
		if (!running) return;
		renderer.setColor(color.r, color.g, color.b, alpha);
		renderer.circle(x, y, radius);
	}
}
