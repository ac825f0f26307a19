/*
 * Describes one level as nodes, roads, players, optional text, flags and a play area, plus meta
 * data attached afterwards through a fluent setter. Every shorter constructor delegates to the
 * twelve-argument one. Unless given, the defaults are SHAPE_REWARD -1, an area from (0, 200) to
 * (1920, 1080), DARK false and the shared NOTHING_NOT_ALLOWED array. The level can write itself as
 * JSON or as Java construction source, check its roads for duplicates, and compute a padded
 * rectangle around its visible nodes. Road ids in the JSON depend on initNodeIds having run first.
 */
package de.obrira.geometryconquer.levels;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import de.obrira.geometryconquer.helper.Colors;
import de.obrira.geometryconquer.helper.Logger;
import de.obrira.geometryconquer.objects.Node;

public class Level {

    public final AbstractNode[] NODES;
    public final AbstractRoad[] ROADS;
    public final AbstractPlayer[] PLAYERS;
    public final String[] TEXT;
    public final boolean APP_RATING;
    public final int SHAPE_REWARD;
    public final boolean DARK;
    /**
     * Left non-final, so it can be replaced after construction.
     */
    public boolean[] NOT_ALLOWED;
    public final int MIN_X;
    public final int MIN_Y;
    public final int MAX_X;
    public final int MAX_Y;

    private LevelMetaData levelMetaData;

    /**
     * Eight false entries, passed by reference to every level built with the default; writing into
     * NOT_ALLOWED on one such level changes it for all of them.
     */
    private static final boolean[] NOTHING_NOT_ALLOWED = {false,false,false,false,false,false,false,false};

    public Level(AbstractNode[] NODES, AbstractRoad[] ROADS, AbstractPlayer[] PLAYERS) {
        // MAX_X and MAX_Y come out as 1920 and 1080.
        this(NODES, ROADS, PLAYERS, null, false, -1, 0, 200, 1830 + 90, 920 + 160, false, NOTHING_NOT_ALLOWED);
    }

    public Level(AbstractNode[] NODES, AbstractRoad[] ROADS, AbstractPlayer[] PLAYERS, String[] TEXT) {
        this(NODES, ROADS, PLAYERS, TEXT, false, -1, 0, 200, 1830 + 90, 920 + 160, false, NOTHING_NOT_ALLOWED);
    }

    public Level(AbstractNode[] NODES, AbstractRoad[] ROADS, AbstractPlayer[] PLAYERS, String[] TEXT, boolean APP_RATING) {
        this(NODES, ROADS, PLAYERS, TEXT, APP_RATING, -1, 0, 200, 1830 + 90, 920 + 160, false, NOTHING_NOT_ALLOWED);
    }

    public Level(AbstractNode[] NODES, AbstractRoad[] ROADS, AbstractPlayer[] PLAYERS, String[] TEXT, boolean APP_RATING, int SHAPE_REWARD) {
        this(NODES, ROADS, PLAYERS, TEXT, APP_RATING, SHAPE_REWARD, 0, 200, 1830 + 90, 920 + 160, false, NOTHING_NOT_ALLOWED);
    }

    public Level(AbstractNode[] NODES, AbstractRoad[] ROADS, AbstractPlayer[] PLAYERS, String[] TEXT, boolean APP_RATING, int SHAPE_REWARD, int MIN_X, int MIN_Y, int MAX_X, int MAX_Y) {
        this(NODES, ROADS, PLAYERS, TEXT, APP_RATING, SHAPE_REWARD, MIN_X, MIN_Y, MAX_X, MAX_Y, false, NOTHING_NOT_ALLOWED);
    }

    /**
     * Stores the arrays as given, so later changes to the caller's arrays show through this level.
     */
    public Level(AbstractNode[] NODES, AbstractRoad[] ROADS, AbstractPlayer[] PLAYERS, String[] TEXT, boolean APP_RATING, int SHAPE_REWARD, int MIN_X, int MIN_Y, int MAX_X, int MAX_Y, boolean DARK, boolean[] NOT_ALLOWED) {
        this.NODES = NODES;
        this.ROADS = ROADS;
        this.PLAYERS = PLAYERS;
        this.TEXT = TEXT;
        this.APP_RATING = APP_RATING;
        this.SHAPE_REWARD = SHAPE_REWARD;
        this.DARK = DARK;
        this.NOT_ALLOWED = NOT_ALLOWED;
        this.MIN_X = MIN_X;
        this.MIN_Y = MIN_Y;
        this.MAX_X = MAX_X;
        this.MAX_Y = MAX_Y;
    }

    public Level(AbstractNode[] NODES, AbstractRoad[] ROADS, AbstractPlayer[] PLAYERS, String[] TEXT, boolean APP_RATING, int SHAPE_REWARD, boolean DARK) {
        this(NODES, ROADS, PLAYERS, TEXT, APP_RATING, SHAPE_REWARD, 0, 200, 1830 + 90, 920 + 160, DARK, NOTHING_NOT_ALLOWED);
    }

    public Level(AbstractNode[] NODES, AbstractRoad[] ROADS, AbstractPlayer[] PLAYERS, String[] TEXT, boolean APP_RATING, int SHAPE_REWARD, boolean DARK, boolean[] NOT_ALLOWED) {
        this(NODES, ROADS, PLAYERS, TEXT, APP_RATING, SHAPE_REWARD, 0, 200, 1830 + 90, 920 + 160, DARK, NOT_ALLOWED);
    }

    /**
     * Maps a node's TYPE constant to its name for printToConsole; any other value gives null,
     * which is then printed as "Node.TYPE_null".
     */
    private String typeString(int TYPE) {
        switch (TYPE) {
            case Node.TYPE_GENERATOR:
                return "GENERATOR";
            case Node.TYPE_SUPPORTER:
                return "SUPPORTER";
            case Node.TYPE_DEFENDER:
                return "DEFENDER";
            case Node.TYPE_MASTER:
                return "MASTER";
            case Node.TYPE_SETTLER:
                return "SETTLER";
            case Node.TYPE_CONNECTOR:
                return "CONNECTOR";
            case Node.TYPE_DISCONNECTOR:
                return "DISCONNECTOR";
            case Node.TYPE_FLYER:
                return "FLYER";
        }
        return null;
    }

    /**
     * Builds the JSON by hand; every value is numeric, so no escaping is needed. A node gets its
     * array index as "id" and its ENERGY as "troops". A road uses getId() of its ends, so the two
     * match only after initNodeIds or an equivalent id setup. Example output: {"nodes":
     * [{"id":0,"x":50.0,"y":500.0,...}],"roads": [{"from":0,"to":1}]}.
     */
    public String getJSONString(){
        StringBuilder str = new StringBuilder();
        str.append("{");
        str.append("\"nodes\": [");
        for (int i = 0; i < NODES.length; i++) {
            if(i > 0) str.append(",");
            str.append("{");
            str.append("\"id\":").append(i);
            str.append(",\"x\":").append(NODES[i].POS.x);
            str.append(",\"y\":").append(NODES[i].POS.y);
            str.append(",\"level\":").append(NODES[i].LEVEL);
            str.append(",\"type\":").append(NODES[i].TYPE);
            str.append(",\"troops\":").append(NODES[i].ENERGY);
            // Colour is written as its index from Colors rather than as colour components.
            str.append(",\"color\":").append(Colors.getColorIndex(NODES[i].COLOR));
            str.append("}");
        }
        str.append("]");
        str.append(",\"roads\": [");
        for (int i = 0; i < ROADS.length; i++) {
            if(i > 0) str.append(",");
            str.append("{");
            str.append("\"from\":").append(ROADS[i].FROM.getId());
            str.append(",\"to\":").append(ROADS[i].TO.getId());
            str.append("}");
        }
        str.append("]");
        str.append("}");
        return str.toString();
    }

    public LevelMetaData getLevelMetaData() {
        return levelMetaData;
    }

    /**
     * Uses centre points and skips dark nodes. The rectangle extends 100 past the extremes on the
     * left, top and bottom, and 250 on the right.
     */
    public Rectangle getNodesArea(AbstractNode[] nodes) {
        float minX = Float.MAX_VALUE;
        float maxX = Float.MIN_VALUE;
        float minY = Float.MAX_VALUE;
        float maxY = Float.MIN_VALUE;

        for (AbstractNode node : nodes) {
            if (node.dark)
                continue;
            if (node.POS_CENTERED.x < minX) minX = node.POS_CENTERED.x;
            if (node.POS_CENTERED.x > maxX) maxX = node.POS_CENTERED.x;
            if (node.POS_CENTERED.y < minY) minY = node.POS_CENTERED.y;
            if (node.POS_CENTERED.y > maxY) maxY = node.POS_CENTERED.y;
        }
        // Example: centres with x from 100 to 900 and y from 300 to 700 give x 0, y 200, width
        // 900+250-0 = 1150 and height 700+100-200 = 600.
        return new Rectangle(minX - 100, minY - 100, maxX + 250 - (minX - 100), maxY + 100 - (minY - 100));
    }

    /**
     * Makes each node's id equal its index, which getJSONString roads and compareTo ordering rely
     * on.
     */
    public void initNodeIds() {
        for (int i = 0; i < NODES.length; i++) {
            NODES[i].setId(i);
        }
    }

    /**
     * Prints Java statements that would rebuild the nodes and roads, with positions cast to int.
     */
    public void printToConsole() {
        System.out.println("\nAbstractNode[] nodes = new AbstractNode[" + NODES.length + "];");
        for (int i = 0; i < NODES.length; i++) {
            System.out.println("nodes[" + i + "] = new AbstractNode(" +
                            "new Vector2(" + (int) NODES[i].POS.x + "," + (int) NODES[i].POS.y + ")" +
                            ",Node.TYPE_" + typeString(NODES[i].TYPE) +
                            "," + NODES[i].ENERGY +
                            "," + NODES[i].LEVEL +
                            ",ColorHandler.COLOR[" + Colors.getColorIndex(NODES[i].COLOR) + "]" +
                            ");");
        }
        System.out.println("\nAbstractRoad[] roads = new AbstractRoad[" + ROADS.length + "];");
        for (int i = 0; i < ROADS.length; i++) {
            System.out.print("roads[" + i + "] = new AbstractRoad(nodes[");
            // Road ends are found by identity search over NODES rather than by id, so this works
            // even before ids are set.
            AbstractNode out = ROADS[i].FROM;
            for (int j = 0; j < NODES.length; j++) {
                if (out == NODES[j]) {
                    System.out.print(j + "],nodes[");
                    break;
                }
            }
            AbstractNode in = ROADS[i].TO;
            for (int j = 0; j < NODES.length; j++) {
                if (in == NODES[j]) {
                    System.out.println(j + "]);");
                    break;
                }
            }
        }
    }

    public Level setLevelMetaData(LevelMetaData levelMetaData) {
        this.levelMetaData = levelMetaData;
        return this;
    }

    /**
     * Compares each road with every earlier one by reference, treating A-B and B-A as the same
     * road. It stops at the first match and only logs the result, without throwing.
     */
    public void validate() {
        String log = "Level is valid. All roads are unique.";
        outer:
        for (int i = 0; i < ROADS.length; i++) {
            AbstractRoad r1 = ROADS[i];
            for (int j = 0; j < i; j++) {
                AbstractRoad r2 = ROADS[j];
                // && binds tighter than ||, so this reads as same direction or reversed direction;
                // e.g. roads 0→1 at index 0 and 1→0 at index 3 log "ROADS[3] is equal to
                // ROADS[0]".
                if (r1.FROM == r2.FROM && r1.TO == r2.TO || r1.FROM == r2.TO && r1.TO == r2.FROM) {
                    log = "Level is not valid. ROADS[" + i + "] is equal to ROADS[" + j + "]";
                    break outer;
                }
            }
        }
        Logger.debug(log);
    }

    /**
     * Metadata for a level. Everything is fixed at construction except countdown and the optional
     * generator info, which is null until setGeneratorInfo is called.
     */
    public static class LevelMetaData {
        public final int difficulty;
        public final int actIndex;
        public final int levelIndex;
        public final String stringInfo;
        public int countdown;
        public final boolean multiplayer;
        private GeneratorInfo generatorInfo;

        public LevelMetaData(int difficulty, int actIndex, int levelIndex, String stringInfo, int countdown, boolean multiplayer) {
            this.difficulty = difficulty;
            this.actIndex = actIndex;
            this.levelIndex = levelIndex;
            this.stringInfo = stringInfo;
            this.countdown = countdown;
            this.multiplayer = multiplayer;
        }

        public GeneratorInfo getGeneratorInfo() {
            return generatorInfo;
        }

        public void setGeneratorInfo(GeneratorInfo generatorInfo) {
            this.generatorInfo = generatorInfo;
        }

        /**
         * Stores node-count bounds, a start-energy array kept by reference, and anzahlPlayer as
         * given, with no checks between minNodes and maxNodes.
         */
        public static class GeneratorInfo {
            public final int minNodes;
            public final int maxNodes;
            public final int[] startEnergies;
            public final int anzahlPlayer;

            public GeneratorInfo(int minNodes, int maxNodes, int[] startEnergies, int anzahlPlayer) {
                this.minNodes = minNodes;
                this.maxNodes = maxNodes;
                this.startEnergies = startEnergies;
                this.anzahlPlayer = anzahlPlayer;
            }
        }
    }
}
