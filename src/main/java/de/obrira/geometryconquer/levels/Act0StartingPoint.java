/*
 * Builds the board layouts for one act of the game and hands them out through getLevels. Each
 * private generator follows the same path: it fills an array of AbstractNode objects, links pairs
 * of those nodes with AbstractRoad objects, lists the AbstractPlayer entries, and passes all three
 * arrays to a Level constructor. A road refers to a node by its index in the same method's node
 * array, so nodes must be created before the roads that use them. In each level that getLevels
 * returns, the first player is VALUE[1] and is the only one built with true. Every player color
 * also marks at least one node, and VALUE[0] never belongs to a player.
 */
package de.obrira.geometryconquer.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

import de.obrira.geometryconquer.helper.Colors;
import de.obrira.geometryconquer.helper.Language;

/**
 * Holds no fields, so the generators share no state and each one builds a fresh graph whenever it
 * is called.
 */
class Act0StartingPoint extends Act {
    /**
     * Seven nodes lie on the line y = 550, 250 apart, from x = 150 to x = 1650. The roads link
     * each node to the next one, so the board is a single path with no branches. The player nodes
     * (third argument 15) alternate with neutral nodes (third argument 5). Their colors, from left
     * to right, are VALUE[2], VALUE[1], VALUE[3] and VALUE[4]. The true-flagged VALUE[1] player
     * therefore starts second from the left, with VALUE[2] on one side and VALUE[3] on the other.
     */
    private static Level generateLVL1Linie() {
        // Array positions matter because the roads below pick nodes by index. Reordering this list
        // changes which nodes are joined.
        AbstractNode[] nodes = new AbstractNode[]{
                new AbstractNode(new Vector2(150, 550), 0, 15, 0, Colors.VALUE[2]),
                new AbstractNode(new Vector2(400, 550), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(650, 550), 0, 15, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(900, 550), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1150, 550), 0, 15, 0, Colors.VALUE[3]),
                new AbstractNode(new Vector2(1400, 550), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1650, 550), 0, 15, 0, Colors.VALUE[4])
        };

        // Road i joins nodes[i] and nodes[i + 1], for i from 0 to 5. Only the two ends, nodes 0
        // and 6, have a single neighbour.
        AbstractRoad[] roads = new AbstractRoad[]{
                new AbstractRoad(nodes[0], nodes[1]),
                new AbstractRoad(nodes[1], nodes[2]),
                new AbstractRoad(nodes[2], nodes[3]),
                new AbstractRoad(nodes[3], nodes[4]),
                new AbstractRoad(nodes[4], nodes[5]),
                new AbstractRoad(nodes[5], nodes[6])
        };

        // Four players, one for each colored node above. Only the first, VALUE[1], gets true.
        AbstractPlayer[] players = new AbstractPlayer[]{
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false),
                new AbstractPlayer(Colors.VALUE[3], false),
                new AbstractPlayer(Colors.VALUE[4], false)
        };

        // Uses the three-argument Level constructor, while several later generators use the longer
        // forms.
        return new Level(nodes, roads, players);
    }

    /**
     * Builds a six-column by three-row grid. The x values run from 50 to 1700 in steps of 330, and
     * the y values are 300, 550 and 800. A node's index is column * 3 + row, so nodes[7] is column
     * 2, row 1, at (710, 550). VALUE[1] owns all of column 2 (nodes 6 to 8), and VALUE[2] owns all
     * of column 3 (nodes 9 to 11). VALUE[3] starts alone at nodes[2] and VALUE[4] alone at
     * nodes[15], both in outer columns.
     */
    private static Level generateLVL2Fronten() {
        // The middle-row nodes of the two outer columns, nodes[1] and nodes[16], are the only
        // nodes here with 1 as the fourth argument.
        AbstractNode[] nodes = new AbstractNode[]{
                new AbstractNode(new Vector2(50, 300), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(50, 550), 0, 10, 1, Colors.VALUE[0]),
                new AbstractNode(new Vector2(50, 800), 0, 10, 0, Colors.VALUE[3]),

                new AbstractNode(new Vector2(380, 300), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(380, 550), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(380, 800), 0, 5, 0, Colors.VALUE[0]),

                new AbstractNode(new Vector2(710, 300), 0, 5, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(710, 550), 0, 5, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(710, 800), 0, 5, 0, Colors.VALUE[1]),

                new AbstractNode(new Vector2(1040, 300), 0, 5, 0, Colors.VALUE[2]),
                new AbstractNode(new Vector2(1040, 550), 0, 5, 0, Colors.VALUE[2]),
                new AbstractNode(new Vector2(1040, 800), 0, 5, 0, Colors.VALUE[2]),

                new AbstractNode(new Vector2(1370, 300), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1370, 550), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1370, 800), 0, 5, 0, Colors.VALUE[0]),

                new AbstractNode(new Vector2(1700, 300), 0, 10, 0, Colors.VALUE[4]),
                new AbstractNode(new Vector2(1700, 550), 0, 10, 1, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1700, 800), 0, 10, 0, Colors.VALUE[0])
        };

        // Only columns 2 and 3 get vertical roads: 6-7, 7-8, 9-10 and 10-11, plus the cross links
        // 6-9, 7-10 and 8-11. Every row is a horizontal path through all six columns, for example
        // 0-3-6 then 9-12-15 for row 0. The outer columns have no vertical links, so VALUE[3] at
        // nodes[2] can only move along the bottom row. The same holds for VALUE[4] at nodes[15] on
        // the top row.
        AbstractRoad[] roads = new AbstractRoad[]{
                new AbstractRoad(nodes[6], nodes[7]),
                new AbstractRoad(nodes[7], nodes[8]),

                new AbstractRoad(nodes[9], nodes[10]),
                new AbstractRoad(nodes[10], nodes[11]),

                new AbstractRoad(nodes[6], nodes[9]),
                new AbstractRoad(nodes[7], nodes[10]),
                new AbstractRoad(nodes[8], nodes[11]),

                new AbstractRoad(nodes[0], nodes[3]),
                new AbstractRoad(nodes[3], nodes[6]),
                new AbstractRoad(nodes[9], nodes[12]),
                new AbstractRoad(nodes[12], nodes[15]),

                new AbstractRoad(nodes[1], nodes[4]),
                new AbstractRoad(nodes[4], nodes[7]),
                new AbstractRoad(nodes[10], nodes[13]),
                new AbstractRoad(nodes[13], nodes[16]),

                new AbstractRoad(nodes[2], nodes[5]),
                new AbstractRoad(nodes[5], nodes[8]),
                new AbstractRoad(nodes[11], nodes[14]),
                new AbstractRoad(nodes[14], nodes[17])
        };

        // Four players, matching the four colors used on the nodes.
        AbstractPlayer[] players = new AbstractPlayer[]{
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false),
                new AbstractPlayer(Colors.VALUE[3], false),
                new AbstractPlayer(Colors.VALUE[4], false)
        };

        return new Level(nodes, roads, players);
    }

    /**
     * Lays out fourteen nodes in five rows (y = 200, 370, 540, 710, 880) and seven x positions 195
     * apart. VALUE[1] starts at the far left, nodes[0] at x = 245, and VALUE[2] at the far right,
     * nodes[13] at x = 1415. VALUE[3] holds two nodes in the middle row, nodes[4] and nodes[9].
     * The four nodes at y = 200 and y = 880 use 10 as the third argument, while the rest use 5.
     */
    private static Level generateLVL2Gegen1() {
        // The trailing comma after the last element is allowed in Java array initializers and adds
        // no element.
        AbstractNode[] nodes = new AbstractNode[]{
                new AbstractNode(new Vector2(245, 540), 0, 5, 0, Colors.VALUE[1]),

                new AbstractNode(new Vector2(440, 370), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(440, 710), 0, 5, 0, Colors.VALUE[0]),

                new AbstractNode(new Vector2(635, 200), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(635, 540), 0, 5, 0, Colors.VALUE[3]),
                new AbstractNode(new Vector2(635, 880), 0, 10, 0, Colors.VALUE[0]),

                new AbstractNode(new Vector2(830, 370), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(830, 710), 0, 5, 0, Colors.VALUE[0]),

                new AbstractNode(new Vector2(1025, 200), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1025, 540), 0, 5, 0, Colors.VALUE[3]),
                new AbstractNode(new Vector2(1025, 880), 0, 10, 0, Colors.VALUE[0]),

                new AbstractNode(new Vector2(1220, 370), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1220, 710), 0, 5, 0, Colors.VALUE[0]),

                new AbstractNode(new Vector2(1415, 540), 0, 5, 0, Colors.VALUE[2]),
        };

        // Both VALUE[3] nodes connect only through nodes[6] and nodes[7]: nodes[4] has roads to 6
        // and 7, and so does nodes[9]. The two outer players reach the middle through two branches
        // each. From nodes[0], these are 0-1-3 and 0-2-5. From nodes[13], they are 13-11-8 and
        // 13-12-10.
        AbstractRoad[] roads = new AbstractRoad[]{
                new AbstractRoad(nodes[0], nodes[1]),
                new AbstractRoad(nodes[0], nodes[2]),

                new AbstractRoad(nodes[1], nodes[3]),
                new AbstractRoad(nodes[2], nodes[5]),
                new AbstractRoad(nodes[3], nodes[6]),

                new AbstractRoad(nodes[4], nodes[6]),
                new AbstractRoad(nodes[4], nodes[7]),
                new AbstractRoad(nodes[5], nodes[7]),

                new AbstractRoad(nodes[3], nodes[8]),
                new AbstractRoad(nodes[6], nodes[8]),
                new AbstractRoad(nodes[6], nodes[9]),
                new AbstractRoad(nodes[7], nodes[9]),

                new AbstractRoad(nodes[5], nodes[10]),
                new AbstractRoad(nodes[7], nodes[10]),

                new AbstractRoad(nodes[8], nodes[11]),
                new AbstractRoad(nodes[10], nodes[12]),
                new AbstractRoad(nodes[11], nodes[13]),
                new AbstractRoad(nodes[12], nodes[13]),
        };

        // Three players, matching the three colors placed on the nodes.
        AbstractPlayer[] players = new AbstractPlayer[]{
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false),
                new AbstractPlayer(Colors.VALUE[3], false)
        };

        return new Level(nodes, roads, players);
    }

    /**
     * Builds a 4 by 4 grid in a loop instead of listing nodes by hand. The four corners go to the
     * four players, and every other cell is VALUE[0].
     */
    private static Level generateLVL4Territories() {
        // The array length of 16 drives the loop bound. The integer division and modulo by 4 below
        // assume a width of four columns.
        AbstractNode[] nodes = new AbstractNode[16];

        for (int i = 0; i < nodes.length; i++) {
            // Defaults to VALUE[0]; the switch replaces it only for the corner indices 0, 3, 12
            // and 15.
            Color color = Colors.VALUE[0];
            // The cases have no default, because any index not listed keeps the VALUE[0] color set
            // just above.
            switch (i) {
                case 0:
                    color = Colors.VALUE[1];
                    break;
                case 3:
                    color = Colors.VALUE[2];
                    break;
                case 12:
                    color = Colors.VALUE[3];
                    break;
                case 15:
                    color = Colors.VALUE[4];
                    break;
            }

            // Column is i % 4 and row is i / 4. For example, i = 5 gives x = 50 + 1 * 516 = 566
            // and y = 250 + 1 * 210 = 460. i = 15 gives x = 50 + 3 * 516 = 1598 and y = 250 + 3 *
            // 210 = 880. Each node uses 10 as the third argument.
            nodes[i] = new AbstractNode(new Vector2((50 + (i % 4) * 516), (250 + (i / 4) * 210)), 0, 10, 0, color);
        }

        // The first four groups make one 2 by 2 block per corner. The corner links to its three
        // block neighbours, and two more roads close the block, for example 0-1, 0-4, 0-5, 1-5 and
        // 4-5. The last group forms the ring 5-6-10-9-5 through the four inner cells. That ring is
        // the only link between the blocks, so every path between corners passes through it.
        AbstractRoad[] roads = new AbstractRoad[]{
                new AbstractRoad(nodes[0], nodes[1]),
                new AbstractRoad(nodes[0], nodes[4]),
                new AbstractRoad(nodes[0], nodes[5]),
                new AbstractRoad(nodes[1], nodes[5]),
                new AbstractRoad(nodes[4], nodes[5]),

                new AbstractRoad(nodes[3], nodes[2]),
                new AbstractRoad(nodes[3], nodes[6]),
                new AbstractRoad(nodes[3], nodes[7]),
                new AbstractRoad(nodes[2], nodes[6]),
                new AbstractRoad(nodes[7], nodes[6]),

                new AbstractRoad(nodes[12], nodes[8]),
                new AbstractRoad(nodes[12], nodes[9]),
                new AbstractRoad(nodes[12], nodes[13]),
                new AbstractRoad(nodes[8], nodes[9]),
                new AbstractRoad(nodes[13], nodes[9]),

                new AbstractRoad(nodes[15], nodes[14]),
                new AbstractRoad(nodes[15], nodes[10]),
                new AbstractRoad(nodes[15], nodes[11]),
                new AbstractRoad(nodes[14], nodes[10]),
                new AbstractRoad(nodes[11], nodes[10]),

                new AbstractRoad(nodes[5], nodes[6]),
                new AbstractRoad(nodes[6], nodes[10]),
                new AbstractRoad(nodes[10], nodes[9]),
                new AbstractRoad(nodes[9], nodes[5])
        };

        // Sized to 4, the same as the number of colored corners.
        AbstractPlayer[] players = new AbstractPlayer[4];

        for (int i = 0; i < players.length; i++) {
            // Player i gets Colors.VALUE[i + 1], so i = 0 gives VALUE[1] at corner 0 and i = 3
            // gives VALUE[4] at corner 15. Only i == 0 passes true.
            players[i] = new AbstractPlayer(Colors.VALUE[i + 1], i == 0);
        }

        // Passes null where other levels pass a one-element array of Language strings.
        return new Level(nodes, roads, players, null, false);
    }

    /**
     * Star layout: every road ends at the hub nodes[3] in the center, at (890, 550). The hub has
     * the largest third argument, 40, and is VALUE[0]. The third arguments of the three VALUE[1]
     * nodes on the left add up to 10 + 5 + 15 = 30. Those of the three VALUE[2] nodes on the right
     * add up to 25 + 15 + 20 = 60. No road joins two side nodes directly.
     */
    private static Level generateLVLBrennpunkt() {
        AbstractNode[] nodes = new AbstractNode[]{
                new AbstractNode(new Vector2(400, 300), 0, 10, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(400, 550), 0, 5, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(400, 800), 0, 15, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(890, 550), 0, 40, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1380, 300), 0, 25, 0, Colors.VALUE[2]),
                new AbstractNode(new Vector2(1380, 550), 0, 15, 0, Colors.VALUE[2]),
                new AbstractNode(new Vector2(1380, 800), 0, 20, 0, Colors.VALUE[2])
        };

        // Each road lists a side node first and the hub second. The six side nodes therefore each
        // have exactly one neighbour.
        AbstractRoad[] roads = new AbstractRoad[]{
                new AbstractRoad(nodes[0], nodes[3]),
                new AbstractRoad(nodes[1], nodes[3]),
                new AbstractRoad(nodes[2], nodes[3]),
                new AbstractRoad(nodes[4], nodes[3]),
                new AbstractRoad(nodes[5], nodes[3]),
                new AbstractRoad(nodes[6], nodes[3])
        };

        AbstractPlayer[] players = new AbstractPlayer[]{
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false)
        };

        // The extra String array is filled by looking up the "tutorial.snack" key through
        // Language.get at the moment this level is generated.
        return new Level(nodes, roads, players, new String[]{Language.get("tutorial.snack")}, false);
    }

    /**
     * A triangle (nodes 0, 1, 2) links through road 1-3 to a five-node ring (3-4-5-6-7-3). From
     * ring node 6, a second triangle (8, 9, 10) hangs off through road 6-8. VALUE[2] holds nodes 0
     * and 3, at the near end and the ring entrance. VALUE[1] starts at nodes[10], at the far end
     * of the second triangle.
     */
    private static Level generateLVLDreieckPentagon() {
        // nodes[10] is the only node here with 1 as the fourth argument.
        AbstractNode[] nodes = new AbstractNode[]{
                new AbstractNode(new Vector2(118, 847), 0, 5, 0, Colors.VALUE[2]),
                new AbstractNode(new Vector2(393, 858), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(210, 675), 0, 15, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(642, 631), 0, 5, 0, Colors.VALUE[2]),
                new AbstractNode(new Vector2(927, 768), 0, 15, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1110, 558), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(994, 295), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(657, 312), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1408, 504), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1317, 262), 0, 15, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1637, 240), 0, 15, 1, Colors.VALUE[1]),
        };

        // Roads 1-3 and 6-8 are the only links between the three shapes. Any route from nodes[10]
        // to VALUE[2] must pass through nodes[8] and then nodes[6].
        AbstractRoad[] roads = new AbstractRoad[]{
                new AbstractRoad(nodes[0], nodes[1]),
                new AbstractRoad(nodes[0], nodes[2]),
                new AbstractRoad(nodes[1], nodes[2]),

                new AbstractRoad(nodes[1], nodes[3]),
                new AbstractRoad(nodes[3], nodes[4]),
                new AbstractRoad(nodes[4], nodes[5]),
                new AbstractRoad(nodes[5], nodes[6]),
                new AbstractRoad(nodes[6], nodes[7]),
                new AbstractRoad(nodes[7], nodes[3]),

                new AbstractRoad(nodes[6], nodes[8]),
                new AbstractRoad(nodes[8], nodes[9]),
                new AbstractRoad(nodes[9], nodes[10]),
                new AbstractRoad(nodes[10], nodes[8]),
        };

        AbstractPlayer[] players = new AbstractPlayer[]{
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false)
        };

        // Reads the "tutorial.speed" text when the level is built.
        return new Level(nodes, roads, players, new String[]{Language.get("tutorial.speed")}, false);
    }

    /**
     * The smallest board: one VALUE[1] node with third argument 15, and one VALUE[2] node with 5,
     * joined by a single road.
     */
    private static Level generateLVLEasy() {
        AbstractNode[] nodes = new AbstractNode[]{
                new AbstractNode(new Vector2(1100, 350), 0, 15, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(600, 600), 0, 5, 0, Colors.VALUE[2])
        };

        AbstractRoad[] roads = new AbstractRoad[]{
                new AbstractRoad(nodes[0], nodes[1])
        };

        AbstractPlayer[] players = new AbstractPlayer[]{
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false)
        };

        // Reads the "tutorial.green" text when the level is built.
        return new Level(nodes, roads, players, new String[]{Language.get("tutorial.green")}, false);
    }

    /**
     * Three nodes in a chain. A VALUE[0] node with third argument 10 sits between the VALUE[1]
     * node (30) and the VALUE[2] node (5).
     */
    private static Level generateLVLEasy2() {
        AbstractNode[] nodes = new AbstractNode[]{
                new AbstractNode(new Vector2(1100, 600), 0, 30, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(900, 400), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(500, 500), 0, 5, 0, Colors.VALUE[2])
        };

        // With only these two roads, the path from nodes[0] to nodes[2] always goes through the
        // neutral nodes[1].
        AbstractRoad[] roads = new AbstractRoad[]{
                new AbstractRoad(nodes[0], nodes[1]),
                new AbstractRoad(nodes[1], nodes[2])
        };

        AbstractPlayer[] players = new AbstractPlayer[]{
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false)
        };

        // Reads the "tutorial.neutral" text when the level is built.
        return new Level(nodes, roads, players, new String[]{Language.get("tutorial.neutral")}, false);
    }

    /**
     * Two separate paths of five roads each run from VALUE[1] at nodes[0] to VALUE[2] at nodes[9].
     * The nodes mirror each other about y = 550: the odd indices 1, 3, 5, 7 lie at y 750 or 850,
     * and the even indices 2, 4, 6, 8 at y 350 or 250. Both paths have the same shape.
     */
    private static Level generateLVLEasy3() {
        AbstractNode[] nodes = new AbstractNode[]{
                new AbstractNode(new Vector2(200, 550), 0, 15, 0, Colors.VALUE[1]),

                new AbstractNode(new Vector2(450, 750), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(450, 350), 0, 5, 0, Colors.VALUE[0]),

                new AbstractNode(new Vector2(700, 850), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(700, 250), 0, 5, 0, Colors.VALUE[0]),

                new AbstractNode(new Vector2(950, 850), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(950, 250), 0, 10, 0, Colors.VALUE[0]),

                new AbstractNode(new Vector2(1200, 750), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1200, 350), 0, 5, 0, Colors.VALUE[0]),

                new AbstractNode(new Vector2(1450, 550), 0, 10, 0, Colors.VALUE[2])
        };

        // The first five roads chain 0-1-3-5-7-9 and the next five chain 0-2-4-6-8-9. No road
        // crosses between the two paths.
        AbstractRoad[] roads = new AbstractRoad[]{
                new AbstractRoad(nodes[0], nodes[1]),
                new AbstractRoad(nodes[1], nodes[3]),
                new AbstractRoad(nodes[3], nodes[5]),
                new AbstractRoad(nodes[5], nodes[7]),
                new AbstractRoad(nodes[7], nodes[9]),

                new AbstractRoad(nodes[0], nodes[2]),
                new AbstractRoad(nodes[2], nodes[4]),
                new AbstractRoad(nodes[4], nodes[6]),
                new AbstractRoad(nodes[6], nodes[8]),
                new AbstractRoad(nodes[8], nodes[9])
        };

        AbstractPlayer[] players = new AbstractPlayer[]{
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false)
        };

        // Gets null where other tutorial levels get a text array.
        return new Level(nodes, roads, players, null, false);
    }

    /**
     * Twenty nodes, all with 1 as the third argument. VALUE[1] starts at nodes[11], and VALUE[2]
     * holds nodes[3] and nodes[18]. nodes[11] and the neutral nodes[13] are the only nodes with 3
     * as the second argument.
     */
    private static Level generateLVLHP1() {
        // Positions are scattered rather than on a grid, and the array order does not follow the
        // layout. Roads must be edited by index, not by position in the list.
        AbstractNode[] nodes = new AbstractNode[]{
                new AbstractNode(new Vector2(1231, 728), 0, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1431, 832), 0, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(899, 685), 0, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(167, 825), 0, 1, 0, Colors.VALUE[2]),
                new AbstractNode(new Vector2(1385, 499), 0, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(262, 391), 0, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1086, 390), 0, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(478, 665), 0, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(643, 223), 0, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(835, 339), 0, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1381, 268), 0, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1612, 228), 3, 1, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(595, 879), 0, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(184, 578), 3, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(700, 514), 0, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1048, 827), 0, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(474, 371), 0, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1608, 464), 0, 1, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(137, 226), 0, 1, 0, Colors.VALUE[2]),
                new AbstractNode(new Vector2(372, 852), 0, 1, 0, Colors.VALUE[0]),
        };

        // nodes[11] has just two roads, to nodes[17] and nodes[10]. Both VALUE[2] nodes are
        // neighbours of nodes[13], through roads 13-3 and 13-18. nodes[18] has no other road.
        AbstractRoad[] roads = new AbstractRoad[]{
                new AbstractRoad(nodes[0], nodes[15]),
                new AbstractRoad(nodes[15], nodes[2]),
                new AbstractRoad(nodes[2], nodes[14]),
                new AbstractRoad(nodes[14], nodes[9]),
                new AbstractRoad(nodes[9], nodes[8]),
                new AbstractRoad(nodes[8], nodes[16]),
                new AbstractRoad(nodes[16], nodes[5]),
                new AbstractRoad(nodes[5], nodes[13]),
                new AbstractRoad(nodes[13], nodes[3]),
                new AbstractRoad(nodes[3], nodes[19]),
                new AbstractRoad(nodes[19], nodes[7]),
                new AbstractRoad(nodes[7], nodes[12]),
                new AbstractRoad(nodes[13], nodes[18]),
                new AbstractRoad(nodes[8], nodes[10]),
                new AbstractRoad(nodes[10], nodes[4]),
                new AbstractRoad(nodes[4], nodes[17]),
                new AbstractRoad(nodes[17], nodes[11]),
                new AbstractRoad(nodes[17], nodes[1]),
                new AbstractRoad(nodes[1], nodes[6]),
                new AbstractRoad(nodes[13], nodes[7]),
                new AbstractRoad(nodes[16], nodes[14]),
                new AbstractRoad(nodes[19], nodes[12]),
                new AbstractRoad(nodes[4], nodes[6]),
                new AbstractRoad(nodes[3], nodes[7]),
                new AbstractRoad(nodes[2], nodes[0]),
                new AbstractRoad(nodes[9], nodes[6]),
                new AbstractRoad(nodes[0], nodes[1]),
                new AbstractRoad(nodes[8], nodes[14]),
                new AbstractRoad(nodes[1], nodes[4]),
                new AbstractRoad(nodes[14], nodes[7]),
                new AbstractRoad(nodes[11], nodes[10]),
        };

        AbstractPlayer[] players = new AbstractPlayer[]{
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false)
        };

        // Reads the "tutorial.mastercall" text when the level is built.
        return new Level(nodes, roads, players, new String[]{Language.get("tutorial.mastercall")}, false);
    }

    /**
     * A 3 by 3 grid with x at 350, 840 or 1330 and y at 300, 550 or 800. A node's index is column
     * * 3 + row. VALUE[1] holds the center nodes[4], with third argument 50. VALUE[2] holds the
     * four edge midpoints, nodes 1, 3, 5 and 7, all with 1 as the fourth argument. The four
     * corners are VALUE[0].
     */
    private static Level generateLVLImMittelpunkt() {
        // The center's third argument of 50 is ten times that of each surrounding VALUE[2] node
        // (5).
        AbstractNode[] nodes = new AbstractNode[]{
                new AbstractNode(new Vector2(350, 300), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(350, 550), 0, 5, 1, Colors.VALUE[2]),
                new AbstractNode(new Vector2(350, 800), 0, 5, 0, Colors.VALUE[0]),

                new AbstractNode(new Vector2(840, 300), 0, 5, 1, Colors.VALUE[2]),
                new AbstractNode(new Vector2(840, 550), 0, 50, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(840, 800), 0, 5, 1, Colors.VALUE[2]),

                new AbstractNode(new Vector2(1330, 300), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1330, 550), 0, 5, 1, Colors.VALUE[2]),
                new AbstractNode(new Vector2(1330, 800), 0, 10, 0, Colors.VALUE[0])
        };

        // The first six roads are the columns and the next six are the rows. The last four join
        // each corner straight to the center. So nodes[4] has a road to all eight other nodes, and
        // each corner touches two VALUE[2] nodes plus the center.
        AbstractRoad[] roads = new AbstractRoad[]{
                new AbstractRoad(nodes[0], nodes[1]),
                new AbstractRoad(nodes[1], nodes[2]),

                new AbstractRoad(nodes[3], nodes[4]),
                new AbstractRoad(nodes[4], nodes[5]),

                new AbstractRoad(nodes[6], nodes[7]),
                new AbstractRoad(nodes[7], nodes[8]),

                new AbstractRoad(nodes[0], nodes[3]),
                new AbstractRoad(nodes[1], nodes[4]),
                new AbstractRoad(nodes[2], nodes[5]),

                new AbstractRoad(nodes[3], nodes[6]),
                new AbstractRoad(nodes[4], nodes[7]),
                new AbstractRoad(nodes[5], nodes[8]),

                new AbstractRoad(nodes[2], nodes[4]),
                new AbstractRoad(nodes[0], nodes[4]),
                new AbstractRoad(nodes[6], nodes[4]),
                new AbstractRoad(nodes[8], nodes[4])
        };

        AbstractPlayer[] players = new AbstractPlayer[]{
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false)
        };

        // Reads the "tutorial.points" text when the level is built.
        return new Level(nodes, roads, players, new String[]{Language.get("tutorial.points")}, false);
    }

    /**
     * Eighteen scattered nodes. VALUE[1] starts at nodes[17] in the top right area, and VALUE[2]
     * at nodes[5] in the bottom left area. Every other node is VALUE[0]. nodes[9] is the only node
     * with 2 as the fourth argument, and nodes[16] the only one with 3 as the second.
     */
    private static Level generateLVLRandomP2_00() {
        // As in the other scattered levels, the list order does not follow the positions, so roads
        // depend on these exact indices.
        AbstractNode[] nodes = new AbstractNode[]{
                new AbstractNode(new Vector2(1329, 390), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(411, 410), 0, 20, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(886, 795), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(684, 440), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(918, 455), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(151, 863), 0, 20, 0, Colors.VALUE[2]),
                new AbstractNode(new Vector2(657, 851), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(266, 690), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1291, 842), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1439, 699), 0, 5, 2, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1053, 620), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(149, 433), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1046, 266), 0, 20, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1586, 466), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(516, 220), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(444, 849), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(65, 615), 3, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1523, 242), 0, 10, 0, Colors.VALUE[1])
        };

        // The first seventeen roads form one path that visits all eighteen nodes once, starting
        // 0-17-13-9-8 and ending 15-6-2. The remaining ten roads add shortcuts across that path.
        // For example, 5-16 lets VALUE[2] at nodes[5] skip nodes[7] on its way toward nodes[16].
        AbstractRoad[] roads = new AbstractRoad[]{
                new AbstractRoad(nodes[0], nodes[17]),
                new AbstractRoad(nodes[17], nodes[13]),
                new AbstractRoad(nodes[13], nodes[9]),
                new AbstractRoad(nodes[9], nodes[8]),
                new AbstractRoad(nodes[8], nodes[10]),
                new AbstractRoad(nodes[10], nodes[4]),
                new AbstractRoad(nodes[4], nodes[12]),
                new AbstractRoad(nodes[12], nodes[3]),
                new AbstractRoad(nodes[3], nodes[1]),
                new AbstractRoad(nodes[1], nodes[14]),
                new AbstractRoad(nodes[14], nodes[11]),
                new AbstractRoad(nodes[11], nodes[16]),
                new AbstractRoad(nodes[16], nodes[7]),
                new AbstractRoad(nodes[7], nodes[5]),
                new AbstractRoad(nodes[5], nodes[15]),
                new AbstractRoad(nodes[15], nodes[6]),
                new AbstractRoad(nodes[6], nodes[2]),

                new AbstractRoad(nodes[7], nodes[15]),
                new AbstractRoad(nodes[13], nodes[0]),
                new AbstractRoad(nodes[8], nodes[2]),
                new AbstractRoad(nodes[5], nodes[16]),
                new AbstractRoad(nodes[9], nodes[0]),
                new AbstractRoad(nodes[10], nodes[2]),
                new AbstractRoad(nodes[3], nodes[4]),
                new AbstractRoad(nodes[14], nodes[3]),
                new AbstractRoad(nodes[16], nodes[1]),
                new AbstractRoad(nodes[6], nodes[3])
        };

        AbstractPlayer[] players = new AbstractPlayer[]{
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false)
        };

        // The only level in this act that uses the six-argument Level constructor, here with 3 as
        // the extra value.
        return new Level(nodes, roads, players, new String[]{Language.get("tutorial.master")}, false, 3);
    }

    /**
     * Fourteen nodes arranged as a rectangle, with x from 50 to 1700 in steps of 330 and y at 300,
     * 550 or 800. The roads form one closed ring. VALUE[2] and VALUE[1] start at nodes[3] and
     * nodes[4] in the x = 380 column. VALUE[3] and VALUE[4] start at nodes[9] and nodes[10] in the
     * x = 1370 column. The two middle side nodes, nodes[1] and nodes[12], are the only ones with 2
     * as the fourth argument.
     */
    private static Level generateLVLRing() {
        AbstractNode[] nodes = new AbstractNode[]{
                new AbstractNode(new Vector2(50, 300), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(50, 550), 0, 5, 2, Colors.VALUE[0]),
                new AbstractNode(new Vector2(50, 800), 0, 5, 0, Colors.VALUE[0]),

                new AbstractNode(new Vector2(380, 300), 0, 5, 0, Colors.VALUE[2]),
                new AbstractNode(new Vector2(380, 800), 0, 5, 0, Colors.VALUE[1]),

                new AbstractNode(new Vector2(710, 300), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(710, 800), 0, 5, 0, Colors.VALUE[0]),

                new AbstractNode(new Vector2(1040, 300), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1040, 800), 0, 5, 0, Colors.VALUE[0]),

                new AbstractNode(new Vector2(1370, 300), 0, 5, 0, Colors.VALUE[3]),
                new AbstractNode(new Vector2(1370, 800), 0, 5, 0, Colors.VALUE[4]),

                new AbstractNode(new Vector2(1700, 300), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1700, 550), 0, 5, 2, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1700, 800), 0, 5, 0, Colors.VALUE[0])
        };

        // The ring runs 0-1-2-4-6-8-10-13-12-11-9-7-5-3-0 and passes each node once. Each node has
        // exactly two neighbours. For example, VALUE[1] at nodes[4] reaches VALUE[4] at nodes[10]
        // in three roads (4-6-8-10). It needs four roads (4-2-1-0-3) to reach VALUE[2] the other
        // way.
        AbstractRoad[] roads = new AbstractRoad[]{
                new AbstractRoad(nodes[0], nodes[1]),
                new AbstractRoad(nodes[1], nodes[2]),
                new AbstractRoad(nodes[2], nodes[4]),

                new AbstractRoad(nodes[4], nodes[6]),
                new AbstractRoad(nodes[6], nodes[8]),
                new AbstractRoad(nodes[8], nodes[10]),
                new AbstractRoad(nodes[10], nodes[13]),
                new AbstractRoad(nodes[13], nodes[12]),
                new AbstractRoad(nodes[12], nodes[11]),
                new AbstractRoad(nodes[11], nodes[9]),
                new AbstractRoad(nodes[9], nodes[7]),
                new AbstractRoad(nodes[7], nodes[5]),
                new AbstractRoad(nodes[5], nodes[3]),
                new AbstractRoad(nodes[3], nodes[0])
        };

        // Four players, one for each colored node on the ring.
        AbstractPlayer[] players = new AbstractPlayer[]{
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false),
                new AbstractPlayer(Colors.VALUE[3], false),
                new AbstractPlayer(Colors.VALUE[4], false)
        };

        return new Level(nodes, roads, players);
    }

    /**
     * Four four-node loops climb in steps, with x 295 apart and y 170 apart. Each loop shares its
     * last node with the next: nodes 3, 6 and 9 each belong to two loops. VALUE[1] starts at
     * nodes[0] in the first loop, VALUE[2] at nodes[12] in the last, and VALUE[3] at nodes[6]
     * between them, with third argument 20.
     */
    private static Level generateLVLTreppe() {
        // The VALUE[3] node at nodes[6] is a shared corner of the second and third loops. Neither
        // outer player can reach the other without passing through it.
        AbstractNode[] nodes = new AbstractNode[]{
                new AbstractNode(new Vector2(240, 200), 0, 10, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(240, 370), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(535, 200), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(535, 370), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(535, 540), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(830, 370), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(830, 540), 0, 20, 0, Colors.VALUE[3]),
                new AbstractNode(new Vector2(830, 710), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1125, 540), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1125, 710), 0, 10, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1125, 880), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1420, 710), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1420, 880), 0, 10, 0, Colors.VALUE[2])
        };

        // Each group of four roads closes one loop, for example 0-1, 1-3, 3-2, 2-0. Removing a
        // shared node such as nodes[3] from the roads would split the board in two.
        AbstractRoad[] roads = new AbstractRoad[]{
                new AbstractRoad(nodes[0], nodes[1]),
                new AbstractRoad(nodes[1], nodes[3]),
                new AbstractRoad(nodes[3], nodes[2]),
                new AbstractRoad(nodes[2], nodes[0]),

                new AbstractRoad(nodes[3], nodes[4]),
                new AbstractRoad(nodes[4], nodes[6]),
                new AbstractRoad(nodes[6], nodes[5]),
                new AbstractRoad(nodes[5], nodes[3]),

                new AbstractRoad(nodes[6], nodes[7]),
                new AbstractRoad(nodes[7], nodes[9]),
                new AbstractRoad(nodes[9], nodes[8]),
                new AbstractRoad(nodes[8], nodes[6]),

                new AbstractRoad(nodes[9], nodes[10]),
                new AbstractRoad(nodes[10], nodes[12]),
                new AbstractRoad(nodes[12], nodes[11]),
                new AbstractRoad(nodes[11], nodes[9])
        };

        AbstractPlayer[] players = new AbstractPlayer[]{
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false),
                new AbstractPlayer(Colors.VALUE[3], false)
        };

        // Three players match the three colors used on the nodes.
        return new Level(nodes, roads, players);
    }

    /**
     * VALUE[2] holds the center nodes[0] with third argument 40. VALUE[1] starts on both sides at
     * once, at nodes[5] (x = 300) and nodes[8] (x = 1360). Each VALUE[1] node is three roads from
     * the center, for example 5-1-2-0 or 5-1-4-0.
     */
    private static Level generateLVLVon2Seiten() {
        // The trailing comma adds no element, so the array holds eleven nodes.
        AbstractNode[] nodes = new AbstractNode[]{
                new AbstractNode(new Vector2(830, 540), 0, 40, 0, Colors.VALUE[2]),
                new AbstractNode(new Vector2(500, 540), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(830, 880), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1160, 540), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(830, 200), 0, 5, 0, Colors.VALUE[0]),

                new AbstractNode(new Vector2(300, 540), 0, 10, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(300, 880), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(300, 200), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1360, 540), 0, 10, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(1360, 880), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1360, 200), 0, 5, 0, Colors.VALUE[0]),
        };

        // The center nodes[0] links only to nodes[2] and nodes[4]. Those two are shared with the
        // side nodes nodes[1] and nodes[3]. Each VALUE[1] node also has two dead-end neighbours: 6
        // and 7 for nodes[5], and 9 and 10 for nodes[8].
        AbstractRoad[] roads = new AbstractRoad[]{
                new AbstractRoad(nodes[0], nodes[2]),
                new AbstractRoad(nodes[0], nodes[4]),
                new AbstractRoad(nodes[1], nodes[2]),
                new AbstractRoad(nodes[1], nodes[4]),
                new AbstractRoad(nodes[3], nodes[2]),
                new AbstractRoad(nodes[3], nodes[4]),

                new AbstractRoad(nodes[1], nodes[5]),
                new AbstractRoad(nodes[5], nodes[6]),
                new AbstractRoad(nodes[5], nodes[7]),
                new AbstractRoad(nodes[3], nodes[8]),
                new AbstractRoad(nodes[8], nodes[9]),
                new AbstractRoad(nodes[8], nodes[10]),
        };

        AbstractPlayer[] players = new AbstractPlayer[]{
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false)
        };

        // Gets null where the tutorial levels get a text array.
        return new Level(nodes, roads, players, null, false);
    }

    private static Level testCase() {
        AbstractNode[] nodes = new AbstractNode[]{
                new AbstractNode(new Vector2(200, 350), 5, 150, 0, Colors.VALUE[1]),
                new AbstractNode(new Vector2(1600, 750), 0, 5, 0, Colors.VALUE[2]),
                new AbstractNode(new Vector2(200, 600), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(550, 600), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(550, 350), 0, 5, 0, Colors.VALUE[0]),

                new AbstractNode(new Vector2(850, 350), 4, 5, 1, Colors.VALUE[0]),
                new AbstractNode(new Vector2(850, 750), 5, 5, 1, Colors.VALUE[0]),

                new AbstractNode(new Vector2(1150, 750), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1150, 500), 4, 5, 1, Colors.VALUE[0]),

                new AbstractNode(new Vector2(1450, 500), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1450, 300), 0, 5, 0, Colors.VALUE[0]),
                new AbstractNode(new Vector2(1200, 300), 0, 5, 0, Colors.VALUE[0]),
        };

        AbstractRoad[] roads = new AbstractRoad[]{
                new AbstractRoad(nodes[2], nodes[3]),

                new AbstractRoad(nodes[9], nodes[10]),
                new AbstractRoad(nodes[10], nodes[11]),

        };

        AbstractPlayer[] players = new AbstractPlayer[]{
                new AbstractPlayer(Colors.VALUE[1], true),
                new AbstractPlayer(Colors.VALUE[2], false)
        };

        return new Level(nodes, roads, players);
    }

    /**
     * Calls the generators each time it is invoked, so every call returns new Level objects that
     * share no nodes, roads or players with earlier calls. Generators run eagerly in array order.
     * An exception in any one of them, such as a bad node index in a road, means no array is
     * returned at all.
     */
    Level[] getLevels() {
        // Array position is the only ordering shown. Inserting or moving a generator here shifts
        // the index of every level after it.
        return new Level[]{
                generateLVLEasy(),          //Tutorial: 1 road
                generateLVLEasy2(),
                generateLVLEasy3(),
                generateLVLDreieckPentagon(),
                generateLVLBrennpunkt(),
                generateLVLImMittelpunkt(),
                generateLVL1Linie(),

                generateLVLRandomP2_00(),
                generateLVLRing(),
                generateLVLHP1(),
                generateLVL2Gegen1(),
                generateLVL2Fronten(),

                generateLVLTreppe(),
                generateLVLVon2Seiten(),

                generateLVL4Territories()
        };
    }
}
