/*
 * Models a link between two nodes that is either finished or growing from nodeA toward its target
 * at a fixed speed, and draws it. The constructor picks the mode: two nodes without a plan are
 * finished at once, while a BuildPlan, a Color or a placeholder position start a build. update()
 * advances the build each frame, then registers the road with its nodes and runs the plan's
 * doAfter(). A placeholder road has no nodeB until matchNodes() finds the node at that position.
 * vecA and vecB cache the node centres for length and drawing, so listenerPositionChanged() must
 * be called when a node moves.
 */
package de.obrira.geometryconquer.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import de.obrira.geometryconquer.helper.Colors;

public class Road {
    private static final int ENDPOINT_RADIUS = 50;
    /**
     * Growth per unit of delta in update(); a road 250 long needs a total delta of 2.5 to finish.
     */
    private static final float BUILDING_SPEED = 100;
    public static final float THICKNESS = 5;
    private Node nodeA, nodeB;
    private float length;
    private float currDist;
    private Vector2 vecA, vecB;
    private Rectangle boundsRadiusEndpoint;
    private boolean building;
    /**
     * Position of the node a placeholder road will join; non-null only until matchNodes() binds
     * it.
     */
    private Vector2 posPlaceholder;
    private Color colorBuilding;
    /**
     * Unit vector from A toward B used to draw a partial road; it is dropped when a two-node build
     * finishes but kept for placeholder roads.
     */
    private Vector2 directionVector;
    private BuildPlan buildPlan;
    public boolean deleteFlag = false;

    public Road(Node n1, Node n2) {
        // The cast selects the BuildPlan overload, because a bare null would fit both the
        // BuildPlan and the Color constructors.
        this(n1, n2, (BuildPlan) null);
    }

    public Road(Node nodeA, Node nodeB, BuildPlan buildPlan) {
        this.nodeA = nodeA;
        this.nodeB = nodeB;
        vecA = new Vector2(nodeA.getPositionCentre());
        vecB = new Vector2(nodeB.getPositionCentre());

        // Without a plan the road is finished and is registered now; with a plan, registration
        // waits until update() completes the build.
        if(buildPlan == null) {
            nodeA.addRoad(this);
            nodeB.addRoad(this);
        } else {
            this.building=true;
            // Reads the nested class's private field, which the outer class is allowed to access.
            this.colorBuilding= buildPlan.colorBuilding;
            this.buildPlan = buildPlan;
            this.directionVector = new Vector2(vecB.x - vecA.x, vecB.y - vecA.y);
            this.directionVector.nor();
        }

        this.length = vecA.dst(vecB);
    }

    public Road(Node n, Vector2 posPlaceholder, Color color) {
        this.nodeA = n;
        this.posPlaceholder = posPlaceholder;
        // The start node learns of the road at once, even though it is still being built.
        n.addRoad(this);
        vecA = new Vector2(n.getPositionCentre());
        // The endpoint is offset by 50 on each axis from the placeholder position, while
        // matchNodes() compares the position without that offset.
        vecB = new Vector2(posPlaceholder.x + 50, posPlaceholder.y + 50);

        this.building=true;
        this.colorBuilding=Colors.getDarkerColor(color);
        this.directionVector = new Vector2(vecB.x - vecA.x, vecB.y - vecA.y);
        this.directionVector.nor();

        this.length = vecA.dst(vecB);
    }

    public Road(Node nodeA, Node nodeB, Color color) {
        this.nodeA = nodeA;
        this.nodeB = nodeB;
        // Unlike the BuildPlan constructor, both nodes get the road at once although it is still
        // being built.
        nodeA.addRoad(this);
        nodeB.addRoad(this);
        vecA = new Vector2(nodeA.getPositionCentre());
        vecB = new Vector2(nodeB.getPositionCentre());

        this.building=true;
        this.colorBuilding=Colors.getDarkerColor(color);
        this.directionVector = new Vector2(vecB.x - vecA.x, vecB.y - vecA.y);
        this.directionVector.nor();
        this.length = vecA.dst(vecB);
    }

    public boolean contains(Node n) {
        return nodeA==n || nodeB==n;
    }

    public boolean containsEndpoint(float x, float y) {
        // Null until highlightEndpoint() has run on a finished road with one of its own nodes.
        if(boundsRadiusEndpoint != null)
            return boundsRadiusEndpoint.contains(x, y);
        return false;
    }

    public float getLength() {
        return length;
    }

    public Node getNodeA() {
        return nodeA;
    }

    public Node getNodeB() {
        return nodeB;
    }

    public Node getOtherNode(Node n) {
        // Any node other than nodeA, even one not on this road, yields nodeA.
        return n == nodeA ? nodeB : nodeA;
    }

    public Vector2 getPosPlaceholder() {
        return posPlaceholder;
    }

    public void highlightEndpoint(Node n) {
        // Building roads are skipped, so the directionVector that render() relies on is not
        // replaced.
        if(building)
            return;

        // The endpoint lies 70 units away from the given node along the road
        if(n == nodeA) {
            directionVector =  new Vector2(vecB.x - vecA.x, vecB.y - vecA.y);
            directionVector.nor();
            directionVector.scl(70);
            boundsRadiusEndpoint =  new Rectangle(nodeA.getPositionCentre().x + directionVector.x -ENDPOINT_RADIUS,
                    nodeA.getPositionCentre().y + directionVector.y -ENDPOINT_RADIUS, 2*ENDPOINT_RADIUS, 2*ENDPOINT_RADIUS);
        } else if(n == nodeB) {
            directionVector = new Vector2(vecB.x - vecA.x, vecB.y - vecA.y);
            directionVector.nor();
            // The point lies 70 before nodeB: for A at (0,0) and B at (300,0) it is (230,0),
            // giving a 100 by 100 square from (180,-50).
            directionVector.scl(length-70);
            boundsRadiusEndpoint =  new Rectangle(nodeA.getPositionCentre().x + directionVector.x -ENDPOINT_RADIUS,
                    nodeA.getPositionCentre().y + directionVector.y -ENDPOINT_RADIUS, 2*ENDPOINT_RADIUS, 2*ENDPOINT_RADIUS);
        } else {
            boundsRadiusEndpoint = null;
            return;
        }
        // Only the hit square is kept; the scaled vector is discarded.
        directionVector = null;
    }

    public void listenerPositionChanged(Node n) {
        if(n==nodeA) {
            vecA.set(nodeA.getPositionCentre());
        } else if(n==nodeB) {
            vecB.set(nodeB.getPositionCentre());
        } else {
            return;
        }
        // Only the cached endpoint of the moved node changes; an unrelated node returns before the
        // length is recomputed.
        this.length = vecA.dst(vecB);
    }

    /**
     * Matches the road nodes for a road with position and neighboured nodes
     * @param listNodes lists of all nodes
     */
    public void matchNodes(Array<Node> listNodes) {
        if(posPlaceholder == null)
            return;
        for (Node n : listNodes) {
            // Vector2.equals compares the floats exactly, and it uses the node's position, not its
            // centre.
            if(n.getPosition().equals(posPlaceholder)) {
                this.nodeB = n;
                nodeA.addNeighbour(nodeB);
                nodeB.addRoad(this);
                // Clearing the placeholder makes every later call return at the first check, so
                // the node is bound at most once.
                posPlaceholder = null;
                break;
            }
        }
    }

    /**
     * Renders the road accordingly to the darkness levels and colors of its nodes
     */
    public void render(ShapeRenderer sr){
        if(!building && this.nodeB != null) {
            // A road is hidden if either node's darkness is above 3; a darkness above 1 on either
            // side picks one of the two darkness colours.
            if(!(nodeA.getDarkness()>3 || nodeB.getDarkness()>3)) {
                if (nodeA.getDarkness()>1 || nodeB.getDarkness()>1) {
                    // Only the pairs (1,2) and (2,1) use the lighter darkness colour; for example
                    // (2,2) or (3,1) get the darker one.
                    if(nodeA.getDarkness() == 1 && nodeB.getDarkness()==2 || (nodeA.getDarkness() == 2 && nodeB.getDarkness()==1)) {
                        sr.setColor(Colors.VALUE_DARKNESS);
                    } else {
                        sr.setColor(Colors.VALUE_DARKNESS_DARKER);
                    }
                } else {
                    // Two nodes of the same colour where at least one is a supporter show that
                    // colour darkened; every other visible pair is grey.
                    if (nodeA.getColor() == nodeB.getColor() && (nodeA.getType()==Node.TYPE_SUPPORTER || nodeB.getType()==Node.TYPE_SUPPORTER)) {
                        sr.setColor(nodeA.getColorDarker());
                    } else {
                        sr.setColor(Color.GRAY);
                    }
                }

                sr.rectLine(vecA.x, vecA.y, vecB.x, vecB.y, THICKNESS);
            }
        } else {
            // Not finished building
            if(currDist != 0) {
                sr.setColor(colorBuilding);
                // Scaling the unit vector by currDist gives the tip of the built part: a distance
                // of 40 along (0.6,0.8) ends at vecA plus (24,32). nor() then restores unit length
                // for the next frame.
                directionVector.scl(currDist);
                sr.rectLine(vecA.x, vecA.y, vecA.x + directionVector.x, vecA.y + directionVector.y, THICKNESS);
                directionVector.nor();
            }
        }
    }

    public void renderBasic(ShapeRenderer sr) {
        // Sets no colour and ignores build progress; it draws the full segment in whatever colour
        // sr already has.
        sr.rectLine(vecA.x, vecA.y, vecB.x, vecB.y, THICKNESS);

    }

    public void renderRadiusEndpoint(ShapeRenderer sr) {
        if(boundsRadiusEndpoint != null) {
            // The circle is centred in the hit square built by highlightEndpoint().
            sr.circle(boundsRadiusEndpoint.x+ENDPOINT_RADIUS,boundsRadiusEndpoint.y+ENDPOINT_RADIUS,ENDPOINT_RADIUS);
        }
    }

    public void update(float delta) {
        if(building) {
            currDist += BUILDING_SPEED*delta;
            // Clamped to length so the drawn part never overshoots the target.
            if(currDist >= length) {
                currDist = length;
                building = false;
                // A road to a placeholder is still drawn along its direction until matchNodes()
                // binds the new node.
                if(nodeB != null)
                    directionVector=null;
                // The road is stored in the plan before doAfter() runs, so getRoad() inside
                // doAfter() returns this road.
                if(buildPlan != null)
                    buildPlan.road=this;
                nodeA.addRoad(this);
                if(nodeB != null)
                    nodeB.addRoad(this);
                if(buildPlan != null)
                    buildPlan.doAfter();
            }

        }
    }

    /**
     * Callback for a road that is built step by step: it supplies the colour drawn while building
     * and, once the build finishes, receives the road and has doAfter() called.
     */
    public static abstract class BuildPlan {
        private Color colorBuilding;
        private Road road;

        public BuildPlan(Color colorBuilding) {
            this.colorBuilding=colorBuilding;
        }

        public abstract void doAfter();

        public Road getRoad() {
            return road;
        }
    }
}
