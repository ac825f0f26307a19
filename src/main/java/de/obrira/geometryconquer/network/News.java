/*
 * Holds the latest news text and the time it arrived; the text is empty and lastUpdated is 0 until
 * the first update.
 */
package de.obrira.geometryconquer.network;

public class News {

	private String text = "";
	private long lastUpdated;

	public long getLastUpdated() {
		return lastUpdated;
	}

	public String getNews() {
		return text;
	}

	public void update(String text) {
		this.text = text;
		lastUpdated = System.currentTimeMillis();
	}
}
