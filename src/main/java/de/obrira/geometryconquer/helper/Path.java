/*
 * Finds a shortest route between two nodes and turns it into timed steps. getOptimizedPath picks
 * the node set: if the target is among the start's reachable nodes, the search stays within those,
 * limited to the start's colour. Otherwise it runs over all nodes with no colour limit. getPath
 * runs a Dijkstra search that writes done, distance and parent into the Node objects themselves,
 * then walks parent links back from the target. NodePath takes the resulting node list and derives
 * per-step tick counts and the roads travelled.
 */
package de.obrira.geometryconquer.helper;

import com.badlogic.gdx.utils.Array;

import de.obrira.geometryconquer.objects.Node;
import de.obrira.geometryconquer.objects.Road;

public class Path {

    /**
     * Collects the chain from node back through parent links, so the list runs target first and
     * ends at the node whose parent is null.
     */
    private static void addParent(Array<Node> output, Node node) {
        output.add(node);
        if (node.parent != null) {
            addParent(output, node.parent);
        }
    }

    public static Array<Node> getOptimizedPath(Array<Node> nodes, Node start, Node target) {
        Array<Node> reachable = start.getReachableNodes();
        // The true argument makes contains compare by identity, so the target must be the very
        // same Node object.
        boolean useReachableNodes = reachable.contains(target, true);
        return getPath(useReachableNodes ? (reachable) : (nodes), start, target, !useReachableNodes);
    }

    private static Array<Node> getPath(Array<Node> nodes, Node start, Node target,
                                       boolean allowEnemyNodes) {
        // The start is appended so it takes part in the search; with the reachable set this adds
        // it to the array that getReachableNodes returned.
        if (!allowEnemyNodes)
            nodes.add(start);

        for (Node n : nodes) {
            n.done = false;
            n.distance = Float.MAX_VALUE; // shortest distance so far
            n.parent = null;
        }
        start.distance = 0;
        start.parent = null;

        // Each pass settles one node, and excluded nodes also bump i, so the loop ends once every
        // node is either settled or excluded.
        for (int i = 0; i < nodes.size; i++) {
            Node cur = null;
            float dist = Float.MAX_VALUE;
            for (Node n : nodes) {
                if (n.done)
                    continue;
                // In a restricted search only the target and nodes of the start's colour may be
                // chosen; any other node is marked done at once and never expanded.
                if (n == target || allowEnemyNodes || n.getColor() == start.getColor()) {
                    // The first candidate is taken even at Float.MAX_VALUE, so cur is null only
                    // when no node is left undone.
                    if (cur == null || n.distance < dist) {
                        cur = n;
                        dist = n.distance;
                    }
                } else {
                    n.done = true;
                    i++;
                }
            }
            if (cur == null) {
                // No path found
                return null;
            }
            cur.done = true;
            for (Node n : cur.getNeighbours()) {
                // Edge cost is the straight-line distance between the two node centres.
                float dis = cur.distance + cur.getPositionCentre().dst(n.getPositionCentre());
                if (dis < n.distance) {
                    n.distance = dis;
                    n.parent = cur;
                }
            }
        }

        Array<Node> temp = new Array<Node>();
        addParent(temp, target);

        // A lone target means it got no parent: it is the start itself or was never reached.
        if (temp.size == 1)
            // Did not move
            return null;

        Array<Node> output = new Array<Node>(temp.size);
        // Reverses the target-first chain into start-to-target order.
        for (int i = temp.size - 1; i >= 0; i--) {
            output.add(temp.get(i));
        }

        return output;
    }

    public static class NodePath {
        private final static int CORRECTION = 3;
        public final Array<Node> nodes;
        public final int[] ticks;
        public final Array<Road> roads;

        /**
         * ticks has one entry per step between consecutive nodes, so nodes needs at least one
         * entry, and two when marching.
         */
        public NodePath(Array<Node> nodes, boolean marching, int speed) {
            this.nodes = nodes;
            ticks = new int[nodes.size - 1];
            // When marching, only the first step is timed, from the straight distance between the
            // first two centres, and no roads are recorded.
            if (marching) {
                ticks[0] = (int) (nodes.get(0).getPositionCentre().dst(nodes.get(1)
                        .getPositionCentre())
                        / speed / 0.1F)
                        - CORRECTION;
                roads = new Array<>(0);
            } else {
                roads = new Array<>(nodes.size - 1);
                for (int i = 0; i < nodes.size - 1; i++) {
                    Node n1 = nodes.get(i), n2 = nodes.get(i + 1);
                    Array<Road> edges = n1.getNeighbourRoads();
                    // The first road from n1 that contains n2 times this step; if none does,
                    // ticks[i] stays 0 and no road is added for it.
                    for (int j = 0; j < edges.size; j++) {
                        Road road = edges.get(j);
                        if (road.contains(n2)) {
                            // Dividing by speed and then by 0.1F gives tenths: a road of length
                            // 100 at speed 5 gives 20, then 200, and CORRECTION brings it to 197.
                            ticks[i] = (int) (road.getLength() / speed / 0.1F)
                                    - CORRECTION;
                            roads.add(road);
                            break;
                        }
                    }
                }
            }
        }
    }

}
