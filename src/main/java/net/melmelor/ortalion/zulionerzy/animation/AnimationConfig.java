package net.melmelor.ortalion.zulionerzy.animation;

import net.melmelor.ortalion.zulionerzy.screens.Margin;

// Configuração de uma animação a ser carregada a partir de atlas com índices de quadros.
public final class AnimationConfig {
	public float frameDuration;
	public String regionName;
	public Margin offset;
	/**
	 * Each row is {frame count, region index}, as Animation.getRegion reads it.
	 */
	public int[][] frameIndices;
	public AnimationConfig(float frameDuration, String regionName, Margin offset, int[][] frameIndices) {
		this.frameDuration=frameDuration;
		this.regionName=regionName;
		this.offset=offset;
		this.frameIndices=frameIndices;
	}
}
