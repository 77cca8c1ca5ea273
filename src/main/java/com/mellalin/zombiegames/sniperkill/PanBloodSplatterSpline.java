/*
 * Plays the looping blood animation on a SplineCharacter. On each update it copies the character's
 * position, rotation angle and origin so the splatter can be drawn with the same transform. Unlike
 * PanBloodSplatter it is never mirrored. The monsterBird field must be set before the first update
 * call.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class PanBloodSplatterSpline {
	Vector2 position;
	float degree, height, width;
	float statetime;
	SplineCharacter monsterBird;
	float originX, originY;
	
	public PanBloodSplatterSpline(float x, float y){
		position = new Vector2(x, y);
	}
	public void update(float delta) {
		statetime+=delta; 
				// Places the splatter at the character's pivot point, which is the rectangle
				// corner plus the origin offset. For example, originalrec at (100,50) with origin
				// (20,30) gives (120,80).
				position.set(monsterBird.originalrec.x + monsterBird.originX , monsterBird.originalrec.y + monsterBird.originY);	
				width = getKeyframe().getRegionWidth();
				height = getKeyframe().getRegionHeight();
		degree= monsterBird.degree;
		originX= monsterBird.originX;
		originY= monsterBird.originY;
	}
	

	/**
	 * The frame comes from the shared looping animation at this object's own state time.
	 */
	public TextureRegion getKeyframe(){
		return Assets.bloodSplatter.getKeyFrame(statetime);
		
	}
	
}
