/*
 * Tracks each team's share of the total energy, draws it as a horizontal bar in darker team
 * colours, and marks a team dead once it has no energy and owns no node. A team is identified by
 * the Color object passed in, compared by reference, and one index is shared by colors,
 * colorsDark, percentages, sumColor and isDead. update() refreshes the sums from PlayScreen and
 * the node list on every third call and hands them to History; render() and the getters read
 * whatever that last pass left.
 */
package de.obrira.geometryconquer.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

import de.obrira.geometryconquer.helper.Colors;
import de.obrira.geometryconquer.helper.Logger;
import de.obrira.geometryconquer.screen.PlayScreen;

public class PercentBar {
    private static final String TAG = "PercentBar";
    /**
     * Bar area in world units: it starts at x 0, y 1050 and is 1920 wide and 30 high; render()
     * splits its width among the teams.
     */
    static final Rectangle bounds = new Rectangle(0,1050,1920,30);
    private static final char[] reversedChars = {'e', 'l', 'p', 'm', 'a', 'S', ' ', 'x', 'e', 'l', 'A', ']', 'E', 'T', 'I', 'H', 'W', '[', ' ', 't', 'n', 'e', 'm', 'p', 'o', 'l', 'e', 'v', 'e', 'd', ' ', 'p', 'p', 'a'};
    private final int ANZAHL_TEAMS;
    private final PlayScreen playScreen;
    private final Color[] colors;
    private final Color[] colorsDark;
    private final History history;
    private float[] percentages;
    private int[] sumColor;
    private boolean[] isDead;
    /**
     * Starts at 3 so the very first update() call computes at once; after that it is reset to 0
     * and only every third call gets through.
     */
    private float ticksSinceLastAction = 3;

    public PercentBar(PlayScreen playScreen, Color[] colors, History history){
        this.ANZAHL_TEAMS = colors.length;
        this.history = history;
        this.playScreen=playScreen;
        this.colors = colors;
        percentages = new float[ANZAHL_TEAMS];
        sumColor = new int[ANZAHL_TEAMS];
        isDead = new boolean[ANZAHL_TEAMS];
        colorsDark = new Color[ANZAHL_TEAMS];
        for (int i = 0; i < ANZAHL_TEAMS; i++) {
            // The darker shades are worked out once here, so render() can use them every frame
            // without deriving them again.
            colorsDark[i] = Colors.getDarkerColor(colors[i]);
        }

    }

    /**
     * Appends the characters of reversedChars from the last index down to the first, so the result
     * is that array read backwards.
     */
    public static String buildReversedString() {
        com.badlogic.gdx.utils.StringBuilder reversedString = new com.badlogic.gdx.utils.StringBuilder();
        for (int i = reversedChars.length - 1; i >= 0; i--) {
            reversedString.append(reversedChars[i]);

        }
        return reversedString.toString();
    }

    public int getAnzahlTeams() {
        return ANZAHL_TEAMS;
    }

    public Color[] getColors() {
        return colors;
    }

    public float getPercentage(Color color) {
        for (int i = 0; i < colors.length; i++) {
            // Matches by reference, not by colour value; a Color that is not from the
            // constructor's array yields 0.
            if (colors[i] == color) {
                return percentages[i];
            }
        }
        return 0;
    }

    /**
     * Gets the percentages of the colors in the percentage bar
     * @return the percentages of the colors in the percentage bar
     */
    public float[] getPercentages() {
        return percentages;
    }

    /**
     * Returns the winner's color
     * @return the winner's color or null if more than one team is still alive
     */
    public Color getWinner() {
        // Stays null when every team is dead, so null means either no survivor or two or more
        // survivors.
        Color col = null;

        for(int i=0; i<isDead.length;i++) {
            if(!isDead[i]) {
                // A second living team means there is no winner yet.
                if(col != null)
                    return null;
                else
                    col=this.colors[i];
            }
        }

        return col;

    }

    public boolean isDead(Color color) {
        for (int i = 0; i < ANZAHL_TEAMS; i++) {
            if (color == colors[i]) {
                return isDead[i];
            }
        }
        // A colour that is not in the array is reported as dead.
        Gdx.app.error(TAG, " isDead(): unexpected return null");
        return true;
    }

    /**
     * Renders the percentage bar with the percentages and the colors
     */
    public void render(ShapeRenderer sr) {
        // Opens and closes its own Filled batch, so it must not be called while sr is already
        // between begin() and end().
        sr.begin(ShapeRenderer.ShapeType.Filled);
        float percentageBefore = 0;

        for (int i = 0; i < ANZAHL_TEAMS; i++) {
            float percentage = percentages[i];
            sr.setColor(colorsDark[i]);
            // Segments are laid out left to right: with shares 0.75 and 0.25 the first spans x 0
            // to 1440 and the second x 1440 to 1920.
            sr.rect(bounds.x + bounds.width * percentageBefore, bounds.y, bounds.width * percentage, bounds.height);
            percentageBefore += percentage;
        }
        sr.end();
    }

    /**
     * Updates the ticks and counts / updates the percentages for the percentage bar / the teams with no energy anymore
     * @param listNode list with all nodes
     */
    public void update(Array<Node> listNode) {
        ticksSinceLastAction++;
        // Counter trace: 4 on the first call, so it runs and resets to 0; then 1 and 2 return
        // early, and 3 runs again.
        if(ticksSinceLastAction < 3)
            return;
        ticksSinceLastAction=0;
        int sumAll = 0;
        for (int i = 0; i < ANZAHL_TEAMS; i++) {
            // Dead teams are skipped; their sumColor keeps the 0 from the pass that marked them
            // dead, so their share stays 0.
            if (!isDead[i]) {
                sumColor[i] = playScreen.getSumEnergy(colors[i]);
                sumAll += sumColor[i];
                // Zero energy alone is not enough; the team dies only if no node in the list still
                // has its colour.
                if (sumColor[i] == 0) {
                    boolean found = false;
                    for (Node n : listNode) {
                        if (n.getColor() == colors[i]) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        Logger.debug("one color died");
                        isDead[i] = true;
                    }
                }

            }
        }

        for (int i = 0; i < ANZAHL_TEAMS; i++) {
            // Shares come from this pass's sums: sums 30 and 10 give sumAll 40 and percentages
            // 0.75 and 0.25.
            percentages[i] = ((float)sumColor[i] / (float)sumAll);
        }

        // Passes the sumColor array itself, which the next computing pass overwrites in place.
        history.add(sumColor);

    }
}
