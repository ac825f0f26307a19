/*
 * Drives the map editor by taps on the running game and reads its private nodes, roads and HUD
 * through reflection. A test first opens the editor, from Skirmish with an empty map or from a
 * campaign act with that act's map, and stores it in editor, which the readers need. Sub buttons
 * are looked up by the mode selected at the time, so a mode is chosen before its sub buttons are
 * tapped.
 */
package de.obrira.geometryconquer;

import static de.obrira.geometryconquer.GameDriver.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import de.obrira.geometryconquer.components.Button;
import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.objects.EditorHud;
import de.obrira.geometryconquer.objects.Node;
import de.obrira.geometryconquer.objects.Road;
import de.obrira.geometryconquer.screen.Screen;
import de.obrira.geometryconquer.screen.ScreenManager;
import de.obrira.geometryconquer.screen.ScreenManager.State;

public class EditorTest extends GameTest {
	private Screen editor;

	/**
	 * Main menu, Skirmish, the editor button: an empty map.
	 */
	private void openFromSkirmish() throws Exception {
		tap(960, 245);
		Thread.sleep(1000);
		tap((Button) field(top(), "btnEditor"));
		assertEquals(State.STATE_EDITOR, state());
		editor = top();
	}

	@SuppressWarnings("unchecked")
	private Array<Node> nodes() {
		return (Array<Node>) field(editor, "nodes");
	}

	@SuppressWarnings("unchecked")
	private Array<Road> roads() {
		return (Array<Road>) field(editor, "roads");
	}

	private EditorHud hud() {
		return (EditorHud) field(editor, "hud");
	}

	private void hudButton(String name, int index) throws Exception {
		Object buttons = field(hud(), name);
		// btnMode is one row; every other name is a grid with one row per mode, indexed by the
		// mode selected when the call is made.
		tap(name.equals("btnMode") ? ((Button[]) buttons)[index] : ((Button[][]) buttons)[hud().getSelectedMode()][index]);
	}

	private Object info() {
		// The hint is a static field of ScreenManager, so the target is null.
		return field(null, ScreenManager.class, "info");
	}

	@Test
	public void opensFromTheCampaignOnTheLevelsMap() throws Exception {
		openAct(0);
		tap((Button) field(top(), "btnEditor"));
		assertEquals(State.STATE_EDITOR, state());
		editor = top();
		// Act 0's map comes with it: two nodes and one road, where Skirmish opens empty.
		assertEquals(2, nodes().size);
		assertEquals(1, roads().size);
	}

	@Test
	public void placesCopiesMovesAndConnectsNodes() throws Exception {
		openFromSkirmish();
		assertEquals(0, nodes().size);
		tap(510, 490);
		assertEquals(1, nodes().size);
		// While the grid button is selected, a tap at x 510 gives a centre of 500.
		assertEquals(500, nodes().get(0).getPositionCentre().x, 0.1f);
		tap(500, 500);
		assertEquals(1, nodes().size);
		assertEquals(Language.get("editor.info.placeOccupied"), info());

		// Edit: select the node and change it; then copy it twice.
		hudButton("btnMode", 1);
		tap(500, 500);
		assertSame(nodes().get(0), hud().getSelectedNode());
		hudButton("btnSub", 1);
		hudButton("btnSub", 2);
		hudButton("btnMode", 0);
		hudButton("btnSub", 1);
		tap(500, 500);
		assertEquals(Language.get("editor.info.copy"), info());
		// Tapping a node with copy sub button 1 switches the sub mode to 2, so the next two taps
		// place copies: three nodes, and index 2 is the second copy.
		assertEquals(2, hud().getSelectedSubMode());
		tap(1000, 500);
		tap(1000, 800);
		assertEquals(3, nodes().size);
		assertSame(nodes().get(0).getColor(), nodes().get(2).getColor());
		assertEquals(1, nodes().get(2).getType());

		// Edit: move the copy.
		hudButton("btnMode", 1);
		tap(1000, 800);
		hudButton("btnSub", 0);
		tap(1400, 800);
		assertEquals(1400, nodes().get(2).getPositionCentre().x, 0.1f);

		// Roads: add, add again, remove, remove again, the same node twice.
		hudButton("btnMode", 2);
		tap(500, 500);
		assertEquals(Language.get("editor.info.oneLeftNewRoad"), info());
		tap(1000, 500);
		assertEquals(1, roads().size);
		// The same two nodes in the other order still count as the existing road.
		tap(1000, 500);
		tap(500, 500);
		assertEquals(Language.get("editor.info.roadAlreadyExists"), info());
		hudButton("btnSub", 1);
		tap(500, 500);
		tap(1000, 500);
		assertEquals(0, roads().size);
		tap(500, 500);
		tap(1000, 500);
		assertEquals(Language.get("editor.info.noRoad"), info());
		tap(500, 500);
		tap(500, 500);
		assertEquals(Language.get("editor.info.sameNode"), info());

		// Edit: delete the first node.
		hudButton("btnMode", 1);
		tap(500, 500);
		hudButton("btnSub", 5);
		assertEquals(2, nodes().size);
	}

	@Test
	public void gridScrollAndMoveToggleAndBackNeedsTwoPresses() throws Exception {
		openFromSkirmish();
		tap(510, 490);
		tap((Button) field(editor, "btnGrid"));
		assertFalse(((Button) field(editor, "btnGrid")).isSelected());
		tap(733, 733);
		// With the grid button deselected, a tap at 733 keeps its centre within one unit.
		assertEquals(733, nodes().get(1).getPositionCentre().x, 1f);

		tap((Button) field(editor, "btnScroll"));
		assertTrue(InputManager.isManipulateCamera());
		tap((Button) field(editor, "btnScroll"));
		assertFalse(InputManager.isManipulateCamera());
		Thread.sleep(700);
		tap((Button) field(editor, "btnMove"));
		drag(600, 600, 700, 600);
		// With the move button pressed, a drag 100 to the right takes node 0 from 500 to 600.
		assertEquals(600, nodes().get(0).getPositionCentre().x, 1f);

		tap((Button) field(editor, "btnMenu"));
		assertEquals(State.STATE_EDITOR, state());
		// The editor's menu button first only sets the exit hint and keeps the editor open; the
		// Escape after it leaves for the main menu.
		assertEquals(Language.get("exit"), info());
		key(Input.Keys.ESCAPE);
		frames(3);
		assertEquals(State.STATE_MAIN_MENU, state());
		// The menu's own first press only shows the exit hint.
		key(Input.Keys.ESCAPE);
		frames(3);
		assertEquals(State.STATE_MAIN_MENU, state());
	}

	@Test
	public void javaAndJsonButtonsPrintTheEditedMap() throws Exception {
		openFromSkirmish();
		tap(510, 490);
		tap(1010, 490);
		hudButton("btnMode", 2);
		tap(500, 500);
		tap(1000, 500);

		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			tap((Button) field(editor, "btnJava"));
			tap((Button) field(editor, "btnJSON"));
		} finally {
			// Restored in finally, so a failing tap does not leave System.out pointing at the
			// buffer for later tests.
			System.setOut(console);
		}
		String output = printed.toString();
		assertTrue(output, output.contains("450"));
		assertTrue(output, output.contains("\"roads\""));
	}
}
