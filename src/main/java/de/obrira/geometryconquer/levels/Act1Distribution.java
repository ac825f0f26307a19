/*
 * Defines fifteen hand-placed maps as graphs. Each private static generator works in three steps.
 * It fills a node array with positions, three ints and a colour. It then builds roads from pairs
 * of entries in that array, builds a player list, and passes all three to a Level. Roads receive
 * the node objects looked up by index, so the nodes must exist first and their order fixes every
 * connection. A node coloured Colors.VALUE[k] for k from 1 to 4 shares that colour with a player
 * entry, and no player is ever given Colors.VALUE[0]. getLevels calls each generator once and
 * keeps no state between calls.
 */
package de.obrira.geometryconquer.levels;

import com.badlogic.gdx.math.Vector2;

import de.obrira.geometryconquer.helper.Colors;
import de.obrira.geometryconquer.helper.Language;

/**
 * The class has no fields, and every level comes from a parameterless static method. Node
 * coordinates across all maps stay between 51 and 1660 on x and between 200 and 914 on y.
 */
class Act1Distribution extends Act {

    /**
     * Builds a two-player map of 21 nodes and 24 roads with two facing stars: node 3, coloured for
     * the first player, and node 15, the only neighbour of the second player's node 16. Every
     * route from the left block (nodes 0 to 8) to the right block (10 to 18) passes node 9 and
     * then node 10, 11 or 12.
     */
    private static Level generateLVL2Quadrate() {
        // The ROW labels group nodes by x: 200, 400 and 600 for rows 1 to 3, 850 for row 4 and
        // 1100 for row 5. Rows 6 to 8 share x 1300 and 1500 and split by y (350, 550, 750). Node
        // 16 alone passes 3 and 10 as its first two ints, node 15 alone passes 1, 5, 1, and the
        // MID pair 19 and 20 are the only nodes with 2 as the last int.
        AbstractNode[] nodes = {
            // ROW 1
            new AbstractNode(new Vector2(200, 550), 0, 5, 0, Colors.VALUE[0]),//0
            new AbstractNode(new Vector2(200, 350), 0, 5, 0, Colors.VALUE[0]),//1
            new AbstractNode(new Vector2(200, 750), 0, 5, 0, Colors.VALUE[0]),//2
            
            // ROW 2
            new AbstractNode(new Vector2(400, 550), 0, 5, 0, Colors.VALUE[1]),//3
            new AbstractNode(new Vector2(400, 750), 0, 5, 0, Colors.VALUE[0]),//4
            new AbstractNode(new Vector2(400, 350), 0, 5, 0, Colors.VALUE[0]),//5
            
            // ROW 3
            new AbstractNode(new Vector2(600, 750), 0, 5, 0, Colors.VALUE[0]),//6
            new AbstractNode(new Vector2(600, 550), 0, 5, 0, Colors.VALUE[0]),//7
            new AbstractNode(new Vector2(600, 350), 0, 5, 0, Colors.VALUE[0]),//8
            
            // ROW 4
            new AbstractNode(new Vector2(850, 550), 0, 5, 0, Colors.VALUE[0]),//9
            
            //ROW 5 
            new AbstractNode(new Vector2(1100,550), 0, 5, 0, Colors.VALUE[0]),//10
            new AbstractNode(new Vector2(1100,750), 0, 5, 0, Colors.VALUE[0]),//11
            new AbstractNode(new Vector2(1100,350), 0, 5, 0, Colors.VALUE[0]),//12
            
             //ROW 6
             new AbstractNode(new Vector2(1300,350), 0, 5, 0, Colors.VALUE[0]),//13
             new AbstractNode(new Vector2(1500,350), 0, 5, 0, Colors.VALUE[0]),//14
             
             //ROW 7
             new AbstractNode(new Vector2(1300,550), 1, 5, 1, Colors.VALUE[0]),//15
             new AbstractNode(new Vector2(1500,550), 3, 10, 0, Colors.VALUE[2]),//16
             
             //ROW 8
             new AbstractNode(new Vector2(1300,750), 0, 5, 0, Colors.VALUE[0]),//17
             new AbstractNode(new Vector2(1500,750), 0, 5, 0, Colors.VALUE[0]),//18
             
             //MID
            new AbstractNode(new Vector2(850,750), 0, 5, 2, Colors.VALUE[0]),//19
            new AbstractNode(new Vector2(850,350), 0, 5, 2, Colors.VALUE[0])//20
        };

        // Nodes 0, 1, 2, 4, 5, 13, 14, 16, 17, 18, 19 and 20 each get exactly one road and so are
        // dead ends. Inserting or reordering entries in the node array above changes which nodes
        // these roads join, because each road receives the object found at that index.
        AbstractRoad[] roads = {
            new AbstractRoad(nodes[3], nodes[1]),//0 
            new AbstractRoad(nodes[3], nodes[5]),//1
            new AbstractRoad(nodes[3], nodes[8]),//2
            new AbstractRoad(nodes[3], nodes[7]),//3
            new AbstractRoad(nodes[3], nodes[6]),//4
            new AbstractRoad(nodes[3], nodes[4]),//5
            new AbstractRoad(nodes[3], nodes[2]),//6
            new AbstractRoad(nodes[3], nodes[0]),//7
            
            new AbstractRoad(nodes[7], nodes[9]),//8
            new AbstractRoad(nodes[9], nodes[10]),//9
            new AbstractRoad(nodes[10], nodes[15]),//10
            
            new AbstractRoad(nodes[15], nodes[12]),//11
            new AbstractRoad(nodes[15], nodes[13]),//12
            new AbstractRoad(nodes[15], nodes[14]),//13
            new AbstractRoad(nodes[15], nodes[16]),//14
            new AbstractRoad(nodes[15], nodes[18]),//15
            new AbstractRoad(nodes[15], nodes[17]),//16
            new AbstractRoad(nodes[15], nodes[11]),//17
            
            new AbstractRoad(nodes[11], nodes[9]),//18
            
            //from center
            new AbstractRoad(nodes[8], nodes[9]),//19
            new AbstractRoad(nodes[9], nodes[12]),//20
            new AbstractRoad(nodes[9], nodes[6]),//21
            new AbstractRoad(nodes[9], nodes[20]),//22
            new AbstractRoad(nodes[9], nodes[19])//23
        };
        
        // Only the first entry is passed true. Its colour Colors.VALUE[1] is the one node 3
        // carries, and the second entry's Colors.VALUE[2] is the one node 16 carries.
        AbstractPlayer[] players = {
            new AbstractPlayer(Colors.VALUE[1], true),
            new AbstractPlayer(Colors.VALUE[2], false)
        };
        
        // Five-argument constructor with null where generateLVLSupportTut passes its help array,
        // followed by false.
        return new Level(nodes, roads, players, /*help*/ null, false);
    }
    
    /**
     * Smallest map here: 7 nodes and 11 roads for two players. Node 2 has a road to each of the
     * other six nodes. Each start node (4 for the first player, 6 for the second) has exactly two
     * roads, one of them straight to node 2.
     */
    private static Level generateLVLAuto() {
        // Coordinates are irregular, and the array index says nothing about position. Node 2 is
        // the only node with a non-zero first int (1), and it passes 15 as its second.
        AbstractNode[] nodes = {
            new AbstractNode(new Vector2(1096, 638), 0, 5, 0, Colors.VALUE[0]),//0
            new AbstractNode(new Vector2(517, 394), 0, 5, 0, Colors.VALUE[0]),//1
            new AbstractNode(new Vector2(1004, 288), 1, 15, 0, Colors.VALUE[0]),//2
            new AbstractNode(new Vector2(815, 459), 0, 5, 0, Colors.VALUE[0]),//3
            new AbstractNode(new Vector2(219, 275), 0, 5, 0, Colors.VALUE[1]),//4
            new AbstractNode(new Vector2(1305, 557), 0, 10, 0, Colors.VALUE[0]),//5
            new AbstractNode(new Vector2(1426, 332), 0, 5, 0, Colors.VALUE[2])//6
        };

        // Roads 0 to 5 chain 0-5-6-2-3-1-4 through all seven nodes. Roads 6 to 10 add five
        // shortcuts, four of which end at node 2 (5-2, 2-0, 4-2, 1-2).
        AbstractRoad[] roads = {
            new AbstractRoad(nodes[0], nodes[5]), 
            new AbstractRoad(nodes[5], nodes[6]),
            new AbstractRoad(nodes[6], nodes[2]),
            new AbstractRoad(nodes[2], nodes[3]),
            new AbstractRoad(nodes[3], nodes[1]),
            new AbstractRoad(nodes[1], nodes[4]),
            new AbstractRoad(nodes[5], nodes[2]),
            new AbstractRoad(nodes[3], nodes[0]),
            new AbstractRoad(nodes[2], nodes[0]),
            new AbstractRoad(nodes[4], nodes[2]),
            new AbstractRoad(nodes[1], nodes[2])
        };
        
        // The first entry, Colors.VALUE[1] with true, matches node 4's colour, and Colors.VALUE[2]
        // matches node 6.
        AbstractPlayer[] players = {
            new AbstractPlayer(Colors.VALUE[1], true),
            new AbstractPlayer(Colors.VALUE[2], false)
        };
        
        // Same null and false arguments as generateLVL2Quadrate.
        return new Level(nodes, roads, players, /*help*/ null, false);
    }
    
    /**
     * Builds a three-player map of 25 nodes and 30 roads. The nodes sit on a grid of nine columns
     * whose heights run 1, 2, 3, 4, 5, 4, 3, 2, 1. Players use Colors.VALUE[1], [2] and [4], so
     * Colors.VALUE[3] appears nowhere in this level.
     */
    private static Level generateLVLDreieck() {
        // Column k sits at x = 100 + 195k and row j at y = 200 + 170j. For example, node 9 is
        // column 3, row 3: 100 + 585 = 685 and 200 + 510 = 710. Nodes 5 and 21 lie 390 either side
        // of the middle column at x 880, and both pass 15 and 2 as their last two ints. The first
        // player's node 10 is the y 200 cell of that middle column.
        AbstractNode[] nodes = {
            //linkes ende
            new AbstractNode(new Vector2(100,200),0,5,0,Colors.VALUE[0]),//0
            
            //henkel links unten
            new AbstractNode(new Vector2(295,200),0,5,0,Colors.VALUE[0]),//1
            
            //henkel links oben
            new AbstractNode(new Vector2(295,370),0,5,0,Colors.VALUE[0]),//2
            
            //spitze oben (ist auch gleich die verbundene)
            new AbstractNode(new Vector2(490,200),0,5,0,Colors.VALUE[0]),//3
            new AbstractNode(new Vector2(490,370),0,5,0,Colors.VALUE[0]),//4
            new AbstractNode(new Vector2(490,540),0,15,2,Colors.VALUE[2]),//5
            
            //henkel rechts oben
            new AbstractNode(new Vector2(685,200),0,5,0,Colors.VALUE[0]),//6
            new AbstractNode(new Vector2(685,370),0,5,0,Colors.VALUE[0]),//7
            new AbstractNode(new Vector2(685,540),0,5,0,Colors.VALUE[0]),//8
            new AbstractNode(new Vector2(685,710),0,5,0,Colors.VALUE[0]),//9
            
            //henkel rechts unten
            new AbstractNode(new Vector2(880,200),0,15,0,Colors.VALUE[1]),//10
            new AbstractNode(new Vector2(880,370),1,5,0,Colors.VALUE[0]),//11
            new AbstractNode(new Vector2(880,540),0,5,0,Colors.VALUE[0]),//12
            new AbstractNode(new Vector2(880,710),0,5,0,Colors.VALUE[0]),//13
            new AbstractNode(new Vector2(880,880),0,5,0,Colors.VALUE[0]),//14
            
            //ovaler
            new AbstractNode(new Vector2(1075,200),0,5,0,Colors.VALUE[0]),//15
            new AbstractNode(new Vector2(1075,370),0,5,0,Colors.VALUE[0]),//16
            new AbstractNode(new Vector2(1075,540),0,5,0,Colors.VALUE[0]),//17
            new AbstractNode(new Vector2(1075, 710),0,5,0,Colors.VALUE[0]),//18
            
            //spitze unten
            new AbstractNode(new Vector2(1270,200),0,5,0,Colors.VALUE[0]),//19
            new AbstractNode(new Vector2(1270,370),0,5,0,Colors.VALUE[0]),//20
            new AbstractNode(new Vector2(1270,540),0,15,2,Colors.VALUE[4]),//21
            
            //henkel rechts
            new AbstractNode(new Vector2(1465,200),0,5,0,Colors.VALUE[0]),//22
            new AbstractNode(new Vector2(1465, 370), 0, 5, 0, Colors.VALUE[0]),//23
            
            //rechtes ende
            new AbstractNode(new Vector2(1660, 200), 0, 5, 0, Colors.VALUE[0])//24            
        };


        // Each wasserfall chain climbs one row per column up to column 4 and then descends, as in
        // 0, 2, 5, 9, 14, then 18, 21, 23, 24. The next three groups repeat that shape one, two
        // and three rows lower. The y 200 row is joined only as 0-1-3-6 and 15-19-22-24, so node
        // 10 is reached solely by its road to node 11. The roads 10-11 through 13-14 are the only
        // ones running inside a single column.
        AbstractRoad[] roads = {
            //wasserfall links
            new AbstractRoad(nodes[0], nodes[2]),
            new AbstractRoad(nodes[2], nodes[5]),
            new AbstractRoad(nodes[5], nodes[9]),
            new AbstractRoad(nodes[9], nodes[14]),
            new AbstractRoad(nodes[14], nodes[18]),
            new AbstractRoad(nodes[18], nodes[21]),
            new AbstractRoad(nodes[21], nodes[23]),
            new AbstractRoad(nodes[23], nodes[24]),
            
            //wasserfall rechts
            new AbstractRoad(nodes[1], nodes[4]),
            new AbstractRoad(nodes[4], nodes[8]),
            new AbstractRoad(nodes[8], nodes[13]),
            new AbstractRoad(nodes[13], nodes[17]),
            new AbstractRoad(nodes[17], nodes[20]),
            new AbstractRoad(nodes[20], nodes[22]),
            
            new AbstractRoad(nodes[3], nodes[7]),
            new AbstractRoad(nodes[7], nodes[12]),
            new AbstractRoad(nodes[12], nodes[16]),
            new AbstractRoad(nodes[16], nodes[19]),
            
            new AbstractRoad(nodes[6], nodes[11]),
            new AbstractRoad(nodes[11], nodes[15]),
            
            new AbstractRoad(nodes[10], nodes[11]),
            new AbstractRoad(nodes[11], nodes[12]),
            new AbstractRoad(nodes[12], nodes[13]),
            new AbstractRoad(nodes[13], nodes[14]),

            new AbstractRoad(nodes[0], nodes[1]),
            new AbstractRoad(nodes[1], nodes[3]),
            new AbstractRoad(nodes[3], nodes[6]),
            
            new AbstractRoad(nodes[15], nodes[19]),
            new AbstractRoad(nodes[19], nodes[22]),
            
            new AbstractRoad(nodes[22], nodes[24])
        };
        
        // Three players. The third entry's colour Colors.VALUE[4] is the one node 21 carries, and
        // node 5 carries the second entry's Colors.VALUE[2].
        AbstractPlayer[] players = {
            new AbstractPlayer(Colors.VALUE[1], true),
            new AbstractPlayer(Colors.VALUE[2], false),
            new AbstractPlayer(Colors.VALUE[4], false)
        };
        
        // Three-argument constructor, the form used by every map here with three or four players
        // except generateLVLRandomP3_03_01.
        return new Level(nodes, roads, players);
    }

    /**
     * Builds a four-player map of 30 nodes and 50 roads laid out around x 885. Pairs such as 0 and
     * 3 (±150), 28 and 29 (±450) and 12 and 13 (±450) sit at equal distances left and right of
     * that line. The four middle nodes 0 to 3 have no roads among themselves. Start nodes 1 and 2
     * are each joined only to three nodes of one rectangle: 4, 5, 6 at y 914 and 7, 8, 9 at y 214.
     */
    private static Level generateLVLOvalSupporter() {
        // Start nodes are 2 (Colors.VALUE[1]) at y 414 and 1 (Colors.VALUE[3]) at y 714 in the
        // middle, plus 28 (Colors.VALUE[2]) and 29 (Colors.VALUE[4]) at x 435 and 1335. Nodes 0 to
        // 3, 28 and 29 are the only ones passing 1 as the first int. Nodes 0 and 3 alone pass 4 as
        // the last.
        AbstractNode[] nodes = {
            //MITTE
            new AbstractNode(new Vector2(735, 564), 1, 5, 4, Colors.VALUE[0]), //0
            new AbstractNode(new Vector2(885, 714), 1, 10, 0, Colors.VALUE[3]), //1
            new AbstractNode(new Vector2(885, 414), 1, 5, 0, Colors.VALUE[1]), //2
            new AbstractNode(new Vector2(1035, 564), 1, 5, 4, Colors.VALUE[0]), //3
            
            //OBERES RECHTECK
            new AbstractNode(new Vector2(885, 914), 0, 5, 0, Colors.VALUE[0]), //4
            new AbstractNode(new Vector2(1035, 914), 0, 5, 0, Colors.VALUE[0]), //5
            new AbstractNode(new Vector2(735, 914), 0, 5, 0, Colors.VALUE[0]), //6
            
            //UNTERES RECHTECK
            new AbstractNode(new Vector2(735, 214), 0, 5, 0, Colors.VALUE[0]), //7
            new AbstractNode(new Vector2(885, 214), 0, 5, 0, Colors.VALUE[0]), //8
            new AbstractNode(new Vector2(1035, 214), 0, 5, 0, Colors.VALUE[0]), //9
            
            //OBERER LANGGANG
            new AbstractNode(new Vector2(585, 864), 0, 5, 0, Colors.VALUE[0]), //10
            new AbstractNode(new Vector2(1185, 864), 0, 5, 0, Colors.VALUE[0]), //11
            new AbstractNode(new Vector2(435, 764), 0, 10, 0, Colors.VALUE[0]), //12
            new AbstractNode(new Vector2(1335, 764), 0, 10, 0, Colors.VALUE[0]), //13
            
            //UNTERER LANGGANG
            new AbstractNode(new Vector2(585, 264), 0, 5, 0, Colors.VALUE[0]), //14
            new AbstractNode(new Vector2(1185, 264), 0, 5, 0, Colors.VALUE[0]), //15
            new AbstractNode(new Vector2(435, 364), 0, 10, 0, Colors.VALUE[0]), //16
            new AbstractNode(new Vector2(1335, 364), 0, 10, 0, Colors.VALUE[0]), //17
            
            //OVAL
            new AbstractNode(new Vector2(285, 364), 0, 5, 0, Colors.VALUE[0]), //18
            new AbstractNode(new Vector2(1485, 364), 0, 5, 0, Colors.VALUE[0]), //19
            new AbstractNode(new Vector2(135, 414), 0, 5, 0, Colors.VALUE[0]), //20
            new AbstractNode(new Vector2(285, 764), 0, 5, 0, Colors.VALUE[0]), //21
            new AbstractNode(new Vector2(135, 564), 0, 5, 0, Colors.VALUE[0]), //22
            new AbstractNode(new Vector2(135, 714), 0, 5, 0, Colors.VALUE[0]), //23
            new AbstractNode(new Vector2(1485, 764), 0, 5, 0, Colors.VALUE[0]), //24
            new AbstractNode(new Vector2(1635, 714), 0, 5, 0, Colors.VALUE[0]), //25
            new AbstractNode(new Vector2(1635, 414), 0, 5, 0, Colors.VALUE[0]), //26
            new AbstractNode(new Vector2(1635, 564), 0, 5, 0, Colors.VALUE[0]), //27
            
            //RANDNAHE
            new AbstractNode(new Vector2(435, 564), 1, 10, 0, Colors.VALUE[2]), //28
            new AbstractNode(new Vector2(1335, 564), 1, 10, 0, Colors.VALUE[4]) //29
        };

        // 50 roads, numbered 0 to 49 in the trailing comments. Nodes 28 and 29 mirror each other:
        // each is joined to three nodes of its outer side (roads 0 to 5) plus further ring nodes.
        AbstractRoad[] roads = {
            // Supporter Road
            new AbstractRoad(nodes[23], nodes[28]), //0 
            new AbstractRoad(nodes[22], nodes[28]), //1
            new AbstractRoad(nodes[20], nodes[28]), //2
            new AbstractRoad(nodes[29], nodes[25]), //3
            new AbstractRoad(nodes[29], nodes[27]), //4
            new AbstractRoad(nodes[29], nodes[26]), //5
            
            //MITTE
            new AbstractRoad(nodes[1], nodes[6]), //6
            new AbstractRoad(nodes[1], nodes[4]), //7
            new AbstractRoad(nodes[1], nodes[5]), //8
            
            new AbstractRoad(nodes[2], nodes[7]), //9
            new AbstractRoad(nodes[2], nodes[8]), //10
            new AbstractRoad(nodes[2], nodes[9]), //11
            
            new AbstractRoad(nodes[3], nodes[11]), //12
            new AbstractRoad(nodes[3], nodes[15]), //13
            new AbstractRoad(nodes[3], nodes[13]), //14
            new AbstractRoad(nodes[3], nodes[17]), //15
            
            new AbstractRoad(nodes[0], nodes[10]), //16
            new AbstractRoad(nodes[0], nodes[14]), //17
            new AbstractRoad(nodes[0], nodes[16]), //18
            new AbstractRoad(nodes[0], nodes[12]), //19
            
            //RANDNAHE MERGE
            new AbstractRoad(nodes[28], nodes[21]), //20
            new AbstractRoad(nodes[28], nodes[18]), //21
            new AbstractRoad(nodes[28], nodes[16]), //49, mirrors 23
            
            new AbstractRoad(nodes[29], nodes[24]), //22
            new AbstractRoad(nodes[29], nodes[17]), //23
            new AbstractRoad(nodes[29], nodes[19]), //24
            
            //INNEN VERBINDUNGEN
            new AbstractRoad(nodes[18], nodes[16]), //25
            new AbstractRoad(nodes[21], nodes[12]), //26
            
            new AbstractRoad(nodes[10], nodes[6]), //27
            new AbstractRoad(nodes[14], nodes[7]), //28
            new AbstractRoad(nodes[9], nodes[15]), //29
            new AbstractRoad(nodes[16], nodes[14]), //30
            
            new AbstractRoad(nodes[20], nodes[18]), //31
            new AbstractRoad(nodes[22], nodes[20]), //32
            new AbstractRoad(nodes[22], nodes[23]), //33
            new AbstractRoad(nodes[23], nodes[21]), //34
            new AbstractRoad(nodes[12], nodes[10]), //35
            
            //AUSSEN VERBINDUNG OBER UNTER
            new AbstractRoad(nodes[4], nodes[6]), //36
            new AbstractRoad(nodes[4], nodes[5]), //37
            new AbstractRoad(nodes[5], nodes[11]), //38
            new AbstractRoad(nodes[11], nodes[13]), //39
            new AbstractRoad(nodes[13], nodes[24]), //40
            new AbstractRoad(nodes[24], nodes[25]), //41
            new AbstractRoad(nodes[25], nodes[27]), //42
            new AbstractRoad(nodes[27], nodes[26]), //43
            new AbstractRoad(nodes[26], nodes[19]), //44
            new AbstractRoad(nodes[19], nodes[17]), //45
            new AbstractRoad(nodes[17], nodes[15]), //46
            
            //AUSSEN VERBINDUNG ANS RING
            new AbstractRoad(nodes[9], nodes[8]), //47
            new AbstractRoad(nodes[8], nodes[7]) //48
        };
        
        // Four players with Colors.VALUE[1] to [4] in order. The comma after the last entry adds
        // no element, so the array length stays four.
        AbstractPlayer[] players = {
            new AbstractPlayer(Colors.VALUE[1], true),
            new AbstractPlayer(Colors.VALUE[2], false),
            new AbstractPlayer(Colors.VALUE[3], false),
            new AbstractPlayer(Colors.VALUE[4], false),
        };

        // Three-argument constructor, with no help array supplied.
        return new Level(nodes, roads, players);
    }
    
    /**
     * Builds a two-player map of 11 nodes and 19 roads. The first ten roads form one path through
     * every node, 0-4-9-6-8-2-5-7-3-1-10, and roads 10 to 18 are cross links. The second player's
     * start node 4 is the path's second node, and the first player's node 3 is its ninth.
     */
    private static Level generateLVLRandomP2_00A() {
        // Nodes 5 and 6 are the only ones with 1 as the first int. The two start nodes 3 and 4 are
        // the only ones with 10 as the second, and the rest pass 5.
        AbstractNode[] nodes = {
            new AbstractNode(new Vector2(168, 626),0,5,0,Colors.VALUE[0]),//0
            new AbstractNode(new Vector2(1340, 351),0,5,0,Colors.VALUE[0]),//1
            new AbstractNode(new Vector2(815, 760),0,5,0,Colors.VALUE[0]),//2
            new AbstractNode(new Vector2(1535, 751),0,10,0,Colors.VALUE[1]),//3
            new AbstractNode(new Vector2(159, 382),0,10,0,Colors.VALUE[2]),//4
            new AbstractNode(new Vector2(989, 589),1,5,0,Colors.VALUE[0]),//5 CENTER
            new AbstractNode(new Vector2(574, 443),1,5,0,Colors.VALUE[0]),//6
            new AbstractNode(new Vector2(1114, 796),0,5,0,Colors.VALUE[0]),//7
            new AbstractNode(new Vector2(422, 772),0,5,0,Colors.VALUE[0]),//8
            new AbstractNode(new Vector2(522, 233),0,5,0,Colors.VALUE[0]),//9
            new AbstractNode(new Vector2(1078, 222),0,5,0,Colors.VALUE[0])//10
        };
        
        // Node 6 ends up best connected, with five roads (to 9, 8, 4, 10 and 2), while nodes 0 and
        // 1 have only two each. The first player's node 3 gets three: to 7, 1 and the cross link
        // to 5.
        AbstractRoad[] roads = {
            new AbstractRoad(nodes[0], nodes[4]),//0
            new AbstractRoad(nodes[4], nodes[9]),//1
            new AbstractRoad(nodes[9], nodes[6]),//2
            new AbstractRoad(nodes[6], nodes[8]),//3
            new AbstractRoad(nodes[8], nodes[2]),//4
            new AbstractRoad(nodes[2], nodes[5]),//5
            new AbstractRoad(nodes[5], nodes[7]),//6
            new AbstractRoad(nodes[7], nodes[3]),//7
            new AbstractRoad(nodes[3], nodes[1]),//8
            new AbstractRoad(nodes[1], nodes[10]),//9
            
            //MITTE VERBINDUNG
            new AbstractRoad(nodes[2], nodes[7]),//10
            new AbstractRoad(nodes[0], nodes[8]),//11
            new AbstractRoad(nodes[4], nodes[6]),//12
            new AbstractRoad(nodes[8], nodes[4]),//13
            new AbstractRoad(nodes[5], nodes[10]),//14
            new AbstractRoad(nodes[3], nodes[5]),//15
            new AbstractRoad(nodes[10], nodes[6]),//16
            new AbstractRoad(nodes[9], nodes[10]),//17
            new AbstractRoad(nodes[6], nodes[2])//18
        };
        
        // The first entry, Colors.VALUE[1] with true, matches node 3, and Colors.VALUE[2] matches
        // node 4.
        AbstractPlayer[] players = {
            new AbstractPlayer(Colors.VALUE[1], true),
            new AbstractPlayer(Colors.VALUE[2], false)
        };
        
        // Same null and false arguments as the other two-player maps built with the five-argument
        // constructor.
        return new Level(nodes, roads, players, /*help*/ null, false);
    }
    
    /**
     * Builds a two-player map of 14 nodes and 22 roads. The second player's colour is placed on
     * two nodes at opposite sides, 10 at x 82 and 11 at x 1529, while the first player holds node
     * 5 alone.
     */
    private static Level generateLVLRandomP2_01() {
        // Node 1 passes the largest second int here, 20. Nodes 0 and 4 are the only ones with 1 as
        // the first int, and they differ in the last (2 and 1).
        AbstractNode[] nodes = {
            new AbstractNode(new Vector2(508,359),1,10,2,Colors.VALUE[0]),//0
            new AbstractNode(new Vector2(1050,857),0,20,0,Colors.VALUE[0]),//1
            new AbstractNode(new Vector2(282,617),0,5,0,Colors.VALUE[0]),//2
            new AbstractNode(new Vector2(706,704),0,10,0,Colors.VALUE[0]),//3
            new AbstractNode(new Vector2(1345,498),1,5,1,Colors.VALUE[0]),//4
            new AbstractNode(new Vector2(539,852),0,10,0,Colors.VALUE[1]),//5
            new AbstractNode(new Vector2(1392,708),0,5,0,Colors.VALUE[0]),//6
            new AbstractNode(new Vector2(696,243),0,10,0,Colors.VALUE[0]),//7
            new AbstractNode(new Vector2(1082,600),0,10,0,Colors.VALUE[0]),//8
            new AbstractNode(new Vector2(1060,391),0,5,0,Colors.VALUE[0]),//9
            new AbstractNode(new Vector2(82,348),0,5,0,Colors.VALUE[2]),//10
            new AbstractNode(new Vector2(1529,335),0,10,0,Colors.VALUE[2]),//11
            new AbstractNode(new Vector2(1619,584),0,5,0,Colors.VALUE[0]),//12
            new AbstractNode(new Vector2(298,221),0,5,0,Colors.VALUE[0])//13
        };
        
        // Roads 0 to 12 form a tree over all 14 nodes: the path 0-7-9-8-1-6-4-11-12 plus a branch
        // 1-3-5-2-10-13 from node 1. Roads 13 to 21 close loops. For example, road 13 (7-13) joins
        // the path's second node to the branch's last.
        AbstractRoad[] roads = {
            new AbstractRoad(nodes[0], nodes[7]),//0
            new AbstractRoad(nodes[7], nodes[9]),//1
            new AbstractRoad(nodes[9], nodes[8]),//2
            new AbstractRoad(nodes[8], nodes[1]),//3
            new AbstractRoad(nodes[1], nodes[6]),//4
            new AbstractRoad(nodes[6], nodes[4]),//5
            new AbstractRoad(nodes[4], nodes[11]),//6
            new AbstractRoad(nodes[11], nodes[12]),//7
            new AbstractRoad(nodes[1], nodes[3]),//8
            new AbstractRoad(nodes[3], nodes[5]),//9
            new AbstractRoad(nodes[5], nodes[2]),//10
            new AbstractRoad(nodes[2], nodes[10]),//11
            new AbstractRoad(nodes[10], nodes[13]),//12
            
            //MITTE
            new AbstractRoad(nodes[7], nodes[13]),//13
            new AbstractRoad(nodes[10], nodes[0]),//14
            new AbstractRoad(nodes[1], nodes[4]),//15
            new AbstractRoad(nodes[2], nodes[0]),//16
            new AbstractRoad(nodes[11], nodes[6]),//17
            new AbstractRoad(nodes[12], nodes[6]),//18
            new AbstractRoad(nodes[9], nodes[4]),//19
            new AbstractRoad(nodes[8], nodes[4]),//20
            new AbstractRoad(nodes[5], nodes[0])//21
        };
        
        // Only the first entry is passed true. Its colour Colors.VALUE[1] matches node 5, and
        // Colors.VALUE[2] matches nodes 10 and 11.
        AbstractPlayer[] players = {
            new AbstractPlayer(Colors.VALUE[1], true),
            new AbstractPlayer(Colors.VALUE[2], false)
        };
        
        // Five-argument constructor with null and false, as in generateLVLRandomP2_00A.
        return new Level(nodes, roads, players, /*help*/ null, false);
    }
    
    /**
     * Builds a three-player map of 15 nodes and 23 roads. Roads 0 to 13 run one path through all
     * nodes: 0-3-9-12-6-4-1-13-2-10-11-5-14-7-8. The three start nodes 1, 9 and 14 each pass 15 as
     * the second int.
     */
    private static Level generateLVLRandomP3_00() {
        // Colors.VALUE[1], [2] and [3] go to nodes 1, 9 and 14. Node 0 passes the largest second
        // int, 20. Nodes 3 and 10 are the only ones with 1 as the first int.
        AbstractNode[] nodes = {
            new AbstractNode(new Vector2(1310, 879),0,20,0,Colors.VALUE[0]),//0
            new AbstractNode(new Vector2(829, 746),0,15,0,Colors.VALUE[1]),//1
            new AbstractNode(new Vector2(452, 667),0,10,0,Colors.VALUE[0]),//2
            new AbstractNode(new Vector2(1329, 670),1,10,0,Colors.VALUE[0]),//3
            new AbstractNode(new Vector2(1051, 573),0,5,0,Colors.VALUE[0]),//4
            new AbstractNode(new Vector2(378, 412),0,10,0,Colors.VALUE[0]),//5
            new AbstractNode(new Vector2(1436, 307),0,5,0,Colors.VALUE[0]),//6
            new AbstractNode(new Vector2(62, 520),0,5,0,Colors.VALUE[0]),//7
            new AbstractNode(new Vector2(66, 796),0,15,0,Colors.VALUE[0]),//8
            new AbstractNode(new Vector2(1575, 646),0,15,0,Colors.VALUE[2]),//9
            new AbstractNode(new Vector2(641, 583),1,10,0,Colors.VALUE[0]),//10
            new AbstractNode(new Vector2(725, 364),0,5,0,Colors.VALUE[0]),//11
            new AbstractNode(new Vector2(1613, 409),0,5,0,Colors.VALUE[0]),//12
            new AbstractNode(new Vector2(651, 863),0,10,0,Colors.VALUE[0]),//13
            new AbstractNode(new Vector2(174, 324),0,15,0,Colors.VALUE[3])//14
        };
        
        // Roads 14 to 22 add nine cross links. Node 3 gains roads to 4, 6 and 12 on top of its
        // path roads to 0 and 9, giving it five in all.
        AbstractRoad[] roads = {
            new AbstractRoad(nodes[0], nodes[3]),//0
            new AbstractRoad(nodes[3], nodes[9]),//1
            new AbstractRoad(nodes[9], nodes[12]),//2
            new AbstractRoad(nodes[12], nodes[6]),//3
            new AbstractRoad(nodes[6], nodes[4]),//4
            new AbstractRoad(nodes[4], nodes[1]),//5
            new AbstractRoad(nodes[1], nodes[13]),//6
            new AbstractRoad(nodes[13], nodes[2]),//7
            new AbstractRoad(nodes[2], nodes[10]),//8
            new AbstractRoad(nodes[10], nodes[11]),//9
            new AbstractRoad(nodes[11], nodes[5]),//10
            new AbstractRoad(nodes[5], nodes[14]),//11
            new AbstractRoad(nodes[14], nodes[7]),//12
            new AbstractRoad(nodes[7], nodes[8]),//13
            
            //VERBINDUNGEN UND SONSTIGES ZEUG
            new AbstractRoad(nodes[2], nodes[5]),//14
            new AbstractRoad(nodes[4], nodes[3]),//15
            new AbstractRoad(nodes[8], nodes[2]),//16
            new AbstractRoad(nodes[1], nodes[10]),//17
            new AbstractRoad(nodes[3], nodes[6]),//18
            new AbstractRoad(nodes[9], nodes[0]),//19
            new AbstractRoad(nodes[12], nodes[3]),//20
            new AbstractRoad(nodes[10], nodes[13]),//21
            new AbstractRoad(nodes[6], nodes[11])//22
        };
        
        // Three players. Their colours Colors.VALUE[1], [2] and [3] match nodes 1, 9 and 14 in
        // turn.
        AbstractPlayer[] players = {
            new AbstractPlayer(Colors.VALUE[1], true),
            new AbstractPlayer(Colors.VALUE[2], false),
            new AbstractPlayer(Colors.VALUE[3], false)
        };
        
        // Three-argument constructor, with no help array supplied.
        return new Level(nodes, roads, players);
    }
    
    /**
     * Builds a three-player map of 20 nodes and 29 roads. The first player starts with one node
     * (10) and each other player with three: Colors.VALUE[2] on 5, 6 and 13, and Colors.VALUE[3]
     * on 7, 9 and 11.
     */
    private static Level generateLVLRandomP3_03_01() {
        // Node 10 passes 30 as the second int, the largest in this map. Node 7 is the only node
        // with 1 as the first int and the only one with 2 as the last. The Colors.VALUE[2] nodes
        // 5, 6 and 13 are the only ones with 1 as the last.
        AbstractNode[] nodes = {
            //oben rechts ecke
            new AbstractNode(new Vector2(1341,311),0,5,0,Colors.VALUE[0]),//0
            
            //oben links ecke seperiert von 0  
            new AbstractNode(new Vector2(444,467),0,10,0,Colors.VALUE[0]),//1
            new AbstractNode(new Vector2(1437,851),0,10,0,Colors.VALUE[0]),//2
            
            //links ecke
            new AbstractNode(new Vector2(1045,319),0,10,0,Colors.VALUE[0]),//3
            
            new AbstractNode(new Vector2(568,795),0,10,0,Colors.VALUE[0]),//4
            
            //unten links ecke
            new AbstractNode(new Vector2(333,876),0,10,1,Colors.VALUE[2]),//5
            
            //ganz links ecke seperiert von 5
            new AbstractNode(new Vector2(189,339),0,10,1,Colors.VALUE[2]),//6
            
            //mitte
            new AbstractNode(new Vector2(797,660),1,20,2,Colors.VALUE[3]),//7
            
            //oben 
            new AbstractNode(new Vector2(602,243),0,10,0,Colors.VALUE[0]),//8
            
            //ganz oben seperiert von 8
            new AbstractNode(new Vector2(865,455),0,15,0,Colors.VALUE[3]),//9
            
            new AbstractNode(new Vector2(1482,469),0,30,0,Colors.VALUE[1]),//10
            
            //mid
            new AbstractNode(new Vector2(1013,793),0,20,0,Colors.VALUE[3]),//11
            
            //mid
            new AbstractNode(new Vector2(1055,586),0,10,0,Colors.VALUE[0]),//12
            
            //seperiert von 5
            new AbstractNode(new Vector2(145,714),0,20,1,Colors.VALUE[2]),//13
            
            //mid
            new AbstractNode(new Vector2(1299,683),0,10,0,Colors.VALUE[0]),//14
            
            //seperiert von mitte
            new AbstractNode(new Vector2(1595,636),0,10,0,Colors.VALUE[0]),//15
            
            //ecke rechts
            new AbstractNode(new Vector2(1572,290),0,10,0,Colors.VALUE[0]),//16
            
            //mid
            new AbstractNode(new Vector2(1226,478),0,10,0,Colors.VALUE[0]),//17
            
            //mid gegen links
            new AbstractNode(new Vector2(660,446),0,10,0,Colors.VALUE[0]),//18
            
            new AbstractNode(new Vector2(792,870),0,10,0,Colors.VALUE[0])//19
        };
        
        // Roads 0 to 18 span all 20 nodes without a loop: the path
        // 0-17-12-11-19-7-9-18-8-1-6-13-5-4, a spur 8-3, and a branch 19-2-14-10-16-15. Roads 19
        // to 28 add ten cross links. For example, road 20 (0-10) lets node 10 reach node 0 in one
        // step instead of through 14, 2, 19, 11, 12 and 17.
        AbstractRoad[] roads = {
            new AbstractRoad(nodes[0], nodes[17]),//0
            new AbstractRoad(nodes[17], nodes[12]),//1
            new AbstractRoad(nodes[12], nodes[11]),//2
            new AbstractRoad(nodes[11], nodes[19]),//3
            new AbstractRoad(nodes[19], nodes[7]),//4
            new AbstractRoad(nodes[7], nodes[9]),//5
            new AbstractRoad(nodes[9], nodes[18]),//6
            new AbstractRoad(nodes[18], nodes[8]),//7
            new AbstractRoad(nodes[8], nodes[1]),//8
            new AbstractRoad(nodes[1], nodes[6]),//9
            new AbstractRoad(nodes[6], nodes[13]),//10
            new AbstractRoad(nodes[13], nodes[5]),//11
            new AbstractRoad(nodes[5], nodes[4]),//12
            new AbstractRoad(nodes[8], nodes[3]),//13
            new AbstractRoad(nodes[19], nodes[2]),//14
            new AbstractRoad(nodes[2], nodes[14]),//15
            new AbstractRoad(nodes[14], nodes[10]),//16
            new AbstractRoad(nodes[10], nodes[16]),//17
            new AbstractRoad(nodes[16], nodes[15]),//18
            
            //VERBINDUNGEN
            new AbstractRoad(nodes[11], nodes[7]),//19
            new AbstractRoad(nodes[0], nodes[10]),//20
            new AbstractRoad(nodes[19], nodes[4]),//21
            new AbstractRoad(nodes[18], nodes[1]),//22
            new AbstractRoad(nodes[3], nodes[9]),//23
            new AbstractRoad(nodes[8], nodes[9]),//24
            new AbstractRoad(nodes[1], nodes[4]),//25
            new AbstractRoad(nodes[10], nodes[15]),//26
            new AbstractRoad(nodes[7], nodes[18]),//27
            new AbstractRoad(nodes[12], nodes[9])//28
        };
        
        // Three players. Colors.VALUE[1] goes with the single node 10, and the other two colours
        // go with three nodes each.
        AbstractPlayer[] players = {
            new AbstractPlayer(Colors.VALUE[1], true),
            new AbstractPlayer(Colors.VALUE[2], false),
            new AbstractPlayer(Colors.VALUE[3], false)
        };
        
        // The only map with three or more players built with the five-argument constructor,
        // passing null and false.
        return new Level(nodes, roads, players, /*help*/ null, false);
    }

    /**
     * Builds a four-player map of 19 nodes and 30 roads. Every node passes 0, 10, 0 as its three
     * ints, so nodes differ only in position and colour.
     */
    private static Level generateLVLRandomP4_00() {
        // Start nodes are 3 (Colors.VALUE[1]), 15 (Colors.VALUE[2]), 4 (Colors.VALUE[3]) and 6
        // (Colors.VALUE[4]). The other fifteen use Colors.VALUE[0].
        AbstractNode[] nodes = {
            new AbstractNode(new Vector2(258, 563),0,10,0,Colors.VALUE[0]),//0
            new AbstractNode(new Vector2(1567, 511),0,10,0,Colors.VALUE[0]),//1
            new AbstractNode(new Vector2(835, 865),0,10,0,Colors.VALUE[0]),//2
            new AbstractNode(new Vector2(1087, 302),0,10,0,Colors.VALUE[1]),//3
            new AbstractNode(new Vector2(471, 300),0,10,0,Colors.VALUE[3]),//4
            new AbstractNode(new Vector2(999, 645),0,10,0,Colors.VALUE[0]),//5
            new AbstractNode(new Vector2(1435, 850),0,10,0,Colors.VALUE[4]),//6
            new AbstractNode(new Vector2(763, 291),0,10,0,Colors.VALUE[0]),//7
            new AbstractNode(new Vector2(527, 544),0,10,0,Colors.VALUE[0]),//8
            new AbstractNode(new Vector2(1335, 490),0,10,0,Colors.VALUE[0]),//9
            new AbstractNode(new Vector2(137, 345),0,10,0,Colors.VALUE[0]),//10
            new AbstractNode(new Vector2(1096, 855),0,10,0,Colors.VALUE[0]),//11
            new AbstractNode(new Vector2(613, 737),0,10,0,Colors.VALUE[0]),//12
            new AbstractNode(new Vector2(1381, 245),0,10,0,Colors.VALUE[0]),//13
            new AbstractNode(new Vector2(907, 452),0,10,0,Colors.VALUE[0]),//14
            new AbstractNode(new Vector2(100, 803),0,10,0,Colors.VALUE[2]),//15
            new AbstractNode(new Vector2(377, 737),0,10,0,Colors.VALUE[0]),//16
            new AbstractNode(new Vector2(1261, 735),0,10,0,Colors.VALUE[0]),//17
            new AbstractNode(new Vector2(1611, 229),0,10,0,Colors.VALUE[0])//18
        };

        // Roads 0 to 17 form a spanning tree: the path 0-16-12-8-4-7-14-5-11-17-6-1-9-13-18 with
        // spurs 13-3 and 11-2-15-10. Roads 18 to 29 add twelve cross links, such as road 24
        // joining node 4 (Colors.VALUE[3]) to node 0.
        AbstractRoad[] roads = {
            new AbstractRoad(nodes[0], nodes[16]),//0
            new AbstractRoad(nodes[16], nodes[12]),//1
            new AbstractRoad(nodes[12], nodes[8]),//2
            new AbstractRoad(nodes[8], nodes[4]),//3
            new AbstractRoad(nodes[4], nodes[7]),//4
            new AbstractRoad(nodes[7], nodes[14]),//5
            new AbstractRoad(nodes[14], nodes[5]),//6
            new AbstractRoad(nodes[5], nodes[11]),//7
            new AbstractRoad(nodes[11], nodes[17]),//8
            new AbstractRoad(nodes[17], nodes[6]),//9
            new AbstractRoad(nodes[6], nodes[1]),//10
            new AbstractRoad(nodes[1], nodes[9]),//11
            new AbstractRoad(nodes[9], nodes[13]),//12
            new AbstractRoad(nodes[13], nodes[18]),//13
            new AbstractRoad(nodes[13], nodes[3]),//14
            new AbstractRoad(nodes[11], nodes[2]),//15
            new AbstractRoad(nodes[2], nodes[15]),//16
            new AbstractRoad(nodes[15], nodes[10]),//17
            
            //VEBINDUNGEN
            new AbstractRoad(nodes[0], nodes[10]),//18
            new AbstractRoad(nodes[9], nodes[17]),//19
            new AbstractRoad(nodes[8], nodes[16]),//20
            new AbstractRoad(nodes[6], nodes[11]),//21
            new AbstractRoad(nodes[3], nodes[14]),//22
            new AbstractRoad(nodes[18], nodes[1]),//23
            new AbstractRoad(nodes[4], nodes[0]),//24
            new AbstractRoad(nodes[12], nodes[2]),//25
            new AbstractRoad(nodes[15], nodes[16]),//26
            new AbstractRoad(nodes[5], nodes[2]),//27
            new AbstractRoad(nodes[11], nodes[9]),//28
            new AbstractRoad(nodes[13], nodes[1])//29
        };

        // Four players with Colors.VALUE[1] to [4]. Only the first entry is passed true.
        AbstractPlayer[] players = {
            new AbstractPlayer(Colors.VALUE[1], true),
            new AbstractPlayer(Colors.VALUE[2], false),
            new AbstractPlayer(Colors.VALUE[3], false),
            new AbstractPlayer(Colors.VALUE[4], false)
        };
        
        // Three-argument constructor, with no help array supplied.
        return new Level(nodes, roads, players);
    }

    /**
     * Builds a four-player map of 20 nodes and 31 roads around one heavy node. Node 5, coloured
     * Colors.VALUE[2], passes 60 as the second int, while the other three start nodes pass 15 or
     * 20.
     */
    private static Level generateLVLRandomP4_03_01() {
        // No node has a non-zero first or last int. Start nodes are 8 (Colors.VALUE[1]), 5
        // (Colors.VALUE[2]), 7 (Colors.VALUE[3]) and 19 (Colors.VALUE[4]).
        AbstractNode[] nodes = {
            //oben
            new AbstractNode(new Vector2(1115,304),0,10,0,Colors.VALUE[0]),//0
            
            //unten links
            new AbstractNode(new Vector2(463,590),0,10,0,Colors.VALUE[0]),//1
            
            //ganz rechts
            new AbstractNode(new Vector2(1102,734),0,15,0,Colors.VALUE[0]),//2
            
            //ganz links seperiert von 1
            new AbstractNode(new Vector2(205,464),0,10,0,Colors.VALUE[0]),//3
            
            //mid
            new AbstractNode(new Vector2(323,269),0,10,0,Colors.VALUE[0]),//4
            
            //mid hauptparkplatz
            new AbstractNode(new Vector2(745,562),0,60,0,Colors.VALUE[2]),//5
            
            //0 und 2
            new AbstractNode(new Vector2(1283,482),0,10,0,Colors.VALUE[0]),//6
            
            //mid links
            new AbstractNode(new Vector2(1452,658),0,20,0,Colors.VALUE[3]),//7
            
            //ganz oben links verbunden mit 4
            new AbstractNode(new Vector2(80,856),0,15,0,Colors.VALUE[1]),//8
            
            new AbstractNode(new Vector2(912,243),0,10,0,Colors.VALUE[0]),//9
            
            //verbindung von 2 und 7
            new AbstractNode(new Vector2(711,356),0,10,0,Colors.VALUE[0]),//10
            
            //etwas bei 1
            new AbstractNode(new Vector2(491,847),0,10,0,Colors.VALUE[0]),//11
            
            new AbstractNode(new Vector2(1447,277),0,15,0,Colors.VALUE[0]),//12
            
            //mid 
            new AbstractNode(new Vector2(746,830),0,10,0,Colors.VALUE[0]),//13
            
            new AbstractNode(new Vector2(270,774),0,10,0,Colors.VALUE[0]),//14
            
            //mid seperiert von 3
            new AbstractNode(new Vector2(60,614),0,10,0,Colors.VALUE[0]),//15
            
            new AbstractNode(new Vector2(1406,870),0,10,0,Colors.VALUE[0]),//16
            
            //rechts mid
            new AbstractNode(new Vector2(1541,462),0,10,0,Colors.VALUE[0]),//17
            
            new AbstractNode(new Vector2(1604,824),0,15,0,Colors.VALUE[0]),//18
            
            new AbstractNode(new Vector2(80,249),0,15,0,Colors.VALUE[4])//19
        };
        
        // Roads 0 to 18 span all 20 nodes: the path 0-9-10-5-13-11-14-8-15-3-4-19, a spur 4-1, and
        // the branch 13-2-6-7-17-12 with 17-18-16. Roads 19 to 30 add twelve cross links. Node 19
        // is reached only by road 10 from node 4, and node 8 only by roads 6 and 7.
        AbstractRoad[] roads = {
            new AbstractRoad(nodes[0], nodes[9]),//0
            new AbstractRoad(nodes[9], nodes[10]),//1
            new AbstractRoad(nodes[10], nodes[5]),//2
            new AbstractRoad(nodes[5], nodes[13]),//3
            new AbstractRoad(nodes[13], nodes[11]),//4
            new AbstractRoad(nodes[11], nodes[14]),//5
            new AbstractRoad(nodes[14], nodes[8]),//6
            new AbstractRoad(nodes[8], nodes[15]),//7
            new AbstractRoad(nodes[15], nodes[3]),//8
            new AbstractRoad(nodes[3], nodes[4]),//9
            new AbstractRoad(nodes[4], nodes[19]),//10
            new AbstractRoad(nodes[4], nodes[1]),//11
            new AbstractRoad(nodes[13], nodes[2]),//12
            new AbstractRoad(nodes[2], nodes[6]),//13
            new AbstractRoad(nodes[6], nodes[7]),//14
            new AbstractRoad(nodes[7], nodes[17]),//15
            new AbstractRoad(nodes[17], nodes[12]),//16
            new AbstractRoad(nodes[17], nodes[18]),//17
            new AbstractRoad(nodes[18], nodes[16]),//18
            
            //VEBINDUNGEN
            new AbstractRoad(nodes[17], nodes[6]),//19
            new AbstractRoad(nodes[11], nodes[1]),//20
            new AbstractRoad(nodes[9], nodes[5]),//21
            new AbstractRoad(nodes[7], nodes[16]),//22
            new AbstractRoad(nodes[10], nodes[1]),//23
            new AbstractRoad(nodes[13], nodes[1]),//24
            new AbstractRoad(nodes[16], nodes[2]),//25
            new AbstractRoad(nodes[6], nodes[0]),//26
            new AbstractRoad(nodes[0], nodes[12]),//27
            new AbstractRoad(nodes[12], nodes[6]),//28
            new AbstractRoad(nodes[1], nodes[14]),//29
            new AbstractRoad(nodes[4], nodes[10])//30
        };
        
        // Four players with Colors.VALUE[1] to [4], matching start nodes 8, 5, 7 and 19 in turn.
        AbstractPlayer[] players = {
            new AbstractPlayer(Colors.VALUE[1], true),
            new AbstractPlayer(Colors.VALUE[2], false),
            new AbstractPlayer(Colors.VALUE[3], false),
            new AbstractPlayer(Colors.VALUE[4], false)
        };
        
        // Three-argument constructor, with no help array supplied.
        return new Level(nodes, roads, players);
    }
    
    /**
     * Builds a four-player map of 18 nodes and 27 roads. Node 12, passing 1, 10, 2, is the only
     * node with a non-zero first or last int.
     */
    private static Level generateLVLRandomP4_04() {
        // Start nodes are 9 (Colors.VALUE[1]), 7 ([2]), 6 ([3]) and 16 ([4]). Node 9 passes 10 as
        // the second int, and the other three pass 5.
        AbstractNode[] nodes = {
            //ganz rechts oben
            new AbstractNode(new Vector2(1506,643),0,10,0,Colors.VALUE[0]),//0
            
            //ganz rechts seperiert von 0
            new AbstractNode(new Vector2(1132,779),0,5,0,Colors.VALUE[0]),//1
            
            //ganz links
            new AbstractNode(new Vector2(246,386),0,10,0,Colors.VALUE[0]),//2
            
            //mid unten
            new AbstractNode(new Vector2(634,266),0,5,0,Colors.VALUE[0]),//3
            
            //ganz unten mid
            new AbstractNode(new Vector2(440,687),0,10,0,Colors.VALUE[0]),//4
            
            //ganz links seperiert von 2
            new AbstractNode(new Vector2(120,707),0,10,0,Colors.VALUE[0]),//5
            
            //mid
            new AbstractNode(new Vector2(1271,280),0,5,0,Colors.VALUE[3]),//6
            
            //mid rechts
            new AbstractNode(new Vector2(835,862),0,5,0,Colors.VALUE[2]),//7
            
            //ganz rechts seperiert
            new AbstractNode(new Vector2(1528,413),0,10,0,Colors.VALUE[0]),//8
            
            new AbstractNode(new Vector2(1411,843),0,10,0,Colors.VALUE[1]),//9
            
            //mid
            new AbstractNode(new Vector2(750,480),0,10,0,Colors.VALUE[0]),//10
            
            //mid rechts seperiert von 6
            new AbstractNode(new Vector2(1060,362),0,5,0,Colors.VALUE[0]),//11
            
            //mid
            new AbstractNode(new Vector2(948,532),1,10,2,Colors.VALUE[0]),//12
            
            //mid rechts
            new AbstractNode(new Vector2(1242,593),0,10,0,Colors.VALUE[0]),//13
            
            //ganz links seperiert von 4
            new AbstractNode(new Vector2(79,510),0,10,0,Colors.VALUE[0]),//14
            
            //zwischen 4 und 5 seperiert
            new AbstractNode(new Vector2(354,878),0,5,0,Colors.VALUE[0]),//15
            
            //ganz links
            new AbstractNode(new Vector2(54,299),0,5,0,Colors.VALUE[4]),//16
            
            new AbstractNode(new Vector2(882,252),0,10,0,Colors.VALUE[0])//17
        };
        
        // Roads 0 to 15 reach every node except 16: the path 0-9-1-13-11-12-10-3-17-6-8 and the
        // branch 3-2-14-5-15-4-7. Node 16 joins only through cross links 16 (14-16), 17 (2-16) and
        // 21 (16-3). The comma after the last road adds no element, so the array holds 27.
        AbstractRoad[] roads = {
            new AbstractRoad(nodes[0], nodes[9]),//0
            new AbstractRoad(nodes[9], nodes[1]),//1
            new AbstractRoad(nodes[1], nodes[13]),//2
            new AbstractRoad(nodes[13], nodes[11]),//3
            new AbstractRoad(nodes[11], nodes[12]),//4
            new AbstractRoad(nodes[12], nodes[10]),//5
            new AbstractRoad(nodes[10], nodes[3]),//6
            new AbstractRoad(nodes[3], nodes[17]),//7
            new AbstractRoad(nodes[17], nodes[6]),//8
            new AbstractRoad(nodes[6], nodes[8]),//9
            new AbstractRoad(nodes[3], nodes[2]),//10
            new AbstractRoad(nodes[2], nodes[14]),//11
            new AbstractRoad(nodes[14], nodes[5]),//12
            new AbstractRoad(nodes[5], nodes[15]),//13
            new AbstractRoad(nodes[15], nodes[4]),//14
            new AbstractRoad(nodes[4], nodes[7]),//15
            
            //VERBINDUNGEN
            new AbstractRoad(nodes[14], nodes[16]),//16
            new AbstractRoad(nodes[2], nodes[16]),//17
            new AbstractRoad(nodes[4], nodes[5]),//18
            new AbstractRoad(nodes[15], nodes[7]),//19
            new AbstractRoad(nodes[6], nodes[11]),//20
            new AbstractRoad(nodes[16], nodes[3]),//21
            new AbstractRoad(nodes[5], nodes[2]),//22
            new AbstractRoad(nodes[12], nodes[17]),//23
            new AbstractRoad(nodes[0], nodes[8]),//24
            new AbstractRoad(nodes[1], nodes[12]),//25
            new AbstractRoad(nodes[8], nodes[13]),//26
        };
        
        // Four players with Colors.VALUE[1] to [4]. The trailing comma adds no fifth entry.
        AbstractPlayer[] players = {
            new AbstractPlayer(Colors.VALUE[1], true),
            new AbstractPlayer(Colors.VALUE[2], false),
            new AbstractPlayer(Colors.VALUE[3], false),
            new AbstractPlayer(Colors.VALUE[4], false),
        };
        
        // Three-argument constructor, with no help array supplied.
        return new Level(nodes, roads, players);
    }
    
    /**
     * Builds a four-player map of 17 nodes and 29 roads. All four start nodes pass 20 as the
     * second int, and node 16 in the middle collects seven roads.
     */
    private static Level generateLVLRandomP4_05() {
        // Start nodes are 6 (Colors.VALUE[1]), 1 ([2]), 14 ([3]) and 15 ([4]). Node 16 alone
        // passes 1 as the first int. Nodes 3 and 8 also pass 20 but carry Colors.VALUE[0].
        AbstractNode[] nodes = {
            //ganz links unten
            new AbstractNode(new Vector2(273,831),0,5,0,Colors.VALUE[0]),//0
            
            //ganz links oben
            new AbstractNode(new Vector2(372,241),0,20,0,Colors.VALUE[2]),//1
            
            //unten links mid
            new AbstractNode(new Vector2(569,591),0,15,0,Colors.VALUE[0]),//2
            
            //mid links
            new AbstractNode(new Vector2(220,443),0,20,0,Colors.VALUE[0]),//3
            
            //mid unten
            new AbstractNode(new Vector2(1068,618),0,5,0,Colors.VALUE[0]),//4
            
            //mid oben
            new AbstractNode(new Vector2(786,236),0,10,0,Colors.VALUE[0]),//5
            
            //ganz rechts unten
            new AbstractNode(new Vector2(1356,690),0,20,0,Colors.VALUE[1]),//6
            
            //ganz rechts oben
            new AbstractNode(new Vector2(1318,312),0,5,0,Colors.VALUE[0]),//7
            
            //rechts
            new AbstractNode(new Vector2(1608,529),0,20,0,Colors.VALUE[0]),//8
            
            //unten mitte
            new AbstractNode(new Vector2(865,873),0,10,0,Colors.VALUE[0]),//9
            
            new AbstractNode(new Vector2(1177,820),0,15,0,Colors.VALUE[0]),//10
            
            //verbindet mittig unten mit links unten
            new AbstractNode(new Vector2(530,812),0,10,0,Colors.VALUE[0]),//11
            
            //mitte
            new AbstractNode(new Vector2(971,365),0,10,0,Colors.VALUE[0]),//12
            
            //mitte
            new AbstractNode(new Vector2(574,318),0,5,0,Colors.VALUE[0]),//13
            
            //ganz oben rechts
            new AbstractNode(new Vector2(1524,276),0,20,0,Colors.VALUE[3]),//14
            
            //ganz unten links
            new AbstractNode(new Vector2(60,747),0,20,0,Colors.VALUE[4]),//15
            
            //mitte
            new AbstractNode(new Vector2(848,550),1,15,0,Colors.VALUE[0])//16
        };
        
        // Roads 0 to 15 form a spanning tree: the path 0-15-3-1-13-5-12-16-4-10-6-8-14-7 and the
        // branch 10-9-11-2. Of the thirteen cross links 16 to 28, five end at node 16 (roads 17,
        // 19, 21, 25, 26). That gives node 16 roads to 12, 4, 9, 10, 2, 11 and 5.
        AbstractRoad[] roads = {
            new AbstractRoad(nodes[0], nodes[15]),//0
            new AbstractRoad(nodes[15], nodes[3]),//1
            new AbstractRoad(nodes[3], nodes[1]),//2
            new AbstractRoad(nodes[1], nodes[13]),//3
            new AbstractRoad(nodes[13], nodes[5]),//4
            new AbstractRoad(nodes[5], nodes[12]),//5
            new AbstractRoad(nodes[12], nodes[16]),//6
            new AbstractRoad(nodes[16], nodes[4]),//7
            new AbstractRoad(nodes[4], nodes[10]),//8
            new AbstractRoad(nodes[10], nodes[6]),//9
            new AbstractRoad(nodes[6], nodes[8]),//10
            new AbstractRoad(nodes[8], nodes[14]),//11
            new AbstractRoad(nodes[14], nodes[7]),//12
            new AbstractRoad(nodes[10], nodes[9]),//13
            new AbstractRoad(nodes[9], nodes[11]),//14
            new AbstractRoad(nodes[11], nodes[2]),//15
            
            //VEBINDUNGEN
            new AbstractRoad(nodes[0], nodes[11]),//16
            new AbstractRoad(nodes[9], nodes[16]),//17
            new AbstractRoad(nodes[12], nodes[4]),//18
            new AbstractRoad(nodes[10], nodes[16]),//19
            new AbstractRoad(nodes[13], nodes[2]),//20
            new AbstractRoad(nodes[2], nodes[16]),//21
            new AbstractRoad(nodes[1], nodes[2]),//22
            new AbstractRoad(nodes[4], nodes[6]),//23
            new AbstractRoad(nodes[7], nodes[12]),//24
            new AbstractRoad(nodes[11], nodes[16]),//25
            new AbstractRoad(nodes[16], nodes[5]),//26
            new AbstractRoad(nodes[3], nodes[2]),//27
            new AbstractRoad(nodes[8], nodes[7])//28
        };
        
        // Four players with Colors.VALUE[1] to [4], matching start nodes 6, 1, 14 and 15 in turn.
        AbstractPlayer[] players = {
            new AbstractPlayer(Colors.VALUE[1], true),
            new AbstractPlayer(Colors.VALUE[2], false),
            new AbstractPlayer(Colors.VALUE[3], false),
            new AbstractPlayer(Colors.VALUE[4], false)
        };
        
        // Three-argument constructor, with no help array supplied.
        return new Level(nodes, roads, players);
    }
    
    /**
     * Builds a four-player map of 20 nodes and 30 roads. The four start nodes pass 100 as the
     * second int, against 5 to 20 for every other node.
     */
    private static Level generateLVLRandomP4_MehrStartEnergie() {
        // The nodes marked base are 14 (Colors.VALUE[1]), 11 ([2]), 12 ([3]) and 6 ([4]). Nodes 6
        // and 14 share x 894, and node 17 is the only node with 1 as the first int. The comma
        // after node 19 adds no element, so the array holds 20.
        AbstractNode[] nodes = {
            new AbstractNode(new Vector2(1249, 785),0,20,0,Colors.VALUE[0]),//0
            new AbstractNode(new Vector2(191, 392),0,5,0,Colors.VALUE[0]),//1
            new AbstractNode(new Vector2(1153, 287),0,10,0,Colors.VALUE[0]),//2
            new AbstractNode(new Vector2(838, 650),0,15,0,Colors.VALUE[0]),//3
            new AbstractNode(new Vector2(1546, 476),0,5,0,Colors.VALUE[0]),//4
            new AbstractNode(new Vector2(574, 472),0,20,0,Colors.VALUE[0]),//5
            new AbstractNode(new Vector2(894, 331),0,100,0,Colors.VALUE[4]),//6 base
            new AbstractNode(new Vector2(374, 714),0,10,0,Colors.VALUE[0]),//7
            new AbstractNode(new Vector2(1076, 594),0,15,0,Colors.VALUE[0]),//8
            new AbstractNode(new Vector2(436, 316),0,10,0,Colors.VALUE[0]),//9
            new AbstractNode(new Vector2(1490, 263),0,10,0,Colors.VALUE[0]),//10
            new AbstractNode(new Vector2(131, 814),0,100,0,Colors.VALUE[2]),//11 base
            new AbstractNode(new Vector2(1569, 873),0,100,0,Colors.VALUE[3]),//12 base
            new AbstractNode(new Vector2(601, 810),0,15,0,Colors.VALUE[0]),//13
            new AbstractNode(new Vector2(894, 878),0,100,0,Colors.VALUE[1]),//14 base
            new AbstractNode(new Vector2(665, 249),0,5,0,Colors.VALUE[0]),//15
            new AbstractNode(new Vector2(51, 229),0,10,0,Colors.VALUE[0]),//16
            new AbstractNode(new Vector2(146, 587),1,15,0,Colors.VALUE[0]),//17
            new AbstractNode(new Vector2(1303, 580),0,10,0,Colors.VALUE[0]),//18
            new AbstractNode(new Vector2(1529, 677),0,5,0,Colors.VALUE[0]),//19
        };
        
        // Roads 0 to 17 run one path through every node except 11:
        // 0-18-8-3-14-13-7-17-1-16-9-5-15-6-2-10-4-19-12. Node 11 hangs on nodes 17 and 7 by roads
        // 18 and 25. The start nodes keep few roads: two each for 14, 11 and 12, and three for 6
        // (to 15, 2 and 8).
        AbstractRoad[] roads = {
            new AbstractRoad(nodes[0], nodes[18]),//0
            new AbstractRoad(nodes[18], nodes[8]),//1
            new AbstractRoad(nodes[8], nodes[3]),//2
            new AbstractRoad(nodes[3], nodes[14]),//3
            new AbstractRoad(nodes[14], nodes[13]),//4
            new AbstractRoad(nodes[13], nodes[7]),//5
            
            new AbstractRoad(nodes[7], nodes[17]),//6
            new AbstractRoad(nodes[17], nodes[1]),//7
            new AbstractRoad(nodes[1], nodes[16]),//8
            new AbstractRoad(nodes[16], nodes[9]),//9
            new AbstractRoad(nodes[9], nodes[5]),//10

            new AbstractRoad(nodes[5], nodes[15]),//11
            new AbstractRoad(nodes[15], nodes[6]),//12
            new AbstractRoad(nodes[6], nodes[2]),//13
            new AbstractRoad(nodes[2], nodes[10]),//14
            new AbstractRoad(nodes[10], nodes[4]),//15
            new AbstractRoad(nodes[4], nodes[19]),//16
            new AbstractRoad(nodes[19], nodes[12]),//17
            
            //MITTE
            new AbstractRoad(nodes[17], nodes[11]),//18
            new AbstractRoad(nodes[16], nodes[17]),//19
            new AbstractRoad(nodes[15], nodes[9]),//20
            new AbstractRoad(nodes[6], nodes[8]),//21
            new AbstractRoad(nodes[9], nodes[1]),//22
            new AbstractRoad(nodes[0], nodes[8]),//23
            new AbstractRoad(nodes[3], nodes[13]),//24
            new AbstractRoad(nodes[7], nodes[11]),//25
            new AbstractRoad(nodes[13], nodes[5]),//26
            new AbstractRoad(nodes[1], nodes[7]),//27
            new AbstractRoad(nodes[18], nodes[19]),//28
            new AbstractRoad(nodes[12], nodes[0])//29
        };
        
        // Four players with Colors.VALUE[1] to [4]. Only the first entry is passed true.
        AbstractPlayer[] players = {
            new AbstractPlayer(Colors.VALUE[1], true),
            new AbstractPlayer(Colors.VALUE[2], false),
            new AbstractPlayer(Colors.VALUE[3], false),
            new AbstractPlayer(Colors.VALUE[4], false)
        };
  
        // Three-argument constructor, with no help array supplied.
        return new Level(nodes, roads, players);
    }
    
    /**
     * Builds a small two-player map of 9 nodes and 16 roads. Node 0 sits in the centre with eight
     * nodes on an octagon around it, each joined to the centre and to its two ring neighbours.
     * This is the only map here that passes help text.
     */
    private static Level generateLVLSupportTut() {
        // Ring nodes are listed in order around the centre, each step moving 195 in x and 170 in
        // y. That order is why roads 8 to 15 can join consecutive indices and close with 8-1. The
        // HOME nodes 1 and 5 lie 390 left and right of the centre at x 830, and they differ in the
        // second int (10 against 5). Node 0 alone passes 1 as the first int.
        AbstractNode[] nodes = {
            //mitte
            new AbstractNode(new Vector2(830, 540), 1, 6, 0, Colors.VALUE[0]),
            
            //achteckige konstruktion
            new AbstractNode(new Vector2(440, 540), 0, 10, 0, Colors.VALUE[1]),//HOME
            new AbstractNode(new Vector2(635, 710), 0, 5, 0, Colors.VALUE[0]),
            new AbstractNode(new Vector2(830, 880), 0, 5, 0, Colors.VALUE[0]),
            new AbstractNode(new Vector2(1025, 710), 0, 5, 0, Colors.VALUE[0]),
            new AbstractNode(new Vector2(1220, 540), 0, 5, 0, Colors.VALUE[2]),//HOME
            new AbstractNode(new Vector2(1025, 370), 0, 5, 0, Colors.VALUE[0]),
            new AbstractNode(new Vector2(830, 200), 0, 5, 0, Colors.VALUE[0]),
            new AbstractNode(new Vector2(635, 370), 0, 5, 0, Colors.VALUE[0])
        };
        
        // Roads 0 to 7 are the spokes and roads 8 to 15 the ring. Between HOME nodes 1 and 5, a
        // route along the ring takes four roads either way (1-2-3-4-5 or 1-8-7-6-5), while through
        // the centre it takes two, roads 0 and 4.
        AbstractRoad[] roads = {
            new AbstractRoad(nodes[0], nodes[1]),//0
            new AbstractRoad(nodes[0], nodes[2]),//1
            new AbstractRoad(nodes[0], nodes[3]),//2
            new AbstractRoad(nodes[0], nodes[4]),//3
            new AbstractRoad(nodes[0], nodes[5]),//4
            new AbstractRoad(nodes[0], nodes[6]),//5
            new AbstractRoad(nodes[0], nodes[7]),//6
            new AbstractRoad(nodes[0], nodes[8]),//7
            new AbstractRoad(nodes[1], nodes[2]),//8
            new AbstractRoad(nodes[2], nodes[3]),//9
            new AbstractRoad(nodes[3], nodes[4]),//10
            new AbstractRoad(nodes[4], nodes[5]),//11
            new AbstractRoad(nodes[5], nodes[6]),//12
            new AbstractRoad(nodes[6], nodes[7]),//13
            new AbstractRoad(nodes[7], nodes[8]),//14
            new AbstractRoad(nodes[8], nodes[1])//15
        };
        
        // The first entry, Colors.VALUE[1] with true, matches HOME node 1, and Colors.VALUE[2]
        // matches node 5.
        AbstractPlayer[] players = {
            new AbstractPlayer(Colors.VALUE[1], true),
            new AbstractPlayer(Colors.VALUE[2], false)
        };
        
        // Passes a one-element help array whose text comes from Language.get with the key
        // tutorial.supporter. That call runs again every time this generator runs, which includes
        // every getLevels call.
        return new Level(nodes, roads, players, /*help*/ new String[] {Language.get("tutorial.supporter")}, false);
    }
    
    /**
     * Builds a two-player map of 29 nodes and 30 roads. Five hubs (4, 6, 11, 16, 21) each have
     * four roads and are chained as 4-5-6-10-11-13-16-18-21. A second route 4-1-25-27-26-24-21
     * bypasses that chain, and node 12 links hub 11 into it at node 27.
     */
    private static Level generateLVLWaage() {
        // Every node either lies on x 850 or has a partner at the same y reflected about it. For
        // example, hubs 4 and 21 sit 600 either side at y 700. Only node 4 (Colors.VALUE[2]) and
        // node 21 (Colors.VALUE[1]) carry player colours. Nodes 1 and 11 pass 50 as the second
        // int, nodes 4, 12 and 14 pass 4 as the last, and node 28 alone passes 3 as the first.
        AbstractNode[] nodes = {
            //LINKES EINZELN
            new AbstractNode(new Vector2(100, 700), 0, 5, 0, Colors.VALUE[0]),
            
            //HENKEL LINKS
            new AbstractNode(new Vector2(250, 850), 0, 50, 0, Colors.VALUE[0]),//1
            new AbstractNode(new Vector2(400, 700), 0, 5, 0, Colors.VALUE[0]),//2
            new AbstractNode(new Vector2(250, 550), 0, 5, 0, Colors.VALUE[0]),//3
            
            //MITTE UNTEN
            new AbstractNode(new Vector2(250, 700), 1, 10, 4, Colors.VALUE[2]),//4
            //ZWEITER HENKEL
            new AbstractNode(new Vector2(400, 550), 0, 5, 0, Colors.VALUE[0]),//5
            new AbstractNode(new Vector2(550, 550), 1, 5, 0, Colors.VALUE[0]),//6
            new AbstractNode(new Vector2(550, 700), 0, 5, 0, Colors.VALUE[0]),//7
            new AbstractNode(new Vector2(700, 550), 0, 5, 0, Colors.VALUE[0]),//8
            //3 HENKEL
            new AbstractNode(new Vector2(550, 400), 0, 5, 0, Colors.VALUE[0]),//9
            new AbstractNode(new Vector2(700, 400), 0, 5, 0, Colors.VALUE[0]),//10
            //PUNKT MITTE
            new AbstractNode(new Vector2(850, 400), 1, 50, 0, Colors.VALUE[0]),//11
            //MITTE OBEN BOSS
            new AbstractNode(new Vector2(850, 550), 0, 20, 4, Colors.VALUE[0]),//12
            //MITTE 2
            new AbstractNode(new Vector2(1000, 400), 0, 5, 0, Colors.VALUE[0]),//13
            //OBERER NODE
            new AbstractNode(new Vector2(850, 250), 0, 20, 4, Colors.VALUE[0]),//14
            //MITTE OBEN
            new AbstractNode(new Vector2(1000, 550), 0, 5, 0, Colors.VALUE[0]),//15
            //2 HENKEL RECHTS
            new AbstractNode(new Vector2(1150, 550), 1, 5, 0, Colors.VALUE[0]),//16
            new AbstractNode(new Vector2(1150, 400), 0, 5, 0, Colors.VALUE[0]),//17
            //3 HENKEL RECHTS
            new AbstractNode(new Vector2(1300, 550), 0, 5, 0, Colors.VALUE[0]),//18
            new AbstractNode(new Vector2(1150, 700), 0, 5, 0, Colors.VALUE[0]),//19
            new AbstractNode(new Vector2(1300, 700), 0, 5, 0, Colors.VALUE[0]),//20
            //MID BOSS
            new AbstractNode(new Vector2(1450, 700), 1, 20, 0, Colors.VALUE[1]),//21
            //MID
            new AbstractNode(new Vector2(1600, 700), 0, 5, 0, Colors.VALUE[0]),//22
            //RECHTER HENKEL GROS
            new AbstractNode(new Vector2(1450, 550), 0, 5, 0, Colors.VALUE[0]),//23
            new AbstractNode(new Vector2(1450, 850), 0, 5, 0, Colors.VALUE[0]),//24
            
            new AbstractNode(new Vector2(650, 900), 0, 5, 0, Colors.VALUE[0]),//25
            new AbstractNode(new Vector2(1050, 900), 0, 5, 0, Colors.VALUE[0]),//26
            new AbstractNode(new Vector2(850, 750), 1, 5, 2, Colors.VALUE[0]),//27
            new AbstractNode(new Vector2(850, 900), 3, 5, 0, Colors.VALUE[0])//28
        };
        
        // Roads 0 to 19 give each hub its four roads. The MITTE KONNEKTOR roads join one hub's
        // spoke to the next hub, and the SUPPORTER roads form the bypass through node 27. Nodes 0,
        // 2, 3, 7, 8, 9, 14, 15, 17, 19, 20, 22 and 23 are dead ends off their hubs, and node 28
        // is a dead end off node 27.
        AbstractRoad[] roads = {
            new AbstractRoad(nodes[0], nodes[4]),//0
            new AbstractRoad(nodes[1], nodes[4]),//1
            new AbstractRoad(nodes[2], nodes[4]),//2
            new AbstractRoad(nodes[4], nodes[3]),//3
            
            new AbstractRoad(nodes[5], nodes[6]),//4
            new AbstractRoad(nodes[7], nodes[6]),//5
            new AbstractRoad(nodes[6], nodes[8]),//6
            new AbstractRoad(nodes[6], nodes[9]),//7
            
            new AbstractRoad(nodes[10], nodes[11]),//8
            new AbstractRoad(nodes[11], nodes[12]),//9
            new AbstractRoad(nodes[11], nodes[13]),//10
            new AbstractRoad(nodes[11], nodes[14]),//11
            
            new AbstractRoad(nodes[15], nodes[16]),//12
            new AbstractRoad(nodes[16], nodes[19]),//13
            new AbstractRoad(nodes[16], nodes[18]),//14
            new AbstractRoad(nodes[16], nodes[17]),//15
            
            new AbstractRoad(nodes[20], nodes[21]),//16
            new AbstractRoad(nodes[21], nodes[22]),//17
            new AbstractRoad(nodes[21], nodes[23]),//18
            new AbstractRoad(nodes[21], nodes[24]),//19
            
            //MITTE KONNEKTOR
            new AbstractRoad(nodes[4], nodes[5]),//20
            new AbstractRoad(nodes[6], nodes[10]),//21
            new AbstractRoad(nodes[13], nodes[16]),//22
            new AbstractRoad(nodes[18], nodes[21]),//23
            
            //SUPPORTER
            new AbstractRoad(nodes[12], nodes[27]),//24
            new AbstractRoad(nodes[27], nodes[26]),//25
            new AbstractRoad(nodes[27], nodes[25]),//26
            new AbstractRoad(nodes[27], nodes[28]),//27
            new AbstractRoad(nodes[1], nodes[25]),//28
            new AbstractRoad(nodes[24], nodes[26])//29
        };
        
        // Only the first entry is passed true. Its colour Colors.VALUE[1] matches hub 21, and
        // Colors.VALUE[2] matches hub 4.
        AbstractPlayer[] players = {
            new AbstractPlayer(Colors.VALUE[1], true),
            new AbstractPlayer(Colors.VALUE[2], false)
        };
        
        // The only call to the six-argument constructor, which adds a trailing 1 after the null
        // and false used by the other two-player maps.
        return new Level(nodes, roads, players, /*help*/ null, false, 1);
    }
    
    /**
     * Calls all fifteen generators and returns them in a fixed order that differs from their
     * declaration order, starting with generateLVLSupportTut. Player counts along the array run 2,
     * 2, 2, 4, 4, 4, 3, 2, 3, 2, 2, 4, 4, 3, 4. Each call builds every level anew, so callers
     * always receive fresh node, road and player objects and never share them with an earlier
     * result.
     */
    Level[] getLevels() {
        return new Level[] {
            generateLVLSupportTut(),
            generateLVLAuto(),
            generateLVLRandomP2_00A(),
            
            generateLVLRandomP4_04(),
            
            generateLVLRandomP4_MehrStartEnergie(),
            generateLVLRandomP4_00(),
            
            generateLVLDreieck(),
            generateLVLRandomP2_01(),
            
            generateLVLRandomP3_03_01(),
            generateLVLWaage(),
            
            generateLVL2Quadrate(),   
            generateLVLRandomP4_03_01(),
            
            generateLVLRandomP4_05(),
            generateLVLRandomP3_00(),
            generateLVLOvalSupporter()
        };
    }
    
}
