/*
 * Draws a looping blood animation that follows a PanMonsterBird. On each update it copies the
 * bird's position, rotation angle and origin, so it can be drawn with the same transform. The
 * monsterBird field must be set before the first update call.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class PanBloodSplatter {
	Vector2 position;
	float degree, height, width;
	float statetime;
	PanMonsterBird monsterBird;
	float originX, originY;
	
	public PanBloodSplatter(float x, float y){
		position = new Vector2(x, y);
	}
	/**
	 * The state time only grows; the LOOP mode of the animation keeps the frame lookup in range.
	 */
	public void update(float delta) {
		statetime+=delta; 
		// For direction 0 the splatter is anchored to originalRec and its width is made negative,
		// which mirrors the frame horizontally when drawn with that width. For any other direction
		// it sits 10 units left of collisionRec and uses the normal, positive width.
		if(monsterBird.direction==0){
		position.set(monsterBird.originalRec.x , monsterBird.originalRec.y);	
		width = -getKeyframe().getRegionWidth();
		}
		else{
			position.set(monsterBird.collisionRec.x-10 , monsterBird.collisionRec.y);	
			width = getKeyframe().getRegionWidth();
		}
		height = getKeyframe().getRegionHeight();
		degree= monsterBird.degree;
		originX= monsterBird.originX;
		originY= monsterBird.originY;
	}
  
	/**
	 * The frame is looked up in the shared Assets.bloodSplatter animation using this splatter's
	 * own state time, so each splatter plays independently.
	 */
	public TextureRegion getKeyframe(){
		return Assets.bloodSplatter.getKeyFrame(statetime);
		
	}
	
	
}
