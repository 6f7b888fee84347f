package net.melmelor.ortalion.zulionerzy.screens;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

// Região de textura associada a uma coluna e uma linha.
public final class Tile {
	/**
	 * Package-private fields, set only in the constructor.
	 */
	TextureRegion region;
	int x;
	int y;
	
	public Tile(int column, int row, TextureRegion region) {
		this.x=column;
		this.y=row;
		this.region=region;
	}
}
