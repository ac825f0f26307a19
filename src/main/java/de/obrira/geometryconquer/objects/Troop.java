/*
 * Moves one troop along a precomputed node path, node by node, on a tick count, and unless it is
 * animation only, delivers its damage to the node where it stops. The constructor aims the troop
 * at the first segment. updateLogic advances it segment by segment and ends the trip,
 * updateGraphics slides the shape by the velocity each frame, and render draws it. When the
 * current road is deleted, updateRoadDestroyed turns the troop into a slowed grey fade that later
 * finishes it.
 */
package de.obrira.geometryconquer.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import de.obrira.geometryconquer.helper.Colors;
import de.obrira.geometryconquer.helper.Path;

import java.util.Random;

public class Troop {
    private static final Random random = new Random();
    private final static int SIZE = 10;
    private final static float animationRGBSPEED = 0.05f;
    /**
     * Half-width of the random position offset for NORMAL troops, so each one walks a slightly
     * shifted lane; FLYER uses the wider 25 and SUPPORT none.
     */
    private final static int entropyStartPos = 10;
    private final static int entropyStartPosFlyer = 25;
    /**
     * Speed the velocity is cut to once the troop dies, so it keeps drifting slowly while it
     * fades.
     */
    private final static int TROOP_SPEED_DEAD = 50;
    private final Type         type;
    private final Color        color;
    private final int          troopSpeed;
    private final Path.NodePath path;
    /**
     * When true the troop only animates, and arriving never calls receiveTroops on a node.
     */
    private final boolean      animateOnly;
    private       Color        displayColor;
    private       boolean      finished            = false;
    private       boolean      hide                = false;
    /**
     * Index into path.nodes of the node being walked to; it starts at 1 because the troop begins
     * at node 0, and road index currentDestinationIndex - 1 is the road under the troop.
     */
    private       int          currentDestinationIndex = 1;
    private       boolean      dead                =false;
    /**
     * Grey level of the dying fade, lowered by 0.05 per logic tick from 0.5, so finishing takes
     * about ten ticks.
     */
    private       float        currentRGB          =0.5f;
    private       int          dmg;
    private       Rectangle    bounds;
    private       Vector2      velocityVector;
    private final int          entropyX;
    private final int          entropyY;
    /**
     * Logic ticks spent on the current segment, compared against path.ticks, so arrival is timed
     * by ticks rather than by position.
     */
    private       int          ticksSinceLastNode;
    private       Vector2      tempVec;
    private       float[]      triangle;


    public Troop(Type type, Color color, Path.NodePath path, int dmg, int troopSpeed, boolean animateOnly) {
        this.type = type;
        this.color = color;
        this.dmg = dmg;
        this.troopSpeed = troopSpeed;
        this.bounds = new Rectangle(0, 0, SIZE, SIZE);
        this.path = path;
        this.animateOnly = animateOnly;

        this.velocityVector = new Vector2();

        switch (type) {
            case FLYER:
                entropyX = random.nextInt(2 * entropyStartPosFlyer + 1) - entropyStartPosFlyer;
                entropyY = random.nextInt(2 * entropyStartPosFlyer + 1) - entropyStartPosFlyer;
                this.tempVec = new Vector2();
                this.triangle = new float[6];
                break;
            case NORMAL:
                entropyX = random.nextInt(2 * entropyStartPos + 1) - entropyStartPos;
                entropyY = random.nextInt(2 * entropyStartPos + 1) - entropyStartPos;
                break;
            default:
                entropyX = 0;
                entropyY = 0;
                break;
        }

        Array<Road> roads = path.roads;
        // A deleted first road ends the trip at once and hands the damage back to the start node.
        if (roads.size != 0 && roads.get(0).deleteFlag) {
            finished = true;
            if (!animateOnly) {
                path.nodes.get(0).receiveTroops(color, dmg);
            }
        }

        // Requires the path to hold at least two nodes.
        updatePath(path.nodes.get(0), path.nodes.get(1));
    }

//region updatePath
    private void updatePath(Node currentNode, Node nextNode) {
        Vector2 v1 = currentNode.getPositionCentre();
        Vector2 v2 = nextNode.getPositionCentre();
        // The entropy terms cancel in the difference and only shift the start point, so every
        // segment keeps the same parallel offset.
        velocityVector.set(v2.x + entropyX - (v1.x + entropyX), v2.y + entropyY - (v1.y + entropyY));
        velocityVector.setLength(troopSpeed);

        if (type == Type.FLYER) {
            updateTriangle(v1);
        }

        bounds.setPosition(v1.x + entropyX, v1.y + entropyY);

        // Own colour if the current node's darkness is at most 1, grey if the next node's darkness
        // is exactly 1, and null (never drawn) when both exceed 2; otherwise the darker shade, for
        // example with darkness 2 then 3.
        this.displayColor = currentNode.getDarkness() <= 1 ? this.color : nextNode.getDarkness() == 1 ? Color.GRAY : currentNode.getDarkness() > 2 && nextNode.getDarkness() > 2 ? null : Colors.VALUE_DARKNESS_DARKER;
    }
//endregion updatePath

//region updateTriangle
    private void updateTriangle(Vector2 anchor) {
        // Builds a triangle pointing along the travel direction, with its tip 15 ahead of the
        // anchor and its base corners 15 to each side along the two perpendiculars.
        this.tempVec.set(velocityVector).setLength(15f);
        float fX = tempVec.x;
        float fY = tempVec.y;

        this.tempVec.set(fY, -fX).setLength(15f);
        float sX = tempVec.x;
        float sY = tempVec.y;

        this.tempVec.set(-fY, fX).setLength(15f);
        float tX = tempVec.x;
        float tY = tempVec.y;

        float offsetX = anchor.x + this.entropyX;
        float offsetY = anchor.y + this.entropyY;

        triangle[0] = fX + offsetX;
        triangle[1] = fY + offsetY;

        triangle[2] = sX + offsetX;
        triangle[3] = sY + offsetY;

        triangle[4] = tX + offsetX;
        triangle[5] = tY + offsetY;
    }
//endregion updateTriangle

    public boolean isFinished() {
        return finished;
    }

    public Color getColor() {
        return color;
    }

    public Type getType() {
        return type;
    }

    public void render(ShapeRenderer sr) {

        // Touching the destination node's bounds hides the troop so it does not draw over the
        // node; hiding sticks until updateLogic reaches that node.
        if (hide || displayColor == null || path.nodes.get(currentDestinationIndex).getBounds().overlaps(bounds)) {
            hide = true;
            return;
        }

        if (dead){
            sr.setColor(currentRGB, currentRGB, currentRGB, 1);
        } else {
            sr.setColor(displayColor);
        }

        switch (type) {
            case FLYER:
                sr.triangle(triangle[0], triangle[1], triangle[2], triangle[3], triangle[4], triangle[5]);
                break;

            default: //For all troops that are the shape of a circle (NORMAL, SUPPORT)
                // bounds.x and bounds.y act as the circle centre, with radius SIZE.
                sr.circle(bounds.x, bounds.y, SIZE);
                break;
        }
    }

    public void updateGraphics(float delta) {
        // Smooth per-frame movement between ticks; only positions change here, and arrival still
        // comes from updateLogic.
        bounds.setPosition(bounds.x + velocityVector.x * delta, bounds.y + velocityVector.y * delta);

        if (triangle != null) {
            for (int i = 0; i < triangle.length; i+=2) {
                triangle[i] += velocityVector.x * delta;
            }
            for (int i = 1; i < triangle.length; i+=2) {
                triangle[i] += velocityVector.y * delta;
            }
        }
    }


    public void updateLogic() {

        if (dead){
            currentRGB -= animationRGBSPEED;
            if (currentRGB <= 0){
                finished = true;
            }
            return;
        }

        // The troop counts as arrived at the next node once the tick budget of segment
        // currentDestinationIndex - 1 is used up.
        if (ticksSinceLastNode >= path.ticks[currentDestinationIndex - 1]) {
            ticksSinceLastNode = 0;

            Node nextNode = path.nodes.get(currentDestinationIndex);

            Array<Road> roads = path.roads;

            //Checks whether the road the troop is walking on is deleted
            if (roads.size != 0 && currentDestinationIndex != path.nodes.size - 1 && roads.get(currentDestinationIndex).deleteFlag) {
                finished = true;
                if (!animateOnly) {
                    nextNode.receiveTroops(color, dmg);
                }
                return;
            }

            // The troop stops at the last node or at a node now owned by another colour and
            // delivers dmg there; otherwise it retargets to the following segment.
            if (currentDestinationIndex + 1 >= path.nodes.size || nextNode.getColor() != color) {
                finished = true;
                if (!animateOnly) {
                    nextNode.receiveTroops(color, dmg);
                }
            } else {
                updatePath(nextNode, path.nodes.get(currentDestinationIndex + 1));
            }
            currentDestinationIndex++;
            hide = false;
        }

        ticksSinceLastNode++;
    }

    /**
     * Marks the troop as dead if the road it is currently walking on has been deleted.
     **/

    public void updateRoadDestroyed() {
        Array<Road> roads = path.roads;
        // Checks the road currently under the troop; this does not set finished, because
        // updateLogic fades the troop out and finishes it later.
        if (roads.size != 0 && roads.get(currentDestinationIndex - 1).deleteFlag) {
            dead = true;

            velocityVector.setLength(TROOP_SPEED_DEAD);
        }
    }

    public enum Type {
        NORMAL, SUPPORT, FLYER
    }
}
