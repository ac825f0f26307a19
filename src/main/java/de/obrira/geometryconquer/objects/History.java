/*
 * Records each team's point total at every sample, then draws the totals as an animated line
 * chart. add appends one value per team, up to 3,000 samples. prepareToDraw must run after the
 * samples are in and before render, since it turns them into screen coordinates, axis lines and Y
 * tick labels. update advances showPercent, and render draws only that fraction of each line, then
 * the axes and labels.
 */
package de.obrira.geometryconquer.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.helper.Logger;

public class History {
	private static final float PERCENT_PER_SECOND = 1f;
	private static final int MAX_LOGS = 3_000;
	private static final int THICKNESS = 5;
	private static final String TAG = "History";
	
	private final int anzahlTeams;
	private final Color[] teams;
	private final String stringPoints;
	private final String stringTime;
	
	/**
	 * One list per team, indexed by sample; add grows every list together, so each holds logs
	 * entries.
	 */
	private Array<Array<Integer>> sums;
	/**
	 * Screen positions built from sums by prepareToDraw; null until it first runs.
	 */
	private Array<Array<Vector2>> points;
	private Vector2 lineY1, lineY2, lineX1, lineX2;
	private Array<String> scalaYString, scalaXString;
	private Array<Vector2> scalaY, scalaX;
	private Rectangle bounds;
	/**
	 * Fraction of the samples render reveals; update can push it slightly past 1, which render
	 * clamps.
	 */
	private float showPercent = 0;
	
	private int logs = 0;
	
	public History(Color[] teams) {
		stringPoints = Language.get("stats.points");
		stringTime = Language.get("stats.time");
		anzahlTeams = teams.length;
		this.teams = teams;
		sums = new Array<Array<Integer>>();
		for(int i=0; i<anzahlTeams; i++)
			sums.add(new Array<Integer>(MAX_LOGS));
	}
	
	/**
	 * Pads minutes and seconds to two digits each and drops fractions of a second: 75.5 seconds
	 * gives 1 and 15, so "01:15"; minutes above 99 keep all their digits.
	 */
	private String format(float totalSeconds) {
		int minutes = (int)(totalSeconds/60);
		int seconds = (int)(totalSeconds%60);
		
		String ret;
		if(minutes < 10) {
			if(seconds < 10)
				ret = "0"+minutes+":0"+seconds;
			else
				ret = "0"+minutes+":"+seconds;
		}else {
			if(seconds < 10)
				ret = minutes+":0"+seconds;
			else
				ret = minutes+":"+seconds;
		}
		
		return ret;
	}
	
	/**
	 * points needs an entry for each team, and extra entries are ignored. Once 3,000 samples
	 * exist, further calls only log and change nothing.
	 */
	public void add(int[] points) {
		if(logs >= MAX_LOGS) {
			Logger.debug("maximum logs reached ("+MAX_LOGS+")");
			return;
		}
		
		for(int i=0; i<anzahlTeams; i++)
			sums.get(i).add(points[i]);
		logs++;
	}
	
	public String getFinalTime() {
		// Each sample counts as 0.3 seconds, so 250 samples give 75 seconds, "01:15".
		return format(logs*3*0.1f);
	}
	
	public float getShowPercent() {
		return showPercent;
	}
	
	public void prepareToDraw(int x, int width, int y, int height) {
		// width and height act as the right and top edges, so the chart spans x to width and y to
		// height.
		bounds = new Rectangle(x, y, (width-x), (height-y));
		
		// Starts at 1, so a chart of zeros still has a scale to divide by.
		int maxPoints = 1;
		for(int i2=0; i2<anzahlTeams; i2++)
			for(int i=0; i<logs; i++)
				if(sums.get(i2).get(i) > maxPoints)
					maxPoints = sums.get(i2).get(i);
		
		points = new Array<Array<Vector2>>(anzahlTeams);
		for(int i=0; i<anzahlTeams; i++) {
			Array<Vector2> tmpArr = new Array<Vector2>(logs);
			Array<Integer> tmpArr2 = sums.get(i);
			points.add(tmpArr);
			
			Vector2 last = null;
			// A zero that follows a zero reuses the previous point, so the segment between them
			// has no length. A team stuck at zero stops drawing after its first zero, and a later
			// nonzero value resumes from that point.
			boolean wasZero = false;
			for(int i2=0; i2<logs; i2++) {
				int points = tmpArr2.get(i2);
				// Sample i lands at i/logs of the width, so the last sample sits one step short of
				// the right edge; values scale so maxPoints reaches the top.
				if(points != 0 || !wasZero)
					last = new Vector2(x + ((float)i2 / logs * (float)(width-x)),
										y + ((float)points / maxPoints * (float)(height-y)));
				tmpArr.add(last);
				wasZero = (points == 0);
			}
		}
		
		// Achsen Striche erstellen
		lineY1 = new Vector2(bounds.x-20, bounds.y);
		// Both axes start 20 left of the plot, and each runs 20 past its far edge.
		lineY2 = new Vector2(bounds.x-20, bounds.y+bounds.height+20);
		lineX1 = new Vector2(bounds.x-20, bounds.y);
		lineX2 = new Vector2(bounds.x+bounds.width+20, bounds.y);
		
		// Abstaende fuer Teiler berechnen
		int addPerLine;
		// The tick step follows the peak. With maxPoints 75 the step is 20, and Math.round(3.75)+1
		// gives 5 ticks labelled 0 to 80, so the top tick can sit above maxPoints.
		if(maxPoints <= 10 ) addPerLine = 1;
		else if(maxPoints <=   20) addPerLine = 2;
		else if(maxPoints <=   50) addPerLine = 5;
		else if(maxPoints <=  100) addPerLine = 20;
		else if(maxPoints <=  200) addPerLine = 40;
		else if(maxPoints <=  500) addPerLine = 50;
		else if(maxPoints <= 1000) addPerLine = 100;
		else if(maxPoints >  1999) addPerLine = 1000;
		else					   addPerLine = 500;
		
		// Erstelle Teilerstriche fuer Y Achse
		int linesToDraw = Math.round((float)maxPoints/addPerLine)+1;
		// Each tick stands at its value on the scale of the plotted points, where maxPoints reaches
		// the top.
		float yAdd = (float)(height-y) * addPerLine / maxPoints;
		scalaY = new Array<Vector2>(linesToDraw);
		scalaYString = new Array<String>(linesToDraw);
		int[] width_ = new int[10]; // Breite der Ziffern 0-9 messen, um spaeter die Breite des Punktergebnis (ohne Abstand) aus width_ zu lesen
		int yPadding = -1;
		GlyphLayout l = new GlyphLayout();
		for(int i=0; i<width_.length; i++) {
			l.setText(Fonts.SMALL, i+"");
			width_[i] = (int)l.width;
			// The height of "0" serves as the label height for the vertical offset below.
			if(yPadding == -1)
				yPadding = (int)l.height;
		}
		for(int i=0; i<linesToDraw; i++) {
			String valString = (i*addPerLine)+"";
			// Sums the measured widths of the value's last four digits: 40 adds the widths of 0
			// and 4. Subtracting this from x-40 right-aligns the labels.
			int xPadding = 0;
			for(int i2=0; i2<width_.length; i2++)
				if((i*addPerLine) % 10 == i2)
					xPadding += width_[i2];
			if((i*addPerLine) >= 10) {
				for(int i2=0; i2<width_.length; i2++)
					if(((i*addPerLine) / 10) % 10 == i2)
						xPadding += width_[i2];
			}
			if((i*addPerLine) >= 100) {
				for(int i2=0; i2<width_.length; i2++)
					if(((i*addPerLine) / 100) % 10 == i2)
						xPadding += width_[i2];
			}
			if((i*addPerLine) >= 1000) {
				for(int i2=0; i2<width_.length; i2++)
					if(((i*addPerLine) / 1000) % 10 == i2)
						xPadding += width_[i2];
			}
			// Each label is raised by half a digit height plus 5 above its tick.
			scalaY.add(new Vector2(x-40-xPadding, yPadding/2+5+y+i*yAdd));
			scalaYString.add(valString);
		}
				
		Logger.debug("prepareToDraw() logs: "+logs+"; maxPoints: "+maxPoints);
	}
	
	/**
	 * Needs prepareToDraw first, as points, bounds and scalaY are only set there.
	 */
	public void render(SpriteBatch batch, ShapeRenderer render) {
		render.begin(ShapeRenderer.ShapeType.Filled);
		int max = (int)(showPercent*logs);
		// showPercent can exceed 1, and without this clamp the loop would index past the points.
		if(max > logs) max = logs;
		
		// Punktelinien Rendern
		for(int i=0; i<anzahlTeams; i++) {
			render.setColor(teams[i]);
			Array<Vector2> tmpArr = points.get(i);
			for(int i2=1; i2<max; i2++) { // tmpArr.size -> dynamische anpassung an Prozent
				render.rectLine(tmpArr.get(i2-1), tmpArr.get(i2), THICKNESS);
			}
		}
		
		// Achsen rendern
		render.setColor(Color.WHITE);
		render.rectLine(lineY1, lineY2, THICKNESS); // Y Linie
		render.rectLine(lineX1, lineX2, THICKNESS); // X Linie
		
		// The shape pass ends before the batch begins, so the two renderers are never open
		// together.
		render.end();
		batch.begin();
		Fonts.SMALL.setColor(Color.WHITE);
		Fonts.SMALL.draw(batch, stringPoints, bounds.x-100, bounds.y+bounds.height+80);
		Fonts.SMALL.draw(batch, stringTime, bounds.x+bounds.width+35, bounds.y+20);
		
		// Scala Text Rendern
		for(int i=0; i<scalaY.size; i++) {
			Fonts.SMALL.draw(batch, scalaYString.get(i), scalaY.get(i).x, scalaY.get(i).y);
		}
		batch.end();
	}

	public void update(float delta) {
		// Grows by delta once per call until it reaches 1, so the full chart appears after about
		// one second; the last step can overshoot.
		if(showPercent < 1) showPercent += delta*PERCENT_PER_SECOND;
	}
}
