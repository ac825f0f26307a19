/*
 * Links two nodes as a road, keeping FROM and TO in order.
 */
package de.obrira.geometryconquer.levels;

public class AbstractRoad {
    public final AbstractNode FROM;
    public final AbstractNode TO;

    public AbstractRoad(AbstractNode FROM, AbstractNode TO) {
        this.FROM = FROM;
        this.TO = TO;
    }
}
