/*
 * Tracks three independent sides of the network link: connection, authentication and matchmaking.
 * Each setter stores the value, logs it by name through Logger.netState and stamps lastChanged, so
 * callers can tell when any of the three last moved. A new instance starts at NOT_CONNECTED,
 * LOGIN_FAILED and NO_MATCH.
 */
package de.obrira.geometryconquer.network;

import de.obrira.geometryconquer.helper.Logger;

public class NetStates {

	private Auth auth = Auth.LOGIN_FAILED;
	private Connection connection = Connection.NOT_CONNECTED;
	private Match match = Match.NO_MATCH;
	/**
	 * Epoch milliseconds of the latest change to any of the three states; 0 until the first setter
	 * call.
	 */
	private long lastChanged;

	/**
	 * Readable names for the log lines; every enum constant is listed, so the NULL default is not
	 * reached for a set value.
	 */
	private String getAuthString() {
		switch (auth) {
			case LOGIN_FAILED:
				return "LOGIN_FAILED";
			case AUTHENTICATING:
				return "AUTHENTICATING";
			case NO_TOKEN:
				return "NO_TOKEN";
			case LOGIN_SUCCESSFUL:
				return "LOGIN_SUCCESSFUL";
			default:
				return "NULL";
		}
	}

	private String getConnectionString() {
		switch (connection) {
			case NOT_CONNECTED:
				return "NOT_CONNECTED";
			case CONNECTING:
				return "CONNECTING";
			case BAD_VERSION:
				return "BAD_VERSION";
			case CONNECTED:
				return "CONNECTED";
			default:
				return "NULL";
		}
	}

	private String getMatchString() {
		switch (match) {
			case NO_MATCH:
				return "NO_MATCH";
			case IN_QUEUE:
				return "IN_QUEUE";
			case MATCH_FOUND:
				return "MATCH_FOUND";
			case IN_GAME:
				return "IN_GAME";
			default:
				return "NULL";
		}
	}

	public Auth getAuth() {
		return auth;
	}

	public Connection getConnection() {
		return connection;
	}

	public long getLastChanged() {
		return lastChanged;
	}

	public Match getMatch() {
		return match;
	}

	public void setAuth(Auth auth) {
		this.auth = auth;
		Logger.netState("[Auth] " + getAuthString());
		lastChanged = System.currentTimeMillis();
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
		Logger.netState("[Connection] " + getConnectionString());
		lastChanged = System.currentTimeMillis();
	}

	public void setMatch(Match match) {
		this.match = match;
		Logger.netState("[Match] " + getMatchString());
		lastChanged = System.currentTimeMillis();
	}

	public enum Auth {
		LOGIN_FAILED,
		NO_TOKEN,
		AUTHENTICATING,
		LOGIN_SUCCESSFUL
	}

	public enum Connection {
		NOT_CONNECTED,
		CONNECTING,
		BAD_VERSION,
		CONNECTED
	}

	public enum Match {
		NO_MATCH,
		IN_QUEUE,
		MATCH_FOUND,
		IN_GAME
	}
}
