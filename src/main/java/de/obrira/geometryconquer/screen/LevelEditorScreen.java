/*
 * Runs an interactive level editor: it turns an optional level into editable nodes and roads, lets
 * the user add, copy, reposition, link and unlink nodes or shift all of them, and can print the
 * result as a level. Each frame, update advances the node animations and then runs processInput.
 * processInput reads the current touch, lets the top buttons and the hud take it first, and
 * otherwise records a pending action while the finger is down. It applies that action when the
 * finger lifts. The button toggles for grid, scroll and move are shared state that change both
 * input handling and render.
 */
package de.obrira.geometryconquer.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import de.obrira.geometryconquer.CameraManager;
import de.obrira.geometryconquer.InputManager;
import de.obrira.geometryconquer.components.Action;
import de.obrira.geometryconquer.components.Button;
import de.obrira.geometryconquer.helper.Colors;
import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.levels.AbstractNode;
import de.obrira.geometryconquer.levels.AbstractPlayer;
import de.obrira.geometryconquer.levels.AbstractRoad;
import de.obrira.geometryconquer.levels.Level;
import de.obrira.geometryconquer.objects.EditorHud;
import de.obrira.geometryconquer.objects.Node;
import de.obrira.geometryconquer.objects.Road;

public class LevelEditorScreen extends Screen {
	
	/**
	 * Spacing in world units for the drawn grid and for snapping placed points and group moves.
	 */
	private static final int GRID_INTERVAL = 50;
	
	/**
	 * The editor's working set; toLevel reads nodes and roads in this order to build the exported
	 * level.
	 */
	private Array<Node> nodes = new Array<>();
	private Array<Road> roads = new Array<>();
	
	private Button btnMenu;
	private Button btnGrid;
	private Button btnScroll;
	private Button btnMove;
	private Button btnJava;
	private Button btnJSON;
	private EditorHud hud;

	/**
	 * First and second endpoint of a pending road add or remove in mode 2; both are cleared after
	 * the second tap or by resetNodeAB.
	 */
	private Node nodeA;
	private Node nodeB;
	/**
	 * World point of the current press when it will place or reposition a node; it is only applied
	 * and cleared on release.
	 */
	private Vector2 positionAboveHud;
	/**
	 * Node under the press, recorded while touching and acted on when the finger lifts.
	 */
	private Node hoverNode;
	/**
	 * Press point of a group move; moveStartX and moveStartY snapshot every node position at that
	 * moment, indexed like nodes.
	 */
	private Vector2 moveStart;
	private Vector2 moveCurr;
	private float[] moveStartX;
	private float[] moveStartY;
	
	public LevelEditorScreen(Level level) {
		
		
		if (level != null) {
			
			// Each abstract node is linked to its new editor node, so the road loop below can
			// resolve FROM and TO through getReal; that is why nodes must be built before roads.
			for (AbstractNode abstractNode : level.NODES) {
				Node node = new Node(null, abstractNode.POS, abstractNode.ENERGY, abstractNode.TYPE, abstractNode.LEVEL, abstractNode.COLOR);
				abstractNode.setReal(node);
				nodes.add(node);
			}

			for (AbstractRoad abstractRoad : level.ROADS) {
				Road road = new Road(abstractRoad.FROM.getReal(), abstractRoad.TO.getReal());
				roads.add(road);
			}
			
		}
		
		GlyphLayout glyphLayout = new GlyphLayout();
		
		int width = Button.METRICS[Button.SHAPE_WHITE_RECTANGLE][Button.WIDTH];
		int height = Button.METRICS[Button.SHAPE_WHITE_RECTANGLE][Button.HEIGHT];
		
		// The top row sits 20 units below the 1080 high screen edge; the JSON button is placed one
		// button height plus 20 below Java.
		int posY = 1080 - height - 20;
		int rightX = 1920 - width;
		
		// grid, scroll and move buttons are centred as a group in the remaining width
		int gridX = (rightX - 30 - width - 30 - width) / 2;
		int scrollX = gridX + width + 30;
		int moveX = scrollX + width + 30;
		
		btnMenu = new Button(Button.SHAPE_WHITE_RECTANGLE, Language.get("editor.back"), 20, posY, glyphLayout, new Action() {
			@Override
			public void action(Object o) {
				ScreenManager.back();
			}
		});
		
		btnGrid = new Button(Button.SHAPE_WHITE_RECTANGLE, Language.get("editor.grid"), gridX, posY, glyphLayout, new Action() {
			@Override
			public void action(Object o) {
				btnGrid.setSelected(!btnGrid.isSelected());
			}
		});
		// The grid starts enabled, so snapping applies from the first edit.
		btnGrid.setSelected(true);
		
		btnScroll = new Button(Button.SHAPE_WHITE_RECTANGLE, "Scroll", scrollX, posY, glyphLayout, new Action() {
			@Override
			public void action(Object o) {
				btnScroll.setSelected(!btnScroll.isSelected());
				
				// Zooming out to 1.2 while scrolling is enabled shows more than the 1920 by 1080
				// area, and scrolling off returns to 1.
				if (btnScroll.isSelected()) {
					CameraManager.animate(960, 540, 1.2f, 500, null);
				} else {
					CameraManager.animate(960, 540, 1f, 500, null);
				}
				
				// Scroll and move both use drags, so turning scroll on or off also turns move off.
				deselectBtnMove();
				InputManager.setManipulateCamera(btnScroll.isSelected());
			}
		});
		
		btnMove = new Button(Button.SHAPE_WHITE_RECTANGLE, Language.get("editor.move"), moveX, posY, glyphLayout, new Action() {
			@Override
			public void action(Object o) {
				btnMove.setSelected(!btnMove.isSelected());
				
				// A move drag must not pan the camera, so camera control is on only when scroll is
				// on and move is off.
				InputManager.setManipulateCamera(!btnMove.isSelected() && btnScroll.isSelected());
			}
		});
		
		btnJava = new Button(Button.SHAPE_WHITE_RECTANGLE, "Java", rightX - 20, posY, glyphLayout, new Action() {
			@Override
			public void action(Object o) {
				System.out.println("-------------------------------------------------");
				toLevel().printToConsole();
			}
		});
		btnJava.setTouchTolerance(0);
		
		btnJSON = new Button(Button.SHAPE_WHITE_RECTANGLE, "JSON", rightX - 20, posY - height - 20, glyphLayout, new Action() {
			@Override
			public void action(Object o) {
				System.out.println(toLevel().getJSONString());
			}
		});
		btnJSON.setTouchTolerance(0);
		
		hud = new EditorHud(this);
		
		CameraManager.resetDynamicViewport();
		InputManager.setManipulateCamera(false);
		
	}
	
	/**
	 * Builds a level from the current nodes and roads. Each node gets its index as id, which lets
	 * roads find their endpoints in abstractNodes. For example, nodes with colour indices 3 and 1
	 * give playerArr {true,false,true,false}, so there are two players: colour 1 first with the
	 * true flag, then colour 3.
	 */
	private Level toLevel() {
		AbstractNode[] abstractNodes = new AbstractNode[nodes.size];
		boolean[] playerArr = {false, false, false, false};
		
		for (int i = 0; i < nodes.size; i++) {
			Node node = nodes.get(i);
			node.setId(i);
			
			// A node with colour VALUE[0] belongs to no player; any other colour marks the player
			// with that colour index, shifted down by one.
			if (node.getColor() != Colors.VALUE[0]) {
				playerArr[Colors.getColorIndex(node.getColor()) - 1] = true;
			}
			
			abstractNodes[i] = new AbstractNode(node.getPosition(), node.getType(), (int) node.getEnergy(), node.getLevel(), node.getColor());
		}
		
		AbstractRoad[] abstractRoads = new AbstractRoad[roads.size];
		for (int i = 0; i < roads.size; i++) {
			Road road = roads.get(i);
			abstractRoads[i] = new AbstractRoad(abstractNodes[road.getNodeA().getId()], abstractNodes[road.getNodeB().getId()]);
		}
		
		int numPlayers = 0;
		for (boolean v : playerArr) {
			if (v) numPlayers++;
		}
		
		AbstractPlayer[] abstractPlayers = new AbstractPlayer[numPlayers];
		int index = 0;
		for (int i = 0; i < playerArr.length; i++) {
			if (playerArr[i]) {
				abstractPlayers[index] = new AbstractPlayer(Colors.VALUE[i + 1], index == 0);
				index++;
			}
		}
		
		Level level = new Level(abstractNodes, abstractRoads, abstractPlayers);
		level.initNodeIds();
		
		return level;
	}
	
	@Override
	protected ScreenManager.State getState() {
		return ScreenManager.State.STATE_EDITOR;
	}

	@Override
	protected String getScreenName() {
		return "LevelEditorScreen";
	}
	
	protected void processInput() {
		Vector3 screenXYZ = InputManager.getTouch().pos;
		boolean consumed = false;
		
		// Each button is asked only while no earlier one has taken the touch. The hud's result
		// does not feed consumed.
		if (!consumed) consumed = btnMenu.handleInput(screenXYZ);
		if (!consumed) consumed = btnGrid.handleInput(screenXYZ);
		if (!consumed) consumed = btnScroll.handleInput(screenXYZ);
		if (!consumed) consumed = btnMove.handleInput(screenXYZ);
		if (!consumed) consumed = btnJava.handleInput(screenXYZ);
		if (!consumed) consumed = btnJSON.handleInput(screenXYZ);
		if (!consumed) hud.handleInput(screenXYZ);
		
		if (consumed) {
			return;
		}
		
		if (InputManager.isTouching()) {
			Vector3 unprojectedXYZ = InputManager.getTouch().posZoom;
			
			// Only touches with a screen y above 200 edit the level.
			if (screenXYZ.y > 200) {
				
				if (btnMove.isSelected()) {
					// On the first frame of a press, the start point and all node positions are
					// stored. Later frames move every node from its stored position by the total
					// offset, so snapping applies to the whole drag. For example, an offset of 73
					// becomes round(1.46)*50 = 50, and 24 becomes 0.
					if (moveStart == null) {
						moveStart = new Vector2(unprojectedXYZ.x, unprojectedXYZ.y);
						moveCurr = new Vector2(moveStart);
						
						moveStartX = new float[nodes.size];
						moveStartY = new float[nodes.size];
						
						for (int i = 0; i < nodes.size; i++) {
							moveStartX[i] = nodes.get(i).getPosition().x;
							moveStartY[i] = nodes.get(i).getPosition().y;
						}
					} else {
						moveCurr.x = unprojectedXYZ.x;
						moveCurr.y = unprojectedXYZ.y;
						
						float offX = moveCurr.x - moveStart.x;
						float offY = moveCurr.y - moveStart.y;
						
						if (btnGrid.isSelected()) {
							offX = Math.round(offX / GRID_INTERVAL) * GRID_INTERVAL;
							offY = Math.round(offY / GRID_INTERVAL) * GRID_INTERVAL;
						}
						
						for (int i = 0; i < nodes.size; i++) {
							Node currentNode = nodes.get(i);
							
							currentNode.setPosition(moveStartX[i] + offX, moveStartY[i] + offY);
							
							// Each road attached to the moved node is told of the move so its
							// drawn line follows.
							for (Road road : currentNode.getNeighbourRoads()) {
								road.listenerPositionChanged(currentNode);
							}
						}
					}
					
					return;
				}
				
				// Node picking applies to copy selection (mode 0, sub 1), to selecting in mode 1
				// except sub 2, and to every road sub mode in mode 2. A node hit here takes the
				// press, so no placement point is recorded.
				if (hud.getSelectedMode() == 0 && hud.getSelectedSubMode() == 1 || hud.getSelectedMode() == 1 && hud.getSelectedSubMode() != 2 || hud.getSelectedMode() == 2) {
					for (Node current : nodes) {
						if (current.getTouchBounds().contains(unprojectedXYZ.x, unprojectedXYZ.y)) {
							hoverNode = current;
							consumed = true;
							break;
						}
					}
				}
				
				if (consumed) {
					return;
				}
				
				InputManager.setUnlockPan(true);

				// Recording a point applies to placing a new node (0/0), placing a copy (0/2) and
				// repositioning the selected node (1/2).
				if (hud.getSelectedMode() == 0 && (hud.getSelectedSubMode() == 0 || hud.getSelectedSubMode() == 2) || hud.getSelectedMode() == 1 && hud.getSelectedSubMode() == 2) {
					if (positionAboveHud == null) {
						positionAboveHud = new Vector2(unprojectedXYZ.x, unprojectedXYZ.y);
					} else {
						positionAboveHud.set(unprojectedXYZ.x, unprojectedXYZ.y);
					}
				}
			}
		} else {
			InputManager.setUnlockPan(false);

			if (btnMove.isSelected()) {
				moveStart = null;
				moveCurr = null;
			}
			
			if (positionAboveHud != null) {
				// A press during which the camera panned or zoomed is treated as navigation and
				// places nothing.
				if (!InputManager.cameraPosZoomChanged()) {
					if (btnGrid.isSelected()) {
						// Snapping to the nearest grid line: for example, 137 becomes
						// round(2.74)*50 = 150.
						positionAboveHud.x = Math.round(positionAboveHud.x / GRID_INTERVAL) * GRID_INTERVAL;
						positionAboveHud.y = Math.round(positionAboveHud.y / GRID_INTERVAL) * GRID_INTERVAL;
					}
					
					boolean occupied = false;
					for (Node current : nodes) {
						// A spot counts as taken only when an existing node centre exactly equals
						// the point. With snapping off, nearby but unequal points are allowed.
						if (current.getPositionCentre().equals(positionAboveHud)) {
							occupied = true;
							break;
						}
					}
					
					switch (hud.getSelectedMode()) {
						case 0:
							if (!occupied) {
								if (hud.getSelectedSubMode() == 0) {
									// A default node has energy 5, type 0, level 0 and the neutral
									// colour, and its position is 50 less than the tapped point on
									// each axis.
									nodes.add(new Node(null, new Vector2(positionAboveHud.x - 50, positionAboveHud.y - 50), 5, 0, 0, Colors.VALUE[0]));
								} else {
									Node copyOf = hud.getSelectedNode();
									nodes.add(new Node(null, new Vector2(positionAboveHud.x - 50, positionAboveHud.y - 50), copyOf.getEnergy(), copyOf.getType(), copyOf.getLevel(), copyOf.getColor()));
								}
							} else {
								ScreenManager.showInfo(Language.get("editor.info.placeOccupied"), Color.RED, 2000);
							}
							break;
						case 1:
							if (hud.getSelectedSubMode() == 2) {
								if (!occupied) {
									// The selected node keeps its energy, type, level and colour.
									// Only its position and its road geometry change.
									hud.getSelectedNode().setPosition(positionAboveHud.x - 50, positionAboveHud.y - 50);
									for (Road road : hud.getSelectedNode().getNeighbourRoads()) {
										road.listenerPositionChanged(hud.getSelectedNode());
									}
								} else {
									ScreenManager.showInfo(Language.get("editor.info.placeOccupied"), Color.RED, 2000);
								}
							}
					}
				}
				positionAboveHud = null;
			}
			
			if (hoverNode != null) {
				if (hud.getSelectedMode() == 2) {
					// Road editing takes two taps: the first stores nodeA and asks for the second,
					// and the second completes the action with nodeB.
					if (nodeA == null) {
						nodeA = hoverNode;
						
						ScreenManager.showInfo(Language.get(hud.getSelectedSubMode() == 0 ? "editor.info.oneLeftNewRoad" : "editor.info.oneLeftRemoveRoad"), Color.GREEN, 2500);
					} else if (nodeB == null) {
						nodeB = hoverNode;
						
						if (nodeA != nodeB) {
							if (hud.getSelectedSubMode() == 0) {
								boolean alreadyExists = false;
								
								for (Road road : roads) {
									// A road counts as existing in either direction, so A to B and
									// B to A are never both added.
									if (road.getNodeA() == nodeA && road.getNodeB() == nodeB ||
											road.getNodeA() == nodeB && road.getNodeB() == nodeA) {
										alreadyExists = true;
										break;
									}
								}
								if (!alreadyExists) {
									roads.add(new Road(nodeA, nodeB));
									ScreenManager.showInfo(Language.get("editor.info.newRoad"), Color.GREEN, 2000);
								} else {
									ScreenManager.showInfo(Language.get("editor.info.roadAlreadyExists"), Color.RED, 2000);
								}
							} else {
								boolean foundRoadToDelete = false;
								
								for (Road road : roads) {
									if (road.getNodeA() == nodeA && road.getNodeB() == nodeB ||
											road.getNodeA() == nodeB && road.getNodeB() == nodeA) {
										// Both endpoints drop the road before it leaves the list.
										// The loop breaks right after removal, because the array
										// has just changed.
										road.getNodeA().deleteRoad(road);
										road.getNodeB().deleteRoad(road);
										roads.removeValue(road, true);
										
										foundRoadToDelete = true;
										ScreenManager.showInfo(Language.get("editor.info.removeRoad"), Color.GREEN, 2000);
										break;
									}
								}
								if (!foundRoadToDelete) {
									ScreenManager.showInfo(Language.get("editor.info.noRoad"), Color.RED, 2000);
								}
							}
						} else {
							ScreenManager.showInfo(Language.get("editor.info.sameNode"), Color.RED, 2000);
						}
						
						nodeA = null;
						nodeB = null;
					}
				} else {
					hud.setSelectedNode(hoverNode);
					if (hud.getSelectedMode() == 0 && hud.getSelectedSubMode() == 1) {
						ScreenManager.showInfo(Language.get("editor.info.copy"), Color.GREEN, 2000);
					}
				}
				
				// Every handled node tap plays the node's attack animation as feedback.
				hoverNode.startAttackAnimation();
				hoverNode = null;
			}
		}
		
	}
	
	/**
	 * Removes every road touching the node from both endpoints and from the list, then removes the
	 * node. The index steps back after each removal so the road that slid into slot i is still
	 * checked.
	 */
	public void deleteNode(Node node) {
		for (int i = 0; i < roads.size; i++) {
			Road road = roads.get(i);
			if (road.getNodeA() == node || road.getNodeB() == node) {
				road.getNodeA().deleteRoad(road);
				road.getNodeB().deleteRoad(road);
				roads.removeValue(road, true);
				i--;
			}
		}
		nodes.removeValue(node, true);
	}
	
	public void resetNodeAB() {
		nodeA = null;
		nodeB = null;
	}
	
	/**
	 * The move button's action toggles its state, so setting it to true first makes the call
	 * always end deselected. It also recomputes camera control through that action.
	 */
	public void deselectBtnMove() {
		if (!btnMove.isSelected()) return;
		
		btnMove.setSelected(true);
		btnMove.getAction().action(btnMove);
	}
	
	@Override
	public void dispose() {
		
	}

	/**
	 * Animations advance before input, so a node tapped this frame starts its animation on the
	 * next update.
	 */
	@Override
	public void update(float delta, ScreenManager.State currentState) {
		for (Node current : nodes) {
			current.updateRadiusAnimationOnly(delta);
		}
		
		processInput();
	}

	@Override
	public void render(SpriteBatch batch, ShapeRenderer shapeRenderer) {
		
		// Grid, selection ring, roads, nodes and node numbers are drawn in world space. Buttons
		// are drawn after the switch to the static viewport, so they stay fixed on screen.
		CameraManager.switchDynamicViewport();
		
		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		if (btnGrid.isSelected()) {
			shapeRenderer.setColor(Color.GRAY);
			// The grid covers a larger area than the 1920 by 1080 screen, so it stays visible
			// while scrolled and zoomed out.
			for (int y = -1050; y <= 2160; y += GRID_INTERVAL) {
				shapeRenderer.line(-1920, y, 3840, y);
			}
			
			for (int x = -1900; x <= 3840; x += GRID_INTERVAL) {
				shapeRenderer.line(x, -1080, x, 2160);
			}
		}
		
		Node selectedNode = hud.getSelectedNode();
		if (selectedNode != null) {
			shapeRenderer.setColor(selectedNode.getColor());
			shapeRenderer.circle(selectedNode.getPositionCentre().x, selectedNode.getPositionCentre().y, 100);
		}
		
		for (Node node : nodes) {
			node.renderAttackAnimation(shapeRenderer);
		}
		shapeRenderer.end();
		
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		
		// While grid and scroll are both on, a border marks the editable area from y 200 to 1080
		// and x 0 to 1920.
		if (btnGrid.isSelected() && btnScroll.isSelected()) {
			shapeRenderer.setColor(Colors.VALUE[0]);
			shapeRenderer.rectLine(0, 200, 1920, 200, 5);
			shapeRenderer.rectLine(0, 1080, 1920, 1080, 5);
			shapeRenderer.rectLine(0, 200, 0, 1080, 5);
			shapeRenderer.rectLine(1920, 200, 1920, 1080, 5);
		}
		
		// Roads are filled before nodes, so nodes are drawn over road ends.
		for (Road road : roads) {
			road.render(shapeRenderer);
		}
		
		for (Node node : nodes) {
			node.renderNode(shapeRenderer);
		}
		shapeRenderer.end();

		batch.begin();
		for (Node node : nodes) {
			node.renderNumbers(batch, true, false);
		}
		
		CameraManager.switchStaticViewport();
		
		btnMenu.render(batch, shapeRenderer);
		btnGrid.render(batch, shapeRenderer);
		btnScroll.render(batch, shapeRenderer);
		btnMove.render(batch, shapeRenderer);
		btnJava.render(batch, shapeRenderer);
		btnJSON.render(batch, shapeRenderer);
		
		batch.end();
		
		// The hud is drawn after the batch ends, so it takes the batch and shape renderer unopened
		// and appears above everything else.
		hud.render(batch, shapeRenderer);
	}
	
}
