/*
 * Runs one match of a level: it builds runtime nodes, roads and players from a Level, turns
 * touches into troop sends, master calls and node actions, advances game logic in fixed ticks, and
 * draws everything. update drives the flow. It first waits for help popups, then plays a level
 * transition if one was started, then runs the countdown, during which only input runs. After
 * that, delta time is scaled and fed to handleInput, the hud, the 0.1 s logic ticks of updateLogic
 * and the per-frame updateGraphics. In single player, actions change the shared nodes, roads and
 * troops lists directly and AI objects play the other colors. In multiplayer, actions go to
 * ConnectionManager and the results come back as Orders that updateLogic drains each tick.
 */
package de.obrira.geometryconquer.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import de.obrira.geometryconquer.CameraManager;
import de.obrira.geometryconquer.InputManager;
import de.obrira.geometryconquer.components.Action;
import de.obrira.geometryconquer.components.Button;
import de.obrira.geometryconquer.components.LoadingBar;
import de.obrira.geometryconquer.helper.Audio;
import de.obrira.geometryconquer.helper.Colors;
import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.helper.Logger;
import de.obrira.geometryconquer.helper.Path;
import de.obrira.geometryconquer.helper.Saves;
import de.obrira.geometryconquer.levels.AbstractNode;
import de.obrira.geometryconquer.levels.AbstractPlayer;
import de.obrira.geometryconquer.levels.AbstractRoad;
import de.obrira.geometryconquer.levels.Level;
import de.obrira.geometryconquer.network.ConnectionManager;
import de.obrira.geometryconquer.network.NetStates;
import de.obrira.geometryconquer.objects.AI;
import de.obrira.geometryconquer.objects.Animation;
import de.obrira.geometryconquer.objects.CameraSetting;
import de.obrira.geometryconquer.objects.FadedInfo;
import de.obrira.geometryconquer.objects.History;
import de.obrira.geometryconquer.objects.Hud;
import de.obrira.geometryconquer.objects.Node;
import de.obrira.geometryconquer.objects.Order;
import de.obrira.geometryconquer.objects.PauseButton;
import de.obrira.geometryconquer.objects.PercentBar;
import de.obrira.geometryconquer.objects.Road;
import de.obrira.geometryconquer.objects.Troop;
import de.obrira.geometryconquer.objects.background.AnimatedBackground;

import java.util.concurrent.ConcurrentLinkedQueue;

public class PlayScreen extends Screen {
	/**
	 * Milliseconds, compared against System.currentTimeMillis differences, both for the node
	 * double tap that fires a master call and for the two-press activation of the AI button.
	 */
	private static final int DELAY_DOUBLE_CLICK = 800;
	/**
	 * After the game ends, dtPercent drops by this much each logic tick, so it goes from 1 to 0 in
	 * 20 ticks and reaches SHOW_ENDSCREEN_AT after about 12. Because game time is itself scaled by
	 * dtPercent, those ticks arrive more and more slowly.
	 */
	private static final float DT_PERCENT_PER_TICK = 0.05f;
	/**
	 * Created lazily by the first constructor call and shared by every instance.
	 */
	private static BitmapFont FONT_DEBUG;
	private static final BitmapFont FONT_INFO = Fonts.SMALL;
	public static final float MAX_ZOOM = 10f;
	public static final float MIN_ZOOM = 0.5f;
	private static final float SHOW_ENDSCREEN_AT = 0.4f;
	/**
	 * The countdown number drifts upward by this many units per second and jumps back to y 160
	 * whenever its displayed integer changes.
	 */
	private static final int SPEED_COUNTDOWN = 25;
	
	private static final String STRING_FAST_FORWARD = "10x";
	private static final BitmapFont FONT_COUNT_DOWN = Fonts.GIANT;
	/**
	 * SPEEDS and STRING_SPEEDS are parallel arrays indexed by indexMainSpeed; btnSpeed cycles
	 * through them.
	 */
	private static final float[] SPEEDS = new float[] { 0.5f, 1f, 2f };
	private static final String[] STRING_SPEEDS = new String[] { ".5x", "1x", "2x" };
	private static final String TAG = "PlayScreen";
	/**
	 * Game seconds per logic tick; roads are advanced by exactly this step, whatever the frame
	 * time.
	 */
	public static final float TICK_DURATION = 0.1f;
	/**
	 * A troop send released while the countdown still shows up to 0.3 s is already carried out, so
	 * a release just before the end is not lost.
	 */
	private static final float countdownTolerance = 0.3f;
	private static final ScreenManager.State STATE = ScreenManager.State.STATE_GAME;
	/**
	 * Each flag is set once during a level transition, when node 0's animation passes 40, 20, 60
	 * and 50 percent respectively, so each property is copied from the next level only once.
	 */
	private boolean appliedColor, appliedEnergy, appliedLevel, appliedType;
	/**
	 * Indexed like nodes, since startLevelTransition renumbers node ids to their list index before
	 * filling it.
	 */
	private Array<Animation> nodeAnimations;
	private Level nextLevel;
	/**
	 * Fades road alpha during a transition; its callback starts the node animations, and it is
	 * later reversed to fade the new roads in.
	 */
	Animation roadAnimation;
	private boolean useAlpha, dragged;
	/**
	 * The get value of the running blink animation is used as the alpha of the full-screen tint in
	 * render; In's callback restarts Out, so the tint rises and then falls again.
	 */
	private Animation animationMastercallOut = new Animation(0.3f, 0f, .5f, false, null);
	private Animation animationMastercallIn = new Animation(0f, 0.3f, .5f, false, new Action() {
		@Override
		public void action(Object payload) {
			animationMastercallOut.restart();
			
		}
	});
	/**
	 * Null until blinkBackground is first called; render reads it only while one of the blink
	 * animations is running.
	 */
	private Color backgroundColor = null;
	private boolean endScreenCreated, gameEnded = false;
	/**
	 * dtPercent multiplies delta time: 1 during play, drained toward 0 after the end. lastTickTime
	 * advances by TICK_DURATION per tick, and lastX and lastY hold the latest touch in world
	 * coordinates for the drag arrow.
	 */
	private float dtPercent = 1f, gameTime, lastTickTime, lastX, lastY;
	/**
	 * -1 means no new node type is awarded; otherwise the EndScreen gets a TypeRewardScreen for
	 * this type.
	 */
	private int typeReward = -1;
	/**
	 * Neutral gray for roads; its alpha is overwritten by roadAnimation during a level transition.
	 */
	private Color roadColor = new Color(0.49803922f, 0.49803922f, 0.49803922f, 1f);
	/**
	 * Set in single player once the human's color is dead; from then on each tick sets MAIN_SPEED
	 * to FAST_FORWARD_SPEED.
	 */
	private boolean fastForward;
	/**
	 * Makes update add the first help popup only once, although update keeps returning early while
	 * popupScreen is non-null.
	 */
	private boolean helpScreenAdded;
	private int currHelpIndex = 0;
	private Array<FadedInfo> fadedInfos = new Array<>();
	
	/**
	 * MAIN_SPEED multiplies every game delta time and is changed by btnSpeed or by fast forward.
	 */
	private float MAIN_SPEED = 1f, FAST_FORWARD_SPEED = 10f;
	private int indexMainSpeed = 1;
	
	/**
	 * replaceAI is true while an AI plays the human's color. replaceAIUsed stays true once it was
	 * ever enabled, which blocks saving progress and is passed to the EndScreen.
	 */
	private boolean replaceAI = false, replaceAIUsed = false;
	private final String STRING_REPLACE_AI = Language.get("game.replaceAI");
	private final Vector2 POS_STRING_REPLACE_AI;
	
	/**
	 * Recomputed each tick from the human's nodes; it gates checkMasterCall and the drawing of the
	 * loading bar.
	 */
	private boolean atLeastOneMaster = false;
	/**
	 * Set by updateDarkness and consumed by the next logic tick, which moves the camera to fit the
	 * visible nodes.
	 */
	private boolean updateCameraRequired = false;
	
	/**
	 * A concurrent queue that addOrder fills and that updateLogic empties each multiplayer tick.
	 */
	private ConcurrentLinkedQueue<Order> orders = new ConcurrentLinkedQueue<>();
	/**
	 * In single player, winner is taken from the percent bar each tick; in multiplayer, only
	 * setWinner sets it.
	 */
	private Color winner, myColor;
	
	/**
	 * Current help popup; while it is non-null, update does nothing but make sure it is shown.
	 */
	private PopupScreen popupScreen = null;
	/**
	 * popupScreenConnection is non-null while the connection-lost popup is open. mapRequested
	 * makes sure the map is requested only once per reconnect.
	 */
	private PopupScreen popupScreenConnection = null;
	private boolean mapRequested = false;
	/**
	 * Milliseconds between pings in multiplayer.
	 */
	private long PING_TEST_INTERVAL = 5000, lastPingChecked = 0;
	
	/**
	 * nodeFrom is the own node where the current touch started and nodeTo the other node under the
	 * finger. node1Click and node2Click are the first and second tap of a possible double tap.
	 */
	private Node nodeFrom, nodeTo, node1Click, node2Click;
	/**
	 * World position of the latest touch above the hud while a settler or disconnector action is
	 * armed; it is consumed on release.
	 */
	private Vector2 positionAboveHud;
	/**
	 * Time of the first tap's release; 0 means no double tap is pending.
	 */
	private long timeNodeDoubleClick;
	/**
	 * True once the first tap was released, so that the next touch on a node counts as the second
	 * tap.
	 */
	private boolean node1Released = false;
	
	/**
	 * Reads pass straight through to the percent bar, which tracks each color's share.
	 */
	public float getPercentage(Color color) {
		return percentBar.getPercentage(color);
	}
	
	public float[] getPercentages() {
		return percentBar.getPercentages();
	}
	
	public Color[] getColors() {
		return percentBar.getColors();
	}
	
	/**
	 * Builds the info line with a color-markup tag by latency. For example, 80 ms gives green, 250
	 * ms gives yellow and 400 ms or more gives red; render enables markup only while drawing this
	 * string.
	 */
	public void setPing(long ping) {
		if (ping <= 100) {
			infoWithPing = level.getLevelMetaData().stringInfo + " [WHITE]/ Ping: [GREEN]" + ping + " ms";
		}
		else if (ping < 400) {
			infoWithPing = level.getLevelMetaData().stringInfo + " [WHITE]/ Ping: [YELLOW]" + ping + " ms";
		}
		else {
			infoWithPing = level.getLevelMetaData().stringInfo + " [WHITE]/ Ping: [RED]" + ping + " ms";
		}
	}
	
	/**
	 * Build plan handed to every road that connectAction creates in single player.
	 */
	private class ConnectorBuildFinished extends Road.BuildPlan {
		
		ConnectorBuildFinished(Color color) {
			super(color);
		}
		
		/**
		 * While the disconnect action is active on a node of the finished road, highlight
		 * that endpoint so the new road can be picked too.
		 */
		@Override
		public void doAfter() {
			// Depends on hud.getSelectedNode() being non-null whenever an action is active.
			if (hud.isActionActive() && hud.getSelectedNode().getType() == Node.TYPE_DISCONNECTOR) {
				Node node = hud.getSelectedNode();
				Road road = getRoad();
				if (road.getNodeA() == node || road.getNodeB() == node) {
					road.highlightEndpoint(node);
				}
			}
		}
	}
	
	/**
	 * Build plan for the road from a settler to the node it founds; the new node joins the game
	 * only when the road completes.
	 */
	private class SettlerBuildFinished extends Road.BuildPlan {
		private Node newNode;
		
		SettlerBuildFinished(Color color, Node node) {
			super(color);
			newNode = node;
		}
		
		@Override
		public void doAfter() {
			Road road = getRoad();
			// Another node may have been founded near this spot while the road was building, so
			// the 150 minimum distance is checked again. If it fails, the road is detached and
			// dropped and the node is never added.
			if (getNearestDist(newNode) < 150) {
				road.getNodeA().deleteRoad(road);
				road.getNodeB().deleteRoad(road);
				roads.removeValue(road, true);
			} else {
				nodes.add(newNode);
				if (level.getLevelMetaData().multiplayer) {
					// In multiplayer, node ids are used as indexes into nodes, so the id must
					// equal the new index.
					newNode.setId(nodes.size - 1);
				}
				newNode.showSiegeAnimation();
			}
		}
	}
	
	final AnimatedBackground background;
	private AI replaceAIObject;
	private final Vector2 tempVec = new Vector2();
	/**
	 * In multiplayer, a node's id equals its index here; orders look nodes up with nodes.get(id).
	 */
	private final Array<Node> nodes;
	final Array<Road> roads;
	private final Array<Troop> troops;
	/**
	 * Every AI here is updated each tick; it holds the opponents in single player and possibly the
	 * human's replacement.
	 */
	private final Array<AI> ai;
	private final Level level;
	private final History history;
	private final Button btnAI;
	private final Button btnSpeed;
	private final PauseButton pauseButton;
	private final PercentBar percentBar;
	private Hud hud;
	private final Vector2 positionInfo;
	private final Vector2 positionCountDown;
	private final LoadingBar loadingBar;
	/**
	 * countdown is the remaining seconds as a float; countdownInt is its ceiling, which is
	 * displayed, and play starts once it is 0.
	 */
	private float countdown;
	private int countdownInt;
	/**
	 * Level info text, with a colored ping suffix appended by setPing in multiplayer.
	 */
	private String infoWithPing;
	
	public PlayScreen(Level level, AnimatedBackground background) {
		Logger.debug("---------------------------------");
		Logger.debug("NEW MATCH");
		Audio.startMusicTemplate(Audio.TEMPLATE_GAME, false, false);
		this.level = level;
		// A levelIndex of -1 marks a level outside the campaign, which is not recorded as the last
		// level played.
		if (level.getLevelMetaData().levelIndex != -1) {
			Saves.setLastLevel(level.getLevelMetaData().actIndex, level.getLevelMetaData().levelIndex);
		}
		infoWithPing = level.getLevelMetaData().stringInfo;
		if (this.level.getLevelMetaData().multiplayer) {
			// The width is measured for the text plus a sample ping suffix so the line can be
			// centered on the 1920-wide view; markup is switched off again right after.
			FONT_INFO.getData().markupEnabled = true;
			float width = Fonts.textWidth(level.getLevelMetaData().stringInfo + " / Ping: 100ms", FONT_INFO);
			positionInfo = new Vector2((1920 - width) / 2, 100);
			FONT_INFO.getData().markupEnabled = false;
		}
		else {
			positionInfo = new Vector2(10, 40);
		}
		countdown = level.getLevelMetaData().countdown;
		countdownInt = level.getLevelMetaData().countdown;
		// Centers the countdown digits horizontally at y 160.
		positionCountDown = new Vector2((1920 - Fonts.textWidth("" + countdownInt, FONT_COUNT_DOWN)) / 2, 160);
		
		if (background == null) {
			this.background = new AnimatedBackground(true);
		} else {
			this.background = background;
		}
		if (FONT_DEBUG == null) FONT_DEBUG = new BitmapFont();
		FONT_DEBUG.setColor(Color.WHITE);
		this.nodes = new Array<Node>(level.NODES.length);
		this.roads = new Array<Road>(level.ROADS.length);
		this.troops = new Array<Troop>(50);
		this.ai = new Array<AI>();

		final AbstractNode[] nodes = level.NODES;
		final AbstractRoad[] ROADS = level.ROADS;
		final AbstractPlayer[] PLAYERS = level.PLAYERS;
		
		// Each AbstractNode is linked to its runtime Node through setReal, which is how roads
		// below find their endpoints.
		for (final AbstractNode node : nodes) {
			Node nodereal = new Node(this, new Vector2(node.POS), node.ENERGY, node.TYPE, node.LEVEL, node.COLOR);
			node.setReal(nodereal);
			this.nodes.add(nodereal);
		}
		// Copies the level's ids so that index i carries the id of level node i, which the
		// server's orders rely on.
		if (this.level.getLevelMetaData().multiplayer) {
			for (int i = 0; i < this.nodes.size; ++i) {
				this.nodes.get(i).setId(nodes[i].getId());
			}
		}

		for (final AbstractRoad road : ROADS) {
			this.roads.add(new Road(road.FROM.getReal(), road.TO.getReal()));
		}

		// The human player's color becomes myColor; in single player every other player gets an
		// AI, and in multiplayer no AI is created.
		for (final AbstractPlayer player : PLAYERS) {
			if (player.isHuman) {
				myColor = player.COLOR;
				Logger.debug("my color: " + Colors.getColorString(player.COLOR, false));
			} else if (!this.level.getLevelMetaData().multiplayer) {
				ai.add(new AI(this, player.COLOR, this.level.getLevelMetaData().difficulty));
			}
		}
		
		// The colors keep player order and feed both History and PercentBar.
		Color[] colors = new Color[PLAYERS.length];
		for (int i = 0; i < colors.length; i++) {
			colors[i] = PLAYERS[i].COLOR;
		}
		
		this.history = new History(colors);
		this.percentBar = new PercentBar(this, colors, history);

		// This reads the first TYPE_AMOUNT entries of level.NOT_ALLOWED. A type counts as allowed
		// if it was unlocked in the saves, and every type counts as allowed in multiplayer.
		boolean[] notAllowed = new boolean[Node.TYPE_AMOUNT];
		for (int i = 0; i < notAllowed.length; i++) notAllowed[i] = level.NOT_ALLOWED[i];
		boolean[] allowed = new boolean[Node.TYPE_AMOUNT];
		boolean[] unlocked = Saves.getTypeUnlocked();
		for (int i = 0; i < allowed.length; i++)
			allowed[i] = unlocked[i] || level.getLevelMetaData().multiplayer;

		this.hud = new Hud(this,  level.getLevelMetaData().multiplayer, allowed, notAllowed);
		this.pauseButton = new PauseButton(1800, 960, 20, Color.BLACK, level);
		
		if (level.TEXT != null) {
			// The same ActionEvent instance is passed to each following popup, so every OK press
			// advances currHelpIndex. After the last text, popupScreen becomes null and update
			// lets the match proceed.
			PopupScreen.ActionEvent behaviour = new PopupScreen.ActionEvent() {
				
				@Override
				public void action() {
					currHelpIndex++;
					if (currHelpIndex < level.TEXT.length) {
						popupScreen = new PopupScreen(level.TEXT[currHelpIndex], "OK", this);
						ScreenManager.addScreen(popupScreen);
					} else {
						popupScreen = null;
					}
				}
			};
			// This popup is not added here; update adds it on its first call.
			popupScreen = new PopupScreen(level.TEXT[0], "OK", behaviour);
		}
		
		// Each press moves to the next speed and wraps around, so from the start it goes 1x, 2x,
		// .5x and back to 1x.
		this.btnSpeed = new Button(Button.SHAPE_QUADRATIC, STRING_SPEEDS[indexMainSpeed], 1920 - Button.METRICS[Button.SHAPE_QUADRATIC][Button.WIDTH] - 30, 30, new Action() {
			@Override
			public void action(Object payload) {
				if (indexMainSpeed == SPEEDS.length - 1) {
					indexMainSpeed = 0;
				} else {
					indexMainSpeed++;
				}
				MAIN_SPEED = SPEEDS[indexMainSpeed];
				btnSpeed.setText(STRING_SPEEDS[indexMainSpeed]);
			}
		});
		
		this.POS_STRING_REPLACE_AI = new Vector2(10, 1070);
		// A single press while the AI is off only shows a hint and stores the time. A second press
		// within DELAY_DOUBLE_CLICK turns it on, for example presses at 0 and 500 ms. While it is
		// on, any press turns it off again. The same AI object is reused across toggles.
		btnAI = new Button(Button.SHAPE_QUADRATIC, Language.get("game.ai"), btnSpeed.getX() - Button.METRICS[Button.SHAPE_QUADRATIC][Button.WIDTH] - 50, 30, new Action() {
			private long lastTimePressed = 0;

			@Override
			public void action(Object payload) {
				long now = System.currentTimeMillis();
				/* enabling requires a second press within the double click delay */
				if (replaceAI || now - lastTimePressed <= DELAY_DOUBLE_CLICK) {
					replaceAI = !replaceAI;
					btnAI.setSelected(replaceAI);
					if (replaceAI) {
						if (replaceAIObject == null) {
							replaceAIObject = new AI(PlayScreen.this, myColor, PlayScreen.this.level.getLevelMetaData().difficulty);
						}
						ai.add(replaceAIObject);
						replaceAIUsed = true;
					} else {
						if (replaceAIObject != null) {
							ai.removeValue(replaceAIObject, true);
						}
					}
				} else {
					lastTimePressed = now;
					ScreenManager.showInfo(Language.get("game.info.ai"), Color.GREEN, 2000);
				}
			}
		});
		// Speed changes and AI replacement are not available in multiplayer.
		if (this.level.getLevelMetaData().multiplayer) {
			btnSpeed.setEnabled(false);
			btnAI.setEnabled(false);
		}
		
		// The maximum starts unbounded, and each logic tick sets it to the number of own nodes.
		this.loadingBar = new LoadingBar(660, 1070, 600, 10, Float.MAX_VALUE, 1f, Color.GREEN, false);
		
		// Dark levels compute the fog first and jump the camera at once with duration 0; the flag
		// that updateDarkness raised is cleared so the next tick does not move the camera again.
		if (this.level.DARK) {
			updateDarkness();
			repositionCamera(0);
			updateCameraRequired = false;
		} else {
			CameraManager.resetDynamicViewport();
		}
		// The player may move the camera only when the level bounds differ from the default area
		// of x 0 to 1920 and y 200 to 1080.
		InputManager.setManipulateCamera(!(this.level.MIN_X == 0 && this.level.MAX_X == 1920 && this.level.MIN_Y == 200 && this.level.MAX_Y == 1080));
	}
	
	/**
	 * The text floats 100 units above the node center and is attached to the node, so the
	 * listeners can find and replace it.
	 */
	private void addFadedInfo(Node node, String text) {
		fadedInfos.add(new FadedInfo(
				text, node.getColor(), 
				node.getPositionCentre().x, node.getPositionCentre().y + 100, 30, 30, node));
	}

	public void setWinner(Color color) {
		winner = color;
	}

	@Override
	protected ScreenManager.State getState() {
		return STATE;
	}

	@Override
	protected String getScreenName() {
		return TAG;
	}

	public Hud getHud() {
		return hud;
	}

	public Level getLevel() {
		return level;
	}

	public Color getMyColor() {
		return myColor;
	}

	public Array<Node> getNodes() {
		return nodes;
	}
	
	/**
	 * Colors are compared by reference, so only the same Color instance counts, not an equal one.
	 */
	public int getNodesAmount(Color col) {
		int res = 0;
		for (Node node : nodes) {
			if (node.getColor() == col) {
				res++;
			}
		}
		return res;
	}

	/**
	 * Adds each node's energy and one unit for every troop of that color on the way, so moving
	 * troops still count toward the total.
	 */
	public int getSumEnergy(Color col) {
		int res = 0;
		for (Node node : nodes) {
			if (node.getColor() == col) {
				res += node.getEnergy();
			}
		}
		for (Troop troop : troops) {
			if (troop.getColor() == col) {
				res += 1;
			}
		}
		return res;
	}
	
	/**
	 * Unlike getSumEnergy, this ignores troops and uses each node's available energy.
	 */
	public int getSumEnergyNodesOnly(Color col) {
		int res = 0;
		for (Node node : nodes) {
			if (node.getColor() == col) {
				res += node.getEnergyAvailable();
			}
		}
		return res;
	}

	public void highlightRoadEndpoint(Node node) {
		for (Road road : roads) {
			road.highlightEndpoint(node);
		}
	}
	
	public boolean isFastForward() {
		return fastForward;
	}


	/**
	 * Called when a node changes owner. If that node was the drag source, the drag is dropped; its
	 * hud info is closed; and on dark levels the fog is recomputed.
	 */
	public void listenerNodeColorChanged(Node node) {
		if (nodeFrom != null) {
			if (nodeFrom == node) {
				nodeFrom = null;
				if (nodeTo != null) {
					nodeTo = null;
				}
			}
		}
		if (hud.getSelectedNode() == node) {
			hud.showInfo(null);
		}
		if (level.DARK) updateDarkness();
	}
	
	/**
	 * Removes the first text already attached to this node so texts do not pile up. The new one is
	 * shown only when the node is not hidden by fog, meaning darkness is at most 1.
	 */
	public void listenerNodeType(Node node, int type) {
		for (int i = 0; i < fadedInfos.size; i++) {
			FadedInfo fadedInfo = fadedInfos.get(i);
			if (fadedInfo.getAttachedObject() == node) {
				fadedInfos.removeIndex(i);
				break;
			}
		}
		if (node.getDarkness() <= 1) {
			addFadedInfo(node, Node.getStringType(type));
		}
	}

	/**
	 * Works like listenerNodeType. The 0-based level is shown 1-based, so level 2 reads "level 3".
	 */
	public void listenerNodeUpgrade(Node node, int level) {
		for (int i = 0; i < fadedInfos.size; i++) {
			FadedInfo fadedInfo = fadedInfos.get(i);
			if (fadedInfo.getAttachedObject() == node) {
				fadedInfos.removeIndex(i);
				break;
			}
		}
		if (node.getDarkness() <= 1) {
			addFadedInfo(node, "level " + (level + 1));
		}
	}

	/**
	 * Returns Float.MAX_VALUE when that color owns no node; handleInput uses this to unlock
	 * panning for touches at least 200 units from every own node.
	 */
	private float getNearestDist(float x, float y, Color color) {
		float res = Float.MAX_VALUE;
		for (Node node : nodes) {
			if (node.getColor() == color) {
				float distance = node.getPosition().dst(x, y);
				if (distance < res) {
					res = distance;
				}
			}
		}
		return res;
	}
	
	/**
	 * The node itself is skipped by identity, so it need not be in nodes yet; with no other node,
	 * the result is Float.MAX_VALUE.
	 */
	private float getNearestDist(Node nodeBuild) {
		float res = Float.MAX_VALUE;
		for (Node node : nodes) {
			if (node != nodeBuild) {
				float distance = nodeBuild.getPosition().dst(node.getPosition());
				if (distance < res) {
					res = distance;
				}
			}
		}
		return res;
	}
	
	/**
	 * On dark levels the bounds are the box around node centers, counting fogged nodes (darkness 2
	 * or more) only when asked; otherwise they are the level's bounds. Either way 100 units are
	 * added on each side, so centers from x 300 to 900 give x 200 and width 800.
	 */
	private Rectangle getWorldBounds(boolean includeFogOfWar) {
		float left, right, bottom, top;
		if (level.DARK) {
			left = Float.MAX_VALUE;
			right = Float.MIN_VALUE;
			bottom = Float.MAX_VALUE;
			top = Float.MIN_VALUE;
			for (Node node : nodes) {
				if (!includeFogOfWar && node.getDarkness() >= 2) {
					continue;
				}
				Vector2 pos = node.getPositionCentre();
				if (pos.x < left) left = pos.x;
				if (pos.x > right) right = pos.x;
				if (pos.y < bottom) bottom = pos.y;
				if (pos.y > top) top = pos.y;
			}
		} else {
			left = this.level.MIN_X;
			bottom = this.level.MIN_Y;
			right = this.level.MAX_X;
			top = this.level.MAX_Y;
		}
		return new Rectangle(left - 100, bottom - 100, right + 100 - (left - 100), top + 100 - (bottom - 100));
	}
	
	/**
	 * A path is blocked if it crosses a road that has both end nodes, or the polygon of any third
	 * node.
	 */
	private boolean hasObstacles(Node node, Node nodeTo) {
		Vector2 intersection;
		for (Road road : roads) {
			// Roads that lead only to a settler placeholder have no node B and are ignored.
			if (road.getNodeB() == null) {
				continue;
			}
			intersection = new Vector2();
			if (Intersector.intersectSegments(node.getPositionCentre(),
					nodeTo.getPositionCentre(), road.getNodeA()
							.getPositionCentre(), road.getNodeB()
							.getPositionCentre(), intersection)) {
				
				// A crossing exactly at either end is where roads share a node, so it does not
				// count.
				boolean atNode1 = (intersection.x == node.getPositionCentre().x && intersection.y == node.getPositionCentre().y);
				boolean atNode2 = (intersection.x == nodeTo.getPositionCentre().x && intersection.y == nodeTo.getPositionCentre().y);
				if (!atNode1 && !atNode2) {
					return true;
				}
			}
		}
		for (Node nodeObstacle : nodes) {
			if (nodeObstacle != node && nodeObstacle != nodeTo) {
				if (Intersector.intersectSegmentPolygon(node.getPositionCentre(), nodeTo.getPositionCentre(), nodeObstacle.getPolygon())) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void dispose() {
	}
	
	/**
	 * Dark levels fit the visible nodes into the area from y 200 upward; other levels zoom in on
	 * or clamp to the bounds.
	 */
	private void repositionCamera(long duration) {
		Rectangle rectWorld = getWorldBounds(false);
		CameraSetting setting;
		if (level.DARK) {
			setting = CameraManager.getSettingWorldInRect(rectWorld, 0, 200, 1920, 880);
		} else {
			setting = CameraManager.getSettingMapZoomInOrToEdge(
					rectWorld.x, rectWorld.x + rectWorld.width, rectWorld.y, rectWorld.y + rectWorld.height, false);
		}
		CameraManager.animate(setting, duration, null);
	}
	
	/**
	 * Runs once per frame and keeps the gesture state in fields. While the finger is down, it
	 * tracks the source, target and taps. On release, it completes an armed hud action, a double
	 * tap master call, or a troop send or info tap.
	 */
	protected void handleInput() {
		// While pinching, taps and drags are ignored.
		if (InputManager.isPinching()) {
			return;
		}
		
		Vector3 pos = InputManager.getTouch().pos;
		/* PauseButton */
		if (pauseButton.handleInput(pos)) {
			hud.showInfo(null);
			return;
		}
		if (ScreenManager.getState() == ScreenManager.State.STATE_PAUSE) {
			return;
		}
		/* Bottom Right Buttons */
		if (hud.getSelectedNode() == null && !fastForward && !gameEnded && countdownInt == 0) {
			btnSpeed.handleInput(pos);
			btnAI.handleInput(pos);
		}
		
		if (InputManager.isTouching()) {
			// pos is in screen coordinates, where y 200 or below is the hud area; posC is the same
			// touch in world coordinates and is used for hits on nodes.
			Vector3 posC = InputManager.getTouch().posZoom;
			/* touch node if being tapped */
			dragged = true;
			boolean around = false;
			// While a node's info is open, touches in the hud area belong to the hud and are not
			// tested against nodes.
			if (hud.getSelectedNode() == null || pos.y > 200) {
				for (Node node : nodes) {
					// Nodes hidden by fog cannot be touched.
					if (node.getDarkness() > 1) {
						continue;
					}
					if (node.getTouchBounds().contains(posC.x, posC.y)) {
						// The first node touched becomes the first tap. Once that tap was
						// released, the next node touched becomes the second tap.
						if (node1Click == null) {
							node1Click = node;
						} else if (node1Released) {
							node2Click = node;
						}
						// Only an own node can become the source. Over the source, the target is
						// cleared, and over any other node that node becomes the target.
						if (nodeFrom == null) {
							if (node.getColor() == myColor) {
								nodeFrom = node;
								dragged = false;
							}
						} else {
							if (node == nodeFrom) {
								dragged = false;
								nodeTo = null;
							} else {
								nodeTo = node;
							}
						}
						around = true;
						break;
					}
				}
			}
			
			// A touch on empty space drops the target and any pending double tap.
			if (!around) {
				if (nodeTo != null) {
					nodeTo = null;
				}
				
				node1Click = null;
				node1Released = false;
				node2Click = null;
				timeNodeDoubleClick = 0;
			}
			
			/* move camera if desired */
			if (nodeFrom == null) {
				// Panning is unlocked only for touches at least 200 units from every own node, so
				// starting a drag near one's own node does not move the camera.
				if (nodeFrom == null && !InputManager.isUnlockPan() && getNearestDist(posC.x, posC.y, myColor) >= 200) {
					InputManager.setUnlockPan(true);
				}
				if (!hud.isActionActive() && pos.y > 200) {
					hud.showInfo(null);
				}
				dragged = false;
			}
			
			// Settlers and disconnectors target a free world position instead of a node. The last
			// touch point is kept for the release.
			if (hud.isActionActive() && pos.y > 200 && (hud.getSelectedNode().getType() == Node.TYPE_SETTLER || hud.getSelectedNode().getType() == Node.TYPE_DISCONNECTOR)) {
				// The Vector2 is reused between frames instead of being allocated every time.
				if (positionAboveHud == null) {
					positionAboveHud = new Vector2(posC.x, posC.y);
				} else {
					positionAboveHud.set(posC.x, posC.y);
				}
			}
			
			lastX = posC.x;
			lastY = posC.y;
		} else {
			InputManager.setUnlockPan(false);
			// An armed hud action is completed with the tapped node or the stored position. If no
			// target exists yet, the method returns and keeps the action armed.
			if (hud.isActionActive()) {
				int type = hud.getSelectedNode().getType();
				switch (type) {
				case Node.TYPE_MASTER:
					if (node1Click == null) {
						return;
					}
					if (checkMasterCall()) {
						sendMasterCall(myColor, node1Click);
					}
					hud.deselectAction();
					break;
				case Node.TYPE_SETTLER:
					if (positionAboveHud == null) {
						return;
					}
					// Subtracting 50 turns the touch point into the bottom-left corner that
					// settlerAction expects; settlerAction adds 50 back for its bounds test.
					settlerAction(hud.getSelectedNode(), new Vector2(positionAboveHud.x - 50, positionAboveHud.y - 50), myColor, true, true, true, true, true, true);
					hud.deselectAction();
					positionAboveHud = null;
					break;
				case Node.TYPE_CONNECTOR:
					if (node1Click == null) {
						return;
					}
					connectAction(hud.getSelectedNode(), node1Click, true, true, true, true, true);
					hud.deselectAction();
					break;
				case Node.TYPE_DISCONNECTOR:
					if (positionAboveHud == null) {
						return;
					}
					
					Node node = hud.getSelectedNode();
					Road road = null;
					for (Road r : roads) {
						// The first road whose endpoint marker contains the point is chosen.
						if (r.containsEndpoint(positionAboveHud.x , positionAboveHud.y)) {
							road = r;
							break;
						}
					}
					if (road != null) {
						disconnectAction(node, road, true, true);
					} else {
						ScreenManager.showInfo(Language.get("game.info.selectMarkedAreas"), Color.RED, 2000);
					}
					hud.deselectAction();
					positionAboveHud = null;
					break;
				default :
					return;
				}
				
				node1Click = null;
				node1Released = false;
				nodeFrom = null;
				nodeTo = null;
				return;
			}

			// After a tap without drag, the first release starts the timer. A release 800 ms or
			// later after it drops the first tap. A drag cancels the whole double tap.
			if (node1Click != null) {
				if (dragged) {
					node1Click = null;
					node1Released = false;
					node2Click = null;
					timeNodeDoubleClick = 0;
				} else {
					node1Released = true;
					if (timeNodeDoubleClick == 0) {
						timeNodeDoubleClick = System.currentTimeMillis();
					} else if (System.currentTimeMillis() - timeNodeDoubleClick >= DELAY_DOUBLE_CLICK) {
						node1Click = null;
						timeNodeDoubleClick = 0;
					}
				}
			} else {
				node1Released = false;
			}
			
			// If the second tap hit a different node, or the first tap had expired, it becomes a
			// new first tap with a fresh timer. If it hit the same node within 800 ms, it fires a
			// master call at that node. For example, taps at 0 and 500 ms on one node call the
			// master; taps at 0 and 900 ms only restart the timer.
			if (node2Click != null) {
				if (node1Click != node2Click) {
					node1Click = node2Click;
					node1Released = true;
					node2Click = null;
					timeNodeDoubleClick = System.currentTimeMillis();
				} else {
					if (countdownInt == 0 && !gameEnded && nodeTo == null && System.currentTimeMillis() - timeNodeDoubleClick < DELAY_DOUBLE_CLICK) {
						if (checkMasterCall()) {
							sendMasterCall(myColor, node2Click);
						}
					}
					node1Click = null;
					node1Released = false;
					node2Click = null;
					timeNodeDoubleClick = 0;
				}
			}

			// Releasing from an own node sends troops to the target, through the server in
			// multiplayer. A plain tap without a target opens the node's info. Both happen only
			// once the countdown is within countdownTolerance of zero.
			if (nodeFrom != null) {
				if (countdown <= countdownTolerance) {
					if (nodeTo != null) {
						if (level.getLevelMetaData().multiplayer) {
							ConnectionManager.sendTroops(nodeFrom.getId(), nodeTo.getId());
						} else {
							nodeFrom.startTroopTransfer(nodeTo);
						}
						nodeTo.startAttackAnimation();
					}
					else if (!dragged) {
						hud.showInfo(nodeFrom);
					}
				}
				nodeFrom = null;
				nodeTo = null;
			}
			dragged = false;
		}
	}
	
	/**
	 * Needs at least one own master node and a full loading bar. Otherwise it shows the reason and
	 * returns false.
	 */
	public boolean checkMasterCall() {
		String info;
		if (!atLeastOneMaster) {
			info = Language.get("game.info.masterMissing");
		} else {
			if (loadingBar.isMax()) {
				return true;
			} else {
				info = Language.get("game.info.masterCallNotReady");
			}
		}
		ScreenManager.showInfo(info, Color.RED, 2000);
		return false;
	}
	
	/**
	 * The checks run in a fixed order: energy, same node, obstacles, existing road. Each can be
	 * turned off. With showInfos false, a failure returns false silently; otherwise the reason is
	 * shown. For example, energy 8 with action cost 10 fails at the first check.
	 */
	public boolean connectAction(Node nodeFrom, Node nodeTo, boolean checkEnergy, boolean checkSameNode, boolean checkObstacle, boolean checkExistingRoad, boolean showInfos) {
		String info;
		if (checkEnergy && !(nodeFrom.getEnergy() >= nodeFrom.getActionCost())) {
			if (showInfos) {
				info = Language.get("game.info.notEnoughUnits");
			} else {
				return false;
			}
		} else if (checkSameNode && nodeFrom == nodeTo) {
			if (showInfos) {
				info = Language.get("game.info.anotherBase");
			} else {
				return false;
			}
		} else if (checkObstacle && hasObstacles(nodeFrom, nodeTo)) {
			if (showInfos) {
				info = Language.get("game.info.obstaclesInTheWay");
			} else {
				return false;
			}
		} else {
			boolean exists = false;
			if (checkExistingRoad) {
				for (Road road : roads) {
					// A road counts as existing in either direction.
					if ((road.getNodeA() == nodeFrom && road.getNodeB() == nodeTo) || (road.getNodeA() == nodeTo && road.getNodeB() == nodeFrom)) {
						exists = true;
						break;
					}
				}
			}
			if (exists) {
				if (showInfos) {
					info = Language.get("game.info.roadExists");
				} else {
					return false;
				}
			} else {
				// In multiplayer only a request goes to the server and no energy is taken locally.
				// In single player the road is built at once with a ConnectorBuildFinished plan
				// and the action cost is paid.
				if (level.getLevelMetaData().multiplayer) {
					ConnectionManager.newRoad(nodeFrom.getId(), nodeTo.getId());
				} else {
					roads.add(new Road(nodeFrom, nodeTo, new ConnectorBuildFinished(nodeFrom.getColorDarker())));
					nodeFrom.setEnergy(nodeFrom.getEnergy() - nodeFrom.getActionCost());
				}
				if (showInfos) {
					nodeTo.startAttackAnimation();
				}
				return true;
			}
		}
		ScreenManager.showInfo(info, Color.RED, 2000);
		return false;
	}
	
	/**
	 * In multiplayer the request names both end nodes, so node must be one end of the road. In
	 * single player the road is detached from both nodes, flagged and removed, the cost is paid,
	 * and every troop re-checks its route.
	 */
	public boolean disconnectAction(Node node, Road road, boolean checkEnergy, boolean showInfos) {
		if (checkEnergy && !(node.getEnergy() >= node.getActionCost())) {
			if (showInfos) {
				ScreenManager.showInfo(Language.get("game.info.notEnoughUnits"), Color.RED, 2000);
			}
			return false;
		}
		
		if (level.getLevelMetaData().multiplayer) {
			ConnectionManager.destroyRoad(node.getId(), road.getOtherNode(node).getId());
		} else {
			road.getNodeA().deleteRoad(road);
			road.getNodeB().deleteRoad(road);
			road.deleteFlag = true;
			roads.removeValue(road, true);
			node.setEnergy(node.getEnergy() - node.getActionCost());
			
			for (Troop troop : troops) {
				troop.updateRoadDestroyed();
			}
		}
		return true;
	}
	
	/**
	 * The checks run in order: energy, at most 4 neighbours, bounds, distance of at least 150 to
	 * every node, obstacles. A temporary Node at the target serves the distance and obstacle
	 * tests, and in single player it becomes the new node once its road completes.
	 */
	public boolean settlerAction(Node node, Vector2 positionBottomLeft, Color color, boolean checkEnergy, boolean checkEnclaves, boolean checkBounds, boolean checkDistance, boolean checkCollision, boolean showInfos) {
		String info;
		if (checkEnergy && !(node.getEnergy() >= node.getActionCost())) {
			if (showInfos) {
				info = Language.get("game.info.notEnoughUnits");
			} else {
				return false;
			}
		} else if (checkEnclaves && node.getNeighbours().size >= 5) {
			if (showInfos) {
				info = Language.get("game.info.maxNeihgboursSettler");
			} else {
				return false;
			}
		} else {
			if (checkBounds) {
				// The center must lie within MIN_X to MAX_X - 150 horizontally and MIN_Y to MAX_Y
				// - 75 vertically; render draws the excluded strips. With MAX_X 1920, for example,
				// the center may be at most at x 1770.
				if (!(positionBottomLeft.x + 50 >= level.MIN_X && positionBottomLeft.y + 50 >= level.MIN_Y && positionBottomLeft.x + 50 <= level.MAX_X - 150 && positionBottomLeft.y + 50 <= level.MAX_Y - 75)) {
					if (showInfos) {
						info = Language.get("game.info.outerBorder");
					} else {
						return false;
					}
					ScreenManager.showInfo(info, Color.RED, 2000);
					return false;
				}
			}
			Node nodeTo = new Node(this, positionBottomLeft, 1, 0, 0, color);
			if (checkDistance && !(getNearestDist(nodeTo) >= 150)) {
				if (showInfos) {
					info = Language.get("game.info.tooClose");
				} else {
					return false;
				}
			} else if (checkCollision && hasObstacles(node, nodeTo)) {
				if (showInfos) {
					info = Language.get("game.info.obstaclesInTheWay");
				} else {
					return false;
				}
			} else {
				if (level.getLevelMetaData().multiplayer) {
					// The server gets the bottom-left corner truncated to whole units.
					ConnectionManager.newNode(node.getId(), (int) positionBottomLeft.x, (int) positionBottomLeft.y);
				} else {
					roads.add(new Road(node, nodeTo, new SettlerBuildFinished(node.getColorDarker(), nodeTo)));
					node.setEnergy(node.getEnergy() - node.getActionCost());
				}
				return true;
			}
		}
		ScreenManager.showInfo(info, Color.RED, 2000);
		return false;
	}

	/**
	 * In single player every node of the color except the target sends troops to the target, and
	 * the background blinks. In multiplayer the server is asked instead. Only the human's own call
	 * plays the attack animation and empties the loading bar.
	 */
	public void sendMasterCall(Color color, Node nodeTo) {
		if (!level.getLevelMetaData().multiplayer) {
			for (int i = 0; i < nodes.size; i++) {
				Node node = nodes.get(i);
				if (node.getColor() == color && node != nodeTo) {
					node.startTroopTransfer(nodeTo);
				}
			}
			blinkBackground(color);
		} else {
			ConnectionManager.sendMastercall(nodeTo.getId());
		}
		
		if (color == myColor) {
			nodeTo.startAttackAnimation();
		}
		if (color == myColor) {
			loadingBar.setCurr(0);
		}
	}
	
	/**
	 * Morphs the current board into the next level. Current nodes are matched greedily to the
	 * nearest unmatched one, missing nodes appear from beyond the screen edge, and surplus nodes
	 * fly off it. roadAnimation's callback starts all node animations; node 0's callback rebuilds
	 * the roads and fades them back in; that fade's callback replaces every screen with a new
	 * PlayScreen.
	 */
	void startLevelTransition(Level level) {
		nextLevel = level;
		nodeAnimations = new Array<Animation>(level.NODES.length);
		roadAnimation = new Animation(1, 0, 0.5f, true, new Action() {
			
			@Override
			public void action(Object payload) {
				for (Animation animation : nodeAnimations) {
					animation.setRunning(true);
				}
			}
		});
		
		// Renumbers ids to list indexes so that nodeAnimations.set(nodeReal.getId()) addresses the
		// right slot.
		for (int i = 0; i < nodes.size; i++) {
			nodes.get(i).setId(i);
			nodeAnimations.add(null);
		}
		
		for (int i = 0; i < level.NODES.length; i++) {
			final AbstractNode node = level.NODES[i];
			Node nodeReal = null;
			float dist = Float.MAX_VALUE;
			for (int j = 0; j < nodes.size; j++) {
				if (nodeAnimations.get(j) != null) {
					continue;
				}
				float d = nodes.get(j).getPosition().dst(node.POS);
				if (d < dist) {
					dist = d;
					nodeReal = nodes.get(j);
				}
			}
			// All current nodes are taken, so a new node starts beyond the nearest screen edge
			// with energy 1; its slot is added right away to keep indexes aligned.
			if (nodeReal == null) {
				Vector2 posCameraTarget = getNearestOuterUniverse(node.POS);
				nodeReal = new Node(this, posCameraTarget, 1, node.TYPE, node.LEVEL, node.COLOR);
				nodeReal.setId(nodes.size);
				nodes.add(nodeReal);
				nodeAnimations.add(null);
			}
			node.setReal(nodeReal);
			
			Animation animation = new Animation(
				nodeReal.getPosition().x, nodeReal.getPosition().y, 
				node.POS.x, node.POS.y, 1, false, null
			);
			// The target AbstractNode is the payload that update copies energy, color, type and
			// level from. Nodes that fly off keep a null payload.
			animation.setPayload(node);
			nodeAnimations.set(nodeReal.getId(), animation);
		}
		
		for (int i = 0; i < nodes.size; i++) {
			if (nodeAnimations.get(i) == null) {
				Node nodeDelete = nodes.get(i);
				Vector2 posCameraTarget = getNearestOuterUniverse(nodeDelete.getPosition());
				Animation animation = new Animation(
					nodeDelete.getPosition().x, nodeDelete.getPosition().y, 
					posCameraTarget.x, posCameraTarget.y, 1, false, null
				);
				nodeAnimations.set(i, animation);
			}
		} 
		
		Action callback = new Action() {
			@Override
			public void action(Object payload) {
				roads.clear();
				for (AbstractRoad road : nextLevel.ROADS) {
					roads.add(new Road(road.FROM.getReal(), road.TO.getReal()));
				}
				roadAnimation.startReverse();
				roadAnimation.setCallback(new Action() {
					@Override
					public void action(Object payload) {
						ScreenManager.removeAll();
						ScreenManager.addScreen(new PlayScreen(nextLevel, background));
					}
				});
			}
		};
		// The callback sits on node 0's animation, so node 0 must exist.
		nodeAnimations.get(0).setCallback(callback);
		
		
		// The camera first zooms out to show every node, fogged ones included, and then returns to
		// the centered view at zoom 1.
		Rectangle rectWorld = getWorldBounds(true);
		CameraSetting settingWorld = CameraManager.getSettingWorldInRect(rectWorld, 0, 200, 1920, 880);
		CameraSetting settingCenter = new CameraSetting(1920 / 2, 1080 / 2, 1);
		
		CameraManager.animate(settingWorld, 1000, new Action() {
			@Override
			public void action(Object payload) {
				CameraManager.animate(settingCenter, 1000, null);
			}
		});
	}
	
	/**
	 * Recomputes fog for the human's color and asks the next logic tick to fit the camera.
	 */
	private void updateDarkness() {
		Node.calcDarkness(nodes, myColor);
		updateCameraRequired = true;
	}
	
	public void enableAlpha() {
		useAlpha = true;
	}

	/**
	 * Picks the nearest edge of the 1920x1080 view, checking top, right, bottom and left in that
	 * order, with ties keeping the earlier edge. It returns a point 300 beyond that edge, randomly
	 * within 300 along it. For example, (100, 500) is nearest the left edge and yields (-300,
	 * random 200 to 800).
	 */
	private Vector2 getNearestOuterUniverse(Vector2 pos) {
		float res = 1080 - pos.y;
		float dx, dy;
		int position = 0;
		if (1920 - pos.x < res) {
			res = 1920 - pos.x;
			position = 1;
		}
		if (pos.y < res) {
			res = pos.y;
			position = 2;
		}
		if (pos.x < res) {
			position = 3;
		}
		switch (position) {
		case 0:
			dx = MathUtils.random(pos.x - 300, pos.x + 300);
			dy = 1080 + 300;
			break;
		case 1:
			dx = 1920 + 300;
			dy = MathUtils.random(pos.y - 300, pos.y + 300);
			break;
		case 2:
			dx = MathUtils.random(pos.x - 300, pos.x + 300);
			dy = -300;
			break;
		case 3:
			dx = -300;
			dy = MathUtils.random(pos.y - 300, pos.y + 300);
			break;
		default:
			dx = 0;
			dy = 0;
			break;
		}
		return new Vector2(dx, dy);
	}

	public void blinkBackground(Color color) {
		// Out is stopped so that a new blink always starts from the fade-in, even in the middle of
		// a previous blink.
		animationMastercallOut.setRunning(false);
		animationMastercallIn.restart();
		backgroundColor = color;
	}
	
	public synchronized void addOrder(Order order) {
		orders.add(order);
	}
	
	public void addTroop(Troop troop) {
		troops.add(troop);
	}
	
	/**
	 * During a transition, only the background, fading roads, nodes and numbers are drawn.
	 * Otherwise the layers go from background and tint through roads, troops, animations, nodes
	 * and texts, then static info, the loading bar, flyers and the drag arrow, and finally the
	 * hud.
	 */
	@Override
	public void render(SpriteBatch spriteBatch, ShapeRenderer shapeRenderer) {
		if (nextLevel != null) {
			
			CameraManager.switchDynamicViewport();
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shapeRenderer.begin(ShapeType.Filled);
			background.render(shapeRenderer);
			shapeRenderer.setColor(roadColor);
			for (Road road : roads) {
				road.renderBasic(shapeRenderer);
			}
			for (Node node : nodes) {
				node.renderNode(shapeRenderer);
			}
			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
			
			spriteBatch.begin();
			for (Node node : nodes) {
				node.renderNumbers(spriteBatch, myColor == node.getColor(), hud.getSelectedNode() == node);
			}
			spriteBatch.end();
			CameraManager.switchStaticViewport();
			
		} else {
			
			/* Background */
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			background.render(shapeRenderer);
			
			/* Blink */
			if (animationMastercallIn.isRunning() || animationMastercallOut.isRunning()) {
				// Blending is enabled only for the tint, so the filled batch is ended and
				// restarted around it. The rectangle reaches 400 units past each side of the 1920
				// view.
				shapeRenderer.end();
				Gdx.gl.glEnable(GL20.GL_BLEND);
				Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				shapeRenderer.begin(ShapeType.Filled);
				Animation currAnimation = animationMastercallIn.isRunning() ? animationMastercallIn : animationMastercallOut;
				float value = currAnimation.get();
				shapeRenderer.setColor(backgroundColor.r, backgroundColor.g, backgroundColor.b, value);
				shapeRenderer.rect(-400, 0, 1920 + 400 * 2, 1080);
				shapeRenderer.end();
				Gdx.gl.glDisable(GL20.GL_BLEND);
				shapeRenderer.begin(ShapeType.Filled);
			}
			
			/* Dynamic World */
			CameraManager.switchDynamicViewport();
			/* Stuff above HUD */
			if (hud.isActionActive()) {
				// Highlights where the selected action can be placed: free radii and border strips
				// for settlers, road endpoints for disconnectors.
				int type = hud.getSelectedNode().getType();
				switch (type) {
				case Node.TYPE_SETTLER: 
					shapeRenderer.setColor(Color.DARK_GRAY);
					for (Node node : nodes) {
						node.renderFreeRadius(shapeRenderer);
					}
					// These four strips mark where settlerAction rejects a settler center: 75
					// around the top bound, 150 inside the right bound, and 150 outside the left
					// and bottom bounds.
					shapeRenderer.rect(this.level.MIN_X, this.level.MAX_Y - 75, this.level.MAX_X - this.level.MIN_X, 150);
					shapeRenderer.rect(this.level.MIN_X - 150, this.level.MIN_Y - 150, this.level.MAX_X - this.level.MIN_X + 150, 150);
					shapeRenderer.rect(this.level.MIN_X - 150, this.level.MIN_Y, 150, this.level.MAX_Y - this.level.MIN_Y + 75);
					shapeRenderer.rect(this.level.MAX_X - 150, this.level.MIN_Y, 150, this.level.MAX_Y - this.level.MIN_Y - 75);
					break;
				case Node.TYPE_DISCONNECTOR:
					shapeRenderer.setColor(Color.DARK_GRAY);
					for (Road road : roads) {
						road.renderRadiusEndpoint(shapeRenderer);
					}
					break;
				}
			}
			/* Roads */
			for (Road road : roads) {
				road.render(shapeRenderer);
			}
			/* Troops */
			boolean flyerPresent = false;
			for (Troop troop : troops) {
				if (troop.getType() != Troop.Type.FLYER) {
					troop.render(shapeRenderer);
					
				} else {
					flyerPresent = true;
				}
			}
			shapeRenderer.end();

			/* Battle Animation */
			shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
			for (Node node : nodes) {
				node.renderAttackAnimation(shapeRenderer);
			}
			shapeRenderer.end();
			
			/* Siege Animation */
			if (useAlpha) {
				Gdx.gl.glEnable(GL20.GL_BLEND);
				Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
				for (Node node : nodes) {
					node.renderSiegeAnimation(shapeRenderer);
				}
				shapeRenderer.end();
				Gdx.gl.glDisable(GL20.GL_BLEND);
			}

			/* Nodes (Buildings) */
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			for (Node node : nodes) {
				node.renderNode(shapeRenderer);
			}
			shapeRenderer.end();
			
			/* Numbers and Informations */
			spriteBatch.begin();
			for (Node node : nodes) {
				node.renderNumbers(spriteBatch, myColor == node.getColor(), hud.getSelectedNode() == node);
			}
			for (FadedInfo fadedInfo : fadedInfos) {
				fadedInfo.render(spriteBatch);
			}
			
			/* Static World */
			CameraManager.switchStaticViewport();
			FONT_INFO.setColor(Color.WHITE);
			
			// In multiplayer the info line with the colored ping is drawn only after the countdown
			// and while no node info is open.
			if (level.getLevelMetaData().multiplayer) {
				if (countdownInt == 0 && hud.getSelectedNode() == null) {
					FONT_INFO.getData().markupEnabled = true;
					FONT_INFO.draw(spriteBatch, infoWithPing, positionInfo.x, positionInfo.y);
					FONT_INFO.getData().markupEnabled = false;
				}
			} else {
				if (!gameEnded) {
					if (!fastForward && replaceAI) {
						Fonts.SMALL.setColor(Color.GREEN);
						Fonts.SMALL.draw(spriteBatch, STRING_REPLACE_AI, POS_STRING_REPLACE_AI.x, POS_STRING_REPLACE_AI.y);
					}
					if (hud.getSelectedNode() == null && countdownInt == 0) {
						// FONT_INFO is the same font as Fonts.SMALL, so this color applies to the
						// info line drawn next: gray once the AI replaced the player.
						if (replaceAIUsed) {
							Fonts.SMALL.setColor(Color.GRAY);
						} else {
							Fonts.SMALL.setColor(Color.WHITE);
						}
						FONT_INFO.draw(spriteBatch, level.getLevelMetaData().stringInfo, positionInfo.x, positionInfo.y);
						/* Buttons */
						btnSpeed.render(spriteBatch, shapeRenderer);
						if (!fastForward) {
							btnAI.render(spriteBatch, shapeRenderer);
						}
					}
				}
			}
			
			// The countdown is hidden while a help popup exists or the game transition runs.
			if (countdown > 0 && popupScreen == null && ScreenManager.getState() != ScreenManager.State.STATE_TRANSITION_GAME) {
				FONT_COUNT_DOWN.setColor(Color.WHITE);
				FONT_COUNT_DOWN.draw(spriteBatch, "" + countdownInt, positionCountDown.x, positionCountDown.y);
			}
			
			spriteBatch.end();
			
			/* LoadingBar */
			if (!fastForward && !gameEnded && atLeastOneMaster) {
				// Shown only once the player owns a master node.
				loadingBar.render(shapeRenderer, true);
			}
			
			/* Dynamic Stuff (HUD) */
			CameraManager.switchDynamicViewport();
			/* Flyer above HUD */
			if (flyerPresent) {
				shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
				for (Troop troop : troops) {
					if (troop.getType() == Troop.Type.FLYER) troop.render(shapeRenderer);
				}
				shapeRenderer.end();
			}
			/* Construction Indicator */
			if (!gameEnded && dragged && nodeFrom != null) {
				shapeRenderer.begin(ShapeType.Filled);
				shapeRenderer.setColor(nodeFrom.getColor());
				tempVec.set(lastX - nodeFrom.getPositionCentre().x, lastY - nodeFrom.getPositionCentre().y);
				tempVec.setLength(tempVec.len() - 70);
				float x = tempVec.x;
				float y = tempVec.y;
				shapeRenderer.rectLine(
						nodeFrom.getPositionCentre().x, nodeFrom.getPositionCentre().y, 
						nodeFrom.getPositionCentre().x + x, nodeFrom.getPositionCentre().y + y, 
						10);
				tempVec.set(y, -x);
				tempVec.setLength(50);
				float dx = tempVec.x;
				float dy = tempVec.y;
				tempVec.set(-y, x);
				tempVec.setLength(50);
				float dx2 = tempVec.x;
				float dy2 = tempVec.y;
				shapeRenderer.triangle(
						lastX, lastY, 
						nodeFrom.getPositionCentre().x + x + dx, nodeFrom.getPositionCentre().y + y + dy, 
						nodeFrom.getPositionCentre().x + x + dx2, nodeFrom.getPositionCentre().y + y + dy2);
				shapeRenderer.end();
			}
			
			/* Static Detaile World */
			CameraManager.switchStaticViewport();
			// The percent bar, pause button and hud are hidden once the game has ended.
			if (!gameEnded) {
				percentBar.render(shapeRenderer);
				pauseButton.render(spriteBatch, shapeRenderer);
				hud.render(spriteBatch, shapeRenderer);
			}
			
		}
	}

	@Override
	public void update(float deltaTime, ScreenManager.State state) {
		// No updates at all run while the game transition screen state is active.
		if (state == ScreenManager.State.STATE_TRANSITION_GAME) {
			return;
		}
		if (popupScreen != null) {
			if (!helpScreenAdded) {
				ScreenManager.addScreen(popupScreen);
				helpScreenAdded = true;
			}
			return;
		}
		// During a level transition only the animations run; node properties switch to the next
		// level's values at fixed progress points of node 0's animation.
		if (nextLevel != null) {
			if (roadAnimation.isRunning()) {
				roadAnimation.update(deltaTime);
				roadColor.a = roadAnimation.get();
			}
			if (nodeAnimations.get(0).isRunning()) {
				float percent = nodeAnimations.get(0).getPercent();
				if (percent >= 0.2f && !appliedEnergy) {
					for (int i = 0; i < nodeAnimations.size; i++) {
						AbstractNode node = (AbstractNode) nodeAnimations.get(i).getPayload();
						if (node != null) {
							nodes.get(i).setEnergy(node.ENERGY);
						}
					}
					appliedEnergy = true;
				}
				if (percent >= 0.4f && !appliedColor) {
					for (int i = 0; i < nodeAnimations.size; i++) {
						AbstractNode node = (AbstractNode) nodeAnimations.get(i).getPayload();
						if (node != null) {
							nodes.get(i).setColor(node.COLOR);
						}
					}
					appliedColor = true;
				}
				if (percent >= 0.5f && !appliedType) {
					for (int i = 0; i < nodeAnimations.size; i++) {
						AbstractNode node = (AbstractNode) nodeAnimations.get(i).getPayload();
						if (node != null) {
							nodes.get(i).setType(node.TYPE);
						}
					}
					appliedType = true;
				}
				if (percent >= 0.6f && !appliedLevel) {
					for (int i = 0; i < nodeAnimations.size; i++) {
						AbstractNode node = (AbstractNode) nodeAnimations.get(i).getPayload();
						if (node != null) {
							nodes.get(i).setLevel(node.LEVEL);
						}
					}
					appliedLevel = true;
				}
				// Every node follows its animation by index, both the nodes that stay and the ones
				// that fly off.
				for (int i = 0; i < nodeAnimations.size; i++) {
					Animation animation = nodeAnimations.get(i);
					animation.update(deltaTime);
					nodes.get(i).setPosition(animation.getX(), animation.getY());
				}
			}
			return;
		}
		
		// The countdown runs on real time, not on MAIN_SPEED. It keeps running during pause only
		// in multiplayer.
		if (countdown > 0 && (level.getLevelMetaData().multiplayer || state != ScreenManager.State.STATE_PAUSE)) {
			if (level.getLevelMetaData().multiplayer) {
				// This matches only on the very first countdown frame and pulses the own nodes;
				// they pulse again at each new whole second.
				if (countdownInt == level.getLevelMetaData().countdown && countdown == countdownInt) {
					for (int i = 0; i < nodes.size; i++) {
						if (nodes.get(i).getColor() == myColor) {
							nodes.get(i).showSiegeAnimation(2000, 50, 2500, 0.7f);
						}
					}
				}
			}
			countdown -= deltaTime;
			if (countdown < 0) {
				countdown = 0;
			}
			positionCountDown.add(0, SPEED_COUNTDOWN * deltaTime);
			// Taking the ceiling means 2.3 s shows 3, and the value reaches 0 only when the
			// countdown is fully over, which starts play.
			int countdownInt2 = (int) Math.ceil(countdown);
			if (countdownInt2 != countdownInt) {
				countdownInt = countdownInt2;
				positionCountDown.set((1920 - Fonts.textWidth("" + countdownInt, FONT_COUNT_DOWN)) / 2, 160);
				if (level.getLevelMetaData().multiplayer) {
					for (int i = 0; i < nodes.size; i++) {
						if (nodes.get(i).getColor() == myColor) {
							nodes.get(i).showSiegeAnimation(2000, 50, 2500, 0.7f);
						}
					}
				}
			}
			// During the countdown only input runs, plus node graphics in multiplayer.
			handleInput();
			if (level.getLevelMetaData().multiplayer) {
				for (Node node : nodes) {
					node.updateGraphics(deltaTime);
				}
			}
			return;
		}
		
		deltaTime = deltaTime * MAIN_SPEED;
		deltaTime *= dtPercent;
		// After the end, dtPercent reaches 0 and everything stops, input included.
		if (deltaTime == 0) {
			return;
		}

		handleInput();
		// In single player, input still ran so the pause button works, but no game time passes
		// while paused.
		if (!level.getLevelMetaData().multiplayer && state == ScreenManager.State.STATE_PAUSE) {
			return;
		}
		
		gameTime += deltaTime;
		
		if (level.getLevelMetaData().multiplayer) {
			if (System.currentTimeMillis() - lastPingChecked >= PING_TEST_INTERVAL) {
				ConnectionManager.ping();
				lastPingChecked = System.currentTimeMillis();
			}
		}
		
		hud.update(deltaTime);
		/* Logic dependent stuff */
		if (gameTime - lastTickTime >= TICK_DURATION) {
			updateLogic();
			lastTickTime += TICK_DURATION; 
		}
		/* Logic independent stuff */
		updateGraphics(deltaTime);
	}
	
	private void updateGraphics(float deltaTime) {
		// Cleared before the nodes update, which may request blending again through enableAlpha.
		useAlpha = false;

		/* Nodes */
		for (Node node : nodes) {
			node.updateGraphics(deltaTime);
		}
		
		for (Troop troop : troops) {
			troop.updateGraphics(deltaTime);
		}

		background.update(deltaTime);

		// Finished texts are removed in place, and the index steps back so the next entry is not
		// skipped.
		for (int i = 0; i < fadedInfos.size; i++) {
			FadedInfo fadedInfo = fadedInfos.get(i);
			fadedInfo.update(deltaTime);
			if (fadedInfo.isFinished()) {
				fadedInfos.removeIndex(i);
				i--;
			}
		}
		if (animationMastercallIn.isRunning()) animationMastercallIn.update(deltaTime);
		if (animationMastercallOut.isRunning()) animationMastercallOut.update(deltaTime);
		
		// After the player pans or zooms, the camera is re-fitted to the world bounds over 500 ms.
		if (InputManager.isManipulateCamera() && InputManager.cameraPosZoomChanged()) {
			repositionCamera(500);
		}
	}
	
	private void updateLogic() {
		if (updateCameraRequired) {
			updateCameraRequired = false;
			repositionCamera(500);
		}
		
		// Once the game is over, an open pause screen is closed and the game slows down tick by
		// tick. The EndScreen is added once when dtPercent reaches 0.4, with the reward screen if
		// one was earned.
		if (gameEnded) {
			if (ScreenManager.getState() == ScreenManager.State.STATE_PAUSE) {
				ScreenManager.removeLatestScreen();
			}
			if (dtPercent > 0) {
				dtPercent -= DT_PERCENT_PER_TICK;
			}
			if (dtPercent < 0) {
				dtPercent = 0;
			}
			if (!endScreenCreated && dtPercent <= SHOW_ENDSCREEN_AT) {
				TypeRewardScreen typeRewardScreen = null;
				if (typeReward != -1) {
					typeRewardScreen = new TypeRewardScreen(typeReward);
				}
				EndScreen endScreen = new EndScreen(this, history, winner == myColor, level, replaceAIUsed, typeRewardScreen);
				ScreenManager.addScreen(endScreen);
				endScreenCreated = true;
			}
			return;
		}
		
		if (level.getLevelMetaData().multiplayer) {
			NetStates netStates = ConnectionManager.getNetStates();
			// While the connection-lost popup is open, the rest of the tick is skipped. On
			// CONNECTED the map is requested once, and when it arrives every node is overwritten
			// by id with the server's state and the match resumes. BAD_VERSION leaves for the
			// multiplayer screen.
			if (popupScreenConnection != null) {
				switch (netStates.getConnection()) {
				case BAD_VERSION :
					/* END OF GAME */
					ScreenManager.removeAll();
					ScreenManager.addScreen(new MultiplayerScreen());
					return;
				case CONNECTED :
					if (!mapRequested) {
						ConnectionManager.requestMap();
						mapRequested = true;
					} else {
						Level level = ConnectionManager.getLevel();
						if (level != null) {
							ScreenManager.removeScreen(popupScreenConnection);
							popupScreenConnection = null;
							for (AbstractNode node : level.NODES) {
								Node nodeClient = nodes.get(node.getId());
								nodeClient.setColor(node.COLOR);
								nodeClient.setEnergy(node.ENERGY);
								nodeClient.setLevel(node.LEVEL);
								nodeClient.setType(node.TYPE);
							}
							netStates.setMatch(NetStates.Match.IN_GAME);
						}
					}
					break;
				default :
					break;
				}
				return;
			} else {
				// A lost or reconnecting connection opens the popup; its button drops the match
				// data and returns to the start screen.
				switch (netStates.getConnection()) {
				case NOT_CONNECTED :
				case CONNECTING :
					popupScreenConnection = new PopupScreen(Language.get("game.connectionLost"), Language.get("game.quit"), new PopupScreen.ActionEvent() {
						
						@Override
						public void action() {
							ConnectionManager.removeMatchData();
							ScreenManager.removeAll();
							ScreenManager.addScreen(new BackgroundScreen(background, false, true));
							ScreenManager.addStartScreen(false);
						}
					});
					ScreenManager.addScreen(popupScreenConnection);
					mapRequested = false;
					break;
				default :
					break;
				}
			}
		}

		if (!level.getLevelMetaData().multiplayer) {
			winner = percentBar.getWinner();
		}
		if (winner != null) {
			gameEnded = true;
			hud.showInfo(null);
			
			// Progress counts only if the human won without AI help. Campaign levels record the
			// difficulty, and the shape reward is given only when the level had no earlier
			// progress (-1). Single player skirmishes add a win for the difficulty, and
			// multiplayer saves nothing.
			if (!replaceAIUsed && winner == myColor) {
				if (level.getLevelMetaData().levelIndex != -1) {
					int oldDifficulty = Saves.getLevelProgress(level.getLevelMetaData().actIndex, level.getLevelMetaData().levelIndex);
					Saves.finishedLevel(level.getLevelMetaData().actIndex, level.getLevelMetaData().levelIndex, level.getLevelMetaData().difficulty, true);
					if (level.SHAPE_REWARD != -1 && oldDifficulty == -1) {
						typeReward = level.SHAPE_REWARD;
					}
				} else if (!level.getLevelMetaData().multiplayer) {
					Saves.setSkirmishWins(level.getLevelMetaData().difficulty, Saves.getSkirmishWins(level.getLevelMetaData().difficulty) + 1);
				}
			}
			return;
		} else {
			if (!level.getLevelMetaData().multiplayer) {
				// The tick after the human's color is found dead switches on fast forward, and
				// every later tick keeps MAIN_SPEED at 10x.
				if (fastForward) {
					MAIN_SPEED = FAST_FORWARD_SPEED;
				} else {
					fastForward = percentBar.isDead(myColor);
					if (fastForward) {
						btnSpeed.setText(STRING_FAST_FORWARD);
					}
				}
			}
			
			if (level.getLevelMetaData().multiplayer) {
				// Every queued order is applied in arrival order within this tick.
				while (!orders.isEmpty()) {
					Order order = orders.poll();
					if (order == null) {
						continue;
					}
					switch (order.orderType) {
					case BLINK :
						blinkBackground(order.color);
						break;
					case DESTROY_ROAD :
						// An endID of -1 means a settler road that leads to a placeholder
						// position. It is matched by start id and exact coordinates, and only node
						// A is detached because there is no node B.
						if (order.endID == -1) {
							Logger.debug("deleting road before new node is built");
							for (Road road : roads) {
								int id1 = road.getNodeA().getId();
								Vector2 posPlaceholder = road.getPosPlaceholder();
								if (posPlaceholder == null) {
									continue;
								}
								Logger.debug(id1 + " = " + order.startID + " AND " + posPlaceholder.x + " = " + order.x + " AND " + posPlaceholder.y + " = " + order.y);
								if (id1 == order.startID && posPlaceholder.x == order.x && posPlaceholder.y == order.y) {
									road.getNodeA().deleteRoad(road);
									roads.removeValue(road, true);
									Logger.debug("road found");
									break;
								}
							}
						} else {
							// Matches a road between the two ids in either direction, detaches it
							// like disconnectAction, and makes the troops re-check their routes.
							for (Road road : roads) {
								int id1 = road.getNodeA().getId();
								int id2 = road.getNodeB() != null ? road.getNodeB().getId() : -1;
								if ((id1 == order.startID && id2 == order.endID) || (id1 == order.endID && id2 == order.startID)) {
									road.getNodeA().deleteRoad(road);
									road.getNodeB().deleteRoad(road);
									road.deleteFlag = true;
									roads.removeValue(road, true);
									
									for (Troop troop : troops) {
										troop.updateRoadDestroyed();
									}
									break;
								}
							}
						}
						break;
					case NEW_ROAD :
						// An end id of -1 builds a road toward a placeholder position for a node
						// that is not founded yet.
						if (order.endID != -1) {
							roads.add(new Road(nodes.get(order.startID), nodes.get(order.endID), order.color));
						} else {
							roads.add(new Road(nodes.get(order.startID), new Vector2(order.x, order.y), order.color));
						}
						break;
					case SEND_TROOPS : {
						Node nodeFrom = nodes.get(order.startID);
						Node nodeTo = nodes.get(order.endID);
						// The local nodes shadow the field inside this case only.
						Array<Node> nodes = new Array<Node>(2);
						nodes.add(nodeFrom);
						nodes.add(nodeTo);
						int type = Node.TYPE_GENERATOR;
						// Flyers move at the flyer's troop speed, normal troops at the generator's.
						if (order.fly) {
							type = Node.TYPE_FLYER;
						}
						Path.NodePath path = new Path.NodePath(nodes, order.fly, Node.getTroopSpeed(type));
						Troop troop = new Troop(order.fly ? Troop.Type.FLYER : Troop.Type.NORMAL, nodeFrom.getColor(), path, 1, Node.getTroopSpeed(type), true);
						addTroop(troop);
						if (nodeFrom.getType() == Node.TYPE_SUPPORTER && order.effect) {
							nodeFrom.showSupporterAnimation();
						}
						break;
					}
					case UPDATE_NODE : {
						int id = order.id;
						int energy = order.troops;
						int type = order.type;
						int levelNode = order.level;
						Color color = order.color;
						// An id equal to the current size adds a new node, and every road then
						// tries to attach its placeholder end to it. Otherwise -1 or null fields
						// leave a property unchanged.
						if (id == this.nodes.size) {
							Node node = new Node(this, new Vector2(order.x, order.y), energy, type, levelNode, color);
							node.setId(id);
							this.nodes.add(node);
							for (Road road : roads) {
								road.matchNodes(this.nodes);
							}
							node.showSiegeAnimation();
						} else {
							Node nodeUpdate = nodes.get(id);
							if (energy != -1) {
								nodeUpdate.setEnergy(energy);
							}
							if (color != null) {
								Color colorOld = nodeUpdate.getColor();
								nodeUpdate.setColor(color);
								// Reference comparison: a different Color instance counts as a
								// capture and triggers the siege animation, the listener and the
								// sound.
								if (colorOld != color) {
									nodeUpdate.showSiegeAnimation();
									listenerNodeColorChanged(nodeUpdate);
									Audio.startSound(Audio.SOUND_POP, 1);
								}
							}
							if (type != -1) {
								nodeUpdate.setType(type);
								if (hud.getSelectedNode() == nodeUpdate) {
									hud.showInfo(nodeUpdate);
								}
								listenerNodeType(nodeUpdate, nodeUpdate.getType());
							}
							if (levelNode != -1) {
								int levelOld = nodeUpdate.getLevel();
								nodeUpdate.setLevel(levelNode);
								// Only a rise in level shows the upgrade text; a lower or equal
								// level is applied silently.
								if (levelOld < levelNode) {
									listenerNodeUpgrade(nodeUpdate, levelNode);
									if (hud.getSelectedNode() == nodeUpdate) {
										hud.showInfo(nodeUpdate);
									}
									// Levels are 0-based, as listenerNodeUpgrade shows, so
									// MAXIMUM_LEVEL is the fifth level.
									if (levelNode == Node.MAXIMUM_LEVEL) {
										nodeUpdate.showLevel5Animation();
									}
								}
							}
						}
						break;
					}
					default:
						break;
					}
				}
			}
			
			/* Roads */
			for (Road road : roads) {
				road.update(TICK_DURATION);
			}
			
			/* AIs */
			for (AI aiProv : ai) {
				aiProv.update();
			}
			
			// An AI is removed only once it is idle and its color is dead.
			if (!level.getLevelMetaData().multiplayer) {
				for (int i = 0; i < ai.size; i++) {
					AI aiProv = ai.get(i);
					if (aiProv.isIdle()) {
						if (percentBar.isDead(aiProv.getColor())) {
							Logger.debug("AI stopped");
							ai.removeIndex(i);
							i--;
						}
					}
				}
				
				/* Nodes */
				for (Node node : nodes) {
					node.updateLogic();
				}
			}
			
			/* Troops */
			for (Troop troop : troops) {
				troop.updateLogic();
			}
			// Finished troops are removed in place, and the index steps back so the next troop is
			// not skipped.
			for (int i = 0; i < troops.size; i++) {
				Troop troop = troops.get(i);
				if (troop.isFinished()) {
					troops.removeValue(troop, true);
					i--;
				}
			}

			if (!gameEnded) {
				percentBar.update(nodes);
			}
			
			/* LoadingBar */
			int nodeMaster = 0, nodesAmount = 0;
			// The bar's maximum is the number of own nodes, and each own master node adds 0.1 per
			// tick. Example: 10 nodes with 2 masters give max 10 and +0.2 per tick, so the bar
			// is full after 50 ticks, which is 5 s of game time.
			for (Node node : nodes) {
				if (node.getColor() == myColor) {
					nodesAmount++;
					if (node.getType() == Node.TYPE_MASTER) {
						nodeMaster++;
					}
				}
			}
			// Without an own master node, the bar keeps its value but is neither filled nor drawn,
			// and checkMasterCall refuses.
			if (nodeMaster > 0 && nodesAmount > 0) {
				loadingBar.setMax(nodesAmount);
				loadingBar.addCurr(nodeMaster * 0.1f);
				atLeastOneMaster = true;
			} else {
				atLeastOneMaster = false;
			}
		}
	}
}
