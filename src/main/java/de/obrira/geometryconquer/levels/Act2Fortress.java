/*
 * Builds ten fixed level layouts and returns them, in a set order, from getLevels. Each private
 * static generator works in the same way: it creates an array of nodes, each with a screen
 * position, three integers and an entry of Colors.VALUE, then an array of roads that pick those
 * same node objects by array index, then an array of players, and passes all three to a Level
 * constructor. The class keeps no state, so every getLevels call runs all ten generators again and
 * yields new objects. Because roads pick nodes by position, inserting or moving an entry in a
 * nodes array rewires every road that names a later index.
 */
package de.obrira.geometryconquer.levels;

import com.badlogic.gdx.math.Vector2;

import de.obrira.geometryconquer.helper.Colors;
import de.obrira.geometryconquer.helper.Language;

/**
 * Has no fields. The generators are private, and in this class only getLevels calls them, so each
 * layout is defined in exactly one method.
 */
class Act2Fortress extends Act {

    /**
     * Two matching 3×3 blocks joined by two lanes, with 29 nodes and 54 roads. Coordinates lie on
     * a grid with an x step of 195 (50, 245, ..., 1610) and a y step of 170 (200 to 880), so a new
     * node at x = 50 + 195·k, y = 200 + 170·m lines up with the rest.
     */
    private static Level generateLVL2Festungen() {
        // Block one (0, 1, 2, 4, 5, 6, 8, 9, 10) is VALUE[3] and block two (18, 19, 20, 22, 23,
        // 24, 26, 27, 28) is VALUE[1]. Their centres, 5 at (245, 710) and 23 at (1415, 370), are
        // the only nodes with the integers 1, 5, 4. Node 14 at (830, 540) is the only VALUE[2]
        // node and the only one with second integer 999. The lane nodes are VALUE[0] with 2, 1, 0.
        AbstractNode[] nodes = {
                new AbstractNode(new Vector2(50, 540), 2, 0, 0, Colors.VALUE[3]),
                new AbstractNode(new Vector2(50, 710), 0, 0, 0, Colors.VALUE[3]),
                new AbstractNode(new Vector2(50, 880), 0, 0, 0, Colors.VALUE[3]),
                new AbstractNode(new Vector2(245, 370), 2, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(245, 540), 2, 0, 0, Colors.VALUE[3]),
                new AbstractNode(new Vector2(245, 710), 1, 5, 4, Colors.VALUE[3]),
                new AbstractNode(new Vector2(245, 880), 0, 0, 0, Colors.VALUE[3]),
                new AbstractNode(new Vector2(440, 370), 2, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(440, 540), 2, 0, 0, Colors.VALUE[3]),
                new AbstractNode(new Vector2(440, 710), 2, 0, 0, Colors.VALUE[3]),
                new AbstractNode(new Vector2(440, 880), 2, 0, 0, Colors.VALUE[3]),
                new AbstractNode(new Vector2(635, 370), 2, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(635, 710), 2, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(830, 370), 2, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(830, 540), 0, 999, 4, Colors.VALUE[2]),
                new AbstractNode(new Vector2(830, 710), 2, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1025, 370), 2, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1025, 710), 2, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1220, 200), 2, 0, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(1220, 370), 2, 0, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(1220, 540), 2, 0, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(1220, 710), 2, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1415, 200), 0, 0, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(1415, 370), 1, 5, 4, Colors.VALUE[1]),
                new AbstractNode(new Vector2(1415, 540), 2, 0, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(1415, 710), 2, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1610, 200), 0, 0, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(1610, 370), 0, 0, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(1610, 540), 2, 0, 0, Colors.VALUE[1])
        };
        // The first sixteen roads close the ring 0-1-2-6-10-9-8-4-0 around centre 5 and then join
        // 5 to all eight ring nodes. The next sixteen do the same for ring
        // 18-19-20-24-28-27-26-22-18 around 23, so both blocks have the same connectivity. The
        // upper lane 3-7-11-13-16 runs along y = 370 and the lower lane 12-15-17-21-25 along y =
        // 710. Node 14 can be reached only from 13 and 15, one on each lane.
        AbstractRoad[] roads = {
                new AbstractRoad(nodes[0], nodes[1]),
                new AbstractRoad(nodes[1], nodes[2]),
                new AbstractRoad(nodes[2], nodes[6]),
                new AbstractRoad(nodes[6], nodes[10]),
                new AbstractRoad(nodes[10], nodes[9]),
                new AbstractRoad(nodes[9], nodes[8]),
                new AbstractRoad(nodes[8], nodes[4]),
                new AbstractRoad(nodes[4], nodes[0]),
                new AbstractRoad(nodes[5], nodes[0]),
                new AbstractRoad(nodes[5], nodes[1]),
                new AbstractRoad(nodes[5], nodes[2]),
                new AbstractRoad(nodes[5], nodes[4]),
                new AbstractRoad(nodes[5], nodes[6]),
                new AbstractRoad(nodes[5], nodes[8]),
                new AbstractRoad(nodes[5], nodes[9]),
                new AbstractRoad(nodes[5], nodes[10]),

                new AbstractRoad(nodes[18], nodes[19]),
                new AbstractRoad(nodes[19], nodes[20]),
                new AbstractRoad(nodes[20], nodes[24]),
                new AbstractRoad(nodes[24], nodes[28]),
                new AbstractRoad(nodes[28], nodes[27]),
                new AbstractRoad(nodes[27], nodes[26]),
                new AbstractRoad(nodes[26], nodes[22]),
                new AbstractRoad(nodes[22], nodes[18]),
                new AbstractRoad(nodes[23], nodes[18]),
                new AbstractRoad(nodes[23], nodes[19]),
                new AbstractRoad(nodes[23], nodes[20]),
                new AbstractRoad(nodes[23], nodes[24]),
                new AbstractRoad(nodes[23], nodes[28]),
                new AbstractRoad(nodes[23], nodes[27]),
                new AbstractRoad(nodes[23], nodes[26]),
                new AbstractRoad(nodes[23], nodes[22]),

                new AbstractRoad(nodes[3], nodes[0]),
                new AbstractRoad(nodes[3], nodes[4]),
                new AbstractRoad(nodes[3], nodes[7]),
                new AbstractRoad(nodes[7], nodes[8]),
                new AbstractRoad(nodes[7], nodes[11]),
                new AbstractRoad(nodes[11], nodes[13]),
                new AbstractRoad(nodes[13], nodes[14]),
                new AbstractRoad(nodes[13], nodes[16]),

                new AbstractRoad(nodes[16], nodes[18]),
                new AbstractRoad(nodes[16], nodes[19]),
                new AbstractRoad(nodes[16], nodes[20]),

                new AbstractRoad(nodes[12], nodes[8]),
                new AbstractRoad(nodes[12], nodes[9]),
                new AbstractRoad(nodes[12], nodes[10]),
                new AbstractRoad(nodes[12], nodes[15]),
                new AbstractRoad(nodes[15], nodes[14]),
                new AbstractRoad(nodes[15], nodes[17]),
                new AbstractRoad(nodes[17], nodes[21]),
                new AbstractRoad(nodes[21], nodes[20]),
                new AbstractRoad(nodes[21], nodes[25]),
                new AbstractRoad(nodes[25], nodes[24]),
                new AbstractRoad(nodes[25], nodes[28])
        };

        // Three players, one for each non-zero colour index used by the nodes: VALUE[1] for block
        // two, VALUE[2] for node 14 and VALUE[3] for block one. As in every level here, only the
        // first player, VALUE[1], is passed true.
        AbstractPlayer[] players = {
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false),
                new AbstractPlayer(Colors.VALUE[3], false)
        };

        // Uses the three-argument Level constructor, as KalterKrieg, Brennpunkt2 and
        // Brennpunkt4Teams do.
        return new Level(nodes, roads, players);
    }





    /**
     * A four-player map that is mirror-symmetric about x = 850. Centre node 0 has neighbours 1 to
     * 4 at 200 units in each direction. The left group 11, 13, 14 (VALUE[3]) mirrors the right
     * group 12, 15, 16 (VALUE[2]), since 850 − 500 = 350 and 850 + 500 = 1350.
     */
    private static Level generateLVLAgainst3() {
        // The index comments beside the nodes must stay in step with the array order, because the
        // roads below name these numbers. Node 0 is the only VALUE[1] node and the only one with a
        // non-zero third integer (4). The top pair 9, 10 (VALUE[4]) sits at x = 850 ± 150, as does
        // the VALUE[0] bottom pair 17, 18.
        AbstractNode[] nodes = {
                new AbstractNode(new Vector2(850, 600), 0, 5, 4, Colors.VALUE[1]),          // 0
                new AbstractNode(new Vector2(650, 600), 2, 5, 0, Colors.VALUE[0]),          // 1
                new AbstractNode(new Vector2(850, 800), 0, 5, 0, Colors.VALUE[0]),          // 2
                new AbstractNode(new Vector2(850, 400), 2, 5, 0, Colors.VALUE[0]),          // 3
                new AbstractNode(new Vector2(1050, 600), 2, 5, 0, Colors.VALUE[0]),         // 4

                new AbstractNode(new Vector2(500, 750), 0, 10, 0, Colors.VALUE[0]),        // 5
                new AbstractNode(new Vector2(500, 450), 0, 10, 0, Colors.VALUE[0]),        // 6
                new AbstractNode(new Vector2(1200, 450), 0, 10, 0, Colors.VALUE[0]),       // 7
                new AbstractNode(new Vector2(1200, 750), 0, 10, 0, Colors.VALUE[0]),       // 8

                new AbstractNode(new Vector2(700, 250), 0, 5, 0, Colors.VALUE[4]),         // 9
                new AbstractNode(new Vector2(1000, 250), 0, 5, 0, Colors.VALUE[4]),        // 10

                new AbstractNode(new Vector2(350, 600), 0, 5, 0, Colors.VALUE[3]),         // 11
                new AbstractNode(new Vector2(1350, 600), 0, 5, 0, Colors.VALUE[2]),        // 12
                new AbstractNode(new Vector2(250, 800), 0, 5, 0, Colors.VALUE[3]),         // 13
                new AbstractNode(new Vector2(250, 400), 0, 5, 0, Colors.VALUE[3]),         // 14
                new AbstractNode(new Vector2(1450, 800), 0, 5, 0, Colors.VALUE[2]),        // 15
                new AbstractNode(new Vector2(1450, 400), 0, 5, 0, Colors.VALUE[2]),        // 16
                new AbstractNode(new Vector2(700, 900), 0, 5, 0, Colors.VALUE[0]),         // 17
                new AbstractNode(new Vector2(1000, 900), 0, 5, 0, Colors.VALUE[0])         // 18
        };
        // These 19 connected nodes and 20 roads contain exactly two independent cycles: 1-5-11-6-1
        // on the left and 4-8-12-7-4 on the right. Every other road forms a tree hanging off node
        // 0 through 1, 2, 3 or 4. As a result, the VALUE[4] pair 9, 10 touches the rest of the map
        // only through node 3.
        AbstractRoad[] roads = {
                new AbstractRoad(nodes[1], nodes[0]),
                new AbstractRoad(nodes[3], nodes[0]),
                new AbstractRoad(nodes[4], nodes[0]),
                new AbstractRoad(nodes[2], nodes[0]),
                new AbstractRoad(nodes[6], nodes[1]),
                new AbstractRoad(nodes[5], nodes[1]),
                new AbstractRoad(nodes[4], nodes[8]),
                new AbstractRoad(nodes[4], nodes[7]),
                new AbstractRoad(nodes[9], nodes[3]),
                new AbstractRoad(nodes[3], nodes[10]),
                new AbstractRoad(nodes[11], nodes[5]),
                new AbstractRoad(nodes[11], nodes[6]),
                new AbstractRoad(nodes[8], nodes[12]),
                new AbstractRoad(nodes[12], nodes[7]),
                new AbstractRoad(nodes[14], nodes[11]),
                new AbstractRoad(nodes[13], nodes[11]),
                new AbstractRoad(nodes[12], nodes[16]),
                new AbstractRoad(nodes[12], nodes[15]),
                new AbstractRoad(nodes[17], nodes[2]),
                new AbstractRoad(nodes[2], nodes[18])
        };
        // Four players, one for each node colour VALUE[1] to VALUE[4].
        AbstractPlayer[] players = {
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false),
                new AbstractPlayer(Colors.VALUE[3], false),
                new AbstractPlayer(Colors.VALUE[4], false)
        };
        // This is the only level in the class built with the six-argument constructor, passing
        // null, false and 2.
        return new Level(nodes, roads, players, null, false, 2);
    }

    /**
     * Two sides meet at a single hub, node 3 at (730, 550), which is VALUE[1] with second integer
     * 40. All six roads from the left and middle columns end at node 3, so every link between the
     * two sides passes through it.
     */
    private static Level generateLVLBrennpunkt2() {
        // Columns sit at x = 400, 1060 and 1380, with rows at y = 300, 550 and 800. The left
        // column's second integers (10, 5, 15 from top to bottom) repeat in the right column. The
        // middle column 4–6 reverses them (15, 5, 10) and is the only group with third integer 1.
        AbstractNode[] nodes = {
                new AbstractNode(new Vector2(400, 300), 0, 10, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(400, 550), 0, 5, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(400, 800), 0, 15, 0, Colors.VALUE[1]),

                new AbstractNode(new Vector2(730, 550), 2, 40, 0, Colors.VALUE[1]),

                new AbstractNode(new Vector2(1060, 300), 0, 15, 1, Colors.VALUE[2]),
                new AbstractNode(new Vector2(1060, 550), 0, 5, 1, Colors.VALUE[2]),
                new AbstractNode(new Vector2(1060, 800), 0, 10, 1, Colors.VALUE[2]),

                new AbstractNode(new Vector2(1380, 300), 0, 10, 0, Colors.VALUE[2]),
                new AbstractNode(new Vector2(1380, 550), 0, 5, 0, Colors.VALUE[2]),
                new AbstractNode(new Vector2(1380, 800), 0, 15, 0, Colors.VALUE[2])

        };
        // The trailing comma after the last road is allowed in a Java array initialiser and adds
        // no element, so the array holds nine roads. Six of them run into hub 3, and each middle
        // node 4, 5, 6 has one road to the node on its right, which is the only road those
        // right-column nodes get.
        AbstractRoad[] roads = {
                new AbstractRoad(nodes[0], nodes[3]),
                new AbstractRoad(nodes[1], nodes[3]),
                new AbstractRoad(nodes[2], nodes[3]),
                new AbstractRoad(nodes[4], nodes[3]),
                new AbstractRoad(nodes[5], nodes[3]),
                new AbstractRoad(nodes[6], nodes[3]),
                new AbstractRoad(nodes[4], nodes[7]),
                new AbstractRoad(nodes[5], nodes[8]),
                new AbstractRoad(nodes[6], nodes[9]),
        };
        // The two players match the node colours VALUE[1] and VALUE[2].
        AbstractPlayer[] players = {
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false)
        };
        return new Level(nodes, roads, players);
    }

    /**
     * A 3×3 grid with an x step of 490 (350, 840, 1330) and a y step of 250 (300, 550, 800). Each
     * of the four players holds one edge-midpoint node (1, 3, 5, 7) with the integers 0, 5, 1,
     * while the corners and centre are VALUE[0].
     */
    private static Level generateLVLBrennpunkt4Teams() {
        AbstractNode[] nodes = {
                new AbstractNode(new Vector2(350, 300), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(350, 550), 0, 5, 1, Colors.VALUE[1]),
                new AbstractNode(new Vector2(350, 800), 0, 5, 0, Colors.VALUE[0]),

                new AbstractNode(new Vector2(840, 300), 0, 5, 1, Colors.VALUE[2]),
                new AbstractNode(new Vector2(840, 550), 2, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(840, 800), 0, 5, 1, Colors.VALUE[3]),

                new AbstractNode(new Vector2(1330, 300), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1330, 550), 0, 5, 1, Colors.VALUE[4]),
                new AbstractNode(new Vector2(1330, 800), 0, 5, 0, Colors.VALUE[0])

        };
        // Every road starts at centre node 4, giving a star of eight spokes. No two outer nodes
        // touch directly, so any route between two players passes through node 4, which starts
        // with the integers 2, 1, 0.
        AbstractRoad[] roads = {
                new AbstractRoad(nodes[4], nodes[0]),
                new AbstractRoad(nodes[4], nodes[1]),
                new AbstractRoad(nodes[4], nodes[2]),
                new AbstractRoad(nodes[4], nodes[3]),
                new AbstractRoad(nodes[4], nodes[5]),
                new AbstractRoad(nodes[4], nodes[6]),
                new AbstractRoad(nodes[4], nodes[7]),
                new AbstractRoad(nodes[4], nodes[8]),
        };
        // One player for each edge-node colour, in the order VALUE[1] to VALUE[4].
        AbstractPlayer[] players = {
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false),
                new AbstractPlayer(Colors.VALUE[3], false),
                new AbstractPlayer(Colors.VALUE[4], false)
        };
        return new Level(nodes, roads, players);
    }

    /**
     * A two-player map split at node 0, which sits at (950, 600). Roads join node 0 to 9, 12 and
     * 13 on the left and to 1, 3 and 4 on the right, and no other road crosses between the halves.
     * Node 0 is therefore the single link between the VALUE[1] node 11 and the VALUE[2] node 22.
     */
    private static Level generateLVLBuildDefence() {
        // The right half starts with larger second integers (20 on 1, 3, 4 and 15 on 2 and 5–8)
        // than the left half, which is mostly 5, with 10 on 11, 19 and 21. Nodes 26 and 27 are the
        // only nodes in this class whose first integer is 3.
        AbstractNode[] nodes = {
                new AbstractNode(new Vector2(950, 600), 0, 1, 0, Colors.VALUE[0]),         // 0
                new AbstractNode(new Vector2(1150, 600), 0, 20, 0, Colors.VALUE[0]),       // 1
                new AbstractNode(new Vector2(1350, 600), 0, 15, 0, Colors.VALUE[0]),       // 2
                new AbstractNode(new Vector2(1150, 750), 0, 20, 0, Colors.VALUE[0]),       // 3
                new AbstractNode(new Vector2(1150, 450), 0, 20, 0, Colors.VALUE[0]),       // 4
                new AbstractNode(new Vector2(1350, 750), 0, 15, 0, Colors.VALUE[0]),       // 5
                new AbstractNode(new Vector2(1350, 900), 0, 15, 0, Colors.VALUE[0]),       // 6
                new AbstractNode(new Vector2(1350, 450), 0, 15, 0, Colors.VALUE[0]),       // 7
                new AbstractNode(new Vector2(1350, 300), 0, 15, 0, Colors.VALUE[0]),       // 8

                new AbstractNode(new Vector2(750, 600), 0, 5, 0, Colors.VALUE[0]),         // 9
                new AbstractNode(new Vector2(550, 600), 0, 5, 0, Colors.VALUE[0]),         // 10
                new AbstractNode(new Vector2(350, 600), 0, 10, 0, Colors.VALUE[1]),        // 11
                new AbstractNode(new Vector2(750, 750), 0, 5, 0, Colors.VALUE[0]),         // 12
                new AbstractNode(new Vector2(750, 450), 0, 5, 0, Colors.VALUE[0]),         // 13
                new AbstractNode(new Vector2(550, 750), 0, 5, 0, Colors.VALUE[0]),         // 14
                new AbstractNode(new Vector2(550, 450), 0, 5, 0, Colors.VALUE[0]),         // 15
                new AbstractNode(new Vector2(550, 300), 0, 5, 0, Colors.VALUE[0]),         // 16
                new AbstractNode(new Vector2(550, 900), 0, 5, 0, Colors.VALUE[0]),         // 17
                new AbstractNode(new Vector2(350, 750), 0, 5, 0, Colors.VALUE[0]),         // 18
                new AbstractNode(new Vector2(350, 900), 0, 10, 0, Colors.VALUE[0]),        // 19
                new AbstractNode(new Vector2(350, 450), 0, 5, 0, Colors.VALUE[0]),         // 20
                new AbstractNode(new Vector2(350, 300), 0, 10, 0, Colors.VALUE[0]),        // 21

                new AbstractNode(new Vector2(1550, 600), 0, 5, 4, Colors.VALUE[2]),        // 22
                new AbstractNode(new Vector2(150, 600), 0, 5, 0, Colors.VALUE[0]),         // 23
                new AbstractNode(new Vector2(150, 800), 0, 5, 0, Colors.VALUE[0]),         // 24
                new AbstractNode(new Vector2(150, 400), 0, 5, 0, Colors.VALUE[0]),         // 25
                new AbstractNode(new Vector2(1550, 300), 3, 10, 0, Colors.VALUE[0]),       // 26
                new AbstractNode(new Vector2(1550, 900), 3, 10, 0, Colors.VALUE[0])        // 27
        };
        // On the right, node 2 links 1, 5, 7 and 22, and roads 22-26-8 and 22-27-6 loop back to
        // the outer column, so node 22 has exactly three neighbours: 2, 26 and 27. On the left,
        // node 11 gathers 10, 18 and 20, and it is the only neighbour of 23, 24 and 25.
        AbstractRoad[] roads = {
                new AbstractRoad(nodes[13], nodes[0]),
                new AbstractRoad(nodes[9], nodes[0]),
                new AbstractRoad(nodes[12], nodes[0]),

                new AbstractRoad(nodes[0], nodes[3]),
                new AbstractRoad(nodes[0], nodes[1]),
                new AbstractRoad(nodes[0], nodes[4]),
                new AbstractRoad(nodes[4], nodes[8]),
                new AbstractRoad(nodes[4], nodes[7]),
                new AbstractRoad(nodes[1], nodes[2]),
                new AbstractRoad(nodes[3], nodes[5]),
                new AbstractRoad(nodes[3], nodes[6]),
                new AbstractRoad(nodes[12], nodes[14]),
                new AbstractRoad(nodes[9], nodes[10]),
                new AbstractRoad(nodes[13], nodes[15]),
                new AbstractRoad(nodes[16], nodes[13]),
                new AbstractRoad(nodes[12], nodes[17]),
                new AbstractRoad(nodes[17], nodes[19]),
                new AbstractRoad(nodes[14], nodes[18]),
                new AbstractRoad(nodes[10], nodes[11]),
                new AbstractRoad(nodes[15], nodes[20]),
                new AbstractRoad(nodes[16], nodes[21]),
                new AbstractRoad(nodes[22], nodes[26]),
                new AbstractRoad(nodes[22], nodes[27]),
                new AbstractRoad(nodes[2], nodes[22]),
                new AbstractRoad(nodes[27], nodes[6]),
                new AbstractRoad(nodes[8], nodes[26]),
                new AbstractRoad(nodes[23], nodes[11]),
                new AbstractRoad(nodes[24], nodes[11]),
                new AbstractRoad(nodes[25], nodes[11]),
                new AbstractRoad(nodes[11], nodes[18]),
                new AbstractRoad(nodes[11], nodes[20]),
                new AbstractRoad(nodes[5], nodes[2]),
                new AbstractRoad(nodes[2], nodes[7])
        };

        // The trailing comma adds no element, so this level has two players.
        AbstractPlayer[] players = {
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false),
        };
        // Passes null and true to the five-argument constructor, as RandomP2_03_01 does, while the
        // other five-argument calls in this class pass false.
        return new Level(nodes, roads, players, null, true);
    }



    /**
     * A five-node tutorial whose roads form the chain 0-1-2 with a branch 1-3-4. The VALUE[2] node
     * 4 (second integer 80) touches only the VALUE[1] node 3 (second integer 50), so nodes 0–2 can
     * be reached from node 4 only by going through node 3.
     */
    private static Level generateLVLDefenceTut() {
        AbstractNode[] nodes = {
                new AbstractNode(new Vector2(450, 300), 0, 1, 1, Colors.VALUE[0]),
                new AbstractNode(new Vector2(450, 550), 0, 1, 1, Colors.VALUE[0]),
                new AbstractNode(new Vector2(450, 800), 0, 1, 1, Colors.VALUE[0]),

                new AbstractNode(new Vector2(800, 550), 2, 50, 2, Colors.VALUE[1]),

                new AbstractNode(new Vector2(1150, 550), 0, 80, 1, Colors.VALUE[2])
        };
        AbstractRoad[] roads = {
                new AbstractRoad(nodes[0], nodes[1]),
                new AbstractRoad(nodes[1], nodes[2]),
                new AbstractRoad(nodes[1], nodes[3]),
                new AbstractRoad(nodes[3], nodes[4])
        };
        AbstractPlayer[] players = {
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false)
        };
        // This is the only level here given a non-null String array. It holds one element: the
        // result of Language.get for the key "tutorial.defender". That call runs each time
        // getLevels runs, so the level gets whatever Language.get returns at that moment.
        return new Level(nodes, roads, players, new String[]{
                Language.get("tutorial.defender")}, false);
    }

    /**
     * A two-player map that is mirror-symmetric about x = 830. The pairs 0↔10, 1↔8, 2↔9 and 3↔7
     * swap sides while 4, 5 and 6 lie on the axis. VALUE[2] starts at node 3 and VALUE[1] at node
     * 7, each 195 from centre node 5 (830 − 635 = 195 and 1025 − 830 = 195).
     */
    private static Level generateLVLKalterKrieg() {
        AbstractNode[] nodes = {
                new AbstractNode(new Vector2(245, 540), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(440, 370), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(440, 710), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(635, 540), 0, 10, 0, Colors.VALUE[2]),
                new AbstractNode(new Vector2(830, 200), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(830, 540), 2, 20, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(830, 880), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1025, 540), 0, 10, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(1220, 370), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1220, 710), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1415, 540), 0, 5, 0, Colors.VALUE[0])
        };
        // Each road has a mirrored partner, for example 1-3 with 8-7 and 2-6 with 9-6. The short
        // route between the players is 3-5-7, through node 5, the only node with the integers 2,
        // 20. The long routes are 3-1-4-8-7 and 3-2-6-9-7. Node 0 connects only to 1 and 2, and
        // node 10 only to 8 and 9.
        AbstractRoad[] roads = {
                new AbstractRoad(nodes[0], nodes[1]),
                new AbstractRoad(nodes[0], nodes[2]),
                new AbstractRoad(nodes[1], nodes[4]),
                new AbstractRoad(nodes[2], nodes[6]),
                new AbstractRoad(nodes[1], nodes[3]),
                new AbstractRoad(nodes[2], nodes[3]),
                new AbstractRoad(nodes[3], nodes[5]),
                new AbstractRoad(nodes[5], nodes[7]),
                new AbstractRoad(nodes[4], nodes[8]),
                new AbstractRoad(nodes[6], nodes[9]),
                new AbstractRoad(nodes[7], nodes[8]),
                new AbstractRoad(nodes[7], nodes[9]),
                new AbstractRoad(nodes[8], nodes[10]),
                new AbstractRoad(nodes[9], nodes[10])
        };
        AbstractPlayer[] players = {
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false)
        };
        return new Level(nodes, roads, players);
    }

    /**
     * An irregular layout whose coordinates lie on no grid. VALUE[1] holds only node 14 at (50,
     * 296), with second integer 50. VALUE[2] holds nodes 1, 7 and 12, where 12 is the only node
     * with first integer 1.
     */
    private static Level generateLVLRandomP2_02() {
        AbstractNode[] nodes = {
                new AbstractNode(new Vector2(545, 543), 0, 10, 0, Colors.VALUE[0]), // 0
                new AbstractNode(new Vector2(1057, 317), 2, 5, 0, Colors.VALUE[2]), // 1
                new AbstractNode(new Vector2(725, 671), 0, 10, 0, Colors.VALUE[0]), // 2
                new AbstractNode(new Vector2(408, 307), 0, 10, 0, Colors.VALUE[0]), // 3
                new AbstractNode(new Vector2(925, 880), 0, 10, 0, Colors.VALUE[0]), // 4
                new AbstractNode(new Vector2(611, 320), 0, 10, 0, Colors.VALUE[0]), // 5
                new AbstractNode(new Vector2(1553, 537), 0, 5, 0, Colors.VALUE[0]), // 6
                new AbstractNode(new Vector2(1389, 803), 2, 5, 0, Colors.VALUE[2]), // 7
                new AbstractNode(new Vector2(960, 634), 0, 10, 0, Colors.VALUE[0]), // 8
                new AbstractNode(new Vector2(520, 869), 0, 10, 0, Colors.VALUE[0]), // 9
                new AbstractNode(new Vector2(1139, 805), 0, 10, 0, Colors.VALUE[0]), // 10
                new AbstractNode(new Vector2(122, 633), 0, 10, 0, Colors.VALUE[0]), // 11
                new AbstractNode(new Vector2(1268, 519), 1, 5, 2, Colors.VALUE[2]), // 12
                new AbstractNode(new Vector2(1511, 319), 0, 5, 0, Colors.VALUE[0]), // 13
                new AbstractNode(new Vector2(50, 296), 0, 50, 0, Colors.VALUE[1]), // 14
                new AbstractNode(new Vector2(837, 354), 0, 10, 0, Colors.VALUE[0]), // 15
                new AbstractNode(new Vector2(297, 747), 0, 10, 0, Colors.VALUE[0]), // 16
                new AbstractNode(new Vector2(257, 444), 0, 10, 0, Colors.VALUE[0]), // 17
                new AbstractNode(new Vector2(1252, 240), 0, 5, 0, Colors.VALUE[0]), // 18
                new AbstractNode(new Vector2(1590, 805), 0, 5, 0, Colors.VALUE[0]) // 19
        };
        // The first eighteen roads form one chain through every node except 14:
        // 0-2-8-10-4-9-16-11-17-3-5-15-1-18-13-6-19-7-12. Node 14 hangs off nodes 3 and 11, and
        // the remaining roads are chords across the chain. Node 12 ends up with six roads, to 7,
        // 18, 1, 19, 6 and 13.
        AbstractRoad[] roads = {
                new AbstractRoad(nodes[0], nodes[2]),
                new AbstractRoad(nodes[2], nodes[8]),
                new AbstractRoad(nodes[8], nodes[10]),
                new AbstractRoad(nodes[10], nodes[4]),
                new AbstractRoad(nodes[4], nodes[9]),
                new AbstractRoad(nodes[9], nodes[16]),
                new AbstractRoad(nodes[16], nodes[11]),
                new AbstractRoad(nodes[11], nodes[17]),
                new AbstractRoad(nodes[17], nodes[3]),
                new AbstractRoad(nodes[3], nodes[5]),
                new AbstractRoad(nodes[5], nodes[15]),
                new AbstractRoad(nodes[15], nodes[1]),
                new AbstractRoad(nodes[1], nodes[18]),
                new AbstractRoad(nodes[18], nodes[13]),
                new AbstractRoad(nodes[13], nodes[6]),
                new AbstractRoad(nodes[6], nodes[19]),
                new AbstractRoad(nodes[19], nodes[7]),
                new AbstractRoad(nodes[7], nodes[12]),
                new AbstractRoad(nodes[3], nodes[14]),
                new AbstractRoad(nodes[3], nodes[0]),
                new AbstractRoad(nodes[7], nodes[10]),
                new AbstractRoad(nodes[16], nodes[17]),
                new AbstractRoad(nodes[12], nodes[18]),
                new AbstractRoad(nodes[1], nodes[12]),
                new AbstractRoad(nodes[5], nodes[0]),
                new AbstractRoad(nodes[0], nodes[17]),
                new AbstractRoad(nodes[9], nodes[2]),
                new AbstractRoad(nodes[19], nodes[12]),
                new AbstractRoad(nodes[6], nodes[12]),
                new AbstractRoad(nodes[11], nodes[14]),
                new AbstractRoad(nodes[4], nodes[8]),
                new AbstractRoad(nodes[15], nodes[8]),
                new AbstractRoad(nodes[13], nodes[12])
        };
        // The two players match the node colours VALUE[1] and VALUE[2].
        AbstractPlayer[] players = {
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false)
        };

        return new Level(nodes, roads, players, null, false);
    }

    /**
     * VALUE[1] starts with two far-apart nodes, 6 at x = 111 and 10 at x = 1416, each with second
     * integer 20. VALUE[2] holds a central group 5, 7, 9, 12 and 16. In that group, 12 is the only
     * node with the integers 1, 10, 2, while the others have 2, 0, 2.
     */
    private static Level generateLVLRandomP2_03_01() {
        AbstractNode[] nodes = {
                new AbstractNode(new Vector2(1181, 641), 0, 15, 0, Colors.VALUE[0]),        // 0
                new AbstractNode(new Vector2(370, 751), 0, 15, 0, Colors.VALUE[0]),       // 1
                new AbstractNode(new Vector2(197, 854), 0, 10, 0, Colors.VALUE[0]),       // 2
                new AbstractNode(new Vector2(1028, 226), 0, 10, 0, Colors.VALUE[0]),       // 3
                new AbstractNode(new Vector2(1490, 386), 0, 10, 0, Colors.VALUE[0]),      // 4
                new AbstractNode(new Vector2(525, 510), 2, 0, 2, Colors.VALUE[2]),        // 5
                new AbstractNode(new Vector2(111, 526), 0, 20, 0, Colors.VALUE[1]),       // 6
                new AbstractNode(new Vector2(768, 666), 2, 0, 2, Colors.VALUE[2]),        // 7
                new AbstractNode(new Vector2(591, 875), 0, 15, 0, Colors.VALUE[0]),       // 8
                new AbstractNode(new Vector2(1003, 513), 2, 0, 2, Colors.VALUE[2]),        // 9
                new AbstractNode(new Vector2(1416, 608), 0, 20, 0, Colors.VALUE[1]),       // 10
                new AbstractNode(new Vector2(332, 340), 0, 10, 0, Colors.VALUE[0]),      // 11
                new AbstractNode(new Vector2(777, 448), 1, 10, 2, Colors.VALUE[2]),        // 12
                new AbstractNode(new Vector2(1538, 806), 0, 10, 0, Colors.VALUE[0]),      // 13
                new AbstractNode(new Vector2(1059, 824), 0, 15, 0, Colors.VALUE[0]),      // 14
                new AbstractNode(new Vector2(1288, 877), 0, 15, 0, Colors.VALUE[0]),      // 15
                new AbstractNode(new Vector2(724, 250), 2, 0, 2, Colors.VALUE[2]),        // 16
                new AbstractNode(new Vector2(123, 230), 0, 10, 0, Colors.VALUE[0])       // 17
        };
        // The first sixteen roads form the chain 0-9-12-16-3-4-10-13-15-14-7-8-1-2-6-11-17, which
        // covers every node except 5. Node 5 is joined later to 11, 8, 1, 12 and 16. All four
        // roads of node 12 (to 9, 16, 5 and 7) end at other VALUE[2] nodes.
        AbstractRoad[] roads = {
                new AbstractRoad(nodes[0], nodes[9]),
                new AbstractRoad(nodes[9], nodes[12]),
                new AbstractRoad(nodes[12], nodes[16]),
                new AbstractRoad(nodes[16], nodes[3]),
                new AbstractRoad(nodes[3], nodes[4]),
                new AbstractRoad(nodes[4], nodes[10]),
                new AbstractRoad(nodes[10], nodes[13]),
                new AbstractRoad(nodes[13], nodes[15]),
                new AbstractRoad(nodes[15], nodes[14]),
                new AbstractRoad(nodes[14], nodes[7]),
                new AbstractRoad(nodes[7], nodes[8]),
                new AbstractRoad(nodes[8], nodes[1]),
                new AbstractRoad(nodes[1], nodes[2]),
                new AbstractRoad(nodes[2], nodes[6]),
                new AbstractRoad(nodes[6], nodes[11]),
                new AbstractRoad(nodes[11], nodes[17]),
                new AbstractRoad(nodes[11], nodes[5]),
                new AbstractRoad(nodes[8], nodes[5]),
                new AbstractRoad(nodes[17], nodes[6]),
                new AbstractRoad(nodes[2], nodes[8]),
                new AbstractRoad(nodes[1], nodes[5]),
                new AbstractRoad(nodes[13], nodes[0]),
                new AbstractRoad(nodes[5], nodes[12]),
                new AbstractRoad(nodes[10], nodes[0]),
                new AbstractRoad(nodes[16], nodes[5]),
                new AbstractRoad(nodes[6], nodes[1]),
                new AbstractRoad(nodes[7], nodes[12])
        };
        AbstractPlayer[] players = {
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false)
        };
        return new Level(nodes, roads, players, null, true);
    }

    /**
     * Two 3×3 grids: nodes 0–8 span x = 245 to 635 and nodes 10–18 span x = 1025 to 1415. The grid
     * centres are 4 (VALUE[1], second integer 10) and 14 (VALUE[2], second integer 5).
     */
    private static Level generateLVLRebuildTut() {
        // Every left-grid node has first integer 2, and every right-grid node has 0. Node 9 at
        // (830, 540) is VALUE[0] with second integer 99 and sits between the grids.
        AbstractNode[] nodes = {
                new AbstractNode(new Vector2(245, 370), 2, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(245, 540), 2, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(245, 710), 2, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(440, 370), 2, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(440, 540), 2, 10, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(440, 710), 2, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(635, 370), 2, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(635, 540), 2, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(635, 710), 2, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(830, 540), 0, 99, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1025, 370), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1025, 540), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1025, 710), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1220, 370), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1220, 540), 0, 5, 0, Colors.VALUE[2]),
                new AbstractNode(new Vector2(1220, 710), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1415, 370), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1415, 540), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1415, 710), 0, 10, 0, Colors.VALUE[0])
        };
        // Each grid gets twelve roads, six vertical and six horizontal, with no diagonals. The
        // last two roads, 7-9 and 9-11, join the middle of the left grid's right edge to the
        // middle of the right grid's left edge, so every route between the grids passes through
        // node 9.
        AbstractRoad[] roads = {
                new AbstractRoad(nodes[0], nodes[1]),
                new AbstractRoad(nodes[1], nodes[2]),

                new AbstractRoad(nodes[3], nodes[4]),
                new AbstractRoad(nodes[4], nodes[5]),

                new AbstractRoad(nodes[6], nodes[7]),
                new AbstractRoad(nodes[7], nodes[8]),

                new AbstractRoad(nodes[0], nodes[3]),
                new AbstractRoad(nodes[3], nodes[6]),

                new AbstractRoad(nodes[1], nodes[4]),
                new AbstractRoad(nodes[4], nodes[7]),

                new AbstractRoad(nodes[2], nodes[5]),
                new AbstractRoad(nodes[5], nodes[8]),

                new AbstractRoad(nodes[10], nodes[11]),
                new AbstractRoad(nodes[11], nodes[12]),

                new AbstractRoad(nodes[13], nodes[14]),
                new AbstractRoad(nodes[14], nodes[15]),

                new AbstractRoad(nodes[16], nodes[17]),
                new AbstractRoad(nodes[17], nodes[18]),

                new AbstractRoad(nodes[10], nodes[13]),
                new AbstractRoad(nodes[13], nodes[16]),

                new AbstractRoad(nodes[11], nodes[14]),
                new AbstractRoad(nodes[14], nodes[17]),

                new AbstractRoad(nodes[12], nodes[15]),
                new AbstractRoad(nodes[15], nodes[18]),

                new AbstractRoad(nodes[7], nodes[9]),
                new AbstractRoad(nodes[9], nodes[11])

        };
        // The two players match the node colours VALUE[1] and VALUE[2].
        AbstractPlayer[] players = {
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false)
        };
        return new Level(nodes, roads, players, null, false);
    }

    /**
     * Runs all ten generators on every call, so each call returns a new array whose nodes, roads
     * and players are not shared with earlier results. A level's array position is the index noted
     * beside its entry. Moving a call changes the index of that level and of every level after it.
     */
    Level[] getLevels() {
        return new Level[]{
                generateLVLDefenceTut(), // 0
                generateLVLRebuildTut(), // 1

                generateLVLKalterKrieg(), // 2
                generateLVLBrennpunkt2(), // 3
                generateLVLBrennpunkt4Teams(), // 4
                generateLVLAgainst3(), // 5

                generateLVLRandomP2_02(), // 6
                generateLVL2Festungen(), // 7
                generateLVLRandomP2_03_01(), // 8
                generateLVLBuildDefence() // 9
        };
    }
}
