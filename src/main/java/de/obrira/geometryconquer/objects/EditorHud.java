package de.obrira.geometryconquer.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;

import de.obrira.geometryconquer.components.Action;
import de.obrira.geometryconquer.components.Button;
import de.obrira.geometryconquer.helper.Colors;
import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.screen.LevelEditorScreen;

/**
 * Head-up display of the level editor, in the strip below y 200. The left buttons pick the mode:
 * 0 nodes (sub-mode 0 places new nodes, 1 picks a node to copy, 2 places copies of it), 1 edit
 * (sub-mode 0 selects a node, whose colour, type, level and energy the right buttons then change
 * or which they delete; 2 moves the selected node) and 2 roads (sub-mode 0 adds, 1 removes).
 */
public class EditorHud {

	private static final Color COLOR_BACKGROUND = new Color(0.2f, 0.2f, 0.2f, 1.0f);
	private static final int BUTTON_Y = 40, BUTTON_HEIGHT = 120;
	private static final int ENERGY_STEP = 5, ENERGY_MAX = 100;

	private final LevelEditorScreen screen;
	private final Button[] btnMode = new Button[3];
	private final Button[][] btnSub = new Button[3][];
	private int mode, subMode;
	private Node selectedNode;

	public EditorHud(final LevelEditorScreen screen) {
		this.screen = screen;
		String[] modes = {"Nodes", "Edit", "Roads"};
		for (int i = 0; i < btnMode.length; i++) {
			final int index = i;
			btnMode[i] = button(modes[i], 20 + i * 180, 160, new Action() {
				@Override
				public void action(Object o) {
					mode = index;
					subMode = 0;
					selectedNode = null;
					screen.resetNodeAB();
				}
			});
		}
		btnSub[0] = new Button[]{subModeButton("New", 0), subModeButton("Copy", 1)};
		btnSub[1] = new Button[]{
				button("Move", 620, 170, new Action() {
					@Override
					public void action(Object o) {
						// The whole map's move toggle would take the touch first.
						screen.deselectBtnMove();
						subMode = subMode == 2 ? 0 : 2;
					}
				}),
				button("Colour", 810, 170, new Action() {
					@Override
					public void action(Object o) {
						selectedNode.setColor(Colors.getNextColor(selectedNode.getColor()));
					}
				}),
				button("Type", 1000, 170, new Action() {
					@Override
					public void action(Object o) {
						selectedNode.setType((selectedNode.getType() + 1) % Node.TYPE_AMOUNT);
					}
				}),
				button("Level", 1190, 170, new Action() {
					@Override
					public void action(Object o) {
						selectedNode.setLevel((selectedNode.getLevel() + 1) % (Node.MAXIMUM_LEVEL + 1));
					}
				}),
				button("Energy", 1380, 170, new Action() {
					@Override
					public void action(Object o) {
						selectedNode.setEnergy((selectedNode.getEnergy() + ENERGY_STEP) % (ENERGY_MAX + ENERGY_STEP));
					}
				}),
				button("Delete", 1570, 170, new Action() {
					@Override
					public void action(Object o) {
						screen.deleteNode(selectedNode);
						selectedNode = null;
						subMode = 0;
					}
				})};
		btnSub[2] = new Button[]{subModeButton("Add", 0), subModeButton("Remove", 1)};
	}

	private Button button(String text, float x, float width, Action action) {
		return new Button(Color.GRAY, Color.GREEN, Color.DARK_GRAY, text, Fonts.SMALL, Color.BLACK, Color.GRAY,
				x, BUTTON_Y, width, BUTTON_HEIGHT, action);
	}

	private Button subModeButton(String text, final int subMode) {
		return button(text, 620 + subMode * 190, 170, new Action() {
			@Override
			public void action(Object o) {
				EditorHud.this.subMode = subMode;
				selectedNode = null;
				screen.resetNodeAB();
			}
		});
	}

	/**
	 * The buttons that act on a node are shown in edit mode only while one is selected.
	 */
	private Button[] visibleSubButtons() {
		return mode == 1 && selectedNode == null ? new Button[0] : btnSub[mode];
	}

	/**
	 * A node picked to be copied switches to placing its copies.
	 */
	public void handleInput(Vector3 touchPos) {
		if (mode == 0 && subMode == 1 && selectedNode != null) subMode = 2;
		for (Button button : btnMode) button.handleInput(touchPos);
		for (Button button : visibleSubButtons()) button.handleInput(touchPos);
	}

	public int getSelectedMode() {
		return mode;
	}

	public int getSelectedSubMode() {
		return subMode;
	}

	public Node getSelectedNode() {
		return selectedNode;
	}

	public void setSelectedNode(Node node) {
		selectedNode = node;
	}

	public void render(SpriteBatch batch, ShapeRenderer renderer) {
		renderer.begin(ShapeRenderer.ShapeType.Filled);
		renderer.setColor(COLOR_BACKGROUND);
		renderer.rect(0, 0, 1920, 200);
		for (int i = 0; i < btnMode.length; i++) {
			btnMode[i].setSelected(i == mode);
			btnMode[i].render(batch, renderer);
		}
		Button[] subButtons = visibleSubButtons();
		for (int i = 0; i < subButtons.length; i++) {
			// In edit mode only the move toggle shows a state; elsewhere the current sub-mode does.
			subButtons[i].setSelected(mode == 1 ? i == 0 && subMode == 2 : i == Math.min(subMode, 1));
			subButtons[i].render(batch, renderer);
		}
		renderer.end();
	}
}
