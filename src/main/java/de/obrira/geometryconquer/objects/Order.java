/*
 * Immutable description of one order, tagged with its Type. Each constructor fills the fields for
 * one kind of order and sets every other int to -1 and every flag to false. color is null where it
 * is not given, so -1 marks an unused number.
 */
package de.obrira.geometryconquer.objects;

import com.badlogic.gdx.graphics.Color;

/**
 * Represents an order
 */
public class Order {
	/**
	 * The five types of orders
	 */
	public enum Type {
		SEND_TROOPS, UPDATE_NODE, BLINK, NEW_ROAD, DESTROY_ROAD
	}

	public final Type orderType;

	public final int id, troops, type, level;

	public final Color color;

	public final int startID, endID, x, y;

	public final boolean effect, fly;

	/**
	 * Sets only the two node ids and the effect and fly flags.
	 */
	public Order(Type orderType, int startID, int endID, boolean effect, boolean fly) {
		this.orderType = orderType;
		this.startID = startID;
		this.endID = endID;
		this.effect = effect;
		this.fly = fly;
		id = troops = type = level = x = y = -1;
		color = null;
	}

	/**
	 * Sets only the colour.
	 */
	public Order(Type orderType, Color color) {
		this.orderType = orderType;
		this.color = color;
		startID = endID = x = y = id = troops = type = level = -1;
		effect = fly = false;
	}

	/**
	 * Sets per-node values and a position, with startID and endID at -1.
	 */
	public Order(Type orderType, int id, int troops, int type, int level, int x, int y, Color color) {
		this.orderType = orderType;
		this.id = id;
		this.troops = troops;
		this.type = type;
		this.level = level;
		this.color = color;
		startID = endID = -1;
		this.x = x;
		this.y = y;
		effect = fly = false;
	}

	/**
	 * Sets a colour, two node ids and a position, with id, troops, type and level at -1.
	 */
	public Order(Type orderType, Color color, int startID, int endID, int x, int y) {
		this.orderType = orderType;
		this.color = color;
		this.startID = startID;
		this.endID = endID;
		this.x = x;
		this.y = y;
		id = troops = type = level = -1;
		effect = fly = false;
	}
}
