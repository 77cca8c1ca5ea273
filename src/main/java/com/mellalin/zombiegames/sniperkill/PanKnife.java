/*
 * Models a thrown knife: normalizeVelocity turns a fling speed into a per-frame velocity, and each
 * update moves the knife, lowers velocity.y and re-aims its rectangle and small collision box
 * along the flight angle. normalizeVelocity must run before update, setVelocity or getVelocity,
 * because it creates the velocity vector.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class PanKnife {
	
	Vector2 velocity;
	Rectangle knifeRec;
	int directionOfThrow;
	float degree;
	enum states {
		MOVING, UP_HIT, DOWN_HIT
	};

	public states state;
	float lengthOfKnife;
	boolean stop;
	float gravity = 20f;
	float originX, originY;
	boolean onceSet;
	boolean onceSet1;
	Rectangle collisionDetection;
	int noOfHit;

	public PanKnife(float x, float y, int width, int height) {
		knifeRec = new Rectangle(x, y, width, height);
		onceSet = false;
		onceSet1=false;
		state = states.MOVING;
		lengthOfKnife = width;
		stop = true;
		originX = 0;
		originY = 0;
		collisionDetection = new Rectangle(0, 0, 10f, 10f);
		noOfHit = 0;
	}

	/**
	 * X is clamped to ±1820, but Y only below -1820; Y's sign is flipped when scaled, so a
	 * negative input becomes upward velocity.
	 */
	public void normalizeVelocity(float velocityX, float velocityY) {
		/** Limiting the knife threw by User */
		if (-velocityY > 1820f) {
			velocityY = -1820f;
		}
		if (velocityX > 1820f) {
			velocityX = 1820f;
		}
		if (velocityX < -1820f) {
			velocityX = -1820f;
		}
		if (velocityX > 0) {
			collisionDetection.height =collisionDetection.height;
			collisionDetection.width = -collisionDetection.width;
		}
		else{
			collisionDetection.height =-collisionDetection.height;
			collisionDetection.width = -collisionDetection.width;
		}

		// Scale the fling speed down to a per-frame velocity
		velocity = new Vector2(0.014814815f * velocityX, 0.014980246f * -velocityY);
	}

	public void update() {
		if (velocity.y > 0) {
			// Each call lowers velocity.y by 20 × 0.016 = 0.32.
			velocity.set(velocity.x, velocity.y - gravity * 0.016f);
			knifeRec.x += velocity.x;
		} else {
			velocity.set(velocity.x, velocity.y - gravity * 0.016f);
			knifeRec.x += velocity.x;
		}
		knifeRec.y += velocity.y;

		// atan gives an angle between -90° and 90°; for velocity (10, 10) and a 100-long knife it
		// is 45°, so width = 70·cos 45° ≈ 49.5 and height = 80·sin 45° ≈ 56.6.
		float angleRadian = (float) Math.atan(velocity.y / velocity.x);
		float width = (float) ((lengthOfKnife / 2f + 20) * Math
				.cos(angleRadian));
		float height = (float) ((lengthOfKnife / 2f + 30) * Math
				.sin(angleRadian));

		if (directionOfThrow == 1) {
			degree = (float) Math.toDegrees(angleRadian);
			knifeRec.width = width;
			knifeRec.height = height;
			if (velocity.y < 0) {
				// onceSet flips the collision box width just once, on the first frame velocity.y
				// is negative.
				if(!onceSet){
				collisionDetection.width = -collisionDetection.width;
				onceSet=true;
				}
				}
		} else {
			// Other directions shift the angle by -180° and negate the rectangle size so it
			// extends the other way.
			degree = (float) (-180 + Math.toDegrees(angleRadian));
			knifeRec.width = -width;
			knifeRec.height = -height;
			if (velocity.y < 0) {
				if(!onceSet){
				collisionDetection.width = -collisionDetection.width;
				onceSet=true;
				}
				}
		}
		// Anchors the collision box at the middle of the signed rectangle.
		collisionDetection.x = knifeRec.x + knifeRec.width / 2f;
		collisionDetection.y = knifeRec.y + knifeRec.height / 2f;
	}

	public void setVelocity(float velocityX, float velocityY) {
		velocity.set(velocityX, velocityY);
	}

	public Vector2 getVelocity() {
		return velocity;
	}

	public Vector2 getPosition() {
		// Returns a new vector, so changing it does not move the knife.
		return new Vector2(knifeRec.x, knifeRec.y);
	}

	public void setOrigin(float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}

}
