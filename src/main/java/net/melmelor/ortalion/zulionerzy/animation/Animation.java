/*
 * Plays a frame sequence over atlas regions, where each row of frameIndices gives a duration
 * counted in frameDuration units and then an index into regions. getRegion is polled with a
 * running clock. It returns the current row's region and advances once the time since startTime
 * reaches that row's duration. On the last row it wraps to row 0 only if looping is enabled.
 * restart sets the reference time and rewinds, and isStartedAt and isLastFrame let a caller read
 * that state with the same clock.
 */
package net.melmelor.ortalion.zulionerzy.animation;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

// Animação feita de regiões de um atlas, com pares (duração, índice da região) por quadro e um deslocamento (offsetX, offsetY).
public final class Animation {
	private float startTime;
	private float frameDuration;
	private int[][] frameIndices;
	private TextureRegion[] regions;
	private int currentIndex=0;
	private boolean looping;
	private int offsetX;
	private int offsetY;
	
	private Animation(float frameDuration, TextureRegion[] regions, int[][] frameIndices, int offsetX, int offsetY) {
		this.frameDuration=frameDuration;
		this.frameIndices=frameIndices;
		this.regions=regions;
		this.offsetX=offsetX;
		this.offsetY=offsetY;
	}
	
	public final void restart(float time) {
		this.startTime=time;
		currentIndex=0;
	}
	
	public final TextureRegion getFirstRegion() {
		return regions[0];
	}
	
	public final TextureRegion getRegion(float time) {
		// The region is read before any advance, so a call that finishes a frame still returns
		// that frame; for example, with frameDuration 0.1 and row {3, 2}, region 2 is returned
		// until 0.3 has elapsed, and the next row shows on the following call.
		TextureRegion result=regions[frameIndices[currentIndex][1]];
		if(frameIndices.length>currentIndex+1) {
			int duration=frameIndices[currentIndex][0];
			if(time-this.startTime>=duration*frameDuration) {
				++currentIndex;
				// The clock restarts at the call that advanced, so any overshoot past the duration
				// is dropped and not carried into the next frame.
				this.startTime=time;
			}
		} else if(looping && time-this.startTime>=frameIndices[currentIndex][0]*frameDuration) {
			currentIndex=0;
			this.startTime=time;
		}
		return result;
	}
	
	public final void enableLooping() {
		looping=true;
	}
	
	public final boolean isStartedAt(float time) {
		return this.startTime<=time;
	}
	
	public final boolean isLastFrame() {
		return currentIndex+1==frameIndices.length;
	}
	
	public final int getOffsetX() {
		return offsetX;
	}
	
	public final int getOffsetY() {
		return offsetY;
	}
	
	public static Animation load(TextureAtlas atlas, AnimationConfig config) {
		return new Animation(config.frameDuration, atlas.findRegions(config.regionName).toArray(TextureRegion.class), config.frameIndices, config.offset.x, config.offset.y);
	}
}
