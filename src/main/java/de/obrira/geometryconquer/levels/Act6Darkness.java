/*
 * Builds the ten fixed level layouts of this act and hands them out through createLevels, the only
 * non-private method here. Each private generator fills a node array with hard-coded positions and
 * Colors.VALUE entries. It then links pairs of those nodes with AbstractRoad objects, creates the
 * matching AbstractPlayer array, and wraps all three in a Level built with the same trailing
 * constructor arguments every time. createLevels calls the generators in its own order, which
 * differs from their declaration order, and then points every level's NOT_ALLOWED at the one
 * shared DARKNESS_NOT_ALLOWED table. The generators keep no state between calls, so each call
 * builds new node, road, player and level objects.
 */
package de.obrira.geometryconquer.levels;

import com.badlogic.gdx.math.Vector2;

import de.obrira.geometryconquer.helper.Colors;

/**
 * Extends Act and exposes its layouts only through createLevels; the static generators below are
 * private and reachable only from inside this class.
 */
class Act6Darkness extends Act{

    /**
     * Eight flags with true at positions 4, 5 and 6 and false at 0 to 3 and 7. createLevels
     * assigns this single array instance to every level, so all ten levels share it, and a write
     * through any one level's NOT_ALLOWED is seen by the other nine.
     */
    private final static boolean[] DARKNESS_NOT_ALLOWED = new boolean[] {false, false, false, false, true, true, true, false};

    /**
     * Smallest layout: 11 nodes, 13 roads, three players. The roads form three cycles, 0-1-2,
     * 3-4-5-6-7 and 8-9-10. Road 1-3 joins the first cycle to the second and road 6-8 joins the
     * second to the third, so every route between the two outer cycles passes through the
     * five-node ring.
     */
    private static Level generateLVLDreieckPentagon(){
        int i = 0;
        // The array length must equal the number of nodes written below, because the counter
        // indexes straight into it; one extra node would throw ArrayIndexOutOfBoundsException.
        AbstractNode[] nodes = new AbstractNode[11];
        // Exactly one node per player color is placed: index 0 gets VALUE[2], index 5 VALUE[3] and
        // index 10 VALUE[1]. All other nodes get VALUE[0], which no player in this level uses.
        nodes[i++] = new AbstractNode(new Vector2(118,847), 0, 5, 0, Colors.VALUE[2]);
        nodes[i++] = new AbstractNode(new Vector2(393,858), 0, 5,  0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(210,675), 0, 5,  0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(642,631), 0, 5,  0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(927,768), 0, 5,  0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1110,558), 0, 5, 0, Colors.VALUE[3]);
        nodes[i++] = new AbstractNode(new Vector2(994,295), 0, 5,  0, Colors.VALUE[0]);
        // Nodes 7 and 8 use 10 in the third argument where most of this level uses 5. Node 10
        // below uses 15 and is the only node here with 1 in the fourth argument.
        nodes[i++] = new AbstractNode(new Vector2(657,312), 0, 10,   0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1408,504), 0, 10,  0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1317,262), 0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1637,240), 0, 15, 1, Colors.VALUE[1]);
        // The shared counter must be reset before each array. Without the reset the first road
        // write would start at index 11, and the 13-slot road array would overflow on its third
        // entry.
        i = 0;
        // The length must equal the number of roads written: one extra road throws
        // ArrayIndexOutOfBoundsException, and one fewer leaves a null slot at the end that is
        // passed to Level unchanged.
        AbstractRoad[] roads = new AbstractRoad[13];
        roads[i++] = new AbstractRoad(nodes[0], nodes[1]);
        roads[i++] = new AbstractRoad(nodes[0], nodes[2]);
        roads[i++] = new AbstractRoad(nodes[1], nodes[2]);
        roads[i++] = new AbstractRoad(nodes[1], nodes[3]);
        roads[i++] = new AbstractRoad(nodes[3], nodes[4]);
        roads[i++] = new AbstractRoad(nodes[4], nodes[5]);
        roads[i++] = new AbstractRoad(nodes[5], nodes[6]);
        roads[i++] = new AbstractRoad(nodes[6], nodes[7]);
        roads[i++] = new AbstractRoad(nodes[7], nodes[3]);
        roads[i++] = new AbstractRoad(nodes[6], nodes[8]);
        roads[i++] = new AbstractRoad(nodes[8], nodes[9]);
        roads[i++] = new AbstractRoad(nodes[9], nodes[10]);
        roads[i++] = new AbstractRoad(nodes[10], nodes[8]);

        i = 0;
        // Player colors 1, 2 and 3 match the three colored nodes above; only the first player is
        // constructed with true, and the same holds in every generator in this class.
        AbstractPlayer[] players = new AbstractPlayer[3];
        players[i++] = new AbstractPlayer(Colors.VALUE[1], true);
        players[i++] = new AbstractPlayer(Colors.VALUE[2], false);
        players[i++] = new AbstractPlayer(Colors.VALUE[3], false);
        // Every generator in this class passes the same null, false, -1 and true after its three
        // arrays, so the layouts differ only in their nodes, roads and players.
        Level lvl = new Level(nodes,  roads, players, null, false, -1, true);
        return lvl;
    }

    /**
     * Eighteen nodes, 27 roads, three players. The first 17 roads trace a single path
     * 0-17-13-9-8-10-4-12-3-1-14-11-16-7-5-15-6-2 that visits every node once. The map is
     * therefore connected before the remaining ten roads add shortcuts and cycles.
     */
    private static Level generateLVLRandomP2_00(){
        int i = 0;
        AbstractNode[] nodes = new AbstractNode[18];
        // Colored nodes are 5 (VALUE[2]), 12 (VALUE[4]) and 17 (VALUE[1]); node 1, which no player
        // holds, carries the largest third argument here, 20.
        nodes[i++] = new AbstractNode(new Vector2(1329 , 390),0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(411  , 410),0, 20, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(886  , 795),0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(684  , 440),0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(918  , 455),0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(151  , 863),0, 10, 0, Colors.VALUE[2]);
        nodes[i++] = new AbstractNode(new Vector2(657  , 851),0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(266  , 690),0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1291 , 842),0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1439 , 699),0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1053 , 620),0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(149  , 433),0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1046 , 266),0, 10, 0, Colors.VALUE[4]);
        nodes[i++] = new AbstractNode(new Vector2(1586 , 466),0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(516  , 220),0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(444  , 849),0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(65   , 615),0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1523 , 242),0, 10, 0, Colors.VALUE[1]);
        i = 0;
        AbstractRoad[] roads = new AbstractRoad[27];
        roads[i++] = new AbstractRoad(nodes[0], nodes[17]);
        roads[i++] = new AbstractRoad(nodes[17], nodes[13]);
        roads[i++] = new AbstractRoad(nodes[13], nodes[9]);
        roads[i++] = new AbstractRoad(nodes[9], nodes[8]);
        roads[i++] = new AbstractRoad(nodes[8], nodes[10]);
        roads[i++] = new AbstractRoad(nodes[10], nodes[4]);
        roads[i++] = new AbstractRoad(nodes[4], nodes[12]);
        roads[i++] = new AbstractRoad(nodes[12], nodes[3]);
        roads[i++] = new AbstractRoad(nodes[3], nodes[1]);
        roads[i++] = new AbstractRoad(nodes[1], nodes[14]);
        roads[i++] = new AbstractRoad(nodes[14], nodes[11]);
        roads[i++] = new AbstractRoad(nodes[11], nodes[16]);
        roads[i++] = new AbstractRoad(nodes[16], nodes[7]);
        roads[i++] = new AbstractRoad(nodes[7], nodes[5]);
        roads[i++] = new AbstractRoad(nodes[5], nodes[15]);
        roads[i++] = new AbstractRoad(nodes[15], nodes[6]);
        roads[i++] = new AbstractRoad(nodes[6], nodes[2]);
        // From here on each road links two nodes already on the path, closing a cycle instead of
        // reaching a new node; for example 7-15 shortcuts the path steps 7-5-15.
        roads[i++] = new AbstractRoad(nodes[7], nodes[15]);
        roads[i++] = new AbstractRoad(nodes[13], nodes[0]);
        roads[i++] = new AbstractRoad(nodes[8], nodes[2]);
        roads[i++] = new AbstractRoad(nodes[5], nodes[16]);
        roads[i++] = new AbstractRoad(nodes[9], nodes[0]);
        roads[i++] = new AbstractRoad(nodes[10], nodes[2]);
        roads[i++] = new AbstractRoad(nodes[3], nodes[4]);
        roads[i++] = new AbstractRoad(nodes[14], nodes[3]);
        roads[i++] = new AbstractRoad(nodes[16], nodes[1]);
        roads[i++] = new AbstractRoad(nodes[6], nodes[3]);
        i = 0;
        AbstractPlayer[] players = new AbstractPlayer[3];
        players[i++] = new AbstractPlayer(Colors.VALUE[1], true);
        players[i++] = new AbstractPlayer(Colors.VALUE[2], false);
        // This level skips VALUE[3]: its players use 1, 2 and 4, matching nodes 17, 5 and 12.
        players[i++] = new AbstractPlayer(Colors.VALUE[4], false);
        Level lvl = new Level(nodes,  roads, players, null, false, -1, true);
        return lvl;
    }

    /**
     * Sixteen nodes, 24 roads, three players. Roads 0-4 through 12-3 form a chain, and the four
     * roads after it branch from node 1 to 14, 2, 6 and 7. Together these first 15 roads reach all
     * 16 nodes as a tree, and the nine roads after them add the cycles.
     */
    private static Level generateLVLRandomP3_03_02(){
        int i = 0;
        AbstractNode[] nodes = new AbstractNode[16];
        // Colored nodes are 3 (VALUE[2]), 6 (VALUE[4]) and 9 (VALUE[1]); each has 20 in the third
        // argument, the highest value in this level.
        nodes[i++] = new AbstractNode(new Vector2(1548,767), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(881,290), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(323,389), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1530,222), 0, 20, 0, Colors.VALUE[2]);
        nodes[i++] = new AbstractNode(new Vector2(1320,754), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(670,740), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(358,684), 0, 20, 0, Colors.VALUE[4]);
        nodes[i++] = new AbstractNode(new Vector2(153,681), 0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1259,463), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(887,861), 0, 20, 0, Colors.VALUE[1]);
        nodes[i++] = new AbstractNode(new Vector2(1065,708),  0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(689,350),   0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1504,456),  0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1230,220),  0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(104,281),   0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(842,563),   0, 15, 0, Colors.VALUE[0]);
        i = 0; //road counter
        AbstractRoad[] roads = new AbstractRoad[24];
        roads[i++] = new AbstractRoad(nodes[0], nodes[4]);
        roads[i++] = new AbstractRoad(nodes[4], nodes[10]);
        roads[i++] = new AbstractRoad(nodes[10], nodes[9]);
        roads[i++] = new AbstractRoad(nodes[9], nodes[5]);
        roads[i++] = new AbstractRoad(nodes[5], nodes[15]);
        roads[i++] = new AbstractRoad(nodes[15], nodes[11]);
        roads[i++] = new AbstractRoad(nodes[11], nodes[1]);
        roads[i++] = new AbstractRoad(nodes[1], nodes[13]);
        roads[i++] = new AbstractRoad(nodes[13], nodes[8]);
        roads[i++] = new AbstractRoad(nodes[8], nodes[12]);
        roads[i++] = new AbstractRoad(nodes[12], nodes[3]);
        // Starts the branch out of node 1. This road and the next three reach the western nodes
        // 14, 2, 6 and 7, which the chain above never visits.
        roads[i++] = new AbstractRoad(nodes[1], nodes[14]);
        roads[i++] = new AbstractRoad(nodes[14], nodes[2]);
        roads[i++] = new AbstractRoad(nodes[2], nodes[6]);
        roads[i++] = new AbstractRoad(nodes[6], nodes[7]);
        // This is the first road between two nodes that are already connected, closing the
        // triangle 2-6-7; every later road here also adds an alternate route.
        roads[i++] = new AbstractRoad(nodes[2], nodes[7]);
        roads[i++] = new AbstractRoad(nodes[15], nodes[10]);
        roads[i++] = new AbstractRoad(nodes[14], nodes[7]);
        roads[i++] = new AbstractRoad(nodes[9], nodes[15]);
        roads[i++] = new AbstractRoad(nodes[0], nodes[12]);
        roads[i++] = new AbstractRoad(nodes[11], nodes[2]);
        roads[i++] = new AbstractRoad(nodes[13], nodes[3]);
        roads[i++] = new AbstractRoad(nodes[1], nodes[15]);
        roads[i++] = new AbstractRoad(nodes[12], nodes[4]);

        i = 0; //player counter
        AbstractPlayer[] players = new AbstractPlayer[3];
        players[i++] = new AbstractPlayer(Colors.VALUE[1], true);
        players[i++] = new AbstractPlayer(Colors.VALUE[2], false);
        // Same player colors as the previous three-player layout, here matching nodes 9, 3 and 6.
        players[i++] = new AbstractPlayer(Colors.VALUE[4], false);
        Level lvl = new Level(nodes,  roads, players, null, false, -1, true);
        return lvl;
    }

    /**
     * Nineteen nodes, 29 roads, four players. The first 18 roads form a spanning tree: a chain
     * 0-15-5-16-11-10-6-3-17, a second chain from node 3 through 9, 2, 4, 14, 13 and 1 to 8, and a
     * branch from node 14 through 7 and 12 to 18. The eleven roads after it close cycles.
     */
    private static Level generateLVLRandomP4_01(){
        AbstractNode[] nodes = new AbstractNode[19];
        int i = 0; //node counter
        // Every node in this layout has 10 or more in the third argument, and the four player
        // nodes 3, 11, 13 and 18 all use 20.
        nodes[i++] = new AbstractNode(new Vector2(1404,754), 0, 20, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(111,558), 0, 20, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(437,636), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(752,275), 0, 20, 0, Colors.VALUE[1]);
        nodes[i++] = new AbstractNode(new Vector2(667,708), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1410,430), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(896,428), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(972,714), 0, 20, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(267,309), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(547,427), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1162,436), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1321,230), 0, 20, 0, Colors.VALUE[3]);
        nodes[i++] = new AbstractNode(new Vector2(1178,868), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(89,764), 0, 20, 0, Colors.VALUE[2]);
        nodes[i++] = new AbstractNode(new Vector2(503,870), 0, 15, 0, Colors.VALUE[0]);
        // Node 15 is the only node in this file with 1 in the second argument; every other node
        // passes 0 there.
        nodes[i++] = new AbstractNode(new Vector2(1550,617), 1, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1611,348), 0, 20, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(981,234), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1591,875), 0, 20, 0, Colors.VALUE[4]);
        i = 0; //road counter
        AbstractRoad[] roads = new AbstractRoad[29];
        roads[i++] = new AbstractRoad(nodes[0], nodes[15]);
        roads[i++] = new AbstractRoad(nodes[15], nodes[5]);
        roads[i++] = new AbstractRoad(nodes[5], nodes[16]);
        roads[i++] = new AbstractRoad(nodes[16], nodes[11]);
        roads[i++] = new AbstractRoad(nodes[11], nodes[10]);
        roads[i++] = new AbstractRoad(nodes[10], nodes[6]);
        roads[i++] = new AbstractRoad(nodes[6], nodes[3]);
        // Road 3-17 ends the first chain. The next road starts from node 3 again, which makes node
        // 3 the junction between the two chains.
        roads[i++] = new AbstractRoad(nodes[3], nodes[17]);
        roads[i++] = new AbstractRoad(nodes[3], nodes[9]);
        roads[i++] = new AbstractRoad(nodes[9], nodes[2]);
        roads[i++] = new AbstractRoad(nodes[2], nodes[4]);
        roads[i++] = new AbstractRoad(nodes[4], nodes[14]);
        roads[i++] = new AbstractRoad(nodes[14], nodes[13]);
        roads[i++] = new AbstractRoad(nodes[13], nodes[1]);
        roads[i++] = new AbstractRoad(nodes[1], nodes[8]);
        roads[i++] = new AbstractRoad(nodes[14], nodes[7]);
        roads[i++] = new AbstractRoad(nodes[7], nodes[12]);
        roads[i++] = new AbstractRoad(nodes[12], nodes[18]);
        // From here on each road joins nodes the tree already connects; for example 9-8 closes the
        // cycle 9-2-4-14-13-1-8.
        roads[i++] = new AbstractRoad(nodes[9], nodes[8]);
        roads[i++] = new AbstractRoad(nodes[18], nodes[0]);
        roads[i++] = new AbstractRoad(nodes[8], nodes[2]);
        roads[i++] = new AbstractRoad(nodes[13], nodes[2]);
        roads[i++] = new AbstractRoad(nodes[14], nodes[2]);
        roads[i++] = new AbstractRoad(nodes[15], nodes[18]);
        roads[i++] = new AbstractRoad(nodes[2], nodes[1]);
        roads[i++] = new AbstractRoad(nodes[6], nodes[7]);
        roads[i++] = new AbstractRoad(nodes[16], nodes[15]);
        roads[i++] = new AbstractRoad(nodes[5], nodes[11]);
        roads[i++] = new AbstractRoad(nodes[0], nodes[12]);

        i= 0;
        // Four players, one per colored node: VALUE[1] at node 3, VALUE[2] at 13, VALUE[3] at 11
        // and VALUE[4] at 18.
        AbstractPlayer[] players = new AbstractPlayer[4];
        players[i++] = new AbstractPlayer(Colors.VALUE[1], true);
        players[i++] = new AbstractPlayer(Colors.VALUE[2], false);
        players[i++] = new AbstractPlayer(Colors.VALUE[3], false);
        players[i++] = new AbstractPlayer(Colors.VALUE[4], false);
        // Returns the Level directly; the generators that store it in a local first behave the
        // same.
        return new Level(nodes,  roads, players, null, false, -1, true);
    }

    /**
     * Twenty nodes, 31 roads, four players. The first 19 roads form a spanning tree: a chain
     * 0-9-10-5-13-11-14-8-15-3-4-19, a spur 4-1, a chain 13-2-6-7-17-12 and a spur 17-18-16. The
     * other twelve roads add cycles.
     */
    private static Level generateLVLRandomP4_03_01(){
        AbstractNode[] nodes = new AbstractNode[20];
        int i = 0; //node counter
        nodes[i++] = new AbstractNode(new Vector2(1115,304), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(463,590), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1102,734), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(205,464), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(323,269), 0, 10, 0, Colors.VALUE[0]);
        // Node 5 holds VALUE[2] with 60 in the third argument, the largest value in this file and
        // four times the 15 of node 8, which holds VALUE[1].
        nodes[i++] = new AbstractNode(new Vector2(745,562), 0, 60, 0, Colors.VALUE[2]);
        nodes[i++] = new AbstractNode(new Vector2(1283,482), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1452,658), 0, 20, 0, Colors.VALUE[3]);
        nodes[i++] = new AbstractNode(new Vector2(80,856), 0, 15, 0, Colors.VALUE[1]);
        nodes[i++] = new AbstractNode(new Vector2(912,243), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(711,356), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(491,847), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1447,277), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(746,830), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(270,774), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(60,614), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1406,870), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1541,462), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1604,824), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(80,249), 0, 15, 0, Colors.VALUE[4]);
        i = 0; //road counter
        AbstractRoad[] roads = new AbstractRoad[31];
        roads[i++] = new AbstractRoad(nodes[0], nodes[9]);
        roads[i++] = new AbstractRoad(nodes[9], nodes[10]);
        roads[i++] = new AbstractRoad(nodes[10], nodes[5]);
        roads[i++] = new AbstractRoad(nodes[5], nodes[13]);
        roads[i++] = new AbstractRoad(nodes[13], nodes[11]);
        roads[i++] = new AbstractRoad(nodes[11], nodes[14]);
        roads[i++] = new AbstractRoad(nodes[14], nodes[8]);
        roads[i++] = new AbstractRoad(nodes[8], nodes[15]);
        roads[i++] = new AbstractRoad(nodes[15], nodes[3]);
        roads[i++] = new AbstractRoad(nodes[3], nodes[4]);
        roads[i++] = new AbstractRoad(nodes[4], nodes[19]);
        roads[i++] = new AbstractRoad(nodes[4], nodes[1]);
        roads[i++] = new AbstractRoad(nodes[13], nodes[2]);
        roads[i++] = new AbstractRoad(nodes[2], nodes[6]);
        roads[i++] = new AbstractRoad(nodes[6], nodes[7]);
        roads[i++] = new AbstractRoad(nodes[7], nodes[17]);
        roads[i++] = new AbstractRoad(nodes[17], nodes[12]);
        roads[i++] = new AbstractRoad(nodes[17], nodes[18]);
        roads[i++] = new AbstractRoad(nodes[18], nodes[16]);
        // This is the first road between nodes the tree already links; it closes the triangle
        // 6-7-17.
        roads[i++] = new AbstractRoad(nodes[17], nodes[6]);
        roads[i++] = new AbstractRoad(nodes[11], nodes[1]);
        roads[i++] = new AbstractRoad(nodes[9], nodes[5]);
        roads[i++] = new AbstractRoad(nodes[7], nodes[16]);
        roads[i++] = new AbstractRoad(nodes[10], nodes[1]);
        roads[i++] = new AbstractRoad(nodes[13], nodes[1]);
        roads[i++] = new AbstractRoad(nodes[16], nodes[2]);
        roads[i++] = new AbstractRoad(nodes[6], nodes[0]);
        roads[i++] = new AbstractRoad(nodes[0], nodes[12]);
        roads[i++] = new AbstractRoad(nodes[12], nodes[6]);

        // These two roads sit after a blank line but still fill slots 29 and 30 of the 31;
        // dropping either would leave a null at the end of the array.
        roads[i++] = new AbstractRoad(nodes[1], nodes[14]);
        roads[i++] = new AbstractRoad(nodes[4], nodes[10]);

        i = 0;
        AbstractPlayer[] players = new AbstractPlayer[4];
        players[i++] = new AbstractPlayer(Colors.VALUE[1], true);
        players[i++] = new AbstractPlayer(Colors.VALUE[2], false);
        players[i++] = new AbstractPlayer(Colors.VALUE[3], false);
        players[i++] = new AbstractPlayer(Colors.VALUE[4], false);
        Level lvl = new Level(nodes,  roads, players, null, false, -1, true);
        return lvl;
    }

    /**
     * Eighteen nodes, 27 roads, four players. The first 17 roads trace one path
     * 0-13-17-11-7-2-12-5-15-10-3-16-9-4-1-8-14-6 through every node, and the ten roads after it
     * add shortcuts.
     */
    private static Level generateLVLRandomP4_03_02(){
        AbstractNode[] nodes = new AbstractNode[18];
        int i = 0; //node counter
        // Colored nodes 0, 1, 9 and 14 take VALUE[1] through VALUE[4] in index order. Nodes 1, 9
        // and 14 use 25 in the third argument, while the node with VALUE[1] uses 15.
        nodes[i++] = new AbstractNode(new Vector2(245,340), 0, 15, 0, Colors.VALUE[1]);
        nodes[i++] = new AbstractNode(new Vector2(1221,708), 0, 25, 0, Colors.VALUE[2]);
        nodes[i++] = new AbstractNode(new Vector2(1034,278), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(286,582), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1388,875), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(908,762), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1329,327), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(835,346), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1572,608), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(126,870), 0, 25, 0, Colors.VALUE[3]);
        nodes[i++] = new AbstractNode(new Vector2(330,791), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(743,563), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1023,569), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(452,225), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1560,282), 0, 25, 0, Colors.VALUE[4]);
        nodes[i++] = new AbstractNode(new Vector2(683,821), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(52,613), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(589,410), 0, 15, 0, Colors.VALUE[0]);
        i = 0; //road counter
        AbstractRoad[] roads = new AbstractRoad[27];
        roads[i++] = new AbstractRoad(nodes[0], nodes[13]);
        roads[i++] = new AbstractRoad(nodes[13], nodes[17]);
        roads[i++] = new AbstractRoad(nodes[17], nodes[11]);
        roads[i++] = new AbstractRoad(nodes[11], nodes[7]);
        roads[i++] = new AbstractRoad(nodes[7], nodes[2]);
        roads[i++] = new AbstractRoad(nodes[2], nodes[12]);
        roads[i++] = new AbstractRoad(nodes[12], nodes[5]);
        roads[i++] = new AbstractRoad(nodes[5], nodes[15]);
        roads[i++] = new AbstractRoad(nodes[15], nodes[10]);
        roads[i++] = new AbstractRoad(nodes[10], nodes[3]);
        roads[i++] = new AbstractRoad(nodes[3], nodes[16]);
        roads[i++] = new AbstractRoad(nodes[16], nodes[9]);
        roads[i++] = new AbstractRoad(nodes[9], nodes[4]);
        roads[i++] = new AbstractRoad(nodes[4], nodes[1]);
        roads[i++] = new AbstractRoad(nodes[1], nodes[8]);
        roads[i++] = new AbstractRoad(nodes[8], nodes[14]);
        roads[i++] = new AbstractRoad(nodes[14], nodes[6]);
        // This is already the first shortcut, since 10 and 9 both lie on the path; the blank line
        // below comes one road after the path ends.
        roads[i++] = new AbstractRoad(nodes[10], nodes[9]);

        roads[i++] = new AbstractRoad(nodes[16], nodes[10]);
        roads[i++] = new AbstractRoad(nodes[4], nodes[8]);
        roads[i++] = new AbstractRoad(nodes[12], nodes[1]);
        roads[i++] = new AbstractRoad(nodes[11], nodes[5]);
        roads[i++] = new AbstractRoad(nodes[1], nodes[5]);
        roads[i++] = new AbstractRoad(nodes[6], nodes[2]);
        roads[i++] = new AbstractRoad(nodes[2], nodes[11]);
        roads[i++] = new AbstractRoad(nodes[7], nodes[17]);
        roads[i++] = new AbstractRoad(nodes[15], nodes[11]);

        i = 0;
        AbstractPlayer[] players = new AbstractPlayer[4];
        players[i++] = new AbstractPlayer(Colors.VALUE[1], true);
        players[i++] = new AbstractPlayer(Colors.VALUE[2], false);
        players[i++] = new AbstractPlayer(Colors.VALUE[3], false);
        players[i++] = new AbstractPlayer(Colors.VALUE[4], false);
        Level lvl = new Level(nodes,  roads, players, null, false, -1, true);
        return lvl;
    }

    /**
     * Twenty nodes, 29 roads, four players. The first 18 roads trace a path
     * 0-17-1-9-19-16-8-14-2-18-11-4-13-5-15-6-3-7-10 through every node except 12. Road 18-12 then
     * attaches node 12, and the remaining ten roads add cycles.
     */
    private static Level generateLVLRandomP4_03_03(){
        AbstractNode[] nodes = new AbstractNode[20];
        int i = 0; //node counter
        // Player colors sit at nodes 1 (VALUE[1]), 2 (VALUE[2]), 7 (VALUE[3]) and 15 (VALUE[4]).
        // Node 7 uses 25 in the third argument and the other three use 20.
        nodes[i++] = new AbstractNode(new Vector2(774,802), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(741,428), 0, 20, 0, Colors.VALUE[1]);
        nodes[i++] = new AbstractNode(new Vector2(203,446), 0, 20, 0, Colors.VALUE[2]);
        nodes[i++] = new AbstractNode(new Vector2(1546,686), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1041,421), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1292,453), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1603,442), 0, 20, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1307,870), 0, 25, 0, Colors.VALUE[3]);
        nodes[i++] = new AbstractNode(new Vector2(81,779), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(615,634), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(989,853), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(536,275), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(101,245), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1153,623), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(361,637), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1237,220), 0, 20, 0, Colors.VALUE[4]);
        nodes[i++] = new AbstractNode(new Vector2(284,847), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(850,613), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(324,278), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(542,853), 0, 10, 0, Colors.VALUE[0]);
        i = 0; //road counter
        AbstractRoad[] roads = new AbstractRoad[29];
        roads[i++] = new AbstractRoad(nodes[0], nodes[17]);
        roads[i++] = new AbstractRoad(nodes[17], nodes[1]);
        roads[i++] = new AbstractRoad(nodes[1], nodes[9]);
        roads[i++] = new AbstractRoad(nodes[9], nodes[19]);
        roads[i++] = new AbstractRoad(nodes[19], nodes[16]);
        roads[i++] = new AbstractRoad(nodes[16], nodes[8]);
        roads[i++] = new AbstractRoad(nodes[8], nodes[14]);
        roads[i++] = new AbstractRoad(nodes[14], nodes[2]);
        roads[i++] = new AbstractRoad(nodes[2], nodes[18]);
        roads[i++] = new AbstractRoad(nodes[18], nodes[11]);
        roads[i++] = new AbstractRoad(nodes[11], nodes[4]);
        roads[i++] = new AbstractRoad(nodes[4], nodes[13]);
        roads[i++] = new AbstractRoad(nodes[13], nodes[5]);
        roads[i++] = new AbstractRoad(nodes[5], nodes[15]);
        roads[i++] = new AbstractRoad(nodes[15], nodes[6]);
        roads[i++] = new AbstractRoad(nodes[6], nodes[3]);
        roads[i++] = new AbstractRoad(nodes[3], nodes[7]);
        roads[i++] = new AbstractRoad(nodes[7], nodes[10]);
        // Node 12 is the one node the path above skips, so this road is its first link; road 2-12
        // further down gives it a second.
        roads[i++] = new AbstractRoad(nodes[18], nodes[12]);
        roads[i++] = new AbstractRoad(nodes[17], nodes[9]);
        roads[i++] = new AbstractRoad(nodes[7], nodes[13]);
        roads[i++] = new AbstractRoad(nodes[5], nodes[4]);
        roads[i++] = new AbstractRoad(nodes[15], nodes[4]);
        roads[i++] = new AbstractRoad(nodes[19], nodes[0]);
        roads[i++] = new AbstractRoad(nodes[10], nodes[0]);
        roads[i++] = new AbstractRoad(nodes[2], nodes[12]);
        roads[i++] = new AbstractRoad(nodes[8], nodes[2]);
        roads[i++] = new AbstractRoad(nodes[13], nodes[10]);
        roads[i++] = new AbstractRoad(nodes[14], nodes[16]);

        i = 0;
        AbstractPlayer[] players = new AbstractPlayer[4];
        players[i++] = new AbstractPlayer(Colors.VALUE[1], true);
        players[i++] = new AbstractPlayer(Colors.VALUE[2], false);
        players[i++] = new AbstractPlayer(Colors.VALUE[3], false);
        players[i++] = new AbstractPlayer(Colors.VALUE[4], false);
        Level lvl = new Level(nodes,  roads, players, null, false, -1, true);
        return lvl;
    }

    /**
     * Twenty nodes, 31 roads, four players. The first 18 roads trace a path
     * 0-17-16-19-5-11-2-7-8-6-9-15-1-12-18-14-4-3-13. Road 3-10 then attaches the last node, and
     * the twelve roads after the blank line add cycles.
     */
    private static Level generateLVLRandomP4_03_04(){
        AbstractNode[] nodes = new AbstractNode[20];
        int i = 0; //node counter
        // Node 0 ends up with six roads, the most in this level: besides its path road to 17 it is
        // linked to 6, 7, 2, 8 and 5 further down.
        nodes[i++] = new AbstractNode(new Vector2(1304,474), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(531,443), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1240,828), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(93,453), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(248,598), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(924,577), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1281,221), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1541,689), 0, 15, 0, Colors.VALUE[0]);
        // Colored nodes are 8 (VALUE[2]), 11 (VALUE[1]), 13 (VALUE[4]) and 18 (VALUE[3]), all with
        // 20 in the third argument.
        nodes[i++] = new AbstractNode(new Vector2(1566,319), 0, 20, 0, Colors.VALUE[2]);
        nodes[i++] = new AbstractNode(new Vector2(676,247), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(96,878), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(960,862), 0, 20, 0, Colors.VALUE[1]);
        nodes[i++] = new AbstractNode(new Vector2(663,735), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(232,309), 0, 20, 0, Colors.VALUE[4]);
        nodes[i++] = new AbstractNode(new Vector2(293,797), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(446,235), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(910,350), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1117,372), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(483,862), 0, 20, 0, Colors.VALUE[3]);
        nodes[i++] = new AbstractNode(new Vector2(746,479), 0, 10, 0, Colors.VALUE[0]);

        i = 0; //road counter
        AbstractRoad[] roads = new AbstractRoad[31];
        roads[i++] = new AbstractRoad(nodes[0], nodes[17]);
        roads[i++] = new AbstractRoad(nodes[17], nodes[16]);
        roads[i++] = new AbstractRoad(nodes[16], nodes[19]);
        roads[i++] = new AbstractRoad(nodes[19], nodes[5]);
        roads[i++] = new AbstractRoad(nodes[5], nodes[11]);
        roads[i++] = new AbstractRoad(nodes[11], nodes[2]);
        roads[i++] = new AbstractRoad(nodes[2], nodes[7]);
        roads[i++] = new AbstractRoad(nodes[7], nodes[8]);
        roads[i++] = new AbstractRoad(nodes[8], nodes[6]);
        roads[i++] = new AbstractRoad(nodes[6], nodes[9]);
        roads[i++] = new AbstractRoad(nodes[9], nodes[15]);
        roads[i++] = new AbstractRoad(nodes[15], nodes[1]);
        roads[i++] = new AbstractRoad(nodes[1], nodes[12]);
        roads[i++] = new AbstractRoad(nodes[12], nodes[18]);
        roads[i++] = new AbstractRoad(nodes[18], nodes[14]);
        roads[i++] = new AbstractRoad(nodes[14], nodes[4]);
        roads[i++] = new AbstractRoad(nodes[4], nodes[3]);
        roads[i++] = new AbstractRoad(nodes[3], nodes[13]);
        roads[i++] = new AbstractRoad(nodes[3], nodes[10]);

        roads[i++] = new AbstractRoad(nodes[17], nodes[6]);
        roads[i++] = new AbstractRoad(nodes[3], nodes[1]);
        roads[i++] = new AbstractRoad(nodes[6], nodes[0]);
        roads[i++] = new AbstractRoad(nodes[7], nodes[0]);
        roads[i++] = new AbstractRoad(nodes[15], nodes[13]);
        roads[i++] = new AbstractRoad(nodes[1], nodes[19]);
        roads[i++] = new AbstractRoad(nodes[2], nodes[0]);
        roads[i++] = new AbstractRoad(nodes[8], nodes[0]);
        roads[i++] = new AbstractRoad(nodes[14], nodes[10]);
        roads[i++] = new AbstractRoad(nodes[0], nodes[5]);
        roads[i++] = new AbstractRoad(nodes[9], nodes[19]);
        roads[i++] = new AbstractRoad(nodes[5], nodes[16]);

        i = 0;
        AbstractPlayer[] players = new AbstractPlayer[4];
        players[i++] = new AbstractPlayer(Colors.VALUE[1], true);
        players[i++] = new AbstractPlayer(Colors.VALUE[2], false);
        players[i++] = new AbstractPlayer(Colors.VALUE[3], false);
        players[i++] = new AbstractPlayer(Colors.VALUE[4], false);
        Level lvl = new Level(nodes,  roads, players, null, false, -1, true);
        return lvl;
    }

    /**
     * Nineteen nodes, 28 roads, four players. The first 18 roads trace one path
     * 0-13-5-6-18-4-17-15-2-11-3-8-14-12-9-16-7-10-1 through every node. The last ten close
     * cycles; for example, 4-15 forms a triangle with the path roads 4-17 and 17-15.
     */
    private static Level generateLVLRandomP4_08(){
        AbstractNode[] nodes = new AbstractNode[19];
        int i = 0; //node counter
        // Colored nodes are 10 (VALUE[3]), 11 (VALUE[1]), 12 (VALUE[4]) and 18 (VALUE[2]), each
        // with 15 in the third argument. The uncolored nodes 0, 6 and 9 use a higher 20.
        nodes[i++] = new AbstractNode(new Vector2(693,528), 0, 20, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1168,508), 0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(50,633), 0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(507,762), 0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(240,341), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(834,287), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(605,293), 0, 20, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1579,297), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(924,809), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1587,593), 0, 20, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1141,256), 0, 15, 0, Colors.VALUE[3]);
        nodes[i++] = new AbstractNode(new Vector2(265,876), 0, 15, 0, Colors.VALUE[1]);
        nodes[i++] = new AbstractNode(new Vector2(1488,845), 0, 15, 0, Colors.VALUE[4]);
        nodes[i++] = new AbstractNode(new Vector2(930,486), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1295,792), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(270,648), 0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1427,458), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(459,446), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(407,220), 0, 15,  0, Colors.VALUE[2]);

        i = 0; //road counter
        AbstractRoad[] roads = new AbstractRoad[28];
        roads[i++] = new AbstractRoad(nodes[0], nodes[13]);
        roads[i++] = new AbstractRoad(nodes[13], nodes[5]);
        roads[i++] = new AbstractRoad(nodes[5], nodes[6]);
        roads[i++] = new AbstractRoad(nodes[6], nodes[18]);
        roads[i++] = new AbstractRoad(nodes[18], nodes[4]);
        roads[i++] = new AbstractRoad(nodes[4], nodes[17]);
        roads[i++] = new AbstractRoad(nodes[17], nodes[15]);
        roads[i++] = new AbstractRoad(nodes[15], nodes[2]);
        roads[i++] = new AbstractRoad(nodes[2], nodes[11]);
        roads[i++] = new AbstractRoad(nodes[11], nodes[3]);
        roads[i++] = new AbstractRoad(nodes[3], nodes[8]);
        roads[i++] = new AbstractRoad(nodes[8], nodes[14]);
        roads[i++] = new AbstractRoad(nodes[14], nodes[12]);
        roads[i++] = new AbstractRoad(nodes[12], nodes[9]);
        roads[i++] = new AbstractRoad(nodes[9], nodes[16]);
        roads[i++] = new AbstractRoad(nodes[16], nodes[7]);
        roads[i++] = new AbstractRoad(nodes[7], nodes[10]);
        roads[i++] = new AbstractRoad(nodes[10], nodes[1]);
        roads[i++] = new AbstractRoad(nodes[4], nodes[15]);
        roads[i++] = new AbstractRoad(nodes[5], nodes[0]);
        roads[i++] = new AbstractRoad(nodes[18], nodes[17]);
        roads[i++] = new AbstractRoad(nodes[13], nodes[1]);
        roads[i++] = new AbstractRoad(nodes[2], nodes[4]);
        roads[i++] = new AbstractRoad(nodes[1], nodes[16]);
        roads[i++] = new AbstractRoad(nodes[10], nodes[5]);
        roads[i++] = new AbstractRoad(nodes[7], nodes[9]);
        roads[i++] = new AbstractRoad(nodes[0], nodes[17]);
        roads[i++] = new AbstractRoad(nodes[16], nodes[10]);

        i = 0;
        AbstractPlayer[] players = new AbstractPlayer[4];
        players[i++] = new AbstractPlayer(Colors.VALUE[1], true);
        players[i++] = new AbstractPlayer(Colors.VALUE[2], false);
        players[i++] = new AbstractPlayer(Colors.VALUE[3], false);
        players[i++] = new AbstractPlayer(Colors.VALUE[4], false);
        return new Level(nodes,  roads, players, null, false, -1, true);
    }

    /**
     * Seventeen nodes, 30 roads, four players. The first 16 roads form a spanning tree: a chain
     * 0-6-14-2-9-16-7-4-5-11-12 plus a chain 5-8-15-1-13-3-10 that branches from node 5. The
     * fourteen roads after the blank line add cycles, including 10-0, which links the two chain
     * ends.
     */
    private static Level generateLVLRandomP4_15() {
        AbstractNode[] nodes = new AbstractNode[17];
        int i = 0; //node counter
        // Player nodes 10 (VALUE[4]), 11 (VALUE[2]), 14 (VALUE[3]) and 15 (VALUE[1]) all use 5 in
        // the third argument, the lowest value here, while uncolored nodes 1, 5 and 16 use 15.
        nodes[i++] = new AbstractNode(new Vector2(1490,472), 0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(837,639), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(870,381), 0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1135,727), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(308,662), 0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(74,633), 0, 15, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1254,461), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(437,485), 0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(501,818), 0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(676,431), 0, 10, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1496,763), 0, 5, 0, Colors.VALUE[4]);
        nodes[i++] = new AbstractNode(new Vector2(97,396), 0, 5, 0, Colors.VALUE[2]);
        nodes[i++] = new AbstractNode(new Vector2(325,222), 0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(844,877), 0, 5, 0, Colors.VALUE[0]);
        nodes[i++] = new AbstractNode(new Vector2(1117,282), 0, 5, 0, Colors.VALUE[3]);
        nodes[i++] = new AbstractNode(new Vector2(628,651), 0, 5, 0, Colors.VALUE[1]);
        nodes[i++] = new AbstractNode(new Vector2(702,232), 0, 15, 0, Colors.VALUE[0]);

        i = 0; //road counter
        AbstractRoad[] roads = new AbstractRoad[30];
        roads[i++] = new AbstractRoad(nodes[0], nodes[6]);
        roads[i++] = new AbstractRoad(nodes[6], nodes[14]);
        roads[i++] = new AbstractRoad(nodes[14], nodes[2]);
        roads[i++] = new AbstractRoad(nodes[2], nodes[9]);
        roads[i++] = new AbstractRoad(nodes[9], nodes[16]);
        roads[i++] = new AbstractRoad(nodes[16], nodes[7]);
        roads[i++] = new AbstractRoad(nodes[7], nodes[4]);
        roads[i++] = new AbstractRoad(nodes[4], nodes[5]);
        roads[i++] = new AbstractRoad(nodes[5], nodes[11]);
        roads[i++] = new AbstractRoad(nodes[11], nodes[12]);
        // The second chain starts from node 5 again, making node 5 the branch point of the tree.
        roads[i++] = new AbstractRoad(nodes[5], nodes[8]);
        roads[i++] = new AbstractRoad(nodes[8], nodes[15]);
        roads[i++] = new AbstractRoad(nodes[15], nodes[1]);
        roads[i++] = new AbstractRoad(nodes[1], nodes[13]);
        roads[i++] = new AbstractRoad(nodes[13], nodes[3]);
        roads[i++] = new AbstractRoad(nodes[3], nodes[10]);

        roads[i++] = new AbstractRoad(nodes[2], nodes[16]);
        roads[i++] = new AbstractRoad(nodes[4], nodes[8]);
        roads[i++] = new AbstractRoad(nodes[7], nodes[9]);
        roads[i++] = new AbstractRoad(nodes[13], nodes[15]);
        roads[i++] = new AbstractRoad(nodes[5], nodes[7]);
        roads[i++] = new AbstractRoad(nodes[3], nodes[6]);
        roads[i++] = new AbstractRoad(nodes[15], nodes[9]);
        roads[i++] = new AbstractRoad(nodes[10], nodes[0]);
        roads[i++] = new AbstractRoad(nodes[1], nodes[2]);
        roads[i++] = new AbstractRoad(nodes[9], nodes[1]);
        roads[i++] = new AbstractRoad(nodes[12], nodes[7]);
        roads[i++] = new AbstractRoad(nodes[11], nodes[7]);
        roads[i++] = new AbstractRoad(nodes[16], nodes[12]);
        roads[i++] = new AbstractRoad(nodes[14], nodes[16]);

        i = 0;
        AbstractPlayer[] players = new AbstractPlayer[4];
        players[i++] = new AbstractPlayer(Colors.VALUE[1], true);
        players[i++] = new AbstractPlayer(Colors.VALUE[2], false);
        players[i++] = new AbstractPlayer(Colors.VALUE[3], false);
        players[i++] = new AbstractPlayer(Colors.VALUE[4], false);
        return new Level(nodes,  roads, players, null, false, -1, true);
    }

    /**
     * Returns the ten layouts in an order set here, not by declaration order; for example, the
     * 17-node layout declared last comes third. The array holds exactly ten calls. Adding a call
     * without enlarging it throws ArrayIndexOutOfBoundsException, and a slot left unfilled would
     * make the loop below throw NullPointerException at level.NOT_ALLOWED.
     */
    Level[] createLevels(){
        Level[] levels = new Level[10];
        int i = 0;
        levels[i++] = generateLVLDreieckPentagon();
        levels[i++] = generateLVLRandomP2_00();
        levels[i++] = generateLVLRandomP4_15();
        levels[i++] = generateLVLRandomP4_03_02();
        levels[i++] = generateLVLRandomP4_03_03();
        levels[i++] = generateLVLRandomP3_03_02();
        levels[i++] = generateLVLRandomP4_03_01();
        levels[i++] = generateLVLRandomP4_03_04();
        levels[i++] = generateLVLRandomP4_08();
        levels[i++] = generateLVLRandomP4_01();

        // This loop runs only after all ten slots are filled. Each level receives the same array
        // reference rather than a copy.
        for( Level level: levels){
            level.NOT_ALLOWED = DARKNESS_NOT_ALLOWED;

        }
        // Each call returns a new array holding new Level objects, because every generator builds
        // its nodes, roads and players afresh.
        return levels;

    }
}
