package de.obrira.geometryconquer.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Sort;

import de.obrira.geometryconquer.helper.Colors;
import de.obrira.geometryconquer.helper.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Klasse, die aus Regeln zufällig generierte Level erstellt
 * Die Level sind nicht unbedingt balanciert
 * und es kann passieren, dass ein Spieler keine Chance hat zu gewinnen.
 */
public class LevelGenerator {

    /**
     * Tag put in front of the debug messages this class logs.
     */
    private static final String TAG = "LevelGenerator";

    /**
     * Corner indices used as switch cases. 0/2 and 1/3 are diagonal opposites, and the two-player
     * branches rely on that pairing.
     */
    private static final int START_TOP_LEFT = 0;
    private static final int START_TOP_RIGHT = 1;
    private static final int START_BOT_RIGHT = 2;
    private static final int START_BOT_LEFT = 3;

    /**
     * One generator is shared by all calls and is never seeded, so a generated level cannot be
     * reproduced.
     */
    private static final Random random = new Random();

    /**
     * Bounds of node positions, both ends included.
     */
    private static final int minX = 50;
    private static final int maxX = 1620;
    private static final int minY = 220;
    private static final int maxY = 880;

    /**
     * Scratch list reused by both getNeighbours overloads. Each call clears it, so a returned list
     * is valid only until the next call.
     */
    private static Array<AbstractNode> tempNeighbours = new Array<>();

    /** Gibt {@code true} zurück, wenn {@code node} in {@code nodes} existiert */
    private static boolean contains(AbstractNode[] nodes, AbstractNode node) {
        // Compares by reference, not equals. Callers pass arrays whose unfilled slots are still
        // null, and those never match a real node.
        for (int i = 0; i < nodes.length; i++)
            if (node == nodes[i]) return true;
        return false;
    }

    /**
     * Sucht vom Node {@code from} den nächsten Node, dessen Verbindung weder Straßen noch Nodes kreuzt
     *
     * @param prohibitedTo Liste von Nodes, die nicht in Betracht gezogen werden.
     *                     Bei {@code null} werden {@code from} selbst und bereits verbundene Nodes ausgeschlossen
     * @param from         Punkt, von dem ausgegangen wird
     * @param nodes        Weitere Nodes
     * @param roads        Alle Straßen zu den Nodes
     */
    private static AbstractNode findNearestAbstractNode(AbstractNode[] prohibitedTo, AbstractNode from, AbstractNode[] nodes, Array<AbstractRoad> roads) {
        // Stays null when every candidate is excluded or blocked, and callers must handle that.
        AbstractNode nearestNode = null;
        float nearestDis = Float.MAX_VALUE;

        for (AbstractNode to : nodes) {
            // Ausgeschlossen, wenn verboten, identisch oder bereits verbunden
            boolean blocked = false;

            // With a list given, only that list is excluded, so it must contain from itself. In
            // generate it holds every node already in the tree, from among them.
            if (prohibitedTo != null) {
                for (AbstractNode prohibited : prohibitedTo) {
                    if (to == prohibited) {
                        blocked = true;
                        break;
                    }
                }
            } else if (from == to)
                blocked = true;
            else {
                for (AbstractRoad road : roads) {
                    if (road.FROM == from && road.TO == to ||
                            road.TO == from && road.FROM == to) {
                        blocked = true;
                        break;
                    }
                }
            }

            // Keine Überschneidung mit bestehenden Linien
            if (!blocked) {
                for (AbstractRoad road : roads) {
                    Vector2 colPos = new Vector2();
                    // Any road that ends at from or to meets the candidate at that shared centre.
                    // Without the endpoint test below, every existing road at from would block.
                    if (Intersector.intersectSegments(from.POS_CENTERED, to.POS_CENTERED, road.FROM.POS_CENTERED, road.TO.POS_CENTERED, colPos)) {
                        // Wenn Kollisionspunkte Startpunkte sind, dann stört das nicht
                        boolean startIsCol = false;
                        boolean endIsCol = false;
                        // Exact float equality, so only a crossing that lands on the very centre
                        // counts as a shared endpoint.
                        if (colPos.x == from.POS_CENTERED.x && colPos.y == from.POS_CENTERED.y)
                            startIsCol = true;
                        if (colPos.x == to.POS_CENTERED.x && colPos.y == to.POS_CENTERED.y)
                            endIsCol = true;
                        if (!startIsCol && !endIsCol) {
                            blocked = true;
                            break;
                        }
                    }
                }
            }

            // Keine Überschneidung mit Nodes
            if (!blocked) {
                for (AbstractNode abstractNode : nodes) {
                    // from and to are skipped because the segment starts and ends inside their own
                    // bounds.
                    if (abstractNode != from && abstractNode != to) {
                        if (Intersector.intersectSegmentPolygon(from.POS_CENTERED, to.POS_CENTERED, abstractNode.bounds)) {
                            blocked = true;
                            break;
                        }
                    }
                }
            }

            // Wenn nicht blockiert -> nächster?
            if (!blocked) {
                float dis = from.POS_CENTERED.dst(to.POS_CENTERED);
                // Strict less-than, so on equal distances the node earlier in nodes wins.
                if (dis < nearestDis) {
                    nearestDis = dis;
                    nearestNode = to;
                }
            }
        }

        return nearestNode;
    }

    /**
     * Generiert ein Level mit den Parametern
     */
    public static Level generate(int minNodes, int maxNodes, int[] startEnergies, int anzahlPlayer) {
        // Anzahl der Node, der Roads, Colors/Players und deren Startenergie
        int anzahlNodes = random.nextInt(maxNodes - minNodes + 1) + minNodes;

        int minAddRoad;//Anzahl der Roads abhängig von Anzahl der Nodes
        int maxAddRoad;

        // More nodes allow more extra roads. These come on top of the anzahlNodes - 1 tree roads.
        if (anzahlNodes <= 5) {
            minAddRoad = 2;
            maxAddRoad = 4;
        } else if (anzahlNodes <= 10) {
            minAddRoad = 4;
            maxAddRoad = 8;
        } else if (anzahlNodes <= 15) {
            minAddRoad = 8;
            maxAddRoad = 10;
        } else {
            minAddRoad = 10;
            maxAddRoad = 15;
        }


        // For example, 7 nodes gives 4 to 8 extra roads.
        int anzahlAddRoads = random.nextInt(maxAddRoad - minAddRoad + 1) + minAddRoad;


        // Drawn once, so every player's start node gets the same energy.
        int startNodeEnergy = startEnergies[random.nextInt(startEnergies.length)];

        Logger.debug(TAG + ".getRandomGeneratedLevel: nodes = " + anzahlNodes + " ; player = " + anzahlPlayer + " ; additional roads = " + anzahlAddRoads);

        // Erstellt die Nodes an Zufälligen Orten
        AbstractNode[] nodes = new AbstractNode[anzahlNodes];

        for (int i = 0; i < anzahlNodes; i++) {
            // Generiert die EnergieStufe der Nodes
            int energy = startEnergies[random.nextInt(startEnergies.length)];
            // Sucht eine Position, wo die Nodes nicht zusammenstoßen
            int x, y;

            // Retries random spots until the new node is at least 150 from every node placed so
            // far. Slots not yet filled are null and end the check.
            do {
                x = random.nextInt(maxX + 1 - minX) + minX;
                y = random.nextInt(maxY + 1 - minY) + minY;
            } while (!isDistanceOK(x, y, nodes, 150f));
            // Every node starts neutral with Colors.VALUE[0]. Players are coloured further down.
            nodes[i] = new AbstractNode(new Vector2(x, y), 0, energy, 0, Colors.VALUE[0], true);
        }

        // Verbindet alle Nodes mit möglichst kurzen, aber sich nicht überschneidende Striche
        Array<AbstractRoad> roads = new Array<>();

        // Erste installiert nach dem Vergleichsvorgang eine Road
        AbstractNode[] resToNodes = new AbstractNode[anzahlNodes];
        // Builds a spanning tree. resToNodes holds the connected nodes in the order they joined,
        // with null in slots not yet filled.
        resToNodes[0] = nodes[0];
        for (int i = 1; i < anzahlNodes; i++) {
            int j = i - 1;
            do {
                // Starts from the newest tree node and steps back one node per failed search. The
                // prohibited list is the tree itself, so the node found is always new. When no tree
                // node can reach a free node, the layout is drawn again.
                if (j < 0) return generate(minNodes, maxNodes, startEnergies, anzahlPlayer);
                resToNodes[i] = findNearestAbstractNode(resToNodes, resToNodes[j--], nodes, roads);
            } while (resToNodes[i] == null);
            // j was post-decremented, so j + 1 is the tree node whose search succeeded.
            int index = j + 1;
            roads.add(new AbstractRoad(resToNodes[index], resToNodes[i]));
        }

        // Durchsucht auch anhand der Entfernung, die noch keine Verbindung haben
        List<Integer> iList = new ArrayList<>(anzahlNodes);
        for (int i = 0; i < anzahlNodes; i++) iList.add(i);
        // A shuffled order makes each node try at most once, which caps the extra roads at
        // anzahlNodes.
        Collections.shuffle(iList, random);
        for (int u = 0; u < anzahlAddRoads && u <= anzahlNodes - 1; u++) {
            AbstractNode tmp = nodes[iList.get(u)];
            // The null list excludes nodes already joined to tmp, so no road is added twice. A
            // null result simply adds no road.
            tmp = findNearestAbstractNode(null, tmp, nodes, roads);
            if (tmp != null)
                roads.add(new AbstractRoad(nodes[iList.get(u)], tmp));
        }

        // Assignt den Spieler Plätze per
        // 2 Spieler: Zwischen zwei Ecken OBEN LINKS / UNTEN RECHTS ; OBEN RECHTS / UNTEN LINKS
        // 3 und 4 Spieler: zufällig verteilte Ecken
        int[] whichCorner = new int[anzahlPlayer];
        iList.clear();
        // With two players they always get opposite corners. Otherwise any of the four corners may
        // be drawn, so anzahlPlayer must not exceed 4.
        if (anzahlPlayer == 2) {
            if (random.nextBoolean()) {
                iList.add(START_TOP_LEFT);
                iList.add(START_BOT_RIGHT);
            } else {
                iList.add(START_TOP_RIGHT);
                iList.add(START_BOT_LEFT);
            }
        } else
            for (int i = 0; i < 4; i++) iList.add(i);
        // iList enthält 0 & 2 oder 1 & 3 oder 0-3
        Collections.shuffle(iList, random);
        for (int i = 0; i < anzahlPlayer; i++) whichCorner[i] = iList.get(i);


        // Sucht je nach Ecke passenden Node mit der geringsten Distanz zur Ecke

        AbstractNode[] startNodes = new AbstractNode[anzahlPlayer];
        for (int i = 0; i < anzahlPlayer; i++) {
            AbstractNode tmpAbstractNode = null;
            float tmpDis = Float.MAX_VALUE;
            float dis;

            switch (whichCorner[i]) {
                case START_TOP_LEFT:
                    for (AbstractNode difAbstractNode : nodes) {
                        // Manhattan distance to the corner. "Top" is high y. A node at (100, 800)
                        // gives 100 + (880 - 800) = 180.
                        dis = difAbstractNode.POS.x + (maxY - difAbstractNode.POS.y);
                        // Skips nodes already taken by an earlier player, so start nodes are
                        // distinct. More players than nodes would leave tmpAbstractNode null.
                        if (dis < tmpDis && !contains(startNodes, difAbstractNode)) {
                            tmpDis = dis;
                            tmpAbstractNode = difAbstractNode;
                        }
                    }
                    break;
                case START_TOP_RIGHT:
                    for (AbstractNode difAbstractNode : nodes) {
                        dis = (maxX - difAbstractNode.POS.x) + (maxY - difAbstractNode.POS.y);
                        if (dis < tmpDis && !contains(startNodes, difAbstractNode)) {
                            tmpDis = dis;
                            tmpAbstractNode = difAbstractNode;
                        }
                    }
                    break;
                case START_BOT_RIGHT:
                    for (AbstractNode difAbstractNode : nodes) {
                        dis = (maxX - difAbstractNode.POS.x) + difAbstractNode.POS.y;
                        if (dis < tmpDis && !contains(startNodes, difAbstractNode)) {
                            tmpDis = dis;
                            tmpAbstractNode = difAbstractNode;
                        }
                    }
                    break;
                case START_BOT_LEFT:
                    for (AbstractNode difAbstractNode : nodes) {
                        dis = difAbstractNode.POS.x + difAbstractNode.POS.y;
                        if (dis < tmpDis && !contains(startNodes, difAbstractNode)) {
                            tmpDis = dis;
                            tmpAbstractNode = difAbstractNode;
                        }
                    }
                    break;
            }

            // Player i gets Colors.VALUE[i + 1], matching the players array below. Index 0 stays
            // reserved for neutral.
            tmpAbstractNode.COLOR = Colors.VALUE[i+1];
            tmpAbstractNode.ENERGY = startNodeEnergy;
            startNodes[i] = tmpAbstractNode;
        }

        // Hat ein Startnode gegnerische Nachbarn, wird er mit einem neutralen
        // Nachbarn ohne gegnerische Nachbarn getauscht
        for (int i = 0; i < anzahlPlayer; i++) {
            AbstractNode tmpAbstractNode = startNodes[i];
            // Colours are compared by reference throughout, so they must be the exact Colors.VALUE
            // instances.
            if (hasEnemies(tmpAbstractNode, roads, tmpAbstractNode.COLOR)) {
                for (AbstractNode abstractNode : getNeighbours(tmpAbstractNode, roads)) {
                    // The candidate is checked against the moving player's colour, so the start
                    // node itself does not count as an enemy neighbour.
                    if (abstractNode.COLOR == Colors.VALUE[0]
                            && !hasEnemies(abstractNode, roads, tmpAbstractNode.COLOR)) {
                        // Swap von neutral mit playernode
                        Color swapColor = abstractNode.COLOR;
                        int swapEnergy = abstractNode.ENERGY;
                        // Swapping colour and energy moves the player onto the neighbour and
                        // leaves the old node neutral. Only the first fitting neighbour is used.
                        // Without one, the start stays where it is.
                        abstractNode.COLOR = tmpAbstractNode.COLOR;
                        abstractNode.ENERGY = tmpAbstractNode.ENERGY;
                        tmpAbstractNode.COLOR = swapColor;
                        tmpAbstractNode.ENERGY = swapEnergy;
                        break;
                    }
                }
            }
        }

        // Level generieren

        AbstractRoad[] resRoads = new AbstractRoad[roads.size];
        // Copies the roads into the plain array that Level takes.
        for (int i = 0; i < roads.size; i++)
            resRoads[i] = roads.get(i);

        AbstractPlayer[] players = new AbstractPlayer[anzahlPlayer];
        for (int i = 0; i < anzahlPlayer; i++)
            players[i] = new AbstractPlayer(Colors.VALUE[i+1], i == 0);

        return new Level(
                nodes,
                resRoads,
                players);
    }

    /** Generiert ein Level mit der generator-Info */
    public static Level generate(Level.LevelMetaData.GeneratorInfo info) {
        return generate(info.minNodes, info.maxNodes, info.startEnergies, info.anzahlPlayer);
    }

    /**
     * Returns the shared tempNeighbours, not a new list.
     */
    private static Array<AbstractNode> getNeighbours(AbstractNode tmpAbstractNode, Array<AbstractRoad> roads) {
        tempNeighbours.clear();
        for (AbstractRoad road : roads) {
            if (road.TO == tmpAbstractNode)
                tempNeighbours.add(road.FROM);
            else if (road.FROM == tmpAbstractNode)
                tempNeighbours.add(road.TO);
        }
        return tempNeighbours;
    }

    private static Array<AbstractNode> getNeighbours(AbstractNode tmpAbstractNode, AbstractRoad[] roads) {
        tempNeighbours.clear();
        for (AbstractRoad road : roads) {
            if (road.TO == tmpAbstractNode)
                tempNeighbours.add(road.FROM);
            else if (road.FROM == tmpAbstractNode)
                tempNeighbours.add(road.TO);
        }
        return tempNeighbours;
    }

    /**
     * Überprüft ob ein Node gegnerische Neighbours besitzt
     */
    private static boolean hasEnemies(AbstractNode tmpAbstractNode, Array<AbstractRoad> roads, Color color) {
        for (AbstractRoad road : roads) {
            // Neutral neighbours and neighbours of the given colour never count. Only another
            // player's colour does.
            if (road.TO == tmpAbstractNode && road.FROM.COLOR != color
                    && road.FROM.COLOR != Colors.VALUE[0])
                return true;
            if (road.FROM == tmpAbstractNode && road.TO.COLOR != color
                    && road.TO.COLOR != Colors.VALUE[0])
                return true;
        }
        return false;
    }

    private static boolean hasEnemies(AbstractNode tmpAbstractNode, AbstractRoad[] roads, Color color) {
        for (AbstractRoad road : roads) {
            if (road.TO == tmpAbstractNode && road.FROM.COLOR != color
                    && road.FROM.COLOR != Colors.VALUE[0])
                return true;
            if (road.FROM == tmpAbstractNode && road.TO.COLOR != color
                    && road.TO.COLOR != Colors.VALUE[0])
                return true;
        }
        return false;
    }

    private static boolean isDistanceOK(float x, float y, AbstractNode[] nodes, float minDistance) {
        for (AbstractNode node : nodes) {
            // Stops at the first null, which relies on nodes being filled from index 0 in order.
            if (node == null) return true;
            if (node.POS.dst(x, y) < minDistance) return false;
        }
        return true;
    }

    /**
     * Changes the energy of the given level's nodes in place, then wraps the same node, road and
     * player arrays in a new Level.
     */
    public static Level refactorEnergy(Level level, int[] newStartEnergies) {
        // Energie erkennen, bzw. ob 'vorhandene' Energien einer Sorte zuzuordnen sind
        // Energien anpassen und den Rest zufällig wählen/anpassen

        Array<Integer> energies = new Array<>(3);
        AbstractNode[] oldNodes = level.NODES;
        for (AbstractNode node : oldNodes) {
            boolean containsAlready = false;
            for (int e : energies)
                if (node.ENERGY == e) {
                    containsAlready = true;
                    break;
                }
            if (!containsAlready)
                energies.add(node.ENERGY);
        }

        // Fall: Anzahl der vorhandenen Energiestufen entspricht der Anzahl der neuen
        if (energies.size == newStartEnergies.length) {
            // Sorts the caller's array in place.
            Arrays.sort(newStartEnergies);
            Sort.instance().sort(energies);

            // Maps by rank. Old {10, 30, 20} and new {5, 50, 25} give 10→5, 20→25, 30→50. Because
            // the counts are equal, every node's energy has an entry.
            int[][] energieReplace = new int[newStartEnergies.length][2];
            for (int i = 0; i < energieReplace.length; i++) {
                energieReplace[i][0] = energies.get(i);
                energieReplace[i][1] = newStartEnergies[i];
            }

            // energieReplace := [oldEnergy][newEnergie]
            for (AbstractNode node : oldNodes) {
                for (int i = 0; i < energieReplace.length; i++)
                    if (node.ENERGY == energieReplace[i][0]) {
                        node.ENERGY = energieReplace[i][1];
                        break;
                    }
            }
        } else {
            // Counts differ, so ranks cannot be matched. Each node draws a fresh energy instead.
            for (AbstractNode oldNode : oldNodes)
                oldNode.ENERGY = newStartEnergies[random.nextInt(newStartEnergies.length)];

            // Player nodes then all get one energy copied from a random node, so the players start
            // even.
            int energieZufall = oldNodes[random.nextInt(oldNodes.length)].ENERGY;
            for (AbstractNode oldNode : oldNodes)
                if (oldNode.COLOR != Colors.VALUE[0])
                    oldNode.ENERGY = energieZufall;
        }

        return new Level(
                oldNodes,
                level.ROADS,
                level.PLAYERS);
    }

    /**
     * Weist den Playern neue Startplätze zu
     * @param oldLevel  Level dessen Player geändert werden sollen
     */
    public static Level refactorPlayer(Level oldLevel, int anzahlNewPlayers) {
        // Replaces all players on the given level's nodes in place. The roads are kept.
        AbstractNode[] oldNodes = oldLevel.NODES;

        // Entfernt erst die vorherigen Player und setzt an den Ecken die neuen Startnodes mit der Startenergie
        int newPlayerEnergie = oldNodes[random.nextInt(oldNodes.length)].ENERGY;
        for (AbstractNode oldNode : oldNodes)
            oldNode.COLOR = Colors.VALUE[0];

        // Same corner rule as in generate, so at most 4 new players.
        int[] whichCorner = new int[anzahlNewPlayers];
        List<Integer> iList = new ArrayList<>(anzahlNewPlayers);
        if (anzahlNewPlayers == 2) {
            if (random.nextBoolean()) {
                iList.add(START_TOP_LEFT);
                iList.add(START_BOT_RIGHT);
            } else {
                iList.add(START_TOP_RIGHT);
                iList.add(START_BOT_LEFT);
            }
        } else
            for (int i = 0; i < 4; i++) iList.add(i);
        // iList enthält 0 & 2 oder 1 & 3 oder 0-3
        Collections.shuffle(iList, random);
        for (int i = 0; i < anzahlNewPlayers; i++) whichCorner[i] = iList.get(i);


        // Sucht je nach Ecke passenden Node mit der geringsten Distanz zur Ecke
        AbstractNode[] startCircles = new AbstractNode[anzahlNewPlayers];

        for (int i = 0; i < anzahlNewPlayers; i++) {
            AbstractNode tmpAbstractNode = null;
            float tmpDis = Float.MAX_VALUE;
            float dis;

            switch (whichCorner[i]) {
                // Distanz von Node zur Ecke
                case START_TOP_LEFT:
                    for (AbstractNode difAbstractNode : oldNodes) {
                        dis = difAbstractNode.POS.x + (maxY - difAbstractNode.POS.y);
                        if (dis < tmpDis && !contains(startCircles, difAbstractNode)) {
                            tmpDis = dis;
                            tmpAbstractNode = difAbstractNode;
                        }
                    }
                    break;
                case START_TOP_RIGHT:
                    for (AbstractNode difAbstractNode : oldNodes) {
                        dis = (maxX - difAbstractNode.POS.x) + (maxY - difAbstractNode.POS.y);
                        if (dis < tmpDis && !contains(startCircles, difAbstractNode)) {
                            tmpDis = dis;
                            tmpAbstractNode = difAbstractNode;
                        }
                    }
                    break;
                case START_BOT_RIGHT:
                    for (AbstractNode difAbstractNode : oldNodes) {
                        dis = (maxX - difAbstractNode.POS.x) + difAbstractNode.POS.y;
                        if (dis < tmpDis && !contains(startCircles, difAbstractNode)) {
                            tmpDis = dis;
                            tmpAbstractNode = difAbstractNode;
                        }
                    }
                    break;
                case START_BOT_LEFT:
                    for (AbstractNode difAbstractNode : oldNodes) {
                        dis = difAbstractNode.POS.x + difAbstractNode.POS.y;
                        if (dis < tmpDis && !contains(startCircles, difAbstractNode)) {
                            tmpDis = dis;
                            tmpAbstractNode = difAbstractNode;
                        }
                    }
                    break;
            }

            // Player i gets Colors.VALUE[i + 1], matching the players array built below.
            tmpAbstractNode.COLOR = Colors.VALUE[i+1];
            tmpAbstractNode.ENERGY = newPlayerEnergie;
            startCircles[i] = tmpAbstractNode;
        }

        // Hat ein Startnode gegnerische Nachbarn, wird er mit einem neutralen
        // Nachbarn ohne gegnerische Nachbarn getauscht
        for (int i = 0; i < anzahlNewPlayers; i++) {

            AbstractNode tmpAbstractNode = startCircles[i];
            if (hasEnemies(tmpAbstractNode, oldLevel.ROADS, tmpAbstractNode.COLOR)) {
                for (AbstractNode abstractNode : getNeighbours(tmpAbstractNode, oldLevel.ROADS)) {
                    if (abstractNode.COLOR == Colors.VALUE[0]
                            && !hasEnemies(abstractNode, oldLevel.ROADS, tmpAbstractNode.COLOR)) {
                        // Swap von neutral mit playernode
                        Color swapColor = abstractNode.COLOR;
                        int swapEnergy = abstractNode.ENERGY;
                        abstractNode.COLOR = tmpAbstractNode.COLOR;
                        abstractNode.ENERGY = tmpAbstractNode.ENERGY;
                        tmpAbstractNode.COLOR = swapColor;
                        tmpAbstractNode.ENERGY = swapEnergy;
                        break;
                    }
                }
            }
        }

        AbstractPlayer[] players = new AbstractPlayer[anzahlNewPlayers];
        for (int i = 0; i < anzahlNewPlayers; i++)
            players[i] = new AbstractPlayer(Colors.VALUE[i+1], i == 0);


        return new Level(
                oldNodes,
                oldLevel.ROADS,
                players);
    }

}
