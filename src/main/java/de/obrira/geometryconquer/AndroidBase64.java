/*
 * Adapts Android's Base64 codec to the game's Base64Interface, using the DEFAULT flag, so encoded
 * output is padded and wrapped with line breaks.
 */
package de.obrira.geometryconquer;

import android.util.Base64;

import de.obrira.geometryconquer.connectors.Base64Interface;

public class AndroidBase64 implements Base64Interface {

	@Override
	public byte[] decode(byte[] data) {
		return Base64.decode(data, Base64.DEFAULT);
	}

	@Override
	public byte[] encode(byte[] data) {
		return Base64.encode(data, Base64.DEFAULT);
	}

}
