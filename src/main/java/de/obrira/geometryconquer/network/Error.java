/*
 * Turns a server error code into a localized message from Language and a matching Type;
 * handleLogin creates one from the error string of a failed login. A code that is not recognized
 * becomes the plain text ERROR with Type.ERROR.
 */
package de.obrira.geometryconquer.network;

import de.obrira.geometryconquer.helper.Language;

public class Error {

	public final String message;
	public final Type type;

	Error(String errorMessage) {
		// Example: INVALID_TOKEN yields the text under multiplayer.login.invalidToken together
		// with Type.INVALID_TOKEN.
		switch (errorMessage) {
			case "USER_NOT_FOUND":
				message = Language.get("multiplayer.login.userNotFound");
				type = Type.USER_NOT_FOUND;
				break;
			case "ALREADY_CONNECTED":
				message = Language.get("multiplayer.login.alreadyConnected");
				type = Type.ALREADY_CONNECTED;
				break;
			case "INVALID_TOKEN":
				message = Language.get("multiplayer.login.invalidToken");
				type = Type.INVALID_TOKEN;
				break;
			case "INVALID_REQUEST":
				message = Language.get("multiplayer.login.invalidRequest");
				type = Type.INVALID_REQUEST;
				break;
            case "INVALID_PASSWORD":
                message = Language.get("multiplayer.login.invalidPassword");
                type = Type.INVALID_PASSWORD;
                break;
			default:
				message = "ERROR";
				type = Type.ERROR;
				break;
		}
	}

	public enum Type {
		USER_NOT_FOUND,
		ALREADY_CONNECTED,
		INVALID_TOKEN,
		INVALID_REQUEST,
        INVALID_PASSWORD,
		ERROR
	}
}
