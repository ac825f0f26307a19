/*
 * Builds the fixed list of levels for one act, each level a Level object assembled from three
 * arrays: nodes placed at screen coordinates, roads that each join two of those nodes, and a
 * player list. Every private static builder creates new node, road and player objects on each call
 * and passes them to a Level constructor. getLevels calls all twelve builders in a fixed sequence,
 * so that sequence sets each level's index in the returned array. Roads hold node references
 * picked by array index, so inside each builder the order of the node array decides which nodes
 * the roads join. Node colors use the same Colors.VALUE entries as the player colors, and entry 0
 * never appears on a player.
 */
package de.obrira.geometryconquer.levels;

import com.badlogic.gdx.math.Vector2;

import de.obrira.geometryconquer.helper.Colors;

/**
 * Package-private subclass of Act whose builders are all private and static, so getLevels is the
 * only way the package reaches these levels.
 */
class Act3Isolation extends Act {

	/**
	 * Twelve-node map in which roads form a cross through the middle node at index 12. A vertical
	 * line runs 19-16-12-17-18 and a horizontal one runs 21-12-20. Every other node, including the
	 * four colored ones at 13, 14, 15 and 22, is in no road.
	 */
	private static Level fourTerritoriesConnector() {
		// Indices that matter: 12 is the middle node, 13 to 15 and 22 carry the four player
		// colors, and 16 to 21 are the inner nodes named in the comments. The numbers in those
		// comments are labels, not array indices; for example the node labelled "inner Node 6" is
		// at index 16.
		AbstractNode[] nodes = new AbstractNode[] {
			new AbstractNode(new Vector2(50f, 750f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(250f, 750f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(450f, 750f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(450f, 900f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1700f, 400f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1500f, 400f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1300f, 400f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1300f, 250f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1300f, 900f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1300f, 750f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1500f, 750f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1700f, 750f), 0, 5, 0, Colors.VALUE[0]),
			//Middle Node
			new AbstractNode(new Vector2(850f, 600f), 4, 20, 0, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(250f, 900f), 5, 100, 0, Colors.VALUE[3]),
			new AbstractNode(new Vector2(250f, 300f), 0, 100, 0, Colors.VALUE[1]),
			new AbstractNode(new Vector2(1500f, 250f), 5, 100, 0, Colors.VALUE[2]),
			
			//inner Node 6
			new AbstractNode(new Vector2(900f, 750f), 0, 20, 0, Colors.VALUE[0]),
			//inner Node 2
			new AbstractNode(new Vector2(900f, 450f), 0, 20, 0, Colors.VALUE[0]),
			//inner Node 3
			new AbstractNode(new Vector2(850f, 300f), 5, 30, 0, Colors.VALUE[0]),
			//inner Node 5
			new AbstractNode(new Vector2(850f, 900f), 5, 30, 0, Colors.VALUE[0]),
			//inner Node 7
			new AbstractNode(new Vector2(1700f, 600f), 3, 30, 0, Colors.VALUE[0]),
			//inner Node 1
			new AbstractNode(new Vector2(50f, 600f), 3, 30, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1500f, 900f), 5, 100, 0, Colors.VALUE[4]),
			

		};

		// Order of endpoints inside each road follows the vertical chain from top to bottom (y 900
		// down to 300) and then the two arms of the horizontal chain. Node 12 appears in four
		// roads, the most of any node here.
		AbstractRoad[] roads = new AbstractRoad[] {
				new AbstractRoad(nodes[19], nodes[16]),
				new AbstractRoad(nodes[16], nodes[12]),
				new AbstractRoad(nodes[12], nodes[17]),
				new AbstractRoad(nodes[17], nodes[18]),
				new AbstractRoad(nodes[21], nodes[12]),
				new AbstractRoad(nodes[12], nodes[20]),
		};

		// Player colors 1 to 4 match the colored nodes at indices 14, 15, 13 and 22, so each
		// player is linked to exactly one node. Only the first entry is built with true; the
		// others are marked as bots.
		AbstractPlayer[] players = new AbstractPlayer[] {
				new AbstractPlayer(Colors.VALUE[1], true),
				new AbstractPlayer(Colors.VALUE[2], false),//Bot
				new AbstractPlayer(Colors.VALUE[3], false),//Bot
				new AbstractPlayer(Colors.VALUE[4], false),//Bot
		};

		// Five-argument form of the Level constructor, passing null and false as in most builders;
		// only startNearby and generateLVLRingConnector add a sixth argument.
		return new Level(nodes, roads, players, null, false);
	}

	/**
	 * Smallest level in the act: three nodes in one horizontal row at y 550, with a single road.
	 * The road joins the player-colored node 0 to the neutral node 1. The bot-colored node 2 at x
	 * 1250 is in no road.
	 */
	private static Level generateLVLConnectorTut() {
		// Node 0 is the only node whose fourth argument is non-zero (1), and its third argument is
		// 50 against 5 on the other two.
		AbstractNode[] nodes = new AbstractNode[] {
			new AbstractNode(new Vector2(400f, 550f), 0, 50, 1, Colors.VALUE[1]),
			new AbstractNode(new Vector2(700f, 550f), 5, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1250f, 550f), 0, 5, 0, Colors.VALUE[2]),	
		};
                
		// Holds one road only; adding a road to node 2 would connect the bot's node to the rest of
		// the map.
		AbstractRoad[] roads = new AbstractRoad[] {
				new AbstractRoad(nodes[0], nodes[1]),
		};

		// Two players, so Colors.VALUE[1] and Colors.VALUE[2] are the only colors that own a node
		// at the start.
		AbstractPlayer[] players = new AbstractPlayer[] {
				new AbstractPlayer(Colors.VALUE[1], true),
				new AbstractPlayer(Colors.VALUE[2], false)//Bot
		};

		return new Level(nodes, roads, players, null, false);
	}

	/**
	 * Two road networks that no road joins. On the right, nodes 0 to 3 form a closed loop of four
	 * roads around the bot-colored node 3. On the left, the player-colored node 9 reaches nodes 4
	 * to 8. Nodes 10 to 16, all built with second argument 3, are in no road.
	 */
	private static Level generateLVLConnectorTut2() {
		// Nodes 0 to 3 sit at the four points of a diamond centred near (1500, 700), each 150
		// units from that centre. Nodes 4 to 9 are grouped between x 350 and 650.
		AbstractNode[] nodes = new AbstractNode[] {
			new AbstractNode(new Vector2(1500f, 850f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1650f, 700f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1350f, 700f), 0, 5, 0, Colors.VALUE[0]),	
			new AbstractNode(new Vector2(1500f, 550f), 0, 5, 0, Colors.VALUE[2]),	
			
			new AbstractNode(new Vector2(650f, 300f), 5, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(500f, 600f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(650f, 700f), 5, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(650f, 500f), 5, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(500f, 400f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(350f, 500f), 0, 10, 0, Colors.VALUE[1]),
			new AbstractNode(new Vector2(200f, 750f), 3, 10, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1200f, 350f), 3, 10, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(850f, 900f), 3, 10, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(250f, 250f), 3, 10, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1700f, 300f), 3, 10, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(950f, 600f), 3, 10, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(100f, 500f), 3, 10, 0, Colors.VALUE[0]),
			
		};
                
		// First block joins the left group: 9 reaches 8 and 5, 8 reaches 4 and 7, and 5 reaches 6
		// and 7. So nodes 7, 8, 5 and 9 form a loop. Second block is the cycle 2-3-1-0-2 on the
		// right.
		AbstractRoad[] roads = new AbstractRoad[] {
				
				new AbstractRoad(nodes[9], nodes[8]),
				new AbstractRoad(nodes[8], nodes[4]),
				new AbstractRoad(nodes[9], nodes[5]),
				new AbstractRoad(nodes[5], nodes[6]),
				new AbstractRoad(nodes[5], nodes[7]),
				new AbstractRoad(nodes[8], nodes[7]),
				
				new AbstractRoad(nodes[2], nodes[3]),
				new AbstractRoad(nodes[3], nodes[1]),
				new AbstractRoad(nodes[1], nodes[0]),
				new AbstractRoad(nodes[0], nodes[2]),
				
				
				
		};

		// Player array order matches the color order used on the nodes: VALUE[1] for node 9 and
		// VALUE[2] for node 3.
		AbstractPlayer[] players = new AbstractPlayer[] {
				new AbstractPlayer(Colors.VALUE[1], true),
				new AbstractPlayer(Colors.VALUE[2], false),//Bot
		};

		
		// No shown road crosses between the two networks, so the network each colored node starts
		// in is fixed by the road array above.
		return new Level(nodes, roads, players, null, false);
	}

	/**
	 * Forty nodes in two broken rings. Indices 0 to 25 trace the outer ring: left side, bottom
	 * row, right side, then the top row back to the left. Indices 26 to 39 form the inner oval.
	 * Roads leave gaps, so the outer ring splits into six segments and the inner oval into two.
	 */
	private static Level generateLVLIsLandRing() {
		// Outer segments by index are 0-2, 3-7, 8-12, 13-15, 16-20 and 21-25. Each holds one
		// colored node: 1 and 8 carry VALUE[4], 7 and 16 carry VALUE[3], and 14 and 25 carry
		// VALUE[2]. Nodes 1 and 14 are the only ones with fourth argument 4, and both have third
		// argument 1.
		AbstractNode[] nodes = new AbstractNode[] {
			new AbstractNode(new Vector2(50f, 750f), 0, 50, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(50f, 600f), 0, 1, 4, Colors.VALUE[4]),
			new AbstractNode(new Vector2(50f, 450f), 0, 50, 0, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(200f, 300f), 5, 15, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(350f, 300f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(500f, 300f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(650f, 300f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(800f, 300f), 0, 5, 0, Colors.VALUE[3]),
			new AbstractNode(new Vector2(950f, 300f), 0, 5, 0, Colors.VALUE[4]),
			new AbstractNode(new Vector2(1100f, 300f), 0, 10, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1250f, 300f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1400f, 300f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1550f, 300f), 5, 15, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1700f, 450f), 0, 50, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1700f, 600f), 0, 1, 4, Colors.VALUE[2]),
			new AbstractNode(new Vector2(1700f, 750f), 0, 50, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1550f, 900f), 0, 5, 0, Colors.VALUE[3]),
			new AbstractNode(new Vector2(1400f, 900f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1250f, 900f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1100f, 900f), 0, 10, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(950f, 900f), 5, 15, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(800f, 900f), 5, 15, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(650f, 900f), 0, 10, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(500f, 900f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(350f, 900f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(200f, 900f), 0, 5, 0, Colors.VALUE[2]),
						
			///INNER RING
			new AbstractNode(new Vector2(300f, 600f), 0, 10, 0, Colors.VALUE[1]),
			new AbstractNode(new Vector2(450f, 500f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(450f, 700f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(600f, 700f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(750f, 700f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1000f, 700f), 0, 5, 0, Colors.VALUE[3]),
			new AbstractNode(new Vector2(1150f, 700f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1300f, 700f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1450f, 600f), 5, 30, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1300f, 500f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1150f, 500f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1000f, 500f), 0, 5, 0, Colors.VALUE[3]),
			new AbstractNode(new Vector2(750f, 500f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(600f, 500f), 0, 5, 0, Colors.VALUE[0]),
		};
                
		// Inner oval roads stop at two gaps, 38 to 37 at y 500 and 31 to 30 at y 700. This leaves
		// the player-colored node 26 on the left piece (30-29-28-26-27-39-38) and both VALUE[3]
		// inner nodes, 31 and 37, on the right piece. The right piece also holds node 34, the only
		// inner node with second argument 5.
		AbstractRoad[] roads = new AbstractRoad[] {
			new AbstractRoad(nodes[26], nodes[27]),
			new AbstractRoad(nodes[27], nodes[39]),
			new AbstractRoad(nodes[39], nodes[38]),
			
			new AbstractRoad(nodes[37], nodes[36]),
			new AbstractRoad(nodes[36], nodes[35]),
			new AbstractRoad(nodes[35], nodes[34]),
			new AbstractRoad(nodes[34], nodes[33]),
			new AbstractRoad(nodes[33], nodes[32]),
			new AbstractRoad(nodes[32], nodes[31]),
			
			new AbstractRoad(nodes[30], nodes[29]),
			new AbstractRoad(nodes[29], nodes[28]),
			new AbstractRoad(nodes[26], nodes[28]),
			
			
			new AbstractRoad(nodes[0], nodes[1]),
			new AbstractRoad(nodes[1], nodes[2]),
			
			
			new AbstractRoad(nodes[25], nodes[24]),
			new AbstractRoad(nodes[24], nodes[23]),
			new AbstractRoad(nodes[23], nodes[22]),
			new AbstractRoad(nodes[22], nodes[21]),
			
			
			new AbstractRoad(nodes[20], nodes[19]),
			new AbstractRoad(nodes[19], nodes[18]),
			new AbstractRoad(nodes[18], nodes[17]),
			new AbstractRoad(nodes[17], nodes[16]),
			
			new AbstractRoad(nodes[15], nodes[14]),
			new AbstractRoad(nodes[13], nodes[14]),
			
			new AbstractRoad(nodes[12], nodes[11]),
			new AbstractRoad(nodes[11], nodes[10]),
			new AbstractRoad(nodes[10], nodes[9]),
			new AbstractRoad(nodes[8], nodes[9]),
			
			new AbstractRoad(nodes[7], nodes[6]),
			new AbstractRoad(nodes[6], nodes[5]),
			new AbstractRoad(nodes[5], nodes[4]),
			new AbstractRoad(nodes[4], nodes[3]),
		};

		// Four players; VALUE[2], VALUE[3] and VALUE[4] each own two outer-ring nodes, while
		// VALUE[1] owns only node 26 on the inner oval.
		AbstractPlayer[] players = new AbstractPlayer[] {
			new AbstractPlayer(Colors.VALUE[1], true),
			new AbstractPlayer(Colors.VALUE[2], false),//Bot
			new AbstractPlayer(Colors.VALUE[3], false),//Bot
			new AbstractPlayer(Colors.VALUE[4], false),//Bot
		};

		return new Level(nodes, roads, players, null, false);
	}

	/**
	 * Scattered islands: two small groups on the left, a hub around node 9 on the right, and a few
	 * short chains in the middle. The player-colored node 8 at (650, 700) is in no road.
	 */
	private static Level generateLVLIslands() {
		// The "Branch" comments label positions only. The bot-colored node 16 is placed after
		// Branch1 yet belongs to the road hub around node 9, with Branch2. Node 0 has fourth
		// argument 2, node 4 has 1 and node 18 has 4; every other node has 0.
		AbstractNode[] nodes = new AbstractNode[] {
			new AbstractNode(new Vector2(50f, 800f), 0, 10, 2, Colors.VALUE[0]),
			new AbstractNode(new Vector2(250f, 900f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(200f, 700f), 3, 10, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(400f, 800f), 0, 5, 0, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(100f, 400f), 0, 5, 1, Colors.VALUE[0]),
			new AbstractNode(new Vector2(300f, 450f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(250f, 250f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(400f, 350f), 5, 10, 0, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(650f, 700f), 0, 40, 0, Colors.VALUE[1]),
			
			//Branch2
			new AbstractNode(new Vector2(1400f, 750f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1550f, 650f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1350f, 600f), 5, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1550f, 800f), 0, 5, 0, Colors.VALUE[0]),

			new AbstractNode(new Vector2(1450f, 350f), 0, 10, 0, Colors.VALUE[0]),
			
			//Branch1
			new AbstractNode(new Vector2(1550f, 250f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1700f, 350f), 3, 5, 0, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(1300f, 850f), 0, 20, 0, Colors.VALUE[2]),
			
			new AbstractNode(new Vector2(900f, 350f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1050f, 250f), 0, 20, 4, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(1000f, 650f), 0, 15, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(950f, 800f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1100f, 900f), 0, 5, 0, Colors.VALUE[0]),
			
		};

		// Components formed here: {4, 5, 6, 7}, {0, 1, 2, 3}, {13, 14, 15}, {9, 10, 11, 12, 16},
		// {17, 18} and {19, 20, 21}. Roads 4-7 and 6-7 together with 4-6 close a triangle.
		AbstractRoad[] roads = new AbstractRoad[] {
			new AbstractRoad(nodes[4], nodes[6]),
			new AbstractRoad(nodes[5], nodes[7]),
			new AbstractRoad(nodes[4], nodes[7]),
			new AbstractRoad(nodes[2], nodes[1]),
			new AbstractRoad(nodes[0], nodes[1]),
			new AbstractRoad(nodes[1], nodes[3]),
			
			new AbstractRoad(nodes[13], nodes[15]),
			new AbstractRoad(nodes[15], nodes[14]),
			new AbstractRoad(nodes[13], nodes[14]),
			new AbstractRoad(nodes[11], nodes[9]),
			new AbstractRoad(nodes[9], nodes[16]),
			new AbstractRoad(nodes[9], nodes[10]),
			new AbstractRoad(nodes[9], nodes[12]),
			new AbstractRoad(nodes[17], nodes[18]),
			
			new AbstractRoad(nodes[6], nodes[7]),
			new AbstractRoad(nodes[19], nodes[20]),
			new AbstractRoad(nodes[20], nodes[21]),
		};

		// Two players, so only nodes 8 and 16 start colored as players.
		AbstractPlayer[] players = new AbstractPlayer[] {
			new AbstractPlayer(Colors.VALUE[1], true),
			new AbstractPlayer(Colors.VALUE[2], false),//Bot
		};

		return new Level(nodes, roads, players, null, false);
	}

	/**
	 * Four island groups plus a lone player node. Node 0, colored VALUE[1], is in no road. Nodes 1
	 * to 6 around bot node 2 are densely linked, nodes 7 to 13 surround bot node 13, and nodes 14
	 * to 17 and 20 form a cluster. Nodes 18 and 19 make a two-node pair.
	 */
	private static Level generateLVLIslands2() {
		// Named node (singular) here, unlike most builders. Node 19 has third argument 200, the
		// largest in this file. VALUE[4] appears twice, on node 18 and on node 20, which sit in
		// different groups.
		AbstractNode[] node = new AbstractNode[] {
			new AbstractNode(new Vector2(766f, 443f), 0, 50, 0, Colors.VALUE[1]),
			new AbstractNode(new Vector2(1105f, 742f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1378f, 550f), 0, 5, 1, Colors.VALUE[2]),
			new AbstractNode(new Vector2(1402f, 688f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1171f, 536f), 5, 15, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1313f, 858f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1244f, 684f), 0, 5, 0, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(177f, 876f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(24f, 750f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(227f, 720f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(139f, 594f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(422f, 777f), 5, 15, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(400f, 639f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(359f, 902f), 0, 5, 1, Colors.VALUE[3]),
			
			new AbstractNode(new Vector2(1532f, 211f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1441f, 298f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1273f, 203f), 5, 15, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1601f, 391f), 0, 5, 0, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(143f, 286f), 0, 50, 4, Colors.VALUE[4]),
			new AbstractNode(new Vector2(314f, 221f), 5, 200, 0, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(1696f, 271f), 0, 5, 1, Colors.VALUE[4]),
		};
		
		// Node 6 links to each of 1 to 5, and 9 links to 7, 8, 10, 12 and 13. That gives both
		// groups a hub. The last two roads attach node 20 to 14 and 17, which joins it to the
		// 14-17 cluster.
		AbstractRoad[] road = new AbstractRoad[] {
			new AbstractRoad(node[1], node[4]),
			new AbstractRoad(node[4], node[2]),
			new AbstractRoad(node[2], node[3]),
			new AbstractRoad(node[3], node[5]),
			new AbstractRoad(node[5], node[1]),
			new AbstractRoad(node[1], node[6]),
			new AbstractRoad(node[6], node[3]),
			new AbstractRoad(node[6], node[5]),
			new AbstractRoad(node[6], node[4]),
			new AbstractRoad(node[6], node[2]),
			
			new AbstractRoad(node[9], node[8]),
			new AbstractRoad(node[8], node[7]),
			new AbstractRoad(node[7], node[13]),
			new AbstractRoad(node[13], node[11]),
			new AbstractRoad(node[11], node[12]),
			new AbstractRoad(node[12], node[9]),
			new AbstractRoad(node[9], node[10]),
			new AbstractRoad(node[9], node[13]),
			new AbstractRoad(node[9], node[7]),
			
			
			new AbstractRoad(node[16], node[15]),
			new AbstractRoad(node[15], node[14]),
			new AbstractRoad(node[17], node[14]),
			new AbstractRoad(node[15], node[17]),
			
			new AbstractRoad(node[18], node[19]),
			
			new AbstractRoad(node[14], node[20]),
			new AbstractRoad(node[20], node[17]),
		};
		
		
		// C-style array declarator, equivalent to AbstractPlayer[] players. Four players, and each
		// color has at least one starting node.
		AbstractPlayer players[] = new AbstractPlayer[] {
			new AbstractPlayer(Colors.VALUE[1], true), 
			new AbstractPlayer(Colors.VALUE[2], false),//Bot
			new AbstractPlayer(Colors.VALUE[3], false),//Bot
			new AbstractPlayer(Colors.VALUE[4], false),//Bot
		};

		// Passes the singular-named node and road arrays in the same argument positions as the
		// other builders.
		return new Level(node, road, players, null, false);
	}
	
	/**
	 * Four nodes in a diamond around (900, 550) with no roads at all. Each node carries one of the
	 * four player colors, and each has second argument 4.
	 */
	private static Level startNearby() {
		
		// Node 3, colored VALUE[1], has third argument 40; the three bot nodes have 50.
		AbstractNode[] node = new AbstractNode[] {
			new AbstractNode(new Vector2(650f, 550f), 4, 50, 0, Colors.VALUE[2]),
			new AbstractNode(new Vector2(900f, 300f), 4, 50, 0, Colors.VALUE[4]),
			new AbstractNode(new Vector2(1150f, 550f), 4, 50, 0, Colors.VALUE[3]),
			new AbstractNode(new Vector2(900f, 800f), 4, 40, 0, Colors.VALUE[1]),
		};
		
		// Empty on purpose of the shape: the Level gets a zero-length road array, not null.
		AbstractRoad[] road = new AbstractRoad[] {
			
		};
		
		
		// Same four-player layout as the other four-player levels, with only the VALUE[1] entry
		// built with true.
		AbstractPlayer players[] = new AbstractPlayer[] {
			new AbstractPlayer(Colors.VALUE[1], true), 
			new AbstractPlayer(Colors.VALUE[2], false),//Bot
			new AbstractPlayer(Colors.VALUE[3], false),//Bot
			new AbstractPlayer(Colors.VALUE[4], false),//Bot
		};

		// Six-argument Level form, adding 4 after null and false; generateLVLRingConnector is the
		// only other builder that uses this form, passing 5.
		return new Level(node, road, players, null, false, 4);
	}

	/**
	 * Mirrored lanes. The four player nodes in column x 50 are chained 0-1-2-3, and each has a
	 * road to the neighbour at x 250. The four bot nodes at x 1600 are chained 30-31-18-16, and
	 * each has a road to the neighbour at x 1400. The middle columns form two separate road
	 * groups. No road joins either side to the middle.
	 */
	private static Level generateLVLLines() {
		// Bot-colored nodes 16, 18, 30 and 31 all have fourth argument 1. Nodes 8, 11, 14 and 27,
		// each with second argument 3, are in no road.
		AbstractNode[] nodes = new AbstractNode[] {
			new AbstractNode(new Vector2(50f, 850f), 0, 5, 0, Colors.VALUE[1]),
			new AbstractNode(new Vector2(50f, 650f), 0, 5, 0, Colors.VALUE[1]),
			new AbstractNode(new Vector2(50f, 450f), 0, 5, 0, Colors.VALUE[1]),
			new AbstractNode(new Vector2(50f, 250f), 0, 5, 0, Colors.VALUE[1]),
			
			new AbstractNode(new Vector2(250f, 850f), 5, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(250f, 650f), 5, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(250f, 450f), 5, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(250f, 250f), 5, 5, 0, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(500f, 250f), 3, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(500f, 400f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(500f, 700f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(500f, 850f), 3, 5, 0, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(700f, 250f), 5, 10, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(950f, 250f), 5, 10, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1150f, 250f), 3, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1400f, 250f), 5, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1600f, 250f), 0, 5, 1, Colors.VALUE[2]),
			
			new AbstractNode(new Vector2(1400f, 450f), 5, 5, 0, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(1600f, 450f), 0, 5, 1, Colors.VALUE[2]),
			new AbstractNode(new Vector2(1150f, 400f), 0, 5, 0, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(950f, 450f), 5, 10, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(700f, 450f), 5, 10, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(700f, 650f), 5, 10, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(700f, 850f), 5, 10, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(950f, 650f), 5, 10, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(950f, 850f), 5, 10, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1150f, 550f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1150f, 850f), 3, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1400f, 650f), 5, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1400f, 850f), 5, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1600f, 850f), 0, 5, 1, Colors.VALUE[2]),
			new AbstractNode(new Vector2(1600f, 650f), 0, 5, 1, Colors.VALUE[2]),
			new AbstractNode(new Vector2(500f, 550f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1150f, 700f), 0, 5, 0, Colors.VALUE[0]),
			
			
			
		};
                
		// Pairs per block mirror each other across the map. For example 9-21 on the left matches
		// 19-20 on the right, and 32-21/32-22 matches 26-20/26-24. So the x 500 column links only
		// to x 700, and x 1150 links only to x 950.
		AbstractRoad[] roads = new AbstractRoad[] {
				new AbstractRoad(nodes[3], nodes[7]),
				new AbstractRoad(nodes[2], nodes[6]),
				new AbstractRoad(nodes[1], nodes[5]),
				new AbstractRoad(nodes[0], nodes[4]),
				
				new AbstractRoad(nodes[9], nodes[21]),
				new AbstractRoad(nodes[10], nodes[22]),
				
				new AbstractRoad(nodes[30], nodes[29]),
				new AbstractRoad(nodes[31], nodes[28]),
				
				new AbstractRoad(nodes[18], nodes[17]),
				new AbstractRoad(nodes[16], nodes[15]),
				
				new AbstractRoad(nodes[19], nodes[20]),
				new AbstractRoad(nodes[26], nodes[24]),
				
				new AbstractRoad(nodes[0], nodes[1]),
				new AbstractRoad(nodes[1], nodes[2]),
				new AbstractRoad(nodes[2], nodes[3]),
				
				new AbstractRoad(nodes[30], nodes[31]),
				new AbstractRoad(nodes[31], nodes[18]),
				new AbstractRoad(nodes[18], nodes[16]),
				
				new AbstractRoad(nodes[32], nodes[21]),
				new AbstractRoad(nodes[32], nodes[22]),
				
				new AbstractRoad(nodes[9], nodes[12]),
				new AbstractRoad(nodes[10], nodes[23]),
				
				new AbstractRoad(nodes[19], nodes[13]),
				new AbstractRoad(nodes[26], nodes[20]),
				
				new AbstractRoad(nodes[33], nodes[24]),
				new AbstractRoad(nodes[33], nodes[25]),
		};

		// Two players: VALUE[1] owns nodes 0 to 3 and VALUE[2] owns 16, 18, 30 and 31, four start
		// nodes each.
		AbstractPlayer[] players = new AbstractPlayer[] {
				new AbstractPlayer(Colors.VALUE[1], true),
				new AbstractPlayer(Colors.VALUE[2], false),//Bot
		};

		
		// Uses the five-argument Level form like most builders in the act.
		return new Level(nodes, roads, players, null, false);
	}
	
	/**
	 * Four corner pairs around a central ring of eight. The ring's roads leave two gaps, so it
	 * splits into two arcs of four nodes. Each bot color sits in the middle of one arc.
	 */
	private static Level generateLVLOrbit() {
		// Ring labels 1 to 8 in the comments match indices 8 to 15. Node 10 (label 3) is VALUE[2]
		// and node 14 (label 7) is VALUE[3]. Corner pairs are 0-1 (player), 2-3 (VALUE[4]), 4-5
		// and 6-7. Nodes 16 and 17 under FREE are in no road.
		AbstractNode[] nodes = new AbstractNode[] {
			new AbstractNode(new Vector2(50f, 250f), 0, 10, 0, Colors.VALUE[1]),
			new AbstractNode(new Vector2(50f, 450f), 5, 5, 0, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(1650f, 850f), 0, 10, 1, Colors.VALUE[4]),
			new AbstractNode(new Vector2(1650f, 650f), 5, 5, 0, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(50f, 850f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(250f, 850f), 5, 10, 0, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(1650f, 250f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1450f, 250f), 5, 5, 0, Colors.VALUE[0]),
			
			//RING
			//1
			new AbstractNode(new Vector2(850f, 300f), 5, 10, 0, Colors.VALUE[0]),
			//2
			new AbstractNode(new Vector2(1000f, 450f), 0, 5, 0, Colors.VALUE[0]),
			//3
			new AbstractNode(new Vector2(1150f, 600f), 0, 10, 0, Colors.VALUE[2]),
			//4
			new AbstractNode(new Vector2(1000f, 750f), 0, 5, 0, Colors.VALUE[0]),
			//5
			new AbstractNode(new Vector2(850f, 900f), 5, 10, 0, Colors.VALUE[0]),
			//6
			new AbstractNode(new Vector2(700f, 750f), 0, 5, 0, Colors.VALUE[0]),
			//7
			new AbstractNode(new Vector2(550f, 600f), 0, 10, 0, Colors.VALUE[3]),
			//8
			new AbstractNode(new Vector2(700f, 450f), 0, 5, 0, Colors.VALUE[0]),
			
			//FREE
			new AbstractNode(new Vector2(400f, 350f), 3, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1300f, 850f), 3, 5, 0, Colors.VALUE[0]),
		};
                
		// Arcs are 8-9-10-11 and 12-13-14-15. The missing links are 11 to 12, from (1000, 750) to
		// (850, 900), and 15 to 8, from (700, 450) to (850, 300).
		AbstractRoad[] roads = new AbstractRoad[] {
			new AbstractRoad(nodes[0], nodes[1]),
			new AbstractRoad(nodes[4], nodes[5]),

			new AbstractRoad(nodes[2], nodes[3]),
			new AbstractRoad(nodes[6], nodes[7]),
			
			new AbstractRoad(nodes[8], nodes[9]),
			new AbstractRoad(nodes[9], nodes[10]),
			new AbstractRoad(nodes[10], nodes[11]),
			
			new AbstractRoad(nodes[12], nodes[13]),
			new AbstractRoad(nodes[13], nodes[14]),
			new AbstractRoad(nodes[14], nodes[15]),
		};

		// Four players; the VALUE[4] player starts only on corner node 2, next to the ring but not
		// joined to it.
		AbstractPlayer[] players = new AbstractPlayer[] {
				new AbstractPlayer(Colors.VALUE[1], true),
				new AbstractPlayer(Colors.VALUE[2], false),//Bot
				new AbstractPlayer(Colors.VALUE[3], false),//Bot
				new AbstractPlayer(Colors.VALUE[4], false),//Bot
		};

		
		return new Level(nodes, roads, players, null, false);
	}

	/**
	 * Player starts on one large node and faces two bots whose ten nodes share a single road
	 * network. The player node 0 and the four neutral nodes 1, 2, 13 and 14 are in no road.
	 */
	private static Level generateLVLPrepareAttack() {
		// Node 0 has third argument 80, the largest in this level. Nodes 3, 4, 5, 8 and 11 carry
		// VALUE[2], and 6, 7, 9, 10 and 12 carry VALUE[3]. The "Free 13" comment labels index 13
		// only; the last entry is index 14.
		AbstractNode[] nodes = new AbstractNode[] {
			//0
			new AbstractNode(new Vector2(350f, 250f), 0, 80, 0, Colors.VALUE[1]),
			//1
			new AbstractNode(new Vector2(550f, 550f), 4, 5, 2, Colors.VALUE[0]),
			//2
			new AbstractNode(new Vector2(150f, 400f), 3, 5, 0, Colors.VALUE[0]),
			
			//3
			new AbstractNode(new Vector2(1150f, 850f), 0, 10, 0, Colors.VALUE[2]),
			//4
			new AbstractNode(new Vector2(1050f, 700f), 0, 10, 4, Colors.VALUE[2]),
			//5
			new AbstractNode(new Vector2(1150f, 550f), 0, 10, 0, Colors.VALUE[2]),
			//6
			new AbstractNode(new Vector2(1500f, 500f), 0, 10, 0, Colors.VALUE[3]),
			//7
			new AbstractNode(new Vector2(1650f, 700f), 0, 10, 4, Colors.VALUE[3]),
			//8
			new AbstractNode(new Vector2(1350f, 550f), 0, 10, 0, Colors.VALUE[2]),
			//9
			new AbstractNode(new Vector2(1500f, 850f), 0, 10, 0, Colors.VALUE[3]),
			//10
			new AbstractNode(new Vector2(1450f, 700f), 0, 10, 0, Colors.VALUE[3]),
			//11
			new AbstractNode(new Vector2(1200f, 700f), 0, 10, 0, Colors.VALUE[2]),
			//12
			new AbstractNode(new Vector2(1350f, 900f), 0, 10, 0, Colors.VALUE[3]),

			
			//Free 13
			new AbstractNode(new Vector2(850f, 300f), 4, 5, 2, Colors.VALUE[0]),
			new AbstractNode(new Vector2(250f, 800f), 4, 5, 2, Colors.VALUE[0]),
		};
                
		// Every road joins two of nodes 3 to 12, and the roads link all of them into one
		// component. Node 12 appears in four roads (9, 3, 11, 10), the most of any node.
		AbstractRoad[] roads = new AbstractRoad[] {
			new AbstractRoad(nodes[4], nodes[5]),
			new AbstractRoad(nodes[4], nodes[3]),
			
			new AbstractRoad(nodes[5], nodes[8]),
			new AbstractRoad(nodes[8], nodes[6]),
			new AbstractRoad(nodes[6], nodes[7]),
			new AbstractRoad(nodes[7], nodes[9]),
			new AbstractRoad(nodes[9], nodes[12]),
			new AbstractRoad(nodes[12], nodes[3]),
			
			new AbstractRoad(nodes[5], nodes[11]),
			new AbstractRoad(nodes[11], nodes[12]),
			
			new AbstractRoad(nodes[12], nodes[10]),
			new AbstractRoad(nodes[10], nodes[11]),
			new AbstractRoad(nodes[10], nodes[6]),

			
		};

		// Three players, so Colors.VALUE[4] is unused here.
		AbstractPlayer[] players = new AbstractPlayer[] {
				new AbstractPlayer(Colors.VALUE[1], true),
				new AbstractPlayer(Colors.VALUE[2], false),//Bot
				new AbstractPlayer(Colors.VALUE[3], false),//Bot
		};

		
		return new Level(nodes, roads, players, null, false);
	}

	/**
	 * Central cross plus an outer rectangle. The centre node 0 and its four spokes 21 to 24 all
	 * carry VALUE[2]. The outer rectangle is split by missing roads between 10 and 1 at y 250 and
	 * between 5 and 2 at y 850. This leaves a left half holding the VALUE[3] nodes 8 and 13 and a
	 * right half holding the player nodes 9 and 18.
	 */
	private static Level generateLVLRingConnector() {
		// Nodes 1, 2, 5 and 10, each with second argument 5, are the four ends of the two gaps.
		// Centre node 0 is the only one with fourth argument 3; the spokes 21 to 24 have 1.
		AbstractNode[] nodes = new AbstractNode[] {
			
			
			//0
			new AbstractNode(new Vector2(850f, 550f), 5, 50, 3, Colors.VALUE[2]),
			
			//Outer RING
			new AbstractNode(new Vector2(950f, 250f), 5, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(950f, 850f), 5, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1150f, 850f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1350f, 850f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(750f, 850f), 5, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(550f, 850f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(350f, 850f), 0, 5, 0, Colors.VALUE[0]),
			//8
			new AbstractNode(new Vector2(150f, 850f), 0, 10, 0, Colors.VALUE[3]),
			//9
			new AbstractNode(new Vector2(1550f, 850f), 0, 10, 0, Colors.VALUE[1]),
			new AbstractNode(new Vector2(750f, 250f), 5, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(550f, 250f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(350f, 250f), 0, 5, 0, Colors.VALUE[0]),
			//13
			new AbstractNode(new Vector2(150f, 250f), 0, 10, 0, Colors.VALUE[3]),
			new AbstractNode(new Vector2(150f, 450f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(150f, 650f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1150f, 250f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1350f, 250f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1550f, 250f), 0, 10, 0, Colors.VALUE[1]),
			//19
			new AbstractNode(new Vector2(1550f, 450f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1550f, 650f), 0, 5, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(700f, 550f), 0, 10, 1, Colors.VALUE[2]),
			new AbstractNode(new Vector2(850f, 400f), 0, 10, 1, Colors.VALUE[2]),
			new AbstractNode(new Vector2(1000f, 550f), 0, 10, 1, Colors.VALUE[2]),
			new AbstractNode(new Vector2(850f, 700f), 0, 10, 1, Colors.VALUE[2]),
			
		};
                
		// First block is the left half, 5-6-7-8-15-14-13-12 and on to 11-10 through the last two
		// roads. The second block runs 1-16-17-18-19-20-9 and then 9-4-3-2, the right half. Each
		// spoke has one road to node 0.
		AbstractRoad[] roads = new AbstractRoad[] {
			//CORNER
			new AbstractRoad(nodes[8], nodes[15]),
			new AbstractRoad(nodes[15], nodes[14]),
			new AbstractRoad(nodes[14], nodes[13]),
			new AbstractRoad(nodes[13], nodes[12]),
			
			new AbstractRoad(nodes[8], nodes[7]),
			new AbstractRoad(nodes[7], nodes[6]),
			new AbstractRoad(nodes[6], nodes[5]),
			
			new AbstractRoad(nodes[1], nodes[16]),
			new AbstractRoad(nodes[16], nodes[17]),
			new AbstractRoad(nodes[17], nodes[18]),
			new AbstractRoad(nodes[18], nodes[19]),
			new AbstractRoad(nodes[19], nodes[20]),
			new AbstractRoad(nodes[20], nodes[9]),
			
			
			
			//CORNER
			new AbstractRoad(nodes[9], nodes[4]),
			new AbstractRoad(nodes[4], nodes[3]),
			new AbstractRoad(nodes[3], nodes[2]),
			
			
			
			new AbstractRoad(nodes[21], nodes[0]),
			new AbstractRoad(nodes[24], nodes[0]),
			
			new AbstractRoad(nodes[0], nodes[23]),
			new AbstractRoad(nodes[0], nodes[22]),
			
			new AbstractRoad(nodes[12], nodes[11]),
			new AbstractRoad(nodes[11], nodes[10]),
		};

		// Three players matched to the three road components, one each.
		AbstractPlayer[] players = new AbstractPlayer[] {
				new AbstractPlayer(Colors.VALUE[1], true),
				new AbstractPlayer(Colors.VALUE[2], false),//Bot
				new AbstractPlayer(Colors.VALUE[3], false),//Bot
		};

		
		// Six-argument form with 5 as the last argument, against 4 in startNearby.
		return new Level(nodes, roads, players, null, false, 5);
	}

	/**
	 * Three separate road groups, each with one colored node. Nodes 0 to 5 form a hexagon with
	 * chords 1-4 and 4-2, around bot node 1. Nodes 6 and 7 make a pair holding bot node 7. Nodes 8
	 * to 11 form a loop with the chord 8-10, holding the player node 10.
	 */
	private static Level islands3() {
		// Node 7 has third argument 1 and fourth argument 4, and its partner node 6 has second
		// argument 4; every other node has fourth argument 0.
		AbstractNode[] nodes = new AbstractNode[] {
			
			
			new AbstractNode(new Vector2(250f, 850f), 0, 10, 0, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(100f, 700f), 0, 10, 0, Colors.VALUE[2]),
			
			new AbstractNode(new Vector2(200f, 600f), 0, 10, 0, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(400f, 650f), 5, 30, 0, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(400f, 800f), 0, 10, 0, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(350f, 500f), 0, 10, 0, Colors.VALUE[0]),
			
			
			new AbstractNode(new Vector2(1450f, 650f), 4, 10, 0, Colors.VALUE[0]),
			new AbstractNode(new Vector2(1300f, 650f), 0, 1, 4, Colors.VALUE[3]),

			new AbstractNode(new Vector2(800f, 300f), 0, 10, 0, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(979f, 223f), 0, 10, 0, Colors.VALUE[0]),
			
			new AbstractNode(new Vector2(600f, 250f), 0, 10, 0, Colors.VALUE[1]),
			
			new AbstractNode(new Vector2(750f, 450f), 0, 10, 0, Colors.VALUE[0]),
			
		};
                
		// Roads 0-4, 4-3, 3-5, 5-2, 2-1, 1-0 close the hexagon, and the last two add chords
		// through node 4. Road 8-10 is a diagonal of the loop 8-9-10-11.
		AbstractRoad[] roads = new AbstractRoad[] {
			new AbstractRoad(nodes[0], nodes[4]),
			new AbstractRoad(nodes[4], nodes[3]),
			new AbstractRoad(nodes[3], nodes[5]),
			new AbstractRoad(nodes[5], nodes[2]),
			new AbstractRoad(nodes[2], nodes[1]),
			new AbstractRoad(nodes[1], nodes[0]),
			
			new AbstractRoad(nodes[7], nodes[6]),
			new AbstractRoad(nodes[10], nodes[11]),
			
			new AbstractRoad(nodes[11], nodes[8]),
			new AbstractRoad(nodes[9], nodes[10]),
			new AbstractRoad(nodes[8], nodes[9]),
			
			new AbstractRoad(nodes[8], nodes[10]),
			new AbstractRoad(nodes[1], nodes[4]),
			new AbstractRoad(nodes[4], nodes[2]),
			
			
			
		};

		// Three players: VALUE[1] on node 10, VALUE[2] on node 1 and VALUE[3] on node 7.
		AbstractPlayer[] players = new AbstractPlayer[] {
				new AbstractPlayer(Colors.VALUE[1], true),
				new AbstractPlayer(Colors.VALUE[2], false),//Bot
				new AbstractPlayer(Colors.VALUE[3], false),//Bot
		};

		
		return new Level(nodes, roads, players, null, false);
	}
	
	/**
	 * Calls each of the twelve builders exactly once and returns them in the order listed, so the
	 * first tutorial is index 0 and fourTerritoriesConnector is index 11. Every call rebuilds all
	 * levels with new objects, so any state changed inside a returned Level cannot leak into the
	 * next call. Moving an entry changes the index of every level after it.
	 */
	Level[] getLevels(){
		return new Level[] {
			generateLVLConnectorTut(),
			generateLVLConnectorTut2(),
			generateLVLLines(),
			
			generateLVLOrbit(),	
			generateLVLRingConnector(),
			generateLVLIslands(),	

			generateLVLIsLandRing(),
			generateLVLIslands2(),
			
			generateLVLPrepareAttack(),
			startNearby(), // 4 player
			
			
			
			
			islands3(),
                        fourTerritoriesConnector(),
			
		};
	}
	
}
