/*
 * Drives one computer-controlled color. update() runs once per tick: it refreshes the master-call
 * points and, once the tick counter reaches the scheduled wait, calls think() to pick and carry
 * out one move. The wait that think() returns, plus random jitter, sets the time of the next
 * decision. think() draws a percentage to choose between attacking, upgrading and using an action
 * node, and the selection helpers below scan the PlayScreen's node array filtered by this AI's
 * color. Every difficulty-dependent table is indexed by difficulty, so it must be EASY, MEDIUM or
 * HARD.
 */
package de.obrira.geometryconquer.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import de.obrira.geometryconquer.helper.Colors;
import de.obrira.geometryconquer.helper.Logger;
import de.obrira.geometryconquer.screen.PlayScreen;

import java.util.Random;

public class AI {
	public static final int EASY = 0;
	public static final int MEDIUM = 1;
	public static final int HARD = 2;
	private static final int ACTION_TRIES = 10;
	/**
	 * All P_ values are percent thresholds compared with getRandomPercent(), which yields 1 to
	 * 100, using <=, so 60 means a 60 percent chance.
	 */
	private static final int P_TRY_AGAIN = 60;
	private static final int P_SUPPORT_FLYER_INSTEAD_OF_ATTACK = 50;
	private static final int P_PREFER_STRONGER_ENEMY = 80;
	private static final int P_REBUILD_TO_CONNECTOR = 33;
	private static final int P_ATTACK_WITHOUT_ACTION = 60; // percent
	/**
	 * These tables are indexed by difficulty (0 to 2) and hold waits in update() ticks; harder
	 * levels wait less, e.g. an attack on HARD waits 20 ticks against 80 on EASY.
	 */
	private static final int[] WAIT_AFTER_ATTACK = { 80, 50, 20 };
	private static final int[] WAIT_AFTER_UPGRADE = { 60, 40, 10 };
	private static final int[] WAIT_AFTER_ACTION = { 80, 60, 40 };
	private static final int[] WAIT_AFTER_IDLE = { 40, 20, 10 };
	/**
	 * Jitter radius added to each wait by update(), so on EASY a 40-tick idle wait becomes 20 to
	 * 60 ticks.
	 */
	private static final int[] WAIT_ENTROPY = { 20, 10, 5 };
	/**
	 * Indexed by choice, not difficulty: think() walks it from the end, so a roll of 1-20 gives
	 * CHOICE_ACTION, 21-60 CHOICE_UPGRADE and 61-100 CHOICE_ATTACK.
	 */
	private static final int[] INTERVAL_MAIN_CHOICE_WITH_ACTION = { 100, 60, 20 };
	private static final int[] P_ATTACK_FROM_RANDOM = { 100, 50, 20 };
	private static final int[] P_ATTACK_TARGET_RANDOM = { 50, 25, 10 };
	private static final int[] P_ACTION_SUPPORT_RANDOM = { 80, 60, 40 };
	/**
	 * Choice values double as indices into INTERVAL_MAIN_CHOICE_WITH_ACTION.
	 */
	private static final int CHOICE_ATTACK = 0;
	private static final int CHOICE_UPGRADE = 1;
	private static final int CHOICE_ACTION = 2;
	private final Array<Node> nodes;
	private final Random random = new Random();
	private final Color color;
	private final int difficulty;
	private final PlayScreen playScreen;
	/**
	 * Set only when think() finds no node to attack from, and cleared at the start of every
	 * think().
	 */
	private boolean idle = false;
	/**
	 * Master-call budget: currPoints grows in updateMasterCallPoints, a master call needs it to
	 * reach maxPoints, and the call drops it back to 0.
	 */
	private float maxPoints;
	private float currPoints;
	/**
	 * Both start at 0, so the first update() already thinks.
	 */
	private float ticksSinceLastAction;
	private float nextActionTime;

	public AI(PlayScreen playScreen, Color color, int difficulty) {
		this.playScreen = playScreen;
		nodes = playScreen.getNodes();
		this.color = color;
		this.difficulty = difficulty;
	}

	/**
	 * Counts nodes with this AI's color; colors are compared by reference, as everywhere in this
	 * class.
	 */
	private int getAllyNodeAmount() {
		int amount = 0;
		for (Node node : nodes) {
			if (node.getColor() == color) {
				amount++;
			}
		}
		return amount;
	}

	/**
	 * Starting from 0 with a strict comparison means a node with 0 energy is never returned and
	 * the first of equal maxima wins, so null comes back when no matching own node has energy
	 * above 0.
	 */
	private Node getBiggestAllyNode(boolean noAction) {
		float min = 0;
		Node biggestNode = null;
		for (Node node : nodes) {
			if (node.getColor() == color) {
				if (noAction && typeIsAction(node.getType())) {
					continue;
				}
				if (node.getEnergy() > min) {
					min = node.getEnergy();
					biggestNode = node;
				}
			}
		}

		return biggestNode;
	}

	/**
	 * Picks the closest node whose color differs from base, including Colors.VALUE[0], ignoring
	 * those above maxEnergy; distance is the straight line between getPosition() values.
	 */
	private Node getNearestEnemy(Array<Node> nearNodes, Node base, float maxEnergy) {
		float min = Float.MAX_VALUE;
		Node nearest = null;
		for (Node node : nearNodes) {
			if (node.getColor() != base.getColor()) {
				if (node.getEnergy() > maxEnergy) {
					continue;
				}
				float dis = base.getPosition().dst(node.getPosition());
				if (dis < min) {
					min = dis;
					nearest = node;
				}
			}
		}
		return nearest;
	}

	/**
	 * Uniform random pick among own nodes passing the filters: flyer keeps only flyers, action
	 * keeps only action types, noAction drops action types. The first pass counts matches and the
	 * second walks to the drawn index, so both passes must see the same node order; with three
	 * matches, nextInt(3)=1 returns the second.
	 */
	private Node getRandomAllyNode(boolean flyer, boolean action, boolean noAction) {
		int hits = 0;
		Node lastNode = null;
		for (Node node : nodes) {
			if (node.getColor() == color) {
				if (flyer && node.getType() != Node.TYPE_FLYER) {
					continue;
				}
				if (action && !typeIsAction(node.getType())) {
					continue;
				}
				if (noAction && typeIsAction(node.getType())) {
					continue;
				}
				hits++;
				lastNode = node;
			}
		}
		if (hits == 0) {
			return null;
		}
		if (hits == 1) {
			return lastNode;
		}
		int pick = random.nextInt(hits);
		hits = 0;
		for (Node node : nodes) {
			if (node.getColor() == color) {
				if (flyer && node.getType() != Node.TYPE_FLYER) {
					continue;
				}
				if (action && !typeIsAction(node.getType())) {
					continue;
				}
				if (noAction && typeIsAction(node.getType())) {
					continue;
				}
				if (hits == pick) {
					return node;
				}
				hits++;
			}
		}
		return null;
	}

	/**
	 * Uniform integer in [-radius, radius]; radius 300 draws nextInt(601) - 300.
	 */
	private int getRandomAroundZero(int radius) {
		return random.nextInt(radius * 2 + 1) - radius;
	}

	/**
	 * Same two-pass uniform pick as getRandomAllyNode, over every node in nears whose color is not
	 * this AI's.
	 */
	private Node getRandomEnemyNode(Array<Node> nears) {
		int hits = 0;
		Node lastNode = null;
		for (Node node : nears) {
			if (node.getColor() != color) {
				hits++;
				lastNode = node;
			}
		}
		if (hits == 0) {
			return null;
		}
		if (hits == 1) {
			return lastNode;
		}
		int pick = random.nextInt(hits);
		hits = 0;
		for (Node node : nears) {
			if (node.getColor() != color) {
				if (hits == pick) {
					return node;
				}
				hits++;
			}
		}
		return null;
	}

	private int getRandomPercent() {
		return random.nextInt(100) + 1; // [1..100]
	}

	/**
	 * Returns the lowest-energy node in nears not owned by this AI, choosing randomly among ties.
	 * With masterself it first looks only at the other color with the highest share from
	 * getPercentages(), and falls back to all foreign colors when that finds nothing. The
	 * maxEnergy cap always applies to Colors.VALUE[0] nodes, and to other colors only when master
	 * is false.
	 */
	private Node getSmallestEnemyNode(Array<Node> nears, float maxEnergy, boolean master, boolean masterself) {

		float foundMin = Float.MAX_VALUE;
		Node smallestNode = null;
		if (masterself) {
			Color[] colors = playScreen.getColors();
			float[] percent = playScreen.getPercentages();
			float big = 0;
			// Strict > against 0 means a color at 0 percent is never chosen, which leaves majmax
			// null.
			Color majmax = null;
			for (int i = 0; i < colors.length; i++) {
				if (percent[i] > big) {
					if (colors[i] != color) {
						big = percent[i];
						majmax = colors[i];
					}
				}
			}
			if (majmax != null) {
				Node[] nodesArray = null;
				int hit = 0;
				for (Node near : nears) {
					if (near.getColor() == majmax) {
						float energy = near.getEnergy();
						if (near.getColor() != color && energy <= foundMin) {
							if (near.getColor() == Colors.VALUE[0] || !master) {
								if (near.getEnergy() > maxEnergy) {
									continue;
								}
							}

							// A new minimum restarts the tie count at 1 and an equal energy adds a
							// tie, so hit ends as the number of nodes sharing foundMin.
							if (energy < foundMin) {
								foundMin = energy;
								smallestNode = near;
								hit = 1;
							} else {
								hit++;
								smallestNode = near;
							}
						}
					}
				}
				// A second pass collects the tied nodes with the same filters to fill the hit
				// slots before one is drawn.
				if (hit > 1) {
					nodesArray = new Node[hit];
					int pos = 0;
					for (Node near : nears) {
						if (near.getColor() != color) {
							if (near.getEnergy() == foundMin) {
								if (near.getColor() == Colors.VALUE[0] || !master) {
									if (near.getEnergy() > maxEnergy) {
										continue;
									}
								}
								if (near.getColor() == majmax) {
									nodesArray[pos] = near;
									pos++;
								}
							}
						}
					}
					smallestNode = nodesArray[random.nextInt(hit)];
				}
			}
		}
		if (smallestNode == null) {
			int hit = 0;
			Node[] nodesArray = null;

			for (Node near : nears) {
				float energy = near.getEnergy();
				if (near.getColor() != color && energy <= foundMin) {

					if (near.getColor() == Colors.VALUE[0] || !master) {
						if (near.getEnergy() > maxEnergy) {
							continue;
						}
					}

					if (energy < foundMin) {
						foundMin = energy;
						smallestNode = near;
						hit = 1;
					} else {
						hit++;
						smallestNode = near;
					}
				}
			}
			if (hit > 1) {
				nodesArray = new Node[hit];
				int pos = 0;
				for (Node near : nears) {
					if (near.getColor() != color) {
						if (near.getEnergy() == foundMin) {
							if (near.getColor() == Colors.VALUE[0] || !master) {
								if (near.getEnergy() > maxEnergy) {
									continue;
								}
							}
							nodesArray[pos] = near;
							pos++;
						}
					}
				}
				smallestNode = nodesArray[random.nextInt(hit)];
			}
		}

		return smallestNode;
	}

	/**
	 * Finds the own node whose energy exceeds its upgrade cost by the most; a cost of -1 means no
	 * upgrade and is skipped. Connectors, disconnectors, and settlers or flyers at level 1 or
	 * above are excluded, and with before set (HARD) a node that is not full and has an enemy
	 * neighbour is skipped. The surplus must exceed 0: energy 50 with cost 30 scores 20, while
	 * energy equal to cost is never picked.
	 */
	private Node getUpgradeBiggestDifference(boolean before) {
		float maxDis = 0;
		Node node2Upgrade = null;
		for (Node node : nodes) {
			if (node.getColor() == color) {
				if (node.getType() == Node.TYPE_CONNECTOR || node.getType() == Node.TYPE_DISCONNECTOR) {
					continue;
				}
				if (node.getType() == Node.TYPE_SETTLER && node.getLevel() >= 1 || node.getType() == Node.TYPE_FLYER && node.getLevel() >= 1) {
					continue;
				}
				if (before) {
					if (node.getEnergy() != node.getMaxEnergy() && hasEnemies(node)) {
						continue;
					}
				}
				int up = node.getUpgradeCost();
				if (up != -1) {
					if (node.getEnergy() < up) {
						continue;
					}
					float dis = node.getEnergy() - up;
					if (dis > maxDis) {
						maxDis = dis;
						node2Upgrade = node;
					}
				}
			}
		}
		return node2Upgrade;
	}

	/**
	 * With at least two own nodes, half the time another node sends troops to the flyer; otherwise
	 * the flyer attacks the nearest foreign node anywhere on the map with at most half its energy.
	 */
	private int handleFlyer(Node flyer) {
		if (getAllyNodeAmount() >= 2 && getRandomPercent() <= P_SUPPORT_FLYER_INSTEAD_OF_ATTACK) {
			return support(flyer);
		} else {
			Node enemy = getNearestEnemy(nodes, flyer, flyer.getEnergy() / 2);
			if (enemy == null) {
				return WAIT_AFTER_IDLE[difficulty];
			}
			flyer.startTroopTransfer(enemy);
			return WAIT_AFTER_ATTACK[difficulty];
		}
	}

	private boolean hasActionNodes() {
		for (Node node : nodes) {
			if (node.getColor() == color) {
				if (typeIsAction(node.getType())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * True when a neighbour has a color other than the node's own and other than Colors.VALUE[0].
	 */
	private boolean hasEnemies(Node node) {
		for (Node n : node.getNeighbours()) {
			if (n.getColor() == Colors.VALUE[0]) {
				continue;
			}
			if (n.getColor() != node.getColor()) {
				return true;
			}
		}
		return false;
	}

	private boolean hasType(int type) {
		boolean changer = false;
		for (Node node : nodes) {
			if (node.getColor() == color) {
				if (node.getType() == type) {
					return true;
				}
			}
		}
		return changer;
	}

	/**
	 * Tries up to ACTION_TRIES non-action own nodes, random or the strongest, stopping early at
	 * one whose reachable nodes include base, then sends troops from the candidate left in support
	 * to base. If the last try found none, think() may run again with P_TRY_AGAIN chance, and each
	 * nested retry again has a 60 percent chance.
	 */
	private int support(Node base) {
		Node support = null;
		for (int i = 0; i < ACTION_TRIES; i++) {
			if (getRandomPercent() <= P_ACTION_SUPPORT_RANDOM[difficulty]) {
				support = getRandomAllyNode(false, false, true);
			} else {
				support = getBiggestAllyNode(true);
			}
			if (support == null) {
				continue;
			}
			Array<Node> nears = support.getReachableNodes();
			if (nears.contains(base, true)) {
				break;
			}
		}
		if (support == null) {
			if (getRandomPercent() <= P_TRY_AGAIN) {
				return think();
			}
			return WAIT_AFTER_IDLE[difficulty];
		}
		support.startTroopTransfer(base);
		return WAIT_AFTER_ACTION[difficulty];
	}

	private int think() {
		// Idle holds only until the next decision.
		idle = false;
		// A roll in 1-100 that the branches below map to a CHOICE_ value.
		int choice = getRandomPercent();
		// WITHOUT ACTION only attack and upgrade are avaiable.
		boolean actions = hasActionNodes();
		if (actions) { // action avaiable
			for (int i = INTERVAL_MAIN_CHOICE_WITH_ACTION.length - 1; i >= 0; i--) {
				if (choice <= INTERVAL_MAIN_CHOICE_WITH_ACTION[i]) {
					choice = i;
					break;
				}
			}
		} else { // NO ACTION
			// Without action nodes, 1-60 attacks and 61-100 upgrades.
			if (choice <= P_ATTACK_WITHOUT_ACTION) {
				choice = CHOICE_ATTACK;
			} else {
				choice = CHOICE_UPGRADE;
			}
		}
		switch (choice) {
		case CHOICE_ATTACK:
			// Master call: once points reach the cap, a coin flip targets a random foreign node
			// reachable from the strongest non-action node through PlayScreen and spends all
			// points.
			if (currPoints >= maxPoints && random.nextBoolean()) {
				Node attacker = getBiggestAllyNode(true);
				if (attacker == null) {
					idle = true;
					return WAIT_AFTER_IDLE[difficulty];
				}
				attacker = getBiggestAllyNode(true);
				if (attacker != null) {
					Node enemy = getRandomEnemyNode(attacker.getReachableNodes());
					if (enemy != null) {
						playScreen.sendMasterCall(color, enemy);
						currPoints = 0;
						return WAIT_AFTER_ATTACK[difficulty];
					} else {
						return WAIT_AFTER_IDLE[difficulty];
					}
				} else {
					return WAIT_AFTER_IDLE[difficulty];
				}

			}
			{
				boolean moreThanMin = false;
				// With a single own node the action-type filter is dropped, so that node can still
				// attack.
				if (getAllyNodeAmount() > 1) {
					moreThanMin = true;
				}
				Node attacker = null;
				if (getRandomPercent() <= P_ATTACK_FROM_RANDOM[difficulty]) {
					attacker = getRandomAllyNode(false, false, moreThanMin);
				} else {
					attacker = getBiggestAllyNode(moreThanMin);
				}
				if (attacker == null) {
					idle = true;
					return WAIT_AFTER_IDLE[difficulty];
				}
				// Flyers are routed to handleFlyer before targeting, so from here on attacker is
				// not a flyer.
				if (attacker.getType() == Node.TYPE_FLYER) {
					return handleFlyer(attacker);
				}
				Node enemy = null;
				if (getRandomPercent() <= P_ATTACK_TARGET_RANDOM[difficulty]) {
					enemy = getRandomEnemyNode(attacker.getReachableNodes());
				} else {
					// The target is the weakest reachable foreign node. The cap is half the
					// attacker's energy and is enforced on every color only on HARD (master
					// false), and 80 percent of the time the strongest rival color is preferred.
					enemy = getSmallestEnemyNode(attacker.getReachableNodes(), attacker.getEnergy() / 2, difficulty != HARD, getRandomPercent() <= P_PREFER_STRONGER_ENEMY);
				}
				if (enemy != null) {

					attacker.startTroopTransfer(enemy);
					return WAIT_AFTER_ATTACK[difficulty];
				} else {
					if (attacker.getType() == Node.TYPE_FLYER) {
						// flyer has noway to attack...
						if (getRandomPercent() <= P_TRY_AGAIN) {
							return think();
						}
						return WAIT_AFTER_IDLE[difficulty];

					} else {
						// attack with flyer
						Node maxFlyer = getRandomAllyNode(true, false, true);
						if (maxFlyer == null) {
							if (getRandomPercent() <= P_TRY_AGAIN) {
								return think();
							}
							return WAIT_AFTER_IDLE[difficulty];
						}
						return handleFlyer(maxFlyer);

					}
				}
			}
		// HARD passes before=true, so threatened nodes upgrade only when full.
		case CHOICE_UPGRADE:
			Node upgrade = getUpgradeBiggestDifference(difficulty == HARD); // only before moving
			if (upgrade == null) {
				if (getRandomPercent() <= P_TRY_AGAIN) {
					return think();
				}
				return WAIT_AFTER_IDLE[difficulty];
			}
			upgrade.upgrade();
			return WAIT_AFTER_UPGRADE[difficulty];
		case CHOICE_ACTION:
			// Converts a random own node of any type to a connector, but only if a settler exists,
			// no connector exists, and at least 6 nodes are owned.
			if (hasType(Node.TYPE_SETTLER) && !hasType(Node.TYPE_CONNECTOR) && getAllyNodeAmount() >= 6 && getRandomPercent() <= P_REBUILD_TO_CONNECTOR) {
				Node node = getRandomAllyNode(false, false, false);
				// The cost check uses the drawn node's own change-type cost; a pick that is too
				// weak ends the turn idle rather than retrying.
				if (node == null || node.getEnergy() < node.getChangeTypeCost()) {
					return WAIT_AFTER_IDLE[difficulty];
				}
				node.changeType(Node.TYPE_CONNECTOR);
				return WAIT_AFTER_ACTION[difficulty];
			}
			Node actionNode = getRandomAllyNode(false, true, false);
			if (actionNode == null) {
				return WAIT_AFTER_IDLE[difficulty];
			}
			// An action node too weak for its action gets troops sent to it instead.
			if (actionNode.getEnergy() < actionNode.getActionCost()) {
				return support(actionNode);
			}

			switch (actionNode.getType()) {
			case Node.TYPE_SUPPORTER:
			case Node.TYPE_DEFENDER:
			case Node.TYPE_MASTER:
			case Node.TYPE_FLYER:
				break;
			case Node.TYPE_SETTLER:
				Vector2 pos = new Vector2();
				for (int i = 0; i < ACTION_TRIES; i++) {

					// Each try aims at a random point within 300 units of the settler's centre on
					// both axes, and the loop stops at the first placement settlerAction accepts.
					pos.set(actionNode.getPositionCentre().x + getRandomAroundZero(300), actionNode.getPositionCentre().y + getRandomAroundZero(300));
					if (playScreen.settlerAction(actionNode, pos, color, false, true, true, true, true, false)) {
						break;
					}
				}
				break;
			case Node.TYPE_CONNECTOR:
				for (int i = 0; i < ACTION_TRIES; i++) {
					// No enemy node is left while the losers' troops still march.
					Node enemy = getRandomEnemyNode(playScreen.getNodes());
					if (enemy == null || playScreen.connectAction(actionNode, enemy, false, false, true, true, false)) {
						break;
					}
				}
				break;
			case Node.TYPE_DISCONNECTOR:
				// Roads between two nodes that are each own or Colors.VALUE[0] are kept; every
				// other neighbour road is cut.
				for (Road r : actionNode.getNeighbourRoads()) {
					Color nA = r.getNodeA().getColor();
					Color nB = r.getNodeB().getColor();
					if ((nA == Colors.VALUE[0] || nA == color) && (nB == Colors.VALUE[0] || nB == color)) {
						continue;
					}
					playScreen.disconnectAction(actionNode, r, false, false);
				}
				break;
			}
			return WAIT_AFTER_ACTION[difficulty];
		default:
			Logger.ai("ERROR: unknown choice");
			return Integer.MAX_VALUE;
		}
	}

	/**
	 * Settlers, connectors and disconnectors count as action nodes; CHOICE_ACTION uses them and
	 * several selections exclude them.
	 */
	private boolean typeIsAction(int type) {
		return type == Node.TYPE_SETTLER || type == Node.TYPE_CONNECTOR || type == Node.TYPE_DISCONNECTOR;
	}

	/**
	 * Each own master node adds 0.1 points per tick, and the cap equals the own node count. For
	 * example, 10 nodes with 2 masters fill the cap in 50 ticks. With no master node the cap is
	 * Float.MAX_VALUE, which blocks master calls.
	 */
	private void updateMasterCallPoints() {
		int masters = 0;
		int total = 0;
		for (Node node : nodes) {
			if (node.getColor() == color) {
				total++;
				if (node.getType() == Node.TYPE_MASTER) {
					masters++;
				}
			}
		}

		if (masters == 0) {
			maxPoints = Float.MAX_VALUE;
		} else {
			maxPoints = total;
			currPoints += masters * 0.1f;
		}
	}

	public Color getColor() {
		return color;
	}

	public boolean isIdle() {
		return idle;
	}

	/**
	 * Points refresh first so think() sees the current budget. After an action the counter
	 * restarts at 1 and counts up to the returned wait plus jitter, e.g. an EASY attack waits 80
	 * ticks plus -20 to 20.
	 */
	public void update() {
		updateMasterCallPoints();
		if (ticksSinceLastAction >= nextActionTime) {
			ticksSinceLastAction = 1;
			nextActionTime = think() + getRandomAroundZero(WAIT_ENTROPY[difficulty]);
		} else {
			ticksSinceLastAction++;
		}
	}
}
