/*
 * Builds one shared map of eight nodes and nine roads, created on the first get() call and reused
 * afterwards. Nodes use the CURR/MAX constructor, all gray with MAX 0. Their ids are set to their
 * array indices before roads are wired, so compareTo and getId match the index order.
 */
package de.obrira.geometryconquer.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

public class ActMap {

    public final AbstractNode[] NODES;
    public final AbstractRoad[] ROADS;

    private static ActMap actMap;

    private ActMap() {
        // Local arrays shadow the fields so the roads can refer to NODES before both final fields
        // are assigned at the end.
        AbstractNode[] NODES = {
                new AbstractNode(new Vector2(50, 500), 10, 0, Color.GRAY),
                new AbstractNode(new Vector2(450, 650), 5, 0, Color.GRAY),
                new AbstractNode(new Vector2(450, 250), 10, 0, Color.GRAY),
                new AbstractNode(new Vector2(850, 500), 5, 0, Color.GRAY),
                new AbstractNode(new Vector2(850, 250), 10, 0, Color.GRAY),
                new AbstractNode(new Vector2(1250, 650), 10, 0, Color.GRAY),
                new AbstractNode(new Vector2(1250, 250), 5, 0, Color.GRAY),
                new AbstractNode(new Vector2(1650, 500), 5, 0, Color.GRAY)
        };

        // Ids must equal indices here because roads and any id-based ordering rely on them.
        for (int i = 0; i < NODES.length; i++) {
            NODES[i].setId(i);
        }

        // Each road joins two nodes by index, e.g. the first two join node 0 to nodes 1 and 2.
        AbstractRoad[] ROADS = {
                new AbstractRoad(NODES[0], NODES[1]),
                new AbstractRoad(NODES[0], NODES[2]),
                new AbstractRoad(NODES[1], NODES[3]),
                new AbstractRoad(NODES[2], NODES[3]),
                new AbstractRoad(NODES[3], NODES[4]),
                new AbstractRoad(NODES[3], NODES[5]),
                new AbstractRoad(NODES[3], NODES[6]),
                new AbstractRoad(NODES[5], NODES[7]),
                new AbstractRoad(NODES[6], NODES[7])};

        this.NODES = NODES;
        this.ROADS = ROADS;
    }

    /**
     * The first call builds the map and every later call returns that same instance.
     */
    public static ActMap get() {
        if (actMap == null) {
            actMap = new ActMap();
        }
        return actMap;
    }
}
