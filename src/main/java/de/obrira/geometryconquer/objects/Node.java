package de.obrira.geometryconquer.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import de.obrira.geometryconquer.helper.Audio;
import de.obrira.geometryconquer.helper.Colors;
import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.helper.Path;
import de.obrira.geometryconquer.screen.PlayScreen;

import java.util.LinkedList;

/**
 * 
 * Node-Klasse, die sich mit den Graphen-Knoten auseinandersetzt.
 *
 */
public class Node {

	private static final float DEFAULT_SIEGE_ALPHA_MULTIPLIER = 0.5f;
	public static final int HEIGHT = 100;
	public static final int MAXIMUM_LEVEL = 4;
	private static final int MAX_RADIUS_SIEGE = 300;
	private static final int MAX_RADIUS_UPGRADE_LVL_5 = 1500;
	public static final float MIN_FREE_RADIUS = 150;
	private static final int SPEED_ATTACK = 200;
	private static final int SPEED_SIEGE = 150;
	private static final int SPEED_SIEGE_LVL_5 = 175;
	private static final int SPEED_UPGRADE_LVL_5 = 500;
	public static final int TYPE_AMOUNT = 8;
	public static final int TYPE_CONNECTOR = 5;
	public static final int TYPE_DEFENDER = 2;
	public static final int TYPE_DISCONNECTOR = 6;
	public static final int TYPE_FLYER = 7;
	public static final int TYPE_GENERATOR = 0;
	public static final int TYPE_MASTER = 3;
	public static final int TYPE_SETTLER = 4;
	public static final int TYPE_SUPPORTER = 1;
	public static final int WIDTH = 100;
	private static final int maxRadius = 200;
	private static final int minRadiusAttack = 30;

	/**
	 * Per-type tables, indexed by the TYPE_ constants, so they need TYPE_AMOUNT entries.
	 */
	private static final int[] SEND_TROOP_INTERVAL = { 1, 1, 1, 1, 1, 1, 1, 2 };
	private static final int[] TROOP_SPEED = { SPEED_SIEGE, SPEED_SIEGE, SPEED_SIEGE, SPEED_SIEGE, SPEED_SIEGE,
			SPEED_SIEGE, SPEED_SIEGE, 100 };
	// Gemessen in Logik-Ticks pro Energiepunkt
	private static final int[][] GROWTH_INTERVAL = { { 20, 10, 6, 5, 2 }, // Generator
			{ 30, 25, 20, 15, 5 }, // Supporter
			{ Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE }, // Defender
			{ 30, 25, 20, 15, 5 }, // Master
			{ Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE }, // Settler
			{ Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE }, // Connector
			{ Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE }, // Disconnector
			{ Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE } }; // Flyer
	private static final int[][] MAX_ENERGY = { { 40, 60, 80, 100, 150 }, // Generator
			{ 40, 60, 80, 100, 150 }, // Supporter
			{ 100, 200, 300, 400, 500 }, // Defender
			{ 40, 60, 80, 100, 150 }, // Master
			{ 20, 40, 60, 80, 100 }, // Settler
			{ 40, 60, 80, 100, 150 }, // Connector
			{ 40, 60, 80, 100, 150 }, // Disconnector
			{ 40, 60, 80, 100, 150 } }; // Flyer
	private static final int[] COST_TO_NEXT_LEVEL = { 10, 20, 40, 150 };
	private static final int[] COST_CHANGE_TYPE = { 10, 15, 20, 25, 30 };
	private static final int[] COST_ACTION = { -1, -1, -1, 0, 25, 20, 20, -1 };
	private static final int[] DAMAGE_TROOP = { 1, 1, 1, 1, 1, 1, 1, 1 };
	/**
	 * Share of incoming damage a Defender takes, indexed by level.
	 */
	private static final float[] DEFENDER_RATIO = { 0.75f, 0.66666f, 0.5f, 0.4f, 0.33333f };
	static final String[] ROMAN_NUMERALS = { "I", "II", "III", "IV", "V" };

	private boolean attacked;
	public boolean done;
	private boolean siegeAnimation;
	private Color color;
	private Color colorDarker;
	private Color colorDarkerDarker;
	private Color colorSemiDark;
	private float alphaMultiplier;
	private float colorAlphaSiege;
	private final float[] positionLevelX;
	private float positionLevelY;
	private float positionLevelYMaster;
	private float positionLevelYSupporter;
	public float distance;
	private float energy;
	private float maxRadiusSiege;
	private float radius;
	private float radiusSiege;
	private float speedSiege;
	private float timeSinceLastSend;
	private int darkness;
	private int id;
	private int level;
	private int ticksSinceLastGrowth;
	private int toBeSendedSoon;
	private int type;
	public Node parent;
	private Polygon polygon;
	private final PlayScreen playScreen;
	private final Vector2 position;
	private final Vector2 positionCentre;
	private Array<Road> neighbourRoads;
	private Array<Node> neighbours;
	private Array<Node> reachAble;
	private Array<Integer> amounts;
	private Array<Path.NodePath> paths;
	private final int touchTolerance = 40;
	private final Rectangle bounds;
	private final Rectangle touchBounds;

	/**
	 * Neuen Knoten mit angegebener Position, Energie, Typ, Level sowie Farbe
	 * erstellen
	 * 
	 * @param playScreen
	 * @param position
	 * @param energy
	 * @param type
	 * @param level
	 * @param color
	 */
	public Node(final PlayScreen playScreen, Vector2 position, float energy, int type, int level, Color color) {
		this.attacked = false;
		this.radius = 60;
		this.radiusSiege = WIDTH / 2;
		this.maxRadiusSiege = MAX_RADIUS_SIEGE;
		this.colorAlphaSiege = 1;
		this.speedSiege = SPEED_SIEGE;
		this.alphaMultiplier = DEFAULT_SIEGE_ALPHA_MULTIPLIER;
		this.siegeAnimation = false;
		this.darkness = 0;
		this.playScreen = playScreen;
		// The given vector is kept, not copied, so setPosition also moves the caller's Vector2.
		this.position = position;
		this.positionCentre = new Vector2(position.x + WIDTH / 2, position.y + WIDTH / 2);
		this.energy = energy;
		this.type = type;
		this.level = level;
		this.color = color;
		this.colorDarker = Colors.getDarkerColor(color);
		this.colorSemiDark = Colors.getSemiDark(color);
		this.colorDarkerDarker = Colors.getDarkerDarker(color);
		this.neighbourRoads = new Array<Road>();
		this.neighbours = new Array<Node>();
		this.reachAble = new Array<Node>();
		this.amounts = new Array<Integer>();
		this.paths = new Array<Path.NodePath>();
		this.bounds = new Rectangle(position.x, position.y, WIDTH, HEIGHT);
		this.touchBounds = new Rectangle(position.x - touchTolerance, position.y - touchTolerance,
				WIDTH + 2 * touchTolerance, HEIGHT + 2 * touchTolerance);
		GlyphLayout layout = new GlyphLayout();
		// One x position per numeral, centred by its glyph width; Fonts.ROMAN must be loaded
		// before a node is created.
		positionLevelX = new float[ROMAN_NUMERALS.length];
		for (int i = 0; i < positionLevelX.length; i++) {
			layout.setText(Fonts.ROMAN, ROMAN_NUMERALS[i]);
			positionLevelX[i] = position.x + (WIDTH - layout.width) / 2;
		}
		// (HEIGHT - 100) / 2 is integer division and is 0 while HEIGHT is 100.
		positionLevelY = position.y + (HEIGHT - 100) / 2 + 45;
		positionLevelYSupporter = positionLevelY - 20;
		positionLevelYMaster = positionLevelY - 10;
	}

	/**
	 * Alle Knoten bekommen einen Grauwert-Index, der besagt, wie viele Knoten von
	 * denen gleicher Farbe der Knoten in der Liste weg ist. Diese Angabe wird
	 * verwendet, um Rendering-Randbereiche genau so darstellen zu können, damit der
	 * Spieler besser seine Gebiete an Knoten erkennen kann.
	 * 
	 * @param nodes
	 * @param color
	 */
	public static void calcDarkness(Array<Node> nodes, Color color) {
		boolean result = false;
		for (Node node : nodes) {
			if (node.getColor() == color) {
				result = true;
				break;
			}
		}
		// If no node has this colour, all darkness values stay as they were instead of being
		// reset.
		if (!result) {
			return;
		}
		for (Node node : nodes) {
			// Nodes no search reaches keep Integer.MAX_VALUE, which renderNode and renderNumbers
			// skip entirely.
			node.setDarkness(Integer.MAX_VALUE);
		}
		for (Node node : nodes) {
			if (node.getColor() != color) {
				continue;
			}
			LinkedList<Node> queue = new LinkedList<Node>();
			queue.offer(node);
			// The null entry marks the end of one distance level; each time it is polled the
			// distance grows by one.
			queue.offer(null);
			int distance = 0;
			while (true) {
				Node current = queue.poll();
				if (current == null) {
					// The marker is put back only while nodes are still waiting, otherwise the
					// loop would keep polling null forever.
					if (!queue.isEmpty()) {
						queue.offer(null);
					}
					distance++;
				} else {
					current.setDarkness(distance);
					for (Node neighbour : current.getNeighbours()) {
						if (neighbour.getColor() == color) {
							// Nodes of the given colour start their own search later with distance
							// 0, so they are not walked through here.
							continue;
						} else if (neighbour.getDarkness() > distance + 1) {
							if (!queue.contains(neighbour)) {
								queue.offer(neighbour);
							}
						}
					}
				}
				if (queue.isEmpty()) {
					break;
				}
			}
		}
	}

	/**
	 * Berechne, welche Knoten durch diesen jetzigen Knoten erreichbar sind.
	 * 
	 * @param nodeList
	 *            Liste, wo alle Knoten erreichbar sind
	 * @param color
	 *            Farbe des Knotens
	 * @param parent
	 *            Vorgesetzter des Knotens
	 */
	private void calcReachAbleNodes(Array<Node> nodeList, Color color, Node parent) {
		for (int i = 0; i < neighbours.size; i++) {
			Node node = neighbours.get(i);
			// The start node is passed down unchanged as parent, so it is never added at any
			// depth; nodes of another colour are added but not expanded, so the result is the
			// own-colour area plus its border.
			if (node != parent && !nodeList.contains(node, true)) {
				nodeList.add(node);
				if (node.color == color) {
					node.calcReachAbleNodes(nodeList, color, parent);
				}
			}
		}
	}

	/**
	 * Gibt den String zur Eigenschaft zurück.
	 * 
	 * @param type
	 * @return
	 */
	public static String getStringType(int type) {
		switch (type) {
		case TYPE_GENERATOR: {
			return Language.get("node.generator");
		}
		case TYPE_SUPPORTER: {
			return Language.get("node.supporter");
		}
		case TYPE_DEFENDER: {
			return Language.get("node.defender");
		}
		case TYPE_MASTER: {
			return Language.get("node.master");
		}
		case TYPE_SETTLER: {
			return Language.get("node.settler");
		}
		case TYPE_CONNECTOR: {
			return Language.get("node.connector");
		}
		case TYPE_DISCONNECTOR: {
			return Language.get("node.disconnector");
		}
		case TYPE_FLYER: {
			return Language.get("node.flyer");
		}
		}
		// Unknown type values return null.
		return null;
	}

	/**
	 * Bewegungsgeschwindigkeit einer Eigenschaft erhalten
	 * 
	 * @param type
	 *            Eigenschaft
	 * @return
	 */
	public static int getTroopSpeed(int type) {
		return TROOP_SPEED[type];
	}

	/**
	 * Maximale Energie zurückgeben, je nach Level und Eigenschaft.
	 * 
	 * @return
	 */
	int getMaxEnergy() {
		return MAX_ENERGY[type][level];
	}

	/**
	 * Abstand (in Knoten) zum nächsten Knoten der betrachteten Farbe setzen.
	 * 
	 * @param darkness
	 *            Abstand
	 */
	void setDarkness(int darkness) {
		this.darkness = darkness;
	}

	/**
	 * Neuen Nachbarknoten hinzufügen
	 * 
	 * @param node
	 */
	void addNeighbour(Node node) {
		this.neighbours.add(node);
	}

	/**
	 * Neue Nachbarstraße hinzufügen
	 * 
	 * @param road
	 */
	void addRoad(Road road) {
		this.neighbourRoads.add(road);
		// The node on the other end of the road also becomes a neighbour.
		Node node = road.getOtherNode(this);
		if (node != null) {
			this.neighbours.add(node);
		}
	}

	/**
	 * Eigenschaft ändern
	 * 
	 * @param type
	 */
	public void changeType(int type) {
		// The cost depends on the current level; with too little energy nothing changes and no
		// listener is called.
		if (energy >= COST_CHANGE_TYPE[level]) {
			this.type = type;
			energy -= COST_CHANGE_TYPE[level];
			playScreen.listenerNodeType(this, type);
		}
	}

	/**
	 * Eine bestimmte Straße entfernen
	 * 
	 * @param road
	 */
	public void deleteRoad(Road road) {
		this.neighbourRoads.removeValue(road, true);
		this.neighbours.removeValue(road.getOtherNode(this), true);
	}

	/**
	 * Wie viel Energie kostet eine Aktion?
	 * 
	 * @return
	 */
	public int getActionCost() {
		return COST_ACTION[type];
	}

	/**
	 * Boundingbox erhalten
	 * 
	 * @return
	 */
	public Rectangle getBounds() {
		return bounds;
	}

	/**
	 * Wie viel Energie kostet ein Eigenschaftswechsel (abhängig von Level).
	 * 
	 * @return
	 */
	public int getChangeTypeCost() {
		return COST_CHANGE_TYPE[level];
	}

	/**
	 * Farbe erhalten
	 * 
	 * @return
	 */
	public Color getColor() {
		return color;
	}

	/**
	 * Dunklere Farbe erhalten
	 * 
	 * @return
	 */
	public Color getColorDarker() {
		return colorDarker;
	}

	/**
	 * Sehr dunkle Farbe erhalten
	 * 
	 * @return
	 */
	public Color getColorDarkerDarker() {
		return colorDarkerDarker;
	}

	/**
	 * Halbdunkle Farbe erhalten
	 * 
	 * @return
	 */
	public Color getColorSemiDark() {
		return colorSemiDark;
	}

	/**
	 * Abstand zum nächsten Knoten der betrachteten Farbe
	 * 
	 * @return
	 */
	public int getDarkness() {
		return darkness;
	}

	/**
	 * Wie effektiv sind die Verteidiger? (nur vom LEVEL abhängig)
	 * 
	 * @return
	 */
	public float getDefenderRatio() {
		if (type == TYPE_DEFENDER) {
			return DEFENDER_RATIO[level];
		}
		return 1;
	}

	/**
	 * Energie erhalten
	 * 
	 * @return
	 */
	public float getEnergy() {
		return energy;
	}

	/**
	 * Welche Energie ist verfügbar? Energie abzüglich der noch zu verschickenden
	 * Truppen
	 * 
	 * @return
	 */
	public float getEnergyAvailable() {
		return energy - toBeSendedSoon;
	}

	/**
	 * Anzahl an befreundeten Node's benachbart?
	 * 
	 * @return
	 */
	public int getFriendlyNeighboursAmount() {
		int count = 0;
		for (Node node : neighbours) {
			if (node.getColor() == color) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Wachstumsgeschwindigkeit der Energie erhalten. Supporter wachsen mit jedem
	 * befreundeten Node, der benachbart ist.
	 * 
	 * @return
	 */
	public float getGrowth() {
		if (type != TYPE_SUPPORTER) {
			// Rate shown for display, e.g. interval 20 gives 1 / 2.0 = 0.5; for interval
			// Integer.MAX_VALUE it is close to zero.
			return 1 / (GROWTH_INTERVAL[type][level] * 0.1f);
		} else {
			int count = 0;
			for (Node node : neighbours) {
				if (node.getColor() == this.color) {
					count++;
				}
			}
			// E.g. a level 0 Supporter with three friendly neighbours: 3 * 1 / (30 * 0.1) = 1.0.
			return count * getGrowthPerNeighbour();
		}
	}

	/**
	 * Wie viel Wachstum per befreundetem benachbarten Node?
	 * 
	 * @return
	 */
	public float getGrowthPerNeighbour() {
		return 1 / (GROWTH_INTERVAL[type][level] * 0.1f);
	}

	/**
	 * Node-ID zurückgeben
	 * 
	 * @return
	 */
	public int getId() {
		return id;
	}

	/**
	 * Level erhalten
	 * 
	 * @return Level (0 bis 4)
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * Straßen des Nodes erhalten
	 * 
	 * @return
	 */
	public Array<Road> getNeighbourRoads() {
		return neighbourRoads;
	}

	/**
	 * Benachbarte Knoten erhalten
	 * 
	 * @return
	 */
	public Array<Node> getNeighbours() {
		return neighbours;
	}

	/**
	 * Polygon des Knotens zurückgeben; es wird beim ersten Aufruf erstellt.
	 * 
	 * @return
	 */
	public Polygon getPolygon() {
		if (polygon == null) {
			polygon = new Polygon(new float[] { position.x, position.y, position.x + WIDTH, position.y, position.x + WIDTH,
					position.y + HEIGHT, position.x, position.y + HEIGHT });
		}
		return polygon;
	}

	/**
	 * Vector-Position
	 * 
	 * @return
	 */
	public Vector2 getPosition() {
		return position;
	}

	/**
	 * Vector-Position der Mitte.
	 * 
	 * @return
	 */
	public Vector2 getPositionCentre() {
		return positionCentre;
	}

	/**
	 * Erreichbare Knoten zurückgeben. Flyer können alle Knoten erreichen.
	 * 
	 * @return Liste der erreichbaren Knoten
	 */
	public Array<Node> getReachableNodes() {
		// The same list object is cleared and refilled on every call, so a result kept from an
		// earlier call changes too.
		reachAble.clear();
		if (type == TYPE_FLYER) {
			// Flyers reach every node, including themselves.
			Array<Node> nodes = playScreen.getNodes();
			for (int i = 0; i < nodes.size; i++) {
				reachAble.add(nodes.get(i));
			}
		} else {
			calcReachAbleNodes(reachAble, this.color, this);
		}
		return reachAble;
	}

	/**
	 * Touch-Bounds (Berühr-Rechtecke) erhalten (für Touchsteuerung)
	 * 
	 * @return
	 */
	public Rectangle getTouchBounds() {
		return touchBounds;
	}

	/**
	 * Typ wiedergeben
	 * 
	 * @return
	 */
	public int getType() {
		return type;
	}

	/**
	 * Upgrade-Kosten zurückgeben
	 * 
	 * @return
	 */
	public int getUpgradeCost() {
		if (level < MAXIMUM_LEVEL) {
			return COST_TO_NEXT_LEVEL[level];
		}
		// -1 marks that no further upgrade exists.
		return -1;
	}

	/**
	 * Ein Truppenzuwachs dieses Knotens ereignet sich.
	 * 
	 * @param color
	 *            Farbe der anreisenden Truppen
	 * @param power
	 *            Stärke der anreisenden Truppen (je mehr, desto mehr verlierst du)
	 */
	public void receiveTroops(Color color, int power) {
		// Own troops add exactly one point no matter their power, and never above the maximum
		// energy.
		if (this.color == color) {
			if (energy < getMaxEnergy()) {
				energy++;
			}
		} else {
			if (type == TYPE_DEFENDER) {
				// Defenders take only part of the damage, e.g. power 1 at level 0 removes 0.75, so
				// energy can become fractional.
				energy -= (DEFENDER_RATIO[level] * power);
			} else {
				energy -= power;
			}
			if (energy <= 0) {
				energy = 0;
				// On capture a node loses one level only if it was not of colour Colors.VALUE[0];
				// levels 0 and MAXIMUM_LEVEL are kept.
				if (this.color != Colors.VALUE[0]) {
					if (level > 0) {
						if (level != MAXIMUM_LEVEL) {
							level--;
						}
					}
				}
				// The colour changes before the listener is called, so the listener already sees
				// the new owner.
				setColor(color);
				showSiegeAnimation();
				playScreen.listenerNodeColorChanged(this);
				// The capture sound is skipped in fast-forward mode.
				if (!playScreen.isFastForward()) {
					Audio.startSound(Audio.SOUND_POP, 1.0f);
				}
			}
		}
	}

	/**
	 * Speziell fürs Rendering vom Attacken-Radius
	 * 
	 * @param renderer
	 */
	public void renderAttackAnimation(ShapeRenderer renderer) {
		if (attacked) {
			renderer.setColor(Colors.VALUE[0]);
			renderer.circle(positionCentre.x, positionCentre.y, radius);
		}
	}

	/**
	 * Kreis mit dem minimalen freien Radius um den Knoten rendern.
	 * 
	 * @param renderer
	 */
	public void renderFreeRadius(ShapeRenderer renderer){
		renderer.circle(positionCentre.x, positionCentre.y, Node.MIN_FREE_RADIUS);
	}
	
	/**
	 * Form-Rendering vom Node (Dreieck/Quadrat/...)
	 * 
	 * @param renderer
	 */
	public void renderNode(ShapeRenderer renderer) {
		// Darkness 0 and 1 use the node's own colour, 2 and 3 fading colours; larger values draw
		// nothing.
		if (darkness == 0 || darkness == 1) {
			if (level == MAXIMUM_LEVEL) {
				// The enlarged shape is drawn first so the normal shape covers it and only an 8
				// pixel rim shows.
				renderer.setColor(colorDarker);
				Shape.render(renderer, type, position.x - 8, position.y - 8, WIDTH + 16, HEIGHT + 16);
			}
			renderer.setColor(this.color);
			Shape.render(renderer, type, position.x, position.y, WIDTH, HEIGHT);

		} else if(darkness==2) {
			if (level == MAXIMUM_LEVEL) {
				renderer.setColor(Colors.VALUE_DARKNESS);
				Shape.render(renderer, type, position.x - 8, position.y - 8, WIDTH + 16, HEIGHT + 16);
			}
			renderer.setColor(Colors.VALUE_DARKNESS);
			Shape.render(renderer, type, position.x, position.y, WIDTH, HEIGHT);
		} else if(darkness==3) {
			if (level == MAXIMUM_LEVEL) {
				renderer.setColor(Colors.VALUE_DARKNESS_DARKER);
				Shape.render(renderer, type, position.x - 8, position.y - 8, WIDTH + 16, HEIGHT + 16);
			}
			renderer.setColor(Colors.VALUE_DARKNESS_DARKER);
			Shape.render(renderer, type, position.x, position.y, WIDTH, HEIGHT);
		}
	}

	/**
	 * Spezieller Rendering-Call, der die Truppenmenge und das Level der Node
	 * anzeigt.
	 * 
	 * @param batch
	 *            Sprite-Batch, in das gezeichnet wird
	 * @param soon
	 *            volle Energie in der Knotenfarbe hervorheben?
	 * @param level
	 *            Level in Weiß anzeigen?
	 */
	public void renderNumbers(SpriteBatch batch, boolean soon, boolean level) {
		if (darkness >= 2) {
			return;
		}
		if (soon && energy >= MAX_ENERGY[this.type][this.level]) {
			Fonts.SMALL.setColor(color);
		} else {
			Fonts.SMALL.setColor(Color.WHITE);
		}
		// Energy between 0 and 1, possible after Defender damage, is shown as 1 so a held node
		// never reads 0.
		Fonts.SMALL.draw(batch, String.valueOf(energy > 0 && energy < 1 ? 1 : (int) energy), position.x + WIDTH + 15,
				position.y + HEIGHT + 25);
		if (level && this.color != Colors.VALUE[0]) {
			Fonts.ROMAN.setColor(Color.WHITE);
		} else {
			Fonts.ROMAN.setColor(colorDarker);
		}
		// The level numeral is hidden only for level 0 nodes of colour Colors.VALUE[0].
		if (this.color != Colors.VALUE[0] || this.level > 0) {
			switch (type) {
			case TYPE_SUPPORTER: {
				Fonts.ROMAN.draw(batch, ROMAN_NUMERALS[this.level], positionLevelX[this.level], positionLevelYSupporter);
				break;
			}
			case TYPE_MASTER: {
				Fonts.ROMAN.draw(batch, ROMAN_NUMERALS[this.level], positionLevelX[this.level], positionLevelYMaster);
				break;
			}
			default: {
				Fonts.ROMAN.draw(batch, ROMAN_NUMERALS[this.level], positionLevelX[this.level], positionLevelY);
				break;
			}
			}
		}
	}

	/**
	 * Falls der Node gerade erobert wurde, zeig eine Animation an, die einem
	 * Kreiswachstum entspricht
	 * 
	 * @param renderer
	 */
	public void renderSiegeAnimation(ShapeRenderer renderer) {
		if (siegeAnimation && darkness<=1) {
			renderer.setColor(color.r, color.g, color.b, colorAlphaSiege);
			renderer.circle(positionCentre.x, positionCentre.y, radiusSiege);
		}
	}

	/**
	 * Farbe der Node setzen
	 * 
	 * @param color
	 */
	public void setColor(Color color) {
		this.color = color;
		this.colorDarker = Colors.getDarkerColor(color);
		this.colorSemiDark = Colors.getSemiDark(color);
		this.colorDarkerDarker = Colors.getDarkerDarker(color);
	}

	/**
	 * Energie setzen
	 * 
	 * @param energy
	 *            Energie
	 */
	public void setEnergy(float energy) {
		this.energy = energy;
	}

	/**
	 * Node-ID setzen
	 * 
	 * @param index
	 */
	public void setId(int index) {
		this.id = index;
	}

	/**
	 * Level der Node setzen
	 * 
	 * @param level
	 *            Level
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Neue Position setzen und alle davon abhängigen Werte neu berechnen.
	 * 
	 * @param x
	 * @param y
	 */
	public void setPosition(float x, float y) {
		this.position.set(x, y);
		this.positionCentre.set(position.x + WIDTH / 2, position.y + HEIGHT / 2);
		this.positionLevelY = position.y + (HEIGHT - 100) / 2 + 45;
		this.positionLevelYSupporter = positionLevelY - 20;
		this.positionLevelYMaster = positionLevelY - 10;

		this.bounds.setPosition(position.x, position.y);
		this.touchBounds.setPosition(position.x - touchTolerance, position.y - touchTolerance);
		// getPolygon() builds it again at the new position.
		polygon = null;

		GlyphLayout layout = new GlyphLayout();
		for (int i = 0; i < positionLevelX.length; i++) {
			layout.setText(Fonts.ROMAN, ROMAN_NUMERALS[i]);
			positionLevelX[i] = position.x + (WIDTH - layout.width) / 2;
		}

	}

	/**
	 * Eigenschaft der Node setzen
	 * 
	 * @param type
	 *            Eigenschaft
	 */
	public void setType(int type) {
		this.type = type;

	}

	/**
	 * Animation für Level 5 zeigen
	 */
	public void showLevel5Animation() {
		showSiegeAnimation(SPEED_UPGRADE_LVL_5, 50, MAX_RADIUS_UPGRADE_LVL_5, 0.5f);
	}

	/**
	 * Animation anzeigen (erobert)
	 */
	public void showSiegeAnimation() {
		showSiegeAnimation(SPEED_SIEGE, 50, MAX_RADIUS_SIEGE, DEFAULT_SIEGE_ALPHA_MULTIPLIER);
	}

	/**
	 * Animation anzeigen (erobert) - neues wieder setzen
	 * 
	 * @param speed
	 * @param start
	 * @param max
	 * @param alphaMultiplier
	 */
	public void showSiegeAnimation(float speed, float start, float max, float alphaMultiplier) {
		radiusSiege = start;
		maxRadiusSiege = max;
		speedSiege = speed;
		siegeAnimation = true;
		this.alphaMultiplier = alphaMultiplier;
	}

	/**
	 * Animation anzeigen (Support)
	 */
	public void showSupporterAnimation() {
		// At the highest level the ring is faster and smaller (radius 150 instead of 225).
		showSiegeAnimation(level == MAXIMUM_LEVEL ? SPEED_SIEGE_LVL_5 : SPEED_SIEGE, 50,
				(level == MAXIMUM_LEVEL ? MAX_RADIUS_SIEGE / 2 : MAX_RADIUS_SIEGE * 0.75f), 0.5f);
	}

	/**
	 * Startet die Attacken-Animation
	 */
	public void startAttackAnimation() {
		attacked = true;
		radius = maxRadius;
	}

	/**
	 * Baut einen Pfad von Truppenansammlungen auf und schickt sie später erst mit
	 * Interval los. Existiert schon ein Pfad zum Ziel, wird die Menge dort
	 * aufaddiert.
	 * 
	 * @param target
	 */
	public void startTroopTransfer(Node target) {
		// Only half of the energy not already reserved is sent, e.g. energy 11 with 4 reserved
		// gives 3.5, cast to 3. A second tap on the same node takes half of what is then left.
		float power = (energy - toBeSendedSoon) / 2;
		// Energy 1 with nothing reserved gives 0.5, which would cast to 0; it is raised to 1 so a
		// single point can still be sent. Energy 1.5 gives 0.75 and sends nothing.
		int value = (int) (power == 0.5f ? 1 : power);
		if (value <= 0) {
			return;
		}
		boolean existingPath = false;
		for (int i = 0; i < paths.size; i++) {
			Array<Node> pathNodes = paths.get(i).nodes;
			// Paths are matched by their last node, compared by identity; a repeated order to the
			// same target only raises that path's amount.
			if (pathNodes.get(pathNodes.size - 1) == target) {
				amounts.set(i, amounts.get(i) + value);
				existingPath = true;
				break;
			}
		}
		if (!existingPath) {
			if (type == TYPE_FLYER) {
				Array<Node> array = new Array<Node>();
				array.add(this);
				array.add(target);
				paths.add(new Path.NodePath(array, true, TROOP_SPEED[type]));
			} else {
				Array<Node> arrayPath = Path.getOptimizedPath(playScreen.getNodes(), this, target);
				// No route found: nothing is reserved and no path is stored.
				if (arrayPath == null) {
					return;
				}
				paths.add(new Path.NodePath(arrayPath, false, TROOP_SPEED[type]));
			}
			amounts.add(value);
		}
		// Reserving the amount keeps getEnergyAvailable and the next transfer from counting troops
		// that have not left yet.
		toBeSendedSoon += value;
	}

	@Override
	public String toString() {
		return "[LVL " + level + "] " + energy + "@" + position;
	}

	/**
	 * Update bestimmte Animationen der Graphics.
	 * 
	 * @param delta
	 */
	public void updateGraphics(float delta) {
		updateRadiusAnimationOnly(delta);
		if (siegeAnimation) {
			radiusSiege += speedSiege * delta;
			// Alpha falls linearly with the radius, e.g. start 50, maximum 300, multiplier 0.5: at
			// radius 175 it is (1 - 175 / 300) * 0.5, about 0.21.
			colorAlphaSiege = (1f - radiusSiege / maxRadiusSiege) * alphaMultiplier;
			if (radiusSiege >= maxRadiusSiege) {
				siegeAnimation = false;
			}
			playScreen.enableAlpha();
		}
	}

	/**
	 * Updatet die Logik: Energiewachstum, Truppen der Supporter und das Absenden
	 * wartender Truppen.
	 */
	public void updateLogic() {
		// Nodes of colour Colors.VALUE[0] neither grow nor support, but still send troops already
		// queued below.
		if (color != Colors.VALUE[0]) {
			if (type != TYPE_SUPPORTER) {
				if (energy < MAX_ENERGY[type][level]) {
					// The counter runs from 0 up to the interval before it resets, so growth takes
					// interval + 1 ticks, e.g. 21 ticks per point for a level 0 Generator. With
					// Integer.MAX_VALUE the point is practically never reached.
					if (ticksSinceLastGrowth >= GROWTH_INTERVAL[type][level]) {
						ticksSinceLastGrowth = 0;
						energy++;
					} else {
						ticksSinceLastGrowth++;
					}
				}
			} else {
				if (ticksSinceLastGrowth >= GROWTH_INTERVAL[type][level]) {
					ticksSinceLastGrowth = 0;
					boolean hasSent = false;
					for (Node node : neighbours) {
						if (node.getColor() == color) {
							Array<Node> path = new Array<Node>();
							path.add(this);
							path.add(node);
							playScreen.addTroop(new Troop(Troop.Type.SUPPORT, color,
									new Path.NodePath(path, true, TROOP_SPEED[type]), DAMAGE_TROOP[type],
									TROOP_SPEED[type], false));
							hasSent = true;
						}
					}
					if (hasSent) {
						showSupporterAnimation();
					}
				} else {
					ticksSinceLastGrowth++;
				}
			}
		}
		if (toBeSendedSoon > 0) {
			timeSinceLastSend += 1;
			// Each interval sends one troop per pending path, not one in total; for Flyers only
			// every second tick.
			if (timeSinceLastSend >= SEND_TROOP_INTERVAL[type]) {
				timeSinceLastSend = 0;
				for (int i = 0; i < paths.size; i++) {
					// Energy below one point, e.g. after the node was captured or a defender took
					// fractional damage, drops this and every following path, because energy stays
					// there for the rest of the loop. The pending count is cleared with them.
					if (energy < 1) {
						// amounts and paths are parallel lists and must always be removed at the
						// same index; i-- keeps the loop on the entry that moved into place.
						amounts.removeIndex(i);
						paths.removeIndex(i);
						i--;
						toBeSendedSoon = 0;
						continue;
					}
					int remaining = amounts.get(i);
					amounts.set(i, remaining - 1);
					playScreen.addTroop(new Troop(type == TYPE_FLYER ? Troop.Type.FLYER : Troop.Type.NORMAL, color,
							paths.get(i), DAMAGE_TROOP[type], TROOP_SPEED[type], false));
					energy--;
					toBeSendedSoon--;
					if (remaining == 1) {
						amounts.removeIndex(i);
						paths.removeIndex(i);
						i--;
					}
				}
			}
		}
	}

	/**
	 * Update des Attackenradius
	 * 
	 * @param delta
	 */
	public void updateRadiusAnimationOnly(float delta) {
		if (attacked) {
			// From 200 down to 30 at 200 per delta unit the ring lasts 0.85 units.
			radius -= delta * SPEED_ATTACK;
			if (radius <= minRadiusAttack) {
				attacked = false;
			}
		}
	}

	/**
	 * Die Node wird dann aufgelevelt, per Energie
	 */
	public void upgrade() {
		if (level < MAXIMUM_LEVEL) {
			// COST_TO_NEXT_LEVEL has one entry per level below MAXIMUM_LEVEL, e.g. level 0 needs
			// 10 energy to reach level 1.
			if (energy >= COST_TO_NEXT_LEVEL[level]) {
				energy -= COST_TO_NEXT_LEVEL[level];
				level++;
				playScreen.listenerNodeUpgrade(this, level);
				// Reaching MAXIMUM_LEVEL, shown as "V", starts the large upgrade ring.
				if (level == MAXIMUM_LEVEL) {
					showLevel5Animation();
				}
			}
		}
	}

}
