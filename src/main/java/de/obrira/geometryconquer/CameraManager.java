/*
 * Static holder for two orthographic cameras: a fixed one for the screen overlay and a dynamic one
 * for the panned and zoomed map. init must run before any other method, because each one uses the
 * stored cameras or renderers. animate records start values and deltas, and the per-frame update()
 * moves the dynamic camera along an eased curve, then runs the completion action. The getSetting
 * helpers compute target positions and zooms by converting points from the static view into
 * dynamic-world coordinates.
 */
package de.obrira.geometryconquer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import de.obrira.geometryconquer.components.Action;
import de.obrira.geometryconquer.objects.CameraSetting;

public class CameraManager {

	/**
	 * The static camera never moves. The dynamic camera's position and zoom are changed by
	 * animations and by setSetting.
	 */
	private static OrthographicCamera staticCamera, dynamicCamera;
	private static SpriteBatch batch;
	private static ShapeRenderer shapeRenderer;

	private static boolean animate;

	/**
	 * The animation is defined by start values and deltas. At eased progress p, each value is
	 * start + p * delta.
	 */
	private static float startZoom, startX, startY, deltaZoom, deltaX, deltaY;

	private static long animationTime, startTime;

	private static Action action;

	/**
	 * A zoom of 0 becomes 0.0001, and any zoom above 1000000 becomes 10000. A time of 0 applies
	 * the target at once and runs onFinished synchronously, because update(1, 0) sees 0 >= 0.
	 */
	public static void animate(float x, float y, float zoom, long time, Action onFinished) {
		if (zoom == 0) {
			zoom = 0.0001f;
		} else if (zoom > 1000000) {
			zoom = 10000;
		}
		startTime = System.currentTimeMillis();
		animationTime = time;
		startZoom = dynamicCamera.zoom;
		startX = dynamicCamera.position.x;
		startY = dynamicCamera.position.y;
		action = onFinished;
		deltaZoom = zoom - startZoom;
		deltaX = x - startX;
		deltaY = y - startY;
		animate = true;
		if (time == 0)
			update(1, 0);
	}
	
	public static void animate(CameraSetting cameraSetting, long time, Action onFinished) {
		animate(cameraSetting.x, cameraSetting.y, cameraSetting.zoom, time, onFinished);
	}

	/**
	 * @return the dynamicCamera
	 */
	public static OrthographicCamera getDynamicCamera() {
		return dynamicCamera;
	}

	/**
	 * The needed zoom is the larger of the width/1920 and height/1080 ratios. For example, an area
	 * 3840 wide and 1080 high gives max(2, 1) = 2. If that exceeds the current zoom by more than
	 * 0.01 and moveOnly is false, the zoom is kept and the camera only moves. Otherwise the area
	 * is fitted through getSettingWorldInRect.
	 */
	public static CameraSetting getSettingMapZoomInOrToEdge(float fromX, float toX, float fromY, float toY, boolean moveOnly) {
		float zoomX = (toX - fromX) / Constants.GAME_WIDTH;
		float zoomY = (toY - fromY) / Constants.GAME_HEIGHT;
		float zoom = zoomX > zoomY ? zoomX : zoomY;
		if (!moveOnly && zoom > getDynamicCamera().zoom + 0.01f) {
			float zoomBefore = getDynamicCamera().zoom;
			float xShift = 0;
			float yShift = 0;
			// Picks the view corner in the quadrant holding the camera centre and maps it into
			// world coordinates. The shift moves the camera just far enough that this corner no
			// longer lies beyond the area's matching edge.
			if (dynamicCamera.position.x < Constants.GAME_WIDTH / 2) {
				if (dynamicCamera.position.y < Constants.GAME_HEIGHT / 2) {
					Vector3 corner = new Vector3(0, Constants.MIN_Y, 0);
					CameraManager.toRealFromStatic(corner);
					CameraManager.toVirtualDynamic(corner);
					xShift = corner.x < fromX ? fromX - corner.x : 0;
					yShift = corner.y < fromY ? fromY - corner.y : 0;
				} else {
					Vector3 corner = new Vector3(0, Constants.MAX_Y, 0);
					CameraManager.toRealFromStatic(corner);
					CameraManager.toVirtualDynamic(corner);
					xShift = corner.x < fromX ? fromX - corner.x : 0;
					yShift = corner.y > toY ? toY - corner.y : 0;
				}
			} else {
				if (dynamicCamera.position.y < Constants.GAME_HEIGHT / 2) {
					Vector3 corner = new Vector3(Constants.GAME_WIDTH, Constants.MIN_Y, 0);
					CameraManager.toRealFromStatic(corner);
					CameraManager.toVirtualDynamic(corner);
					xShift = corner.x > toX ? toX - corner.x : 0;
					yShift = corner.y < fromY ? fromY - corner.y : 0;
				} else {
					Vector3 corner = new Vector3(Constants.GAME_WIDTH, Constants.MAX_Y, 0);
					CameraManager.toRealFromStatic(corner);
					CameraManager.toVirtualDynamic(corner);
					xShift = corner.x > toX ? toX - corner.x : 0;
					yShift = corner.y > toY ? toY - corner.y : 0;
				}
			}
			float fromXActual = dynamicCamera.position.x + xShift;
			float fromYActual = dynamicCamera.position.y + yShift;
			return new CameraSetting(fromXActual, fromYActual, zoomBefore);
		}
		else {
			return getSettingWorldInRect(fromX, fromY, toX - fromX, toY - fromY, 0, Constants.MIN_Y, Constants.GAME_WIDTH, Constants.MAX_Y);
		}
	}
	
	public static CameraSetting getSettingMapZoomInOrToEdge(Rectangle newArea, boolean moveOnly) {
		return getSettingMapZoomInOrToEdge(newArea.x, newArea.x + newArea.width, newArea.y, newArea.y + newArea.height, moveOnly);
	}

	/**
	 * Temporarily applies the fitting zoom so the centre of the static rectangle can be mapped
	 * into the world. The camera is then shifted to put that point on the rectangle's centre, and
	 * the old zoom is restored. Width 960 and height 340 in a 1920 x 680 box give max(0.5, 0.5) =
	 * 0.5.
	 */
	public static CameraSetting getSettingWorldInRect(float fromX, float fromY, float width, float height, float x, float y, float xSize, float ySize) {
		float zoomX = width / xSize;
		float zoomY = height / ySize;
		float zoom = zoomX > zoomY ? zoomX : zoomY;
		float zoomBefore = dynamicCamera.zoom;
		dynamicCamera.zoom = zoom;
		dynamicCamera.update();
		Vector3 middlePointCountry = new Vector3(x + xSize / 2, y + ySize / 2, 0);
		CameraManager.toRealFromStatic(middlePointCountry);
		CameraManager.toVirtualDynamic(middlePointCountry);
		float xShift = fromX + width / 2 - middlePointCountry.x;
		float yShift = fromY + height / 2 - middlePointCountry.y;
		float fromXActual = dynamicCamera.position.x + xShift;
		float fromYActual = dynamicCamera.position.y + yShift;
		dynamicCamera.zoom = zoomBefore;
		dynamicCamera.update();
		return new CameraSetting(fromXActual, fromYActual, zoom);
	}
	
	public static CameraSetting getSettingWorldInRect(Rectangle rectangle, float x, float y, float xSize, float ySize) {
		return getSettingWorldInRect(rectangle.x, rectangle.y, rectangle.width, rectangle.height, x, y, xSize, ySize);
	}

	/**
	 * @return the staticCamera
	 */
	public static OrthographicCamera getStaticCamera() {
		return staticCamera;
	}

	public static void init(OrthographicCamera staticCamera, OrthographicCamera dynamicCamera, SpriteBatch batch, ShapeRenderer shapeRenderer) {
		CameraManager.staticCamera = staticCamera;
		CameraManager.dynamicCamera = dynamicCamera;
		CameraManager.batch = batch;
		CameraManager.shapeRenderer = shapeRenderer;
	}

	/**
	 * Centres the dynamic camera at (960, 540) with zoom 1, which matches the static view.
	 */
	public static void resetDynamicViewport() {
		dynamicCamera.position.set(Constants.GAME_WIDTH / 2, Constants.GAME_HEIGHT / 2, 0f);
		dynamicCamera.zoom = 1;
		dynamicCamera.update();
	}
	
	public static void setSetting(float x, float y, float zoom) {
		dynamicCamera.position.x = x;
		dynamicCamera.position.y = y;
		dynamicCamera.zoom = zoom;
		dynamicCamera.update();
	}
	
	public static void setSetting(CameraSetting cameraSetting) {
		setSetting(cameraSetting.x, cameraSetting.y, cameraSetting.zoom);
	}

	/**
	 * Call before drawing map content. switchStaticViewport must be called before drawing overlay
	 * content.
	 */
	public static void switchDynamicViewport() {
		batch.setProjectionMatrix(dynamicCamera.combined);
		shapeRenderer.setProjectionMatrix(dynamicCamera.combined);
	}

	public static void switchStaticViewport() {
		batch.setProjectionMatrix(staticCamera.combined);
		shapeRenderer.setProjectionMatrix(staticCamera.combined);
	}

	/**
	 * project yields screen y counted from the bottom, and the flip makes it count from the top,
	 * which is what unproject expects. toRealFromStatic followed by toVirtualDynamic therefore
	 * maps a point of the static view to the dynamic world.
	 */
	public static void toRealFromDynamic(Vector3 v) {
		dynamicCamera.project(v);
		v.y = Gdx.graphics.getHeight() - v.y;
	}

	public static void toRealFromStatic(Vector3 v) {
		staticCamera.project(v);
		v.y = Gdx.graphics.getHeight() - v.y;
	}

	public static void toVirtualDynamic(Vector3 v) {
		dynamicCamera.unproject(v);
	}

	public static void toVirtualStatic(Vector3 v) {
		staticCamera.unproject(v);
	}

	/**
	 * The linear progress f = elapsed / animationTime is eased to 3f² - 2f³, which starts and ends
	 * flat. For example, f = 0.25 gives 0.15625 and f = 0.5 gives 0.5. A zero animationTime never
	 * reaches this point, because animate finishes such animations immediately.
	 */
	public static void update() {
		if (animate) {
			long now = System.currentTimeMillis();
			long temp = now - startTime;
			float fInt = (float) temp / (float) animationTime;
			float fInt2 = -2 * fInt * fInt * fInt + 3 * fInt * fInt; // 1-(2x+1)(x-1)^2
			update(fInt2, temp);
		}
	}

	private static void update(float fInt2, long temp) {
		dynamicCamera.zoom = fInt2 * deltaZoom + startZoom;
		dynamicCamera.position.x = fInt2 * deltaX + startX;
		dynamicCamera.position.y = fInt2 * deltaY + startY;
		// Once the time is up, the camera snaps to the exact target, since eased values past f = 1
		// overshoot. animate is cleared before the callback runs, so a callback that starts a new
		// animation keeps it running.
		if (temp >= animationTime) {
			dynamicCamera.zoom = startZoom + deltaZoom;
			dynamicCamera.position.x = startX + deltaX;
			dynamicCamera.position.y = startY + deltaY;
			animate = false;
			Action finishedAction = action;
			if (finishedAction != null) {
				finishedAction.action(null);
				// keep an action that was set by the callback itself
				if (finishedAction == CameraManager.action) {
					action = null;
				}
			}
		}

		// Rebuilds the combined matrix that switchDynamicViewport passes to the renderers.
		dynamicCamera.update();
	}

}
