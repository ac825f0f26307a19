/*
 * Builds the fixed set of levels for one act. Each private factory lays out AbstractNode objects
 * at screen positions and joins pairs of them with AbstractRoad objects that pick their ends by
 * array index. It then lists the players by color and wraps all three arrays in a Level. getLevels
 * is the only non-private member: it calls every factory in turn and returns the results in a new
 * array. Nodes and players meet in this code only through shared Colors.VALUE entries, and in
 * every factory the first player listed is the only one built with true. Because roads address
 * nodes by position, inserting or removing a node shifts every later index and silently rewires
 * the roads.
 */
package de.obrira.geometryconquer.levels;

import com.badlogic.gdx.math.Vector2;

import de.obrira.geometryconquer.helper.Colors;

/**
 * Extends Act and supplies its level list through getLevels; it declares no fields of its own, so
 * every level is rebuilt from literals each time.
 */
class Act5Airforce extends Act {

	/**
	 * Three-player map of 25 nodes and 30 roads. Node 0 carries the first player's color, nodes 12
	 * and 15 the second's, and node 21 the third's; every other node uses Colors.VALUE[0], which
	 * no player here is given.
	 */
	private static Level border3Islands() {
		// Marker comments such as 0, 5 and 10 give the array index of the node right below them,
		// and the roads refer to nodes only by those indexes; node 21, for example, is the second
		// entry after the 20 marker.
		AbstractNode[] nodes = {
				// 0
				new AbstractNode(new Vector2(50,250),0,10,0,Colors.VALUE[1]),
				new AbstractNode(new Vector2(350,300),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(250,450),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(50,400),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(350,900),7,5,0,Colors.VALUE[0]),
				// 5
				new AbstractNode(new Vector2(500,850),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(350,700),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(150,800),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(900,250),2,100,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(900,900),2,100,0,Colors.VALUE[0]),
				// 10
				new AbstractNode(new Vector2(1250,750),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1200,600),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1600,550),7,10,0,Colors.VALUE[2]),
				new AbstractNode(new Vector2(1550,850),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1400,450),0,5,0,Colors.VALUE[0]),
				// 15
				new AbstractNode(new Vector2(1450,650),1,1,4,Colors.VALUE[2]),
				new AbstractNode(new Vector2(1200,400),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1600,350),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1700,700),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1400,900),7,5,0,Colors.VALUE[0]),
				// 20
				new AbstractNode(new Vector2(1350,250),3,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(550,700),0,10,0,Colors.VALUE[3]),
				new AbstractNode(new Vector2(700,850),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(600,450),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(700,300),7,5,0,Colors.VALUE[0]),
				//25
		};

		// Nodes 0 to 3 and nodes 4 to 7 each form a closed loop of four, and nodes 8 and 9 are
		// joined only to each other. Nodes 10 to 20 form a ten-node ring with node 15 joined to
		// 11, 12, 13 and 19 inside it. The third player's node 21 joins the 4 to 7 loop through
		// roads to 5 and 6, and node 23 is joined only to 24.
		AbstractRoad[] roads = {

				// free islands
				new AbstractRoad(nodes[8],nodes[9]),
				new AbstractRoad(nodes[0],nodes[3]),
				new AbstractRoad(nodes[3],nodes[1]),
				new AbstractRoad(nodes[1],nodes[2]),
				new AbstractRoad(nodes[0],nodes[1]),

				new AbstractRoad(nodes[7],nodes[6]),
				new AbstractRoad(nodes[6],nodes[5]),
				new AbstractRoad(nodes[4],nodes[7]),
				new AbstractRoad(nodes[4],nodes[5]),

				// main island
				new AbstractRoad(nodes[20],nodes[16]),
				new AbstractRoad(nodes[16],nodes[11]),
				new AbstractRoad(nodes[11],nodes[10]),
				new AbstractRoad(nodes[10],nodes[19]),
				new AbstractRoad(nodes[19],nodes[13]),
				new AbstractRoad(nodes[13],nodes[18]),
				new AbstractRoad(nodes[18],nodes[12]),
				new AbstractRoad(nodes[12],nodes[17]),
				new AbstractRoad(nodes[17],nodes[14]),
				new AbstractRoad(nodes[14],nodes[20]),

				new AbstractRoad(nodes[11],nodes[15]),
				new AbstractRoad(nodes[15],nodes[12]),
				new AbstractRoad(nodes[15],nodes[13]),
				new AbstractRoad(nodes[15],nodes[19]),
				new AbstractRoad(nodes[14],nodes[11]),
				new AbstractRoad(nodes[16],nodes[14]),

				// border islands
				new AbstractRoad(nodes[21],nodes[6]),
				new AbstractRoad(nodes[21],nodes[5]),
				new AbstractRoad(nodes[21],nodes[22]),
				new AbstractRoad(nodes[5],nodes[22]),

				new AbstractRoad(nodes[23],nodes[24]),
		};

		// Each player's color index (1, 2, 3) is the same index the nodes above use for the nodes
		// they start with.
		AbstractPlayer[] players = {
				new AbstractPlayer(Colors.VALUE[1],true),
				new AbstractPlayer(Colors.VALUE[2],false),
				new AbstractPlayer(Colors.VALUE[3],false),
		};

		// Six-argument Level form, passing null, false and 7; the other factories use the 3, 5, 6
		// or 8 argument forms, and what these extra values do is decided inside Level.
		return new Level(nodes,roads,players,null,false,7);
	}

	/**
	 * Three-player map of 29 nodes and 33 roads, most of them built with the same 2, 40, 0
	 * arguments and Colors.VALUE[0].
	 */
	private static Level deadArea(){
		// Seventeen nodes use the 2, 40 pattern. The first player starts with nodes 2, 21, 22, 23
		// and 28, the second with 0, 18, 20, 24, 25 and 26, and the third with node 9 alone.
		AbstractNode[] nodes = {
				// 0
				new AbstractNode(new Vector2(1600,900),0,5,0,Colors.VALUE[2]),
				new AbstractNode(new Vector2(1550,550),2,40,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(350,400),0,10,0,Colors.VALUE[1]),
				new AbstractNode(new Vector2(100,750),2,40,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(700,750),2,40,0,Colors.VALUE[0]),
				// 5
				new AbstractNode(new Vector2(850,300),2,40,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(950,700),2,40,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(650,500),2,40,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1100,850),2,40,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(650,900),0,15,0,Colors.VALUE[3]),
				// 10
				new AbstractNode(new Vector2(550,300),2,40,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(950,500),2,40,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1150,350),2,40,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1350,450),2,40,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1500,250),2,40,0,Colors.VALUE[0]),
				// 15
				new AbstractNode(new Vector2(450,650),2,40,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(900,900),2,40,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(350,900),2,40,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1350,850),0,5,0,Colors.VALUE[2]),
				new AbstractNode(new Vector2(1250,650),2,40,0,Colors.VALUE[0]),
				// 20
				new AbstractNode(new Vector2(1550,750),0,5,0,Colors.VALUE[2]),
				new AbstractNode(new Vector2(100,300),0,10,0,Colors.VALUE[1]),
				new AbstractNode(new Vector2(100,450),0,10,0,Colors.VALUE[1]),
				new AbstractNode(new Vector2(300,250),0,10,0,Colors.VALUE[1]),
				new AbstractNode(new Vector2(1705,518),0,5,0,Colors.VALUE[2]),
				// 25
				new AbstractNode(new Vector2(1550,400),0,5,0,Colors.VALUE[2]),
				new AbstractNode(new Vector2(1700,250),0,5,0,Colors.VALUE[2]),
				new AbstractNode(new Vector2(1700,700),2,40,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(250,600),0,10,0,Colors.VALUE[1]),
		};
		// The labels group roads by area, but every node ends up reachable from every other. Node
		// 9, the third player's only node, has a single road, to node 16. Node 18 links the
		// right-hand group to nodes 8 and 19.
		AbstractRoad[] roads = {
				// free islands
				new AbstractRoad(nodes[23],nodes[21]),
				new AbstractRoad(nodes[21],nodes[22]),
				new AbstractRoad(nodes[22],nodes[28]),
				new AbstractRoad(nodes[22],nodes[2]),
				new AbstractRoad(nodes[28],nodes[3]),

				new AbstractRoad(nodes[23],nodes[2]),
				new AbstractRoad(nodes[23],nodes[10]),
				new AbstractRoad(nodes[2],nodes[15]),
				new AbstractRoad(nodes[15],nodes[17]),
				new AbstractRoad(nodes[15],nodes[4]),

				new AbstractRoad(nodes[3],nodes[17]),
				new AbstractRoad(nodes[7],nodes[5]),
				new AbstractRoad(nodes[10],nodes[7]),
				new AbstractRoad(nodes[5],nodes[12]),
				new AbstractRoad(nodes[11],nodes[6]),
				new AbstractRoad(nodes[6],nodes[4]),

				// main island
				new AbstractRoad(nodes[9],nodes[16]),
				new AbstractRoad(nodes[16],nodes[8]),
				new AbstractRoad(nodes[8],nodes[6]),
				new AbstractRoad(nodes[8],nodes[18]),

				new AbstractRoad(nodes[6],nodes[19]),
				new AbstractRoad(nodes[11],nodes[19]),

				// right island
				new AbstractRoad(nodes[13],nodes[25]),
				new AbstractRoad(nodes[13],nodes[1]),
				new AbstractRoad(nodes[25],nodes[24]),
				new AbstractRoad(nodes[25],nodes[14]),
				new AbstractRoad(nodes[26],nodes[25]),

				new AbstractRoad(nodes[25],nodes[1]),
				new AbstractRoad(nodes[1],nodes[27]),
				new AbstractRoad(nodes[27],nodes[20]),
				new AbstractRoad(nodes[20],nodes[0]),
				new AbstractRoad(nodes[0],nodes[18]),

				new AbstractRoad(nodes[18],nodes[19]),
		};

		// Same three colors, in the same order, as border3Islands.
		AbstractPlayer[] players = {
				new AbstractPlayer(Colors.VALUE[1],true),
				new AbstractPlayer(Colors.VALUE[2],false),
				new AbstractPlayer(Colors.VALUE[3],false),
		};
		// Five-argument Level form: null and false as in border3Islands, but without the trailing
		// number.
		return new Level(nodes,roads,players,null,false);
	}

	/**
	 * Two-player map of 22 nodes and 28 roads, split into two halves that no road joins.
	 */
	private static Level disconnector1(){
		// Nodes 0 to 3 start in the first player's color, with 40 on the outer pair 2 and 3 and 20
		// on 0 and 1. Nodes 6, 7, 20 and 21 start in the second player's color; all of them and
		// nodes 0 to 3 share their first argument, 6 for the first player's nodes and 0 for the
		// second's.
		AbstractNode[] nodes = {
				//0
				new AbstractNode(new Vector2(700,650),6,20,0,Colors.VALUE[1]),
				new AbstractNode(new Vector2(700,500),6,20,0,Colors.VALUE[1]),
				new AbstractNode(new Vector2(700,350),6,40,0,Colors.VALUE[1]),
				new AbstractNode(new Vector2(700,800),6,40,0,Colors.VALUE[1]),
				new AbstractNode(new Vector2(1250,650),5,15,0,Colors.VALUE[0]),
				//5
				new AbstractNode(new Vector2(1250,500),5,15,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1450,650),0,40,3,Colors.VALUE[2]),
				new AbstractNode(new Vector2(1450,500),0,40,3,Colors.VALUE[2]),
				new AbstractNode(new Vector2(300,650),0,10,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(300,350),0,10,0,Colors.VALUE[0]),
				//10
				new AbstractNode(new Vector2(300,500),0,10,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(300,800),0,10,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(500,350),0,10,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(500,500),0,10,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(500,650),0,10,0,Colors.VALUE[0]),
				//15
				new AbstractNode(new Vector2(500,800),0,10,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(100,750),3,10,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(100,400),3,10,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1450,350),5,15,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1450,800),5,15,0,Colors.VALUE[0]),
				//20
				new AbstractNode(new Vector2(1650,650),0,40,3,Colors.VALUE[2]),
				new AbstractNode(new Vector2(1650,500),0,40,3,Colors.VALUE[2])
		};

		// Every road stays inside one of two groups: nodes 0 to 3 with 8 to 17, or nodes 4 to 7
		// with 18 to 21. The first player's nodes have roads only to nodes 12 to 15. The second
		// player's nodes have roads only to each other and to nodes 4, 5, 18 and 19. Changing any
		// index here can join or split these groups.
		AbstractRoad[] roads = {

				// connection to border
				new AbstractRoad(nodes[5],nodes[7]),
				new AbstractRoad(nodes[4],nodes[6]),
				new AbstractRoad(nodes[9],nodes[12]),
				new AbstractRoad(nodes[12],nodes[2]),
				new AbstractRoad(nodes[10],nodes[13]),

				// connection to other area
				new AbstractRoad(nodes[13],nodes[1]),
				new AbstractRoad(nodes[8],nodes[14]),
				new AbstractRoad(nodes[14],nodes[0]),
				new AbstractRoad(nodes[15],nodes[3]),
				new AbstractRoad(nodes[11],nodes[15]),

				// inner connections
				new AbstractRoad(nodes[17],nodes[9]),
				new AbstractRoad(nodes[16],nodes[11]),
				new AbstractRoad(nodes[15],nodes[14]),

				// inner connection
				new AbstractRoad(nodes[14],nodes[13]),
				new AbstractRoad(nodes[13],nodes[12]),
				new AbstractRoad(nodes[8],nodes[10]),

				// depriviation islands
				new AbstractRoad(nodes[7],nodes[21]),
				new AbstractRoad(nodes[6],nodes[20]),
				new AbstractRoad(nodes[6],nodes[19]),
				new AbstractRoad(nodes[7],nodes[18]),
				new AbstractRoad(nodes[7],nodes[6]),
				new AbstractRoad(nodes[21],nodes[20]),

				// additional connections
				new AbstractRoad(nodes[9],nodes[13]),
				new AbstractRoad(nodes[13],nodes[2]),
				new AbstractRoad(nodes[14],nodes[11]),
				new AbstractRoad(nodes[14],nodes[3]),
				new AbstractRoad(nodes[20],nodes[19]),
				new AbstractRoad(nodes[21],nodes[18]),
		};

		// Only two players, matching the two colors the nodes above start with.
		AbstractPlayer[] players = {
				new AbstractPlayer(Colors.VALUE[1],true),
				new AbstractPlayer(Colors.VALUE[2],false)
		};
		// Six-argument form again, with 6 as the last value where border3Islands passes 7.
		return new Level(nodes,roads,players,null,false,6);
	}

	/**
	 * Two-player map of 18 nodes and 17 roads; it is the only factory that builds a restriction
	 * array for Level.
	 */
	private static Level disconnector2(){
		// The first player starts with node 1 only, and the second with node 11 and the hub node
		// 12, which is the only node built with 1, 40, 4.
		AbstractNode[] nodes = {
				// 0
				new AbstractNode(new Vector2(1400,500),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(250,550),0,10,0,Colors.VALUE[1]),
				new AbstractNode(new Vector2(250,750),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(400,400),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(100,400),0,5,0,Colors.VALUE[0]),

				// 5
				new AbstractNode(new Vector2(1400,800),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1100,650),6,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1250,500),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1400,650),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1100,500),6,5,0,Colors.VALUE[0]),

				// 10
				new AbstractNode(new Vector2(1100,800),6,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1250,800),0,5,0,Colors.VALUE[2]),
				new AbstractNode(new Vector2(1250,650),1,40,4,Colors.VALUE[2]),
				new AbstractNode(new Vector2(50,600),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(450,600),0,5,0,Colors.VALUE[0]),

				// 15
				new AbstractNode(new Vector2(50,800),0,10,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(450,800),0,10,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(249,931),0,10,0,Colors.VALUE[0]),
		};

		// Two groups with no road between them. Node 2 has seven roads (to 3, 4, 13, 14, 15, 16
		// and 17), and the first player's node 1 reaches it only through nodes 3 and 4. Node 12
		// has eight roads, to 0 and to 5 through 11.
		AbstractRoad[] roads = {
				// annoying island
				new AbstractRoad(nodes[2],nodes[4]),
				new AbstractRoad(nodes[4],nodes[1]),
				new AbstractRoad(nodes[1],nodes[3]),
				new AbstractRoad(nodes[3],nodes[2]),

				// main island
				new AbstractRoad(nodes[9],nodes[12]),
				new AbstractRoad(nodes[6],nodes[12]),
				new AbstractRoad(nodes[5],nodes[12]),
				new AbstractRoad(nodes[10],nodes[12]),
				new AbstractRoad(nodes[12],nodes[11]),
				new AbstractRoad(nodes[12],nodes[8]),
				new AbstractRoad(nodes[12],nodes[0]),
				new AbstractRoad(nodes[12],nodes[7]),

				// connection
				new AbstractRoad(nodes[13],nodes[2]),
				new AbstractRoad(nodes[2],nodes[14]),
				new AbstractRoad(nodes[2],nodes[15]),
				new AbstractRoad(nodes[2],nodes[16]),
				new AbstractRoad(nodes[2],nodes[17]),
		};
		// Two players, first color 1 and then color 2, as in the other two-player levels.
		AbstractPlayer[] players = {
				new AbstractPlayer(Colors.VALUE[1],true),
				new AbstractPlayer(Colors.VALUE[2],false)
		};
		// Java fills a new boolean array with false, so once the next line runs, exactly one of
		// the eight entries, index 7, is true.
		boolean[] restrictedLevels = new boolean[8];
		restrictedLevels[7] = true;
		// Eight-argument Level form: null and false, then -1 in the slot where border3Islands
		// passes 7, another false, and the array built above.
		return new Level(nodes,roads,players,null,false,-1,false,restrictedLevels);
	}

	/**
	 * Smallest level in the act: four nodes joined in two pairs with no road between the pairs.
	 */
	private static Level disconnectorTut() {
		// Each node's second to fourth arguments differ, unlike the repeated patterns of the
		// larger maps. Nodes 0 and 1 start with the second player, nodes 2 and 3 with the first.
		AbstractNode[] nodes = {
				new AbstractNode(new Vector2(150,600), 0, 50, 3, Colors.VALUE[2]),
				new AbstractNode(new Vector2(350,600), 5, 40, 0, Colors.VALUE[2]),
				new AbstractNode(new Vector2(1300,600), 6, 20, 0, Colors.VALUE[1]),
				new AbstractNode(new Vector2(1500,600), 4, 40, 1, Colors.VALUE[1])
		};
		// Only nodes 0 with 1 and 2 with 3 are joined, so each player's pair is cut off from the
		// other's.
		AbstractRoad[] roads = {
				new AbstractRoad(nodes[0], nodes[1]),
				new AbstractRoad(nodes[2],nodes[3])
		};
		AbstractPlayer[] players = {
				new AbstractPlayer(Colors.VALUE[1], true),
				new AbstractPlayer(Colors.VALUE[2], false)
		};
		// Three-argument Level form, the same as flyerIslands and twoMainIslands.
		return new Level(nodes, roads, players);
	}

	/**
	 * Four-player map of 29 nodes and 34 roads, with one player's star-shaped group in the center.
	 */
	private static Level flyerInTheMiddle() {
		// Node 6 is the only node built with 1, 10, 4, and the six nodes 0 to 5 around it share
		// its color index 2. Color 4 starts on six nodes (7, 8, 11, 12, 20 and 23), while colors 1
		// and 3 start on just node 15 and node 26.
		AbstractNode[] nodes = {
				// 0
				new AbstractNode(new Vector2(900,750),7,5,0,Colors.VALUE[2]),
				new AbstractNode(new Vector2(750,650),7,5,0,Colors.VALUE[2]),
				new AbstractNode(new Vector2(750,500),7,5,0,Colors.VALUE[2]),
				new AbstractNode(new Vector2(900,450),7,5,0,Colors.VALUE[2]),
				new AbstractNode(new Vector2(1050,500),7,5,0,Colors.VALUE[2]),
				// 5
				new AbstractNode(new Vector2(1050,650),7,5,0,Colors.VALUE[2]),
				new AbstractNode(new Vector2(900,600),1,10,4,Colors.VALUE[2]),
				new AbstractNode(new Vector2(900,900),0,5,0,Colors.VALUE[4]),
				new AbstractNode(new Vector2(900,300),0,5,0,Colors.VALUE[4]),
				new AbstractNode(new Vector2(750,300),0,5,0,Colors.VALUE[0]),
				// 10
				new AbstractNode(new Vector2(1050,300),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1200,300),0,5,0,Colors.VALUE[4]),
				new AbstractNode(new Vector2(600,300),0,5,0,Colors.VALUE[4]),
				new AbstractNode(new Vector2(450,400),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1350,400),0,5,0,Colors.VALUE[0]),
				// 15
				new AbstractNode(new Vector2(1660,650),0,5,0,Colors.VALUE[1]),
				new AbstractNode(new Vector2(1500,500),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(300,500),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(300,750),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(450,850),0,5,0,Colors.VALUE[0]),
				// 20
				new AbstractNode(new Vector2(600,900),0,5,0,Colors.VALUE[4]),
				new AbstractNode(new Vector2(750,900),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1050,900),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1200,900),0,5,0,Colors.VALUE[4]),
				new AbstractNode(new Vector2(1350,850),0,5,0,Colors.VALUE[0]),
				//25
				new AbstractNode(new Vector2(1500,800),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(157,632),0,5,0,Colors.VALUE[3]),
				new AbstractNode(new Vector2(449,626),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1345,631),0,5,0,Colors.VALUE[0]),
		};
		// Nodes 0 to 5 each have a single road, to node 6, so that group has no road to the rest.
		// The other 22 nodes form a ring of 20, from 26 through 17, 13, 12 and 9 round to 18 and
		// back. Node 27 cross-links 13, 17, 18 and 19, and node 28 cross-links 14, 16, 24 and 25.
		AbstractRoad[] roads = {
				new AbstractRoad(nodes[2],nodes[6]),
				new AbstractRoad(nodes[6],nodes[3]),
				new AbstractRoad(nodes[6],nodes[4]),
				new AbstractRoad(nodes[6],nodes[5]),
				new AbstractRoad(nodes[6],nodes[0]),

				new AbstractRoad(nodes[6],nodes[1]),
				new AbstractRoad(nodes[26],nodes[17]),
				new AbstractRoad(nodes[17],nodes[13]),
				new AbstractRoad(nodes[13],nodes[12]),
				new AbstractRoad(nodes[12],nodes[9]),

				new AbstractRoad(nodes[9],nodes[8]),
				new AbstractRoad(nodes[8],nodes[10]),
				new AbstractRoad(nodes[10],nodes[11]),
				new AbstractRoad(nodes[11],nodes[14]),
				new AbstractRoad(nodes[14],nodes[16]),

				new AbstractRoad(nodes[16],nodes[15]),
				new AbstractRoad(nodes[15],nodes[25]),
				new AbstractRoad(nodes[25],nodes[24]),
				new AbstractRoad(nodes[24],nodes[23]),
				new AbstractRoad(nodes[23],nodes[22]),

				new AbstractRoad(nodes[22],nodes[7]),
				new AbstractRoad(nodes[7],nodes[21]),
				new AbstractRoad(nodes[21],nodes[20]),
				new AbstractRoad(nodes[20],nodes[19]),
				new AbstractRoad(nodes[19],nodes[18]),

				new AbstractRoad(nodes[18],nodes[26]),
				new AbstractRoad(nodes[17],nodes[27]),
				new AbstractRoad(nodes[18],nodes[27]),
				new AbstractRoad(nodes[27],nodes[13]),
				new AbstractRoad(nodes[27],nodes[19]),

				new AbstractRoad(nodes[28],nodes[24]),
				new AbstractRoad(nodes[28],nodes[14]),
				new AbstractRoad(nodes[28],nodes[16]),
				new AbstractRoad(nodes[28],nodes[25]),

		};
		// Four players, using color indexes 1 to 4 in order.
		AbstractPlayer[] players = {
				new AbstractPlayer(Colors.VALUE[1],true),
				new AbstractPlayer(Colors.VALUE[2],false),
				new AbstractPlayer(Colors.VALUE[3],false),
				new AbstractPlayer(Colors.VALUE[4],false),
		};

		// Five-argument Level form with null and false, as in deadArea.
		return new Level(nodes,roads,players,null,false);
	}

	/**
	 * Two-player map of 16 nodes and 7 roads.
	 */
	private static Level flyerIslands() {
		// Nodes 0 to 8 share the first argument 7. The first player starts with nodes 1 and 9, and
		// the second with 0 and 10.
		AbstractNode[] nodes = {
				// 0
				new AbstractNode(new Vector2(1500,650),7,5,0,Colors.VALUE[2]),
				new AbstractNode(new Vector2(200,650),7,5,0,Colors.VALUE[1]),
				new AbstractNode(new Vector2(550,250),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(850,900),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1050,450),7,5,0,Colors.VALUE[0]),
				// 5
				new AbstractNode(new Vector2(1650,250),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(650,650),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1300,900),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(100,300),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(50,800),0,5,0,Colors.VALUE[1]),
				// 10
				new AbstractNode(new Vector2(1650,500),0,5,1,Colors.VALUE[2]),
				new AbstractNode(new Vector2(1000,750),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1450,250),0,5,2,Colors.VALUE[0]),
				new AbstractNode(new Vector2(950,300),0,5,1,Colors.VALUE[0]),
				new AbstractNode(new Vector2(450,400),0,5,1,Colors.VALUE[0]),
				// 15
				new AbstractNode(new Vector2(1500,900),3,5,0,Colors.VALUE[0]),
		};
		// No two roads share a node, so each road makes its own two-node group. Each player's pair
		// (9 with 1, 10 with 0) is cut off from the others.
		AbstractRoad[] roads = {
				// Start
				new AbstractRoad(nodes[9],nodes[1]),
				new AbstractRoad(nodes[10],nodes[0]),
				// links
				new AbstractRoad(nodes[14],nodes[2]),
				new AbstractRoad(nodes[13],nodes[4]),
				// rechts
				new AbstractRoad(nodes[11],nodes[3]),
				new AbstractRoad(nodes[12],nodes[5]),
				// Flyer
				new AbstractRoad(nodes[15],nodes[7]),
		};
		// Two players, first color 1 and then color 2.
		AbstractPlayer[] players = {
				new AbstractPlayer(Colors.VALUE[1],true),
				new AbstractPlayer(Colors.VALUE[2],false)
		};
		// Three-argument Level form, with no restriction array or extra flags.
		return new Level(nodes,roads,players);
	}

	/**
	 * Three-player map of 30 nodes and 39 roads.
	 */
	private static Level inTheMiddle() {
		// The first player holds the ten nodes at x 550 and 1150 (indexes 2 to 5 and 7 to 12). The
		// free nodes between them sit at x 750 and 950. The second and third players hold two
		// nodes each, 24 with 25 and 28 with 29, on the far left and right.
		AbstractNode[] nodes = {
				// 0
				new AbstractNode(new Vector2(950,250),0,10,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(750,250),0,10,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(550,250),6,20,0,Colors.VALUE[1]),
				new AbstractNode(new Vector2(550,400),6,20,0,Colors.VALUE[1]),
				new AbstractNode(new Vector2(1150,250),6,20,0,Colors.VALUE[1]),
				// 5
				new AbstractNode(new Vector2(1150,400),6,20,0,Colors.VALUE[1]),
				new AbstractNode(new Vector2(750,400),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(550,550),6,40,0,Colors.VALUE[1]),
				new AbstractNode(new Vector2(1150,550),6,40,0,Colors.VALUE[1]),
				new AbstractNode(new Vector2(1150,700),6,20,0,Colors.VALUE[1]),
				// 10
				new AbstractNode(new Vector2(1150,850),6,20,0,Colors.VALUE[1]),
				new AbstractNode(new Vector2(550,850),6,20,0,Colors.VALUE[1]),
				new AbstractNode(new Vector2(550,700),6,20,0,Colors.VALUE[1]),
				new AbstractNode(new Vector2(750,550),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(950,550),0,5,0,Colors.VALUE[0]),
				// 15
				new AbstractNode(new Vector2(750,700),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(950,700),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(950,850),0,10,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(750,850),0,10,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(950,400),0,5,0,Colors.VALUE[0]),
				// 20
				new AbstractNode(new Vector2(50,550),5,10,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1700,550),5,10,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(50,400),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(50,700),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(150,250),0,5,3,Colors.VALUE[2]),
				// 25
				new AbstractNode(new Vector2(150,850),0,5,3,Colors.VALUE[2]),
				new AbstractNode(new Vector2(1700,400),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1700,700),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1600,850),0,5,3,Colors.VALUE[3]),
				new AbstractNode(new Vector2(1600,250),0,5,3,Colors.VALUE[3]),
		};
		// The labels name parts of one central grid built from nodes 0 to 19. The left island is a
		// chain of five (24, 22, 20, 23, 25) and the right island another (29, 26, 21, 27, 28),
		// and no road leads from either island into the grid, so the three players start in
		// separate groups.
		AbstractRoad[] roads = {
				//left
				new AbstractRoad(nodes[2],nodes[3]),
				new AbstractRoad(nodes[3],nodes[7]),
				new AbstractRoad(nodes[7],nodes[12]),
				new AbstractRoad(nodes[12],nodes[11]),
				//right
				new AbstractRoad(nodes[10],nodes[9]),
				new AbstractRoad(nodes[9],nodes[8]),
				new AbstractRoad(nodes[8],nodes[5]),
				new AbstractRoad(nodes[5],nodes[4]),
				//top
				new AbstractRoad(nodes[4],nodes[0]),
				new AbstractRoad(nodes[0],nodes[1]),
				new AbstractRoad(nodes[1],nodes[2]),
				//bottom
				new AbstractRoad(nodes[11],nodes[18]),
				new AbstractRoad(nodes[18],nodes[17]),
				new AbstractRoad(nodes[17],nodes[10]),
				//inner right
				new AbstractRoad(nodes[17],nodes[16]),
				new AbstractRoad(nodes[16],nodes[14]),
				new AbstractRoad(nodes[14],nodes[19]),
				new AbstractRoad(nodes[19],nodes[0]),
				//inner left
				new AbstractRoad(nodes[1],nodes[6]),
				new AbstractRoad(nodes[6],nodes[13]),
				new AbstractRoad(nodes[13],nodes[15]),
				new AbstractRoad(nodes[12],nodes[15]),
				//inner bottom
				new AbstractRoad(nodes[15],nodes[16]),
				new AbstractRoad(nodes[16],nodes[9]),
				new AbstractRoad(nodes[8],nodes[14]),
				new AbstractRoad(nodes[14],nodes[13]),
				new AbstractRoad(nodes[13],nodes[7]),
				//main roads
				new AbstractRoad(nodes[3],nodes[6]),
				new AbstractRoad(nodes[6],nodes[19]),
				new AbstractRoad(nodes[19],nodes[5]),
				//left island
				new AbstractRoad(nodes[24],nodes[22]),
				new AbstractRoad(nodes[22],nodes[20]),
				new AbstractRoad(nodes[20],nodes[23]),
				new AbstractRoad(nodes[23],nodes[25]),
				//right island
				new AbstractRoad(nodes[29],nodes[26]),
				new AbstractRoad(nodes[26],nodes[21]),
				new AbstractRoad(nodes[21],nodes[27]),
				new AbstractRoad(nodes[27],nodes[28]),
				//inner bottom left
				new AbstractRoad(nodes[15],nodes[18]),
		};
		// Three players, color indexes 1 to 3, matching the owned nodes above.
		AbstractPlayer[] players = {
				new AbstractPlayer(Colors.VALUE[1],true),
				new AbstractPlayer(Colors.VALUE[2],false),
				new AbstractPlayer(Colors.VALUE[3],false),
		};
		// Five-argument Level form with null and false.
		return new Level(nodes,roads,players,null,false);
	}

	/**
	 * Four-player map of 20 nodes and 16 roads made of four separate five-node stars.
	 */
	private static Level stars() {
		// Hubs 0, 6, 10 and 16 are built with 1, 20 and carry color indexes 2, 1, 3 and 4 in that
		// order. Node 6, the first player's hub, passes 2 as its fourth argument where the other
		// hubs pass 3. All 16 spoke nodes share 7, 5, 0 and Colors.VALUE[0].
		AbstractNode[] nodes = {
				// 0
				new AbstractNode(new Vector2(250,750),1,20,3,Colors.VALUE[2]),
				new AbstractNode(new Vector2(100,750),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(250,900),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(250,600),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(400,750),7,5,0,Colors.VALUE[0]),

				// 5
				new AbstractNode(new Vector2(500,400),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(650,400),1,20,2,Colors.VALUE[1]),
				new AbstractNode(new Vector2(650,550),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(650,250),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(800,400),7,5,0,Colors.VALUE[0]),

				// 10
				new AbstractNode(new Vector2(1100,750),1,20,3,Colors.VALUE[3]),
				new AbstractNode(new Vector2(950,750),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1100,900),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1250,750),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1100,600),7,5,0,Colors.VALUE[0]),

				// 15
				new AbstractNode(new Vector2(1450,550),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1450,400),1,20,3,Colors.VALUE[4]),
				new AbstractNode(new Vector2(1300,400),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1600,400),7,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1450,250),7,5,0,Colors.VALUE[0]),
		};
		// Four blocks of four roads, each joining one hub to its four spokes, with no road between
		// two stars.
		AbstractRoad[] roads = {
				new AbstractRoad(nodes[5],nodes[6]),
				new AbstractRoad(nodes[8],nodes[6]),
				new AbstractRoad(nodes[6],nodes[9]),
				new AbstractRoad(nodes[6],nodes[7]),

				new AbstractRoad(nodes[3],nodes[0]),
				new AbstractRoad(nodes[0],nodes[1]),
				new AbstractRoad(nodes[2],nodes[0]),
				new AbstractRoad(nodes[0],nodes[4]),

				new AbstractRoad(nodes[11],nodes[10]),
				new AbstractRoad(nodes[10],nodes[12]),
				new AbstractRoad(nodes[10],nodes[14]),
				new AbstractRoad(nodes[10],nodes[13]),

				new AbstractRoad(nodes[17],nodes[16]),
				new AbstractRoad(nodes[15],nodes[16]),
				new AbstractRoad(nodes[16],nodes[19]),
				new AbstractRoad(nodes[18],nodes[16]),
		};
		// Four players, color indexes 1 to 4, one per star hub.
		AbstractPlayer[] players = {
				new AbstractPlayer(Colors.VALUE[1],true),
				new AbstractPlayer(Colors.VALUE[2],false),
				new AbstractPlayer(Colors.VALUE[3],false),
				new AbstractPlayer(Colors.VALUE[4],false),
		};
		// Five-argument Level form with null and false.
		return new Level(nodes,roads,players,null,false);
	}

	/**
	 * Two-player map of 22 nodes and 26 roads.
	 */
	private static Level twoMainIslands() {
		// The first player starts with node 0 alone, and the second with nodes 9 to 13. Node 12 is
		// the only node built with 1, 5, 4.
		AbstractNode[] nodes = {
				// 0
				new AbstractNode(new Vector2(150,300),0,10,0,Colors.VALUE[1]),
				new AbstractNode(new Vector2(300,450),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(400,350),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(350,200),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(650,250),0,5,0,Colors.VALUE[0]),

				// 5
				new AbstractNode(new Vector2(600,450),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(500,550),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(100,500),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1250,750),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1350,550),7,5,0,Colors.VALUE[2]),

				// 10
				new AbstractNode(new Vector2(1550,450),7,5,0,Colors.VALUE[2]),
				new AbstractNode(new Vector2(1650,650),7,5,0,Colors.VALUE[2]),
				new AbstractNode(new Vector2(1500,750),1,5,4,Colors.VALUE[2]),
				new AbstractNode(new Vector2(1400,900),7,5,0,Colors.VALUE[2]),
				new AbstractNode(new Vector2(1200,900),0,5,0,Colors.VALUE[0]),

				// 15
				new AbstractNode(new Vector2(1200,600),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1400,400),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1050,800),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(950,900),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(1600,300),0,5,0,Colors.VALUE[0]),

				// 20
				new AbstractNode(new Vector2(250,600),0,5,0,Colors.VALUE[0]),
				new AbstractNode(new Vector2(400,700),0,5,0,Colors.VALUE[0]),
		};
		// Roads split the nodes into a left group (0 to 7, 20 and 21) and a right group (8 to 19),
		// with 13 roads each and no road between them. Node 12 has four roads, to 9, 10, 11 and
		// 13.
		AbstractRoad[] roads = {
				new AbstractRoad(nodes[0],nodes[3]),
				new AbstractRoad(nodes[16],nodes[9]),
				new AbstractRoad(nodes[9],nodes[12]),
				new AbstractRoad(nodes[12],nodes[13]),
				new AbstractRoad(nodes[13],nodes[14]),

				new AbstractRoad(nodes[14],nodes[17]),
				new AbstractRoad(nodes[8],nodes[15]),
				new AbstractRoad(nodes[8],nodes[13]),
				new AbstractRoad(nodes[10],nodes[12]),
				new AbstractRoad(nodes[12],nodes[11]),

				new AbstractRoad(nodes[10],nodes[16]),
				new AbstractRoad(nodes[10],nodes[19]),
				new AbstractRoad(nodes[8],nodes[14]),
				new AbstractRoad(nodes[14],nodes[18]),
				new AbstractRoad(nodes[0],nodes[7]),

				new AbstractRoad(nodes[7],nodes[20]),
				new AbstractRoad(nodes[1],nodes[21]),
				new AbstractRoad(nodes[2],nodes[5]),
				new AbstractRoad(nodes[5],nodes[6]),
				new AbstractRoad(nodes[5],nodes[4]),

				new AbstractRoad(nodes[21],nodes[6]),
				new AbstractRoad(nodes[3],nodes[2]),
				new AbstractRoad(nodes[0],nodes[1]),
				new AbstractRoad(nodes[2],nodes[1]),
				new AbstractRoad(nodes[2],nodes[4]),
				new AbstractRoad(nodes[20],nodes[21]),
		};
		// Two players, first color 1 and then color 2.
		AbstractPlayer[] players = {
				new AbstractPlayer(Colors.VALUE[1],true),
				new AbstractPlayer(Colors.VALUE[2],false)
		};
		// Three-argument Level form, with no extra flags.
		return new Level(nodes,roads,players);
	}

	/**
	 * Builds all ten levels anew on every call, so two calls never return the same node, road or
	 * player objects. The Colors.VALUE entries they hold are the same references each time.
	 */
	Level[] getLevels() {
		// Array position is the only order this code gives the levels; disconnectorTut comes
		// directly before disconnector1 and disconnector2.
		return new Level[]{
				twoMainIslands(),
				flyerIslands(),
				stars(),
				border3Islands(),
				deadArea(),
				flyerInTheMiddle(),
				disconnectorTut(),
				disconnector1(),
				disconnector2(),
				inTheMiddle(),
		};
	}
}
