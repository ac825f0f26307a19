/*
 * Builds a fixed set of game maps as Level objects. Each map is an array of AbstractNode entries,
 * an array of AbstractRoad links between them, and an array of AbstractPlayer entries. A node has
 * a libGDX Vector2 position, three integer values and a starting colour from Colors.VALUE. Slot 0
 * of that colour table is never given to an AbstractPlayer; slots 1 to 4 are the player colours.
 * Each private static generator stands alone and shares no state with the others. getAllLevels
 * calls all fifteen in its own order, and every call builds new arrays and objects.
 */
package de.obrira.geometryconquer.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

import de.obrira.geometryconquer.helper.Colors;

/**
 * Every generator is private and static, so getAllLevels is the only way other code in the package
 * reaches these maps.
 */
class Act4Fun extends Act {
    /**
     * Six columns of three nodes, with x running from 50 to 1700 in steps of 330 and y at 300, 550
     * and 800. Roads join each node only to the same row in the next column, which gives three
     * separate lanes. The lanes meet only in the p1 column on the left. The right column puts a
     * different opponent at the end of each lane.
     */
    private static Level generateLVL3Linien () {
        // Slot 0 becomes am, the colour of nodes that no listed player starts with. Slots 1 to 4
        // become p1 to p4; the same pattern opens most generators below.
        Color am = Colors.VALUE[0];
        Color p1 = Colors.VALUE[1];
        Color p2 = Colors.VALUE[2];
        Color p3 = Colors.VALUE[3];
        Color p4 = Colors.VALUE[4];

            // The index is column*3 + row. For example, nodes[7] is column 2, row 1, at (710,550).
            // The neutral middle columns carry third values of 20/40/20/20 on the top lane,
            // 15/20/20/15 on the middle lane and 10 throughout on the bottom lane. The end nodes
            // hold 40, 40 and 60, and only the bottom one (p4) has a fourth value of 1.
            AbstractNode[] nodes = {
                new AbstractNode(new Vector2(50,300),0,20,0, p1),
                new AbstractNode(new Vector2(50,550),0,20,0, p1),
                new AbstractNode(new Vector2(50,800),0,20,0, p1),

                new AbstractNode(new Vector2(380,300),0,20,0, am),
                new AbstractNode(new Vector2(380,550),0,15,0, am),
                new AbstractNode(new Vector2(380,800),0,10,0, am),

                new AbstractNode(new Vector2(710,300),0,40,0, am),
                new AbstractNode(new Vector2(710,550),0,20,0, am),
                new AbstractNode(new Vector2(710,800),0,10,0, am),

                new AbstractNode(new Vector2(1040,300),0,20,0, am),
                new AbstractNode(new Vector2(1040,550),0,20,0, am),
                new AbstractNode(new Vector2(1040,800),0,10,0, am),

                new AbstractNode(new Vector2(1370,300),0,20,0, am),
                new AbstractNode(new Vector2(1370,550),0,15,0, am),
                new AbstractNode(new Vector2(1370,800),0,10,0, am),

                new AbstractNode(new Vector2(1700,300),0,40,0, p2),
                new AbstractNode(new Vector2(1700,550),0,40,0, p3),
                new AbstractNode(new Vector2(1700,800),0,60,1, p4)
        };

        // The first fifteen roads link index k to k+3, that is, the same row one column to the
        // right. For example, nodes[4] joins nodes[7]. The last two roads are the only vertical
        // ones, 0-1 and 1-2, and both lie in the p1 column.
        AbstractRoad[] roads = {
                new AbstractRoad(nodes[0],nodes[3]),
                new AbstractRoad(nodes[1],nodes[4]),
                new AbstractRoad(nodes[2],nodes[5]),

                new AbstractRoad(nodes[3],nodes[6]),
                new AbstractRoad(nodes[4],nodes[7]),
                new AbstractRoad(nodes[5],nodes[8]),

                new AbstractRoad(nodes[6],nodes[9]),
                new AbstractRoad(nodes[7],nodes[10]),
                new AbstractRoad(nodes[8],nodes[11]),

                new AbstractRoad(nodes[9],nodes[12]),
                new AbstractRoad(nodes[10],nodes[13]),
                new AbstractRoad(nodes[11],nodes[14]),

                new AbstractRoad(nodes[12],nodes[15]),
                new AbstractRoad(nodes[13],nodes[16]),
                new AbstractRoad(nodes[14],nodes[17]),



                new AbstractRoad(nodes[0],nodes[1]),
                new AbstractRoad(nodes[1],nodes[2])

        };

        // The players follow colour order p1 to p4, and only the first is built with true. This
        // pattern repeats in every generator.
        AbstractPlayer[] players = {
                new AbstractPlayer(p1,true),
                new AbstractPlayer(p2,false),
                new AbstractPlayer(p3,false),
                new AbstractPlayer(p4,false)
        };

        // This uses the three-argument Level constructor. Other maps pass two extra values, null
        // and a boolean.
        return new Level(nodes, roads, players);
    }

    /**
     * Builds a 4x4 grid in a loop. The corners belong to the four players, the edge nodes are
     * neutral, and an inner square of four nodes carries its own values. Each corner reaches the
     * inner square only through one diagonal road, and the inner square has no other roads into
     * it.
     */
    private static Level generateLVL4Territories2 () {
        // Unlike the other generators, am here is reassigned on every loop pass and used as the
        // current node's colour.
        Color am = Colors.VALUE[0];
        Color p1 = Colors.VALUE[1];
        Color p2 = Colors.VALUE[2];
        Color p3 = Colors.VALUE[3];
        Color p4 = Colors.VALUE[4];

        AbstractNode[] nodes = new AbstractNode[16];
        // Every switch branch, including default, assigns s, so Java treats it as definitely
        // assigned before it is read in the constructor call.
        int s;
        for (int i = 0; i < 16; ++i) {
            // Indexes 0, 3, 12 and 15 are the four corners of the grid, since column is i%4 and
            // row is i/4.
            switch (i) {
                case 0:
                    s = 20;
                    am = p1; break;
                case 3:
                    s = 20;
                    am = p2;break;
                case 12:
                    s = 20;
                    am = p3;break;
                case 15:
                    s = 20;
                    am = p4;break;
                // The default branch must reset am to slot 0. Otherwise each edge node would
                // inherit the colour of the corner visited just before it.
                default:
                    s=5;
                    am = Colors.VALUE[0];break;
            }
            // speed is reset to 0 for each node, so only the inner square gets a fourth value of
            // 1.
            int speed = 0;
            int x = i%4;
            // This picks the four cells whose column and row are both 1 or 2, which are indexes 5,
            // 6, 9 and 10. It overrides the third value to 4 even though the switch set 5.
            if ((x==1||x==2)&&(i/4==1||i/4==2)){
                s = 4;
                speed = 1;
            }

            // Columns are 516 apart and rows 210 apart. For example, i=6 gives column 2 and row 1,
            // so the node sits at (1082,460) with values 4 and 1. i=3 gives the p2 corner at
            // (1598,250) with a third value of 20.
            nodes[i] = new AbstractNode(new Vector2(50+516*x, 250+210*(i/4)), 0,s,speed,am);
        }

        // The outer border uses only straight runs: the top row, the bottom row, the left column
        // and the right column. The four diagonals then link corners 0, 3, 15 and 12 to inner
        // nodes 5, 6, 10 and 9, and the last four roads close the inner square 5-6-10-9-5. Edge
        // nodes such as 1 or 7 have only their two border neighbours.
        AbstractRoad[] roads = {
                new AbstractRoad(nodes[0],nodes[1]),
                new AbstractRoad(nodes[1],nodes[2]),
                new AbstractRoad(nodes[2],nodes[3]),

                //4
                new AbstractRoad(nodes[12],nodes[13]),
                new AbstractRoad(nodes[13],nodes[14]),
                new AbstractRoad(nodes[14],nodes[15]),

                //7

                new AbstractRoad(nodes[0],nodes[4]),
                new AbstractRoad(nodes[4],nodes[8]),
                new AbstractRoad(nodes[8],nodes[12]),

                //10

                new AbstractRoad(nodes[3],nodes[7]),
                new AbstractRoad(nodes[7],nodes[11]),
                new AbstractRoad(nodes[11],nodes[15]),

                //13

                new AbstractRoad(nodes[0],nodes[5]),
                new AbstractRoad(nodes[3],nodes[6]),
                new AbstractRoad(nodes[15],nodes[10]),
                new AbstractRoad(nodes[12],nodes[9]),



                new AbstractRoad(nodes[5],nodes[6]),
                new AbstractRoad(nodes[6],nodes[10]),
                new AbstractRoad(nodes[10],nodes[9]),
                new AbstractRoad(nodes[9],nodes[5])
        };

        // Builds the same four players as the literal arrays elsewhere. The colours are
        // Colors.VALUE[1..4], and true is passed only when i is 0.
        AbstractPlayer[] players = new AbstractPlayer[4];
        for (int i = 0; i < 4; ++i) {
            players[i] = new AbstractPlayer(Colors.VALUE[i+1],i==0);
        }

        // This is the five-argument Level constructor with null and true. Only two other maps pass
        // true.
        return new Level(nodes, roads, players,null,true);
    }

    /**
     * Nine nodes. Each of the four player corners links to one node of a neutral square. The
     * square is closed as a ring, and each of its nodes also links to the centre node 4. The
     * centre node is the only one with a second value of 1.
     */
    private static Level generateLVL4Territories3 () {
        Color am = Colors.VALUE[0];
        Color p1 = Colors.VALUE[1];
        Color p2 = Colors.VALUE[2];
        Color p3 = Colors.VALUE[3];
        Color p4 = Colors.VALUE[4];

        // The players sit at the corners of the map: p1 top-left, p3 bottom-left, p4 top-right and
        // p2 bottom-right. The player array order does not depend on where these nodes lie.
        AbstractNode[] nodes = {
                new AbstractNode(new Vector2(440,200),0,10,0, p1),
                new AbstractNode(new Vector2(440,880),0,10,0, p3),

                new AbstractNode(new Vector2(635,370),0,5,0, am),
                new AbstractNode(new Vector2(635,710),0,5,0, am),

                new AbstractNode(new Vector2(830,540),1,5,0, am),

                new AbstractNode(new Vector2(1025,370),0,5,0, am),
                new AbstractNode(new Vector2(1025,710),0,5,0, am),

                new AbstractNode(new Vector2(1220,200),0,10,0, p4),
                new AbstractNode(new Vector2(1220,880),0,10,0, p2)
        };

        // The first four roads attach the corners: 0-2, 1-3, 7-5 and 8-6. The next four form the
        // ring 2-3-6-5. The last four are spokes to the centre, so each corner is two roads away
        // from node 4.
        AbstractRoad[] roads = {
                new AbstractRoad(nodes[0],nodes[2]),
                new AbstractRoad(nodes[1],nodes[3]),
                new AbstractRoad(nodes[7],nodes[5]),
                new AbstractRoad(nodes[8],nodes[6]),
                new AbstractRoad(nodes[2],nodes[3]),
                new AbstractRoad(nodes[3],nodes[6]),
                new AbstractRoad(nodes[6],nodes[5]),
                new AbstractRoad(nodes[5],nodes[2]),
                new AbstractRoad(nodes[2],nodes[4]),
                new AbstractRoad(nodes[3],nodes[4]),
                new AbstractRoad(nodes[5],nodes[4]),
                new AbstractRoad(nodes[6],nodes[4])
        };

        // The list order is p1 to p4 regardless of node placement.
        AbstractPlayer[] players = {
                new AbstractPlayer(p1,true),
                new AbstractPlayer(p2,false),
                new AbstractPlayer(p3,false),
                new AbstractPlayer(p4,false)
        };

        return new Level(nodes, roads, players);
    }

    /**
     * A 5 by 3 grid with every grid road present, 22 in all. It has three players, and p4 is
     * neither declared nor listed.
     */
    private static Level generateLVL8Felder () {
        Color am = Colors.VALUE[0];
        Color p1 = Colors.VALUE[1];
        Color p2 = Colors.VALUE[2];
        Color p3 = Colors.VALUE[3];

        // The index is column*3 + row, with x = 150 + 340*column and y at 250, 540 and 830. The
        // bottom row alternates p2, neutral, p1, neutral, p3, and all of it uses a third value of
        // 10. The two neutral bottom nodes 5 and 11 have a fourth value of 2, and the top-middle
        // node 6 has 1.
        AbstractNode[] nodes = {
                new AbstractNode(new Vector2(150,250),0,5,0, am),
                new AbstractNode(new Vector2(150,540),0,5,0, am),
                new AbstractNode(new Vector2(150,830),0,10,0, p2),

                new AbstractNode(new Vector2(490,250),0,5,0, am),
                new AbstractNode(new Vector2(490,540),0,5,0, am),
                new AbstractNode(new Vector2(490,830),0,10,2, am),

                new AbstractNode(new Vector2(830,250),0,5,1, am),
                new AbstractNode(new Vector2(830,540),0,5,0, am),
                new AbstractNode(new Vector2(830,830),0,10,0, p1),

                new AbstractNode(new Vector2(1170,250),0,5,0, am),
                new AbstractNode(new Vector2(1170,540),0,5,0, am),
                new AbstractNode(new Vector2(1170,830),0,10,2, am),

                new AbstractNode(new Vector2(1510,250),0,5,0, am),
                new AbstractNode(new Vector2(1510,540),0,5,0, am),
                new AbstractNode(new Vector2(1510,830),0,10,0, p3),
        };

        // The vertical roads join k to k+1 within a column, but never across from row 2 to the
        // next column's row 0. The horizontal roads join k to k+3 along each row.
        AbstractRoad[] roads = {
                //Vertikal
                new AbstractRoad(nodes[0],nodes[1]),
                new AbstractRoad(nodes[1],nodes[2]),
                new AbstractRoad(nodes[3],nodes[4]),
                new AbstractRoad(nodes[4],nodes[5]),
                new AbstractRoad(nodes[6],nodes[7]),
                new AbstractRoad(nodes[7],nodes[8]),
                new AbstractRoad(nodes[9],nodes[10]),
                new AbstractRoad(nodes[10],nodes[11]),
                new AbstractRoad(nodes[12],nodes[13]),
                new AbstractRoad(nodes[13],nodes[14]),

                //Horizontal
                new AbstractRoad(nodes[0],nodes[3]),
                new AbstractRoad(nodes[3],nodes[6]),
                new AbstractRoad(nodes[6],nodes[9]),
                new AbstractRoad(nodes[9],nodes[12]),
                new AbstractRoad(nodes[1],nodes[4]),
                new AbstractRoad(nodes[4],nodes[7]),
                new AbstractRoad(nodes[7],nodes[10]),
                new AbstractRoad(nodes[10],nodes[13]),
                new AbstractRoad(nodes[2],nodes[5]),
                new AbstractRoad(nodes[5],nodes[8]),
                new AbstractRoad(nodes[8],nodes[11]),
                new AbstractRoad(nodes[11],nodes[14])
        };

        // This list has only three entries, so this Level gets a three-element player array.
        AbstractPlayer[] players = {
                new AbstractPlayer(p1,true),
                new AbstractPlayer(p2,false),
                new AbstractPlayer(p3,false)
        };

        // The five-argument form is used here with false.
        return new Level(nodes, roads, players,null,false);
    }

    /**
     * A closed rectangular ring of 24 border nodes around one neutral centre node. The centre is
     * joined by eight spokes to the corners and to the side midpoints. Every node uses a third
     * value of 1.
     */
    private static Level generateLVLRechteck2 () {
        Color am = Colors.VALUE[0];
        Color p1 = Colors.VALUE[1];
        Color p2 = Colors.VALUE[2];
        // Here p3 takes slot 4, so the third player uses the same colour slot as p4 elsewhere, and
        // slot 3 is unused in this map.
        Color p3 = Colors.VALUE[4];

        // The left column (0-4) and right column (20-24) stand at x 50 and 1610, and the top and
        // bottom rows hold the pairs in between. The only interior node is 12 at (830,540). p1
        // holds the four side midpoints 2, 11, 13 and 22, p3 the four corners, and p2 the nodes 7,
        // 8, 16 and 17.
        AbstractNode[] nodes = {
                new AbstractNode(new Vector2(50,200),0,1,0, p3),
                new AbstractNode(new Vector2(50,370),0,1,0, am),
                new AbstractNode(new Vector2(50,540),0,1,0, p1),
                new AbstractNode(new Vector2(50,710),0,1,0, am),
                new AbstractNode(new Vector2(50,880),0,1,0, p3),

                new AbstractNode(new Vector2(245,200),0,1,0, am),
                new AbstractNode(new Vector2(245,880),0,1,0, am),

                new AbstractNode(new Vector2(440,200),0,1,0, p2),
                new AbstractNode(new Vector2(440,880),0,1,0, p2),

                new AbstractNode(new Vector2(635,200),0,1,0, am),
                new AbstractNode(new Vector2(635,880),0,1,0, am),

                new AbstractNode(new Vector2(830,200),0,1,0, p1),
                new AbstractNode(new Vector2(830,540),0,1,0, am),
                new AbstractNode(new Vector2(830,880),0,1,0, p1),

                new AbstractNode(new Vector2(1025,200),0,1,0, am),
                new AbstractNode(new Vector2(1025,880),0,1,0, am),

                new AbstractNode(new Vector2(1220,200),0,1,0, p2),
                new AbstractNode(new Vector2(1220,880),0,1,0, p2),

                new AbstractNode(new Vector2(1415,200),0,1,0, am),
                new AbstractNode(new Vector2(1415,880),0,1,0, am),

                new AbstractNode(new Vector2(1610,200),0,1,0, p3),
                new AbstractNode(new Vector2(1610,370),0,1,0, am),
                new AbstractNode(new Vector2(1610,540),0,1,0, p1),
                new AbstractNode(new Vector2(1610,710),0,1,0, am),
                new AbstractNode(new Vector2(1610,880),0,1,0, p3),
        };

        // The first group runs down the left side and then along the bottom (4-6-8-…-24). The
        // second runs up the right side and back along the top to node 0, which closes the ring.
        // The last eight roads are spokes from 12, and each ends on a p1 or p3 node.
        AbstractRoad[] roads = {
            //Links
                new AbstractRoad(nodes[0],nodes[1]),
                new AbstractRoad(nodes[1],nodes[2]),
                new AbstractRoad(nodes[2],nodes[3]),
                new AbstractRoad(nodes[3],nodes[4]),
                new AbstractRoad(nodes[4],nodes[6]),
                new AbstractRoad(nodes[6],nodes[8]),
                new AbstractRoad(nodes[8],nodes[10]),
                new AbstractRoad(nodes[10],nodes[13]),
                new AbstractRoad(nodes[13],nodes[15]),
                new AbstractRoad(nodes[15],nodes[17]),
                new AbstractRoad(nodes[17],nodes[19]),
                new AbstractRoad(nodes[19],nodes[24]),
            //Rechts
                new AbstractRoad(nodes[24],nodes[23]),
                new AbstractRoad(nodes[23],nodes[22]),
                new AbstractRoad(nodes[22],nodes[21]),
                new AbstractRoad(nodes[21],nodes[20]),
                new AbstractRoad(nodes[20],nodes[18]),
                new AbstractRoad(nodes[18],nodes[16]),
                new AbstractRoad(nodes[16],nodes[14]),
                new AbstractRoad(nodes[14],nodes[11]),
                new AbstractRoad(nodes[11],nodes[9]),
                new AbstractRoad(nodes[9],nodes[7]),
                new AbstractRoad(nodes[7],nodes[5]),
                new AbstractRoad(nodes[5],nodes[0]),
            //Mitte
                new AbstractRoad(nodes[2],nodes[12]),
                new AbstractRoad(nodes[12],nodes[22]),
                new AbstractRoad(nodes[11],nodes[12]),
                new AbstractRoad(nodes[12],nodes[13]),
                new AbstractRoad(nodes[0],nodes[12]),
                new AbstractRoad(nodes[12],nodes[24]),
                new AbstractRoad(nodes[4],nodes[12]),
                new AbstractRoad(nodes[12],nodes[20])
        };

        // The list has three entries, and the third player is built with colour slot 4.
        AbstractPlayer[] players = {
                new AbstractPlayer(p1,true),
                new AbstractPlayer(p2,false),
                new AbstractPlayer(p3,false)
        };

        return new Level(nodes, roads, players);
    }

    /**
     * Twenty scattered nodes. Every node has a second value of 1, the four player nodes have a
     * third value of 20, and the rest have 10. The player nodes lie near the four corners of the
     * map: p1 node 7, p2 node 8, p3 node 16 and p4 node 19.
     */
    private static Level generateLVLAttackerWelt () {
        Color am = Colors.VALUE[0];
        Color p1 = Colors.VALUE[1];
        Color p2 = Colors.VALUE[2];
        Color p3 = Colors.VALUE[3];
        Color p4 = Colors.VALUE[4];

        // Coordinates are given individually, not computed, so moving a node means editing its
        // literal here. The roads refer to it by index only.
        AbstractNode[] nodes = {
                new AbstractNode(new Vector2(1379,821),1,10,0, am),
                new AbstractNode(new Vector2(1049,474),1,10,0, am),
                new AbstractNode(new Vector2(643,331),1,10,0, am),
                new AbstractNode(new Vector2(1162,812),1,10,0, am),
                new AbstractNode(new Vector2(156,624),1,10,0, am),
                new AbstractNode(new Vector2(1571,447),1,10,0, am),
                new AbstractNode(new Vector2(624,720),1,10,0, am),
                new AbstractNode(new Vector2(111,861),1,20,0, p1),
                new AbstractNode(new Vector2(179,298),1,20,0, p2),
                new AbstractNode(new Vector2(857,329),1,10,0, am),
                new AbstractNode(new Vector2(1413,258),1,10,0, am),
                new AbstractNode(new Vector2(1339,614),1,10,0, am),
                new AbstractNode(new Vector2(392,250),1,10,0, am),
                new AbstractNode(new Vector2(837,582),1,10,0, am),
                new AbstractNode(new Vector2(1213,333),1,10,0, am),
                new AbstractNode(new Vector2(452,487),1,10,0, am),
                new AbstractNode(new Vector2(1578,858),1,20,0, p3),
                new AbstractNode(new Vector2(415,878),1,10,0, am),
                new AbstractNode(new Vector2(935,832),1,10,0, am),
                new AbstractNode(new Vector2(1617,236),1,20,0, p4)
        };

        // There are 31 roads, and node 11 is the busiest: it links to 0, 3, 5, 10, 14, 16 and 19.
        // p1's node 7 has only two exits, to 4 and 17, while p4's node 19 has three, to 10, 5 and
        // 11.
        AbstractRoad[] roads = {
                new AbstractRoad(nodes[0],nodes[16]),
                new AbstractRoad(nodes[16],nodes[11]),
                new AbstractRoad(nodes[11],nodes[3]),
                new AbstractRoad(nodes[3],nodes[18]),
                new AbstractRoad(nodes[18],nodes[13]),
                new AbstractRoad(nodes[13],nodes[1]),

                new AbstractRoad(nodes[1],nodes[14]),
                new AbstractRoad(nodes[14],nodes[10]),
                new AbstractRoad(nodes[10],nodes[19]),
                new AbstractRoad(nodes[19],nodes[5]),

                new AbstractRoad(nodes[10],nodes[12]),
                new AbstractRoad(nodes[12],nodes[8]),

                new AbstractRoad(nodes[8],nodes[4]),
                new AbstractRoad(nodes[4],nodes[7]),

                new AbstractRoad(nodes[7],nodes[17]),
                new AbstractRoad(nodes[17],nodes[6]),
                new AbstractRoad(nodes[6],nodes[15]),
                new AbstractRoad(nodes[15],nodes[2]),
                new AbstractRoad(nodes[2],nodes[9]),

                new AbstractRoad(nodes[0],nodes[11]),

                new AbstractRoad(nodes[8],nodes[15]),
                new AbstractRoad(nodes[12],nodes[15]),
                new AbstractRoad(nodes[15],nodes[4]),

                new AbstractRoad(nodes[14],nodes[11]),
                new AbstractRoad(nodes[19],nodes[11]),
                new AbstractRoad(nodes[10],nodes[11]),
                new AbstractRoad(nodes[4],nodes[17]),
                new AbstractRoad(nodes[13],nodes[9]),
                new AbstractRoad(nodes[6],nodes[13]),
                new AbstractRoad(nodes[5],nodes[11]),
                new AbstractRoad(nodes[2],nodes[12]),
        };

        // The list order is p1 to p4.
        AbstractPlayer[] players = {
                new AbstractPlayer(p1,true),
                new AbstractPlayer(p2,false),
                new AbstractPlayer(p3,false),
                new AbstractPlayer(p4,false)
        };

        return new Level(nodes, roads, players);
    }

    /**
     * Two columns of five nodes, at x 250 and 1480. Every left node is joined to every right node,
     * and there is no road within a column, which gives 25 roads. All nodes have a third value of
     * 1.
     */
    private static Level generateLVLJederMitJedem () {
        Color am = Colors.VALUE[0];
        Color p1 = Colors.VALUE[1];
        Color p2 = Colors.VALUE[2];
        Color p3 = Colors.VALUE[3];
        Color p4 = Colors.VALUE[4];

            // The left column holds p1 at node 0 and p3 at node 3. The right column holds p4 at
            // node 6 and p2 at node 9, so every road crosses between the two columns.
            AbstractNode[] nodes = {
                new AbstractNode(new Vector2(250,850),0,1,0, p1),
                new AbstractNode(new Vector2(250,700),0,1,0, am),
                new AbstractNode(new Vector2(250,550),0,1,0, am),
                new AbstractNode(new Vector2(250,400),0,1,0, p3),
                new AbstractNode(new Vector2(250,250),0,1,0, am),

                new AbstractNode(new Vector2(1480,850),0,1,0, am),
                new AbstractNode(new Vector2(1480,700),0,1,0, p4),
                new AbstractNode(new Vector2(1480,550),0,1,0, am),
                new AbstractNode(new Vector2(1480,400),0,1,0, am),
                new AbstractNode(new Vector2(1480,250),0,1,0, p2),
        };

        // Group g (0 to 4) links left node i to right node 5 + (i+g)%5. For example, g=3 and i=4
        // give 5 + 7%5 = 7, which is the road 4-7. Each group is a full matching, so every pair
        // appears exactly once.
        AbstractRoad[] roads = {
                //0-4
                new AbstractRoad(nodes[0],nodes[5]),
                new AbstractRoad(nodes[1],nodes[6]),
                new AbstractRoad(nodes[2],nodes[7]),
                new AbstractRoad(nodes[3],nodes[8]),
                new AbstractRoad(nodes[4],nodes[9]),
                //5-9
                new AbstractRoad(nodes[0],nodes[6]),
                new AbstractRoad(nodes[1],nodes[7]),
                new AbstractRoad(nodes[2],nodes[8]),
                new AbstractRoad(nodes[3],nodes[9]),
                new AbstractRoad(nodes[4],nodes[5]),
                //10-14
                new AbstractRoad(nodes[0],nodes[7]),
                new AbstractRoad(nodes[1],nodes[8]),
                new AbstractRoad(nodes[2],nodes[9]),
                new AbstractRoad(nodes[3],nodes[5]),
                new AbstractRoad(nodes[4],nodes[6]),
                //15-19
                new AbstractRoad(nodes[0],nodes[8]),
                new AbstractRoad(nodes[1],nodes[9]),
                new AbstractRoad(nodes[2],nodes[5]),
                new AbstractRoad(nodes[3],nodes[6]),
                new AbstractRoad(nodes[4],nodes[7]),

                //20-24
                new AbstractRoad(nodes[0],nodes[9]),
                new AbstractRoad(nodes[1],nodes[5]),
                new AbstractRoad(nodes[2],nodes[6]),
                new AbstractRoad(nodes[3],nodes[7]),
                new AbstractRoad(nodes[4],nodes[8]),

        };

        // The list order is p1 to p4, which is not the order the player nodes appear in the array.
        AbstractPlayer[] players = {
                new AbstractPlayer(p1,true),
                new AbstractPlayer(p2,false),
                new AbstractPlayer(p3,false),
                new AbstractPlayer(p4,false)
        };

        return new Level(nodes, roads, players);
    }

    /**
     * Twenty-three nodes with a road layout that is mirror-symmetric about x=830. Node 0 mirrors
     * node 20, node 6 mirrors 16, and road 1-3 mirrors 21-18. The starting values are not
     * symmetric: the left players p1 and p4 have a third value of 10, while the right players p2
     * and p3 have 40 with a fourth value of 2.
     */
    private static Level generateLVLKing () {
        Color am = Colors.VALUE[0];
        Color p1 = Colors.VALUE[1];
        Color p2 = Colors.VALUE[2];
        Color p3 = Colors.VALUE[3];
        Color p4 = Colors.VALUE[4];

        // Second values of 1 sit at nodes 1, 5, 7, 11, 15, 17 and 21, and values of 2 sit at nodes
        // 6 and 16. The centre node 11 is the map's hub.
        AbstractNode[] nodes = {
                new AbstractNode(new Vector2(50,200),0,10,0, p1),   //0
                new AbstractNode(new Vector2(50,540),1,10,0, am),      //1
                new AbstractNode(new Vector2(50,880),0,10,0, p4),   //2
                new AbstractNode(new Vector2(245,370),0,5,0, am),   //3
                new AbstractNode(new Vector2(245,710),0,5,0, am),   //4

                new AbstractNode(new Vector2(440,200),1,5,0, am),         //5
                new AbstractNode(new Vector2(440,540),2,10,0, am),         //6
                new AbstractNode(new Vector2(440,880),1,5,0, am),         //7
                new AbstractNode(new Vector2(635,370),0,5,0, am),   //8
                new AbstractNode(new Vector2(635,710),0,5,0, am),   //9
                new AbstractNode(new Vector2(830,200),0,5,0, am),   //10
                new AbstractNode(new Vector2(830,540),1,5,0, am),         //11
                new AbstractNode(new Vector2(830,880),0,5,0, am),   //12
                new AbstractNode(new Vector2(1025,370),0,5,0, am),  //13
                new AbstractNode(new Vector2(1025,710),0,5,0, am),  //14

                new AbstractNode(new Vector2(1220,200),1,5,0,am),         //15
                new AbstractNode(new Vector2(1220,540),2,10,0, am),        //16
                new AbstractNode(new Vector2(1220,880),1,5,0, am),        //17

                new AbstractNode(new Vector2(1415,370),0,5,0, am),  //18
                new AbstractNode(new Vector2(1415,710),0,5,0, am),  //19
                new AbstractNode(new Vector2(1610,200),0,40,2, p2),     //20
                new AbstractNode(new Vector2(1610,540),1,10,0,am),             //21
                new AbstractNode(new Vector2(1610,880),0,40,2, p3),     //22
        };

        // The groups run from left to right across the map, 38 roads in all. Node 11 has eight
        // roads, to 6, 8, 9, 10, 12, 13, 14 and 16, which is more than any other node. The two
        // ends connect only through node 10, 11 or 12.
        AbstractRoad[] roads = {
                //Links
                 new AbstractRoad(nodes[0],nodes[1]),
                 new AbstractRoad(nodes[1],nodes[2]),
                 new AbstractRoad(nodes[0],nodes[5]),
                 new AbstractRoad(nodes[1],nodes[3]),
                 new AbstractRoad(nodes[1],nodes[4]),
                 new AbstractRoad(nodes[1],nodes[6]),
                 new AbstractRoad(nodes[2],nodes[7]),
                 //Mitte

                 new AbstractRoad(nodes[3],nodes[5]),
                 new AbstractRoad(nodes[4],nodes[7]),
                 new AbstractRoad(nodes[5],nodes[6]),
                 new AbstractRoad(nodes[6],nodes[7]),
                 //Rechts
                 new AbstractRoad(nodes[5],nodes[8]),
                 new AbstractRoad(nodes[5],nodes[10]),
                 new AbstractRoad(nodes[6],nodes[11]),
                 new AbstractRoad(nodes[7],nodes[9]),
                 new AbstractRoad(nodes[7],nodes[12]),
                 new AbstractRoad(nodes[8],nodes[11]),
                 new AbstractRoad(nodes[9],nodes[11]),

                 new AbstractRoad(nodes[10],nodes[11]),
                 new AbstractRoad(nodes[11],nodes[12]),
                 new AbstractRoad(nodes[10],nodes[15]),
                 new AbstractRoad(nodes[11],nodes[13]),
                 new AbstractRoad(nodes[11],nodes[14]),
                 new AbstractRoad(nodes[11],nodes[16]),
                 new AbstractRoad(nodes[12],nodes[17]),
                 new AbstractRoad(nodes[13],nodes[15]),
                 new AbstractRoad(nodes[14],nodes[17]),

                 new AbstractRoad(nodes[15],nodes[16]),
                 new AbstractRoad(nodes[16],nodes[17]),
                 new AbstractRoad(nodes[15],nodes[18]),
                 new AbstractRoad(nodes[15],nodes[20]),
                 new AbstractRoad(nodes[16],nodes[21]),
                 new AbstractRoad(nodes[17],nodes[19]),
                 new AbstractRoad(nodes[17],nodes[22]),
                 new AbstractRoad(nodes[18],nodes[21]),
                 new AbstractRoad(nodes[19],nodes[21]),
                 new AbstractRoad(nodes[20],nodes[21]),
                 new AbstractRoad(nodes[21],nodes[22]),

        };

        // The list order is p1 to p4.
        AbstractPlayer[] players = {
                new AbstractPlayer(p1,true),
                new AbstractPlayer(p2,false),
                new AbstractPlayer(p3,false),
                new AbstractPlayer(p4,false)
        };
        return new Level(nodes, roads, players);
    }

    /**
     * Twenty-five nodes in a diamond-like grid. p1 starts at both ends, nodes 0 and 24. p4 and p2
     * sit near the centre with a third value of 30. There is no p3 here, so the level has three
     * players.
     */
    private static Level generateLVLKristall () {
        Color am = Colors.VALUE[0];
        Color p1 = Colors.VALUE[1];
        Color p2 = Colors.VALUE[2];
        Color p4 = Colors.VALUE[4];

        // The centre column at x=830 holds p4 at node 11, the neutral node 12 with a fourth value
        // of 2, and p2 at node 13. The p1 end nodes have a third value of 10, and every other node
        // has 5.
        AbstractNode[] nodes = {
                new AbstractNode(new Vector2(50,540),0,10,0, p1),   //0
                new AbstractNode(new Vector2(245,370),0,5,0, am),   //1
                new AbstractNode(new Vector2(245,710),0,5,0, am),   //2
                new AbstractNode(new Vector2(440,200),0,5,0, am),   //3
                new AbstractNode(new Vector2(440,540),0,5,0, am),   //4
                new AbstractNode(new Vector2(440,880),0,5,0, am),   //5
                new AbstractNode(new Vector2(635,200),0,5,0, am),   //6
                new AbstractNode(new Vector2(635,370),0,5,0, am),   //7
                new AbstractNode(new Vector2(635,710),0,5,0, am),   //8
                new AbstractNode(new Vector2(635,880),0,5,0, am),   //9
                new AbstractNode(new Vector2(830,200),0,5,0, am),   //10
                new AbstractNode(new Vector2(830,370),0,30,0, p4),     //11
                new AbstractNode(new Vector2(830,540),0,5,2, am),      //12
                new AbstractNode(new Vector2(830,710),0,30,0, p2),     //13
                new AbstractNode(new Vector2(830,880),0,5,0, am),   //14
                new AbstractNode(new Vector2(1025,200),0,5,0,am),  //15
                new AbstractNode(new Vector2(1025,370),0,5,0,am),  //16
                new AbstractNode(new Vector2(1025,710),0,5,0, am),  //17
                new AbstractNode(new Vector2(1025,880),0,5,0, am),  //18
                new AbstractNode(new Vector2(1220,200),0,5,0, am),     //19
                new AbstractNode(new Vector2(1220,540),0,5,0, am),     //20
                new AbstractNode(new Vector2(1220,880),0,5,0, am),     //21
                new AbstractNode(new Vector2(1415,370),0,5,0, am),  //22
                new AbstractNode(new Vector2(1415,710),0,5,0, am),  //23
                new AbstractNode(new Vector2(1610,540),0,10,0, p1),     //24

        };

        // There are 36 roads. Node 0 reaches the map only through nodes 1 and 2, and node 24 only
        // through nodes 22 and 23. The single road 4-12 is the direct link from the left side into
        // the centre node 12, which otherwise connects only to 20.
        AbstractRoad[] roads = {
                //Startformation

                new AbstractRoad(nodes[0],nodes[1]),
                new AbstractRoad(nodes[0],nodes[2]),
                new AbstractRoad(nodes[1],nodes[3]),
                new AbstractRoad(nodes[1],nodes[4]),
                new AbstractRoad(nodes[2],nodes[4]),
                new AbstractRoad(nodes[2],nodes[5]),
                new AbstractRoad(nodes[3],nodes[4]),
                //Linke Spitze
                new AbstractRoad(nodes[4],nodes[5]),
                new AbstractRoad(nodes[3],nodes[6]),
                new AbstractRoad(nodes[4],nodes[12]),
                new AbstractRoad(nodes[5],nodes[9]),
                //Letzte linke 3er-Formationen
                new AbstractRoad(nodes[6],nodes[7]),
                new AbstractRoad(nodes[9],nodes[8]),
                new AbstractRoad(nodes[6],nodes[10]),
                new AbstractRoad(nodes[9],nodes[14]),
                //Übergang 3er zu Obersten
                new AbstractRoad(nodes[7],nodes[11]),
                new AbstractRoad(nodes[8],nodes[13]),
                new AbstractRoad(nodes[10],nodes[11]),
                new AbstractRoad(nodes[10],nodes[15]),
                new AbstractRoad(nodes[11],nodes[16]),
                //Übergang 3er zu Obersten
                new AbstractRoad(nodes[12],nodes[20]),
                new AbstractRoad(nodes[13],nodes[14]),
                new AbstractRoad(nodes[13],nodes[17]),
                new AbstractRoad(nodes[14],nodes[18]),
                //Zurückverbindet Oberste
                new AbstractRoad(nodes[15],nodes[16]),
                new AbstractRoad(nodes[18],nodes[17]),
                //Equilateral
                new AbstractRoad(nodes[15],nodes[19]),
                new AbstractRoad(nodes[18],nodes[21]),
                //Equilast
                new AbstractRoad(nodes[19],nodes[20]),
                new AbstractRoad(nodes[20],nodes[21]),
                new AbstractRoad(nodes[19],nodes[22]),
                new AbstractRoad(nodes[20],nodes[22]),
                new AbstractRoad(nodes[20],nodes[23]),
                new AbstractRoad(nodes[21],nodes[23]),
                //Abschluss
                new AbstractRoad(nodes[22],nodes[24]),
                new AbstractRoad(nodes[23],nodes[24]),

        };

        // The three entries are p1, p2 and p4, so the player array has no slot-3 colour.
        AbstractPlayer[] players = {
                new AbstractPlayer(p1,true),
                new AbstractPlayer(p2,false),
                new AbstractPlayer(p4,false)
        };

        // The five-argument form is used here with false.
        return new Level(nodes, roads, players,null,false);
    }

    /**
     * Twelve nodes around the edge of a rectangle, with no interior node. Every node has a third
     * value of 1. Each side forms its own chain of three. The chains are not joined corner to
     * corner and meet only through the six crossing roads.
     */
    private static Level generateLVLQuadrat () {
        Color am = Colors.VALUE[0];
        Color p1 = Colors.VALUE[1];
        Color p2 = Colors.VALUE[2];
        Color p3 = Colors.VALUE[3];
        Color p4 = Colors.VALUE[4];

        // p3 sits on the left side at node 0, p1 on the bottom at node 4, p2 on the top at node 7,
        // and p4 on the right at node 11.
        AbstractNode[] nodes = {
                new AbstractNode(new Vector2(440,370),0,1,0, p3),   //0
                new AbstractNode(new Vector2(440,540),0,1,0, am),   //1
                new AbstractNode(new Vector2(440,710),0,1,0, am),   //2
                new AbstractNode(new Vector2(635,200),0,1,0, am),   //3
                new AbstractNode(new Vector2(635,880),0,1,0, p1),   //4
                new AbstractNode(new Vector2(830,200),0,1,0, am),   //5
                new AbstractNode(new Vector2(830,880),0,1,0, am),   //6
                new AbstractNode(new Vector2(1025,200),0,1,0, p2),  //7
                new AbstractNode(new Vector2(1025,880),0,1,0, am),  //8
                new AbstractNode(new Vector2(1220,370),0,1,0, am),  //9
                new AbstractNode(new Vector2(1220,540),0,1,0, am),  //10
                new AbstractNode(new Vector2(1220,710),0,1,0, p4),  //11
        };

        // The first six roads cross the interior. The last eight form the four side chains: 0-1-2,
        // 3-5-7, 9-10-11 and 4-6-8. Each player node has exactly two roads, one along its side and
        // one crossing; for example, node 4 links to 6 and 9.
        AbstractRoad[] roads = {
                //0-4
                new AbstractRoad(nodes[1],nodes[10]),
                new AbstractRoad(nodes[5],nodes[6]),
                new AbstractRoad(nodes[2],nodes[7]),
                new AbstractRoad(nodes[4],nodes[9]),
                new AbstractRoad(nodes[0],nodes[8]),

                //5-9
                new AbstractRoad(nodes[3],nodes[11]),
                new AbstractRoad(nodes[0],nodes[1]),
                new AbstractRoad(nodes[1],nodes[2]),
                new AbstractRoad(nodes[3],nodes[5]),
                new AbstractRoad(nodes[5],nodes[7]),

                //10-13
                new AbstractRoad(nodes[9],nodes[10]),
                new AbstractRoad(nodes[10],nodes[11]),
                new AbstractRoad(nodes[4],nodes[6]),
                new AbstractRoad(nodes[6],nodes[8]),




        };

        // The list order is p1 to p4.
        AbstractPlayer[] players = {
                new AbstractPlayer(p1,true),
                new AbstractPlayer(p2,false),
                new AbstractPlayer(p3,false),
                new AbstractPlayer(p4,false)
        };

        return new Level(nodes, roads, players);
    }

    /**
     * Twenty scattered nodes, all with second and fourth values of 0. The players are p1 at node
     * 1, p2 at node 2, p3 at node 7 with a third value of 25, and p4 at node 15. The neutral node
     * 6 also has 20.
     */
    private static Level generateLVLRandomP4_03_03 () {
        Color am = Colors.VALUE[0];
        Color p1 = Colors.VALUE[1];
        Color p2 = Colors.VALUE[2];
        Color p3 = Colors.VALUE[3];
        Color p4 = Colors.VALUE[4];

        // The coordinates are literals. Nodes 1, 2, 6 and 15 have a third value of 20, nodes 8 and
        // 13 have 15, and the rest have 10, except p3's node 7.
        AbstractNode[] nodes = {
                new AbstractNode(new Vector2(774,802),0,10,0, am),
                new AbstractNode(new Vector2(741,428),0,20,0, p1),
                new AbstractNode(new Vector2(203,446),0,20,0, p2),
                new AbstractNode(new Vector2(1546,686),0,10,0, am),
                new AbstractNode(new Vector2(1041,421),0,10,0, am),
                new AbstractNode(new Vector2(1292,453),0,10,0, am),
                new AbstractNode(new Vector2(1603,442),0,20,0, am),
                new AbstractNode(new Vector2(1307,870),0,25,0, p3),
                new AbstractNode(new Vector2(81,779),0,15,0, am),
                new AbstractNode(new Vector2(615,634),0,10,0, am),
                new AbstractNode(new Vector2(989,853),0,10,0, am),
                new AbstractNode(new Vector2(536,275),0,10,0, am),
                new AbstractNode(new Vector2(101,245),0,10,0, am),
                new AbstractNode(new Vector2(1153,623),0,15,0, am),
                new AbstractNode(new Vector2(361,637),0,10,0, am),
                new AbstractNode(new Vector2(1237,220),0,20,0, p4),
                new AbstractNode(new Vector2(284,847),0,10,0, am),
                new AbstractNode(new Vector2(850,613),0,10,0, am),
                new AbstractNode(new Vector2(324,278),0,10,0, am),
                new AbstractNode(new Vector2(542,853),0,10,0, am)
        };

        // Roads 0 to 17 form one chain from node 0 to node 10 that passes through 19 of the 20
        // nodes. The only node it skips is 12, which attaches through roads 18-12 and 2-12. The
        // later roads add shortcuts, for 29 roads in all.
        AbstractRoad[] roads = {
                new AbstractRoad(nodes[0],nodes[17]),//0
                new AbstractRoad(nodes[17],nodes[1]),
                new AbstractRoad(nodes[1],nodes[9]),
                new AbstractRoad(nodes[9],nodes[19]),
                new AbstractRoad(nodes[19],nodes[16]),
                new AbstractRoad(nodes[16],nodes[8]),
                new AbstractRoad(nodes[8],nodes[14]),
                new AbstractRoad(nodes[14],nodes[2]),
                new AbstractRoad(nodes[2],nodes[18]),
                new AbstractRoad(nodes[18],nodes[11]),
                new AbstractRoad(nodes[11],nodes[4]),
                new AbstractRoad(nodes[4],nodes[13]),
                new AbstractRoad(nodes[13],nodes[5]),
                new AbstractRoad(nodes[5],nodes[15]),
                new AbstractRoad(nodes[15],nodes[6]),
                new AbstractRoad(nodes[6],nodes[3]),
                new AbstractRoad(nodes[3],nodes[7]),
                new AbstractRoad(nodes[7],nodes[10]),
                new AbstractRoad(nodes[18],nodes[12]),  //18
                new AbstractRoad(nodes[17],nodes[9]),
                new AbstractRoad(nodes[7],nodes[13]),
                new AbstractRoad(nodes[5],nodes[4]),
                new AbstractRoad(nodes[15],nodes[4]),
                new AbstractRoad(nodes[19],nodes[0]),
                new AbstractRoad(nodes[10],nodes[0]),
                new AbstractRoad(nodes[2],nodes[12]),
                new AbstractRoad(nodes[8],nodes[2]),
                new AbstractRoad(nodes[13],nodes[10]),   //27
                new AbstractRoad(nodes[14],nodes[16]),

        };
        // The list order is p1 to p4.
        AbstractPlayer[] players = {
                new AbstractPlayer(p1,true),
                new AbstractPlayer(p2,false),
                new AbstractPlayer(p3,false),
                new AbstractPlayer(p4,false)
        };

        // The three-argument Level constructor is used here.
        return new Level(nodes, roads, players);
    }

    /**
     * A 9 by 5 grid with every neighbouring pair joined. The middle column gets a third value of
     * 99 while all others get 5. That column lies between the p1 and p2 starts on the left and the
     * p4 and p3 starts on the right.
     */
    private static Level generateLVLRaster(){
        Color am = Colors.VALUE[0];
        Color p1 = Colors.VALUE[1];
        Color p2 = Colors.VALUE[2];
        Color p3 = Colors.VALUE[3];
        Color p4 = Colors.VALUE[4];

        // There are 45 nodes, stored as index = column*5 + row.
        AbstractNode[] nodes = new AbstractNode[9*5];
        // n is the running write position. It ends at exactly 45, which matches the array size.
        int n=0;

        for (int i = 0; i < 9; ++i){ //x
            for (int j = 0; j < 5; ++j){ //y
                // am is reset for every cell, so only the four matched cells below get a player
                // colour.
                am = Colors.VALUE[0];
                // The starting cells are p1 at (0,0), which is index 0; p2 at (3,4), index 19; p3
                // at (8,4), index 44; and p4 at (5,0), index 25.
                if (i==0&&j==0) am = p1;
                if (i==3&&j==4) am = p2;
                if (i==8&&j==4) am = p3;
                if (i==5&&j==0) am = p4;
                int speed = 0;
                // Despite its name, this value is passed as the node's third constructor value.
                // Column 4 is the one at x=830.
                if (i==4){
                    speed = 99;
                }else {
                    speed = 5;
                }
                // Columns are 195 apart and rows 170 apart. For example, i=4 and j=2 give a node
                // at (830,540) with a third value of 99.
                nodes[n] = new AbstractNode(new Vector2(50+i*195,200+j*170),0,speed,0, am);
                n++;
            }
        }

        // There are 4 vertical roads in each of the 9 columns and 8 horizontal roads in each of
        // the 5 rows, so 36 + 40 = 76 slots, all of which the two loops fill.
        AbstractRoad[] roads = new AbstractRoad[4*9+5*8];
        // n is reused as the road write index and must restart at 0 here.
        n=0;

        for (int i = 0; i < 9; ++i){ //x
            for (int j = 0; j < 4; ++j) { //y
                // This joins each cell to the cell below it in the same column. For example, i=2
                // and j=3 link nodes 13 and 14. j stops at 3 so that j+1 stays inside the column.
                roads[n] = new AbstractRoad(nodes[i*5+j],nodes[i*5+j+1]);
                n++;
            }
        }

        for (int i = 0; i < 5; ++i) { //y
            for (int j = 0; j < 8; ++j){ //x
                // Here i is the row and j the column, linking column j to column j+1. For example,
                // i=1 and j=7 link nodes 36 and 41. j stops at 7, which keeps (j+1)*5+i below 45.
                roads[n]= new AbstractRoad(nodes[j*5+i],nodes[(j+1)*5+i]);
                n++;
            }
        }

        // The players are filled one by one in p1 to p4 order, matching the literal arrays
        // elsewhere.
        AbstractPlayer[] players = new AbstractPlayer[4];
        players[0] = new AbstractPlayer(p1,true);
        players[1] = new AbstractPlayer(p2,false);
        players[2] = new AbstractPlayer(p3,false);
        players[3] = new AbstractPlayer(p4,false);

        return new Level(nodes,roads,players);
    }

    /**
     * A 5 by 5 grid whose 24 roads form a single path that spirals inward from node 0 to the
     * centre node 12. There are no branches or loops, so each node has at most two roads. p2 and
     * p4 sit at the two ends of the path, each with one road.
     */
    private static Level generateLVLZirkel () {
        Color am = Colors.VALUE[0];
        Color p1 = Colors.VALUE[1];
        Color p2 = Colors.VALUE[2];
        Color p3 = Colors.VALUE[3];
        Color p4 = Colors.VALUE[4];

        // The index is column*5 + row, with x = 440 + 195*column and y = 200 + 170*row. Every node
        // has a third value of 1. Only p2's node 0 has a nonzero fourth value, which is 4.
        AbstractNode[] nodes = {
                new AbstractNode(new Vector2(440,200),0,1,4,p2),
                new AbstractNode(new Vector2(440,370),0,1,0,am),
                new AbstractNode(new Vector2(440,540),0,1,0,am),
                new AbstractNode(new Vector2(440,710),0,1,0,am),
                new AbstractNode(new Vector2(440,880),0,1,0,am),
                new AbstractNode(new Vector2(635,200),0,1,0,am),
                new AbstractNode(new Vector2(635,370),0,1,0,p1),
                new AbstractNode(new Vector2(635,540),0,1,0,am),
                new AbstractNode(new Vector2(635,710),0,1,0,am),
                new AbstractNode(new Vector2(635,880),0,1,0,am),
                new AbstractNode(new Vector2(830,200),0,1,0,am),
                new AbstractNode(new Vector2(830,370),0,1,0,am),
                new AbstractNode(new Vector2(830,540),0,1,0,p4),
                new AbstractNode(new Vector2(830,710),0,1,0,am),
                new AbstractNode(new Vector2(830,880),0,1,0,am),
                new AbstractNode(new Vector2(1025,200),0,1,0,am),
                new AbstractNode(new Vector2(1025,370),0,1,0,am),
                new AbstractNode(new Vector2(1025,540),0,1,0,am),
                new AbstractNode(new Vector2(1025,710),0,1,0,am),
                new AbstractNode(new Vector2(1025,880),0,1,0,am),
                new AbstractNode(new Vector2(1220,200),0,1,0,am),
                new AbstractNode(new Vector2(1220,370),0,1,0,am),
                new AbstractNode(new Vector2(1220,540),0,1,0,am),
                new AbstractNode(new Vector2(1220,710),0,1,0,am),
                new AbstractNode(new Vector2(1220,880),0,1,0,p3),
        };

        // Along the path, p2 is at step 0, p3's node 24 at step 8, p1's node 6 at step 16 and p4's
        // node 12 at step 24. The path runs down the left side, along the bottom, up the right
        // side, back along the top, and then inward through 6-7-8, 13-18, 17-16 and 11.
        AbstractRoad[] roads = {
                new AbstractRoad(nodes[0],nodes[1]),
                new AbstractRoad(nodes[1],nodes[2]),
                new AbstractRoad(nodes[2],nodes[3]),
                new AbstractRoad(nodes[3],nodes[4]),
                new AbstractRoad(nodes[4],nodes[9]),
                new AbstractRoad(nodes[9],nodes[14]),
                new AbstractRoad(nodes[14],nodes[19]),
                new AbstractRoad(nodes[19],nodes[24]),
                new AbstractRoad(nodes[24],nodes[23]),
                new AbstractRoad(nodes[23],nodes[22]),
                new AbstractRoad(nodes[22],nodes[21]),
                new AbstractRoad(nodes[21],nodes[20]),
                new AbstractRoad(nodes[20],nodes[15]),
                new AbstractRoad(nodes[15],nodes[10]),
                new AbstractRoad(nodes[10],nodes[5]),
                new AbstractRoad(nodes[5],nodes[6]),
                new AbstractRoad(nodes[6],nodes[7]),
                new AbstractRoad(nodes[7],nodes[8]),
                new AbstractRoad(nodes[8],nodes[13]),
                new AbstractRoad(nodes[13],nodes[18]),
                new AbstractRoad(nodes[18],nodes[17]),
                new AbstractRoad(nodes[17],nodes[16]),
                new AbstractRoad(nodes[16],nodes[11]),
                new AbstractRoad(nodes[11],nodes[12]),
        };

        // The list order is p1 to p4.
        AbstractPlayer[] players = {
                new AbstractPlayer(p1,true),
                new AbstractPlayer(p2,false),
                new AbstractPlayer(p3,false),
                new AbstractPlayer(p4,false)
        };

        return new Level(nodes, roads, players);
    }

    /**
     * Every node starts owned, since no slot-0 colour is declared. p1 holds only node 3, with a
     * third value of 60. p2 holds 11 nodes and p3 holds 7, and p3 uses colour slot 4.
     */
    private static Level generateLVLEroberteWelt () {
        Color p1 = Colors.VALUE[1];
        Color p2 = Colors.VALUE[2];
        Color p3 = Colors.VALUE[4];

        // Second values of 1 or 2 appear only at the p3 nodes 5, 13 and 17. Node 5 also has a
        // fourth value of 2. Every node except node 3 has a third value of 20.
        AbstractNode[] nodes = {
                new AbstractNode(new Vector2(647,630),0,20,0,p2),
                new AbstractNode(new Vector2(212,294),0,20,0,p2),
                new AbstractNode(new Vector2(929,799),0,20, 0,p2), //2

                new AbstractNode(new Vector2(245,763),0,60,1,p1),
                new AbstractNode(new Vector2(1542,825),0,20,0,p3),
                new AbstractNode(new Vector2(1419,537),1,20,2,p3),
                new AbstractNode(new Vector2(522,404),0,20,0,p2),

                new AbstractNode(new Vector2(370,537),0,20,0,p2),
                new AbstractNode(new Vector2(593,873),0,20,0,p2),   //8
                new AbstractNode(new Vector2(1212,589),0,20,0,p3),
                new AbstractNode(new Vector2(822,442),0,20,0,p2),

                new AbstractNode(new Vector2(57,466),0,20,0,p2),

                new AbstractNode(new Vector2(1233,385),0,20,0, p3),
                new AbstractNode(new Vector2(1187,798),2,20,0,p3),//13
                new AbstractNode(new Vector2(1598,357),0,20, 0, p3),
                new AbstractNode(new Vector2(992,233),0,20,0,p2),   //15
                new AbstractNode(new Vector2(629,220),0,20,0,p2),

                new AbstractNode(new Vector2(1410,288),2,20,0,p3),
                new AbstractNode(new Vector2(455,723),0,20,0, p2),
        };

        // There are 31 roads. p1's node 3 touches only the p2 nodes 7, 11 and 18. Only two roads,
        // 2-13 and 17-15, cross between p2 and p3 territory.
        AbstractRoad[] roads = {
                new AbstractRoad(nodes[0],nodes[18]),
                new AbstractRoad(nodes[18],nodes[8]),
                new AbstractRoad(nodes[8],nodes[2]),
                new AbstractRoad(nodes[2],nodes[13]),
                new AbstractRoad(nodes[13],nodes[9]),
                new AbstractRoad(nodes[9],nodes[12]),
                new AbstractRoad(nodes[12],nodes[17]),
                new AbstractRoad(nodes[17],nodes[14]),
                new AbstractRoad(nodes[14],nodes[5]),
                new AbstractRoad(nodes[5],nodes[4]),

                new AbstractRoad(nodes[17],nodes[15]),
                new AbstractRoad(nodes[15],nodes[10]),
                new AbstractRoad(nodes[10],nodes[16]),
                new AbstractRoad(nodes[16],nodes[6]),
                new AbstractRoad(nodes[6],nodes[7]),
                new AbstractRoad(nodes[7],nodes[3]),
                new AbstractRoad(nodes[3],nodes[11]),
                new AbstractRoad(nodes[11],nodes[1]),
                new AbstractRoad(nodes[1],nodes[7]),

                new AbstractRoad(nodes[9],nodes[5]),
                new AbstractRoad(nodes[14],nodes[12]),
                new AbstractRoad(nodes[13],nodes[5]),
                new AbstractRoad(nodes[4],nodes[13]),

                new AbstractRoad(nodes[8],nodes[0]),
                new AbstractRoad(nodes[7],nodes[18]),
                new AbstractRoad(nodes[16],nodes[15]),   //25
                new AbstractRoad(nodes[18],nodes[3]),
                new AbstractRoad(nodes[0],nodes[10]),
                new AbstractRoad(nodes[6],nodes[0]),
                new AbstractRoad(nodes[12],nodes[5]),
                new AbstractRoad(nodes[2],nodes[0]),    //30

            };


        // Three players, with the third built from colour slot 4, the same value stored in p3
        // above.
        AbstractPlayer[] players = {
                new AbstractPlayer(p1,true),
                new AbstractPlayer(p2,false),
                new AbstractPlayer(p3,false)
        };

        // The five-argument form is used here with true, as in generateLVL4Territories2.
        return new Level(nodes, roads, players,null,true);
    }

    /**
     * Twenty nodes, eight of them neutral. p1 holds only node 18, with a third value of 60 and a
     * fourth value of 1. p2 holds only node 3. p3 and p4 each start with five nodes.
     */
    private static Level generateLVLEroberteWelt2 () {
        Color am = Colors.VALUE[0];
        Color p1 = Colors.VALUE[1];
        Color p2 = Colors.VALUE[2];
        Color p3 = Colors.VALUE[3];
        Color p4 = Colors.VALUE[4];

        // p3 owns nodes 4, 11, 12, 16 and 19, and p4 owns 2, 6, 7, 8 and 13. The neutral nodes 1
        // and 15 have the lowest third value, 5.
        AbstractNode[] nodes = {
                new AbstractNode(new Vector2(635,788),0,15,0, am),
                new AbstractNode(new Vector2(1013,515),0,5,0, am),
                new AbstractNode(new Vector2(1198,234),0,20,0,p4),
                new AbstractNode(new Vector2(1309,803),0,15,0,p2),
                new AbstractNode(new Vector2(84,233),0,15, 0,p3),
                new AbstractNode(new Vector2(802,291),0,10,0,am),
                new AbstractNode(new Vector2(1472,483),0,15,0,p4),
                new AbstractNode(new Vector2(1589,703),0,10,0,p4),
                new AbstractNode(new Vector2(1540,227),0,15,0, p4),
                new AbstractNode(new Vector2(611,476),0,15,0, am),
                new AbstractNode(new Vector2(335,783),0,15,0, am),
                new AbstractNode(new Vector2(94,591),0,10,0, p3),
                new AbstractNode(new Vector2(352,573),0,15,0, p3),
                new AbstractNode(new Vector2(1258,466),0,20,0, p4),
                new AbstractNode(new Vector2(814,691),0,15,0, am), //14
                new AbstractNode(new Vector2(1096,748),0,5,0,am),
                new AbstractNode(new Vector2(391,325),0,5,0,p3),
                new AbstractNode(new Vector2(1003,314),0,20,0, am),
                new AbstractNode(new Vector2(82,816),0,60,1,p1),
                new AbstractNode(new Vector2(581,233),0,15,0,p3),

        };

        // There are 29 roads. p1's node 18 links only to 10 and 11. p2's single node 3 links to 7,
        // 13, 15 and 6, and three of those belong to p4.
        AbstractRoad[] roads = {
                new AbstractRoad(nodes[0],nodes[14]),
                new AbstractRoad(nodes[14],nodes[1]),
                new AbstractRoad(nodes[1],nodes[17]),
                new AbstractRoad(nodes[17],nodes[5]),
                new AbstractRoad(nodes[5],nodes[19]),
                new AbstractRoad(nodes[19],nodes[16]),
                new AbstractRoad(nodes[16],nodes[12]),
                new AbstractRoad(nodes[12],nodes[10]),
                new AbstractRoad(nodes[10],nodes[18]),
                new AbstractRoad(nodes[18],nodes[11]),
                new AbstractRoad(nodes[11],nodes[4]),

                new AbstractRoad(nodes[10],nodes[9]),
                new AbstractRoad(nodes[19],nodes[2]),
                new AbstractRoad(nodes[2],nodes[13]),
                new AbstractRoad(nodes[13],nodes[6]),
                new AbstractRoad(nodes[6],nodes[7]),
                new AbstractRoad(nodes[7],nodes[3]),
                new AbstractRoad(nodes[3],nodes[15]),
                new AbstractRoad(nodes[7],nodes[8]),
                new AbstractRoad(nodes[3],nodes[13]),

                new AbstractRoad(nodes[1],nodes[15]),
                new AbstractRoad(nodes[13],nodes[1]),
                new AbstractRoad(nodes[5],nodes[9]),
                new AbstractRoad(nodes[8],nodes[6]),
                new AbstractRoad(nodes[14],nodes[15]),
                new AbstractRoad(nodes[12],nodes[11]),
                new AbstractRoad(nodes[9],nodes[19]),   //26
                new AbstractRoad(nodes[10],nodes[0]),
                new AbstractRoad(nodes[6],nodes[3]),

        };


        // The list order is p1 to p4.
        AbstractPlayer[] players = {
                new AbstractPlayer(p1,true),
                new AbstractPlayer(p2,false),
                new AbstractPlayer(p3,false),
                new AbstractPlayer(p4,false)
        };

        return new Level(nodes, roads, players,null,false);
    }

    /**
     * Builds all fifteen maps on every call, so callers get fresh Level objects each time. It
     * reads no instance state. The order here, not the declaration order, decides each level's
     * index: Rechteck2 is at 0 and EroberteWelt is at 14. Inserting or moving an entry shifts the
     * index of every level after it.
     */
    Level[] getAllLevels () {
        return new Level[] {
                generateLVLRechteck2(),
                generateLVLAttackerWelt(),
                generateLVL4Territories2(),
                generateLVLZirkel(),
                generateLVLEroberteWelt2(),
                generateLVL4Territories3(),
                generateLVLRaster(),
                generateLVL8Felder(),
                generateLVLKristall(),
                generateLVLKing(),
                generateLVLJederMitJedem(),
                generateLVL3Linien(),
                generateLVLQuadrat(),
                generateLVLRandomP4_03_03(),
                generateLVLEroberteWelt(),
        };
    }

}
