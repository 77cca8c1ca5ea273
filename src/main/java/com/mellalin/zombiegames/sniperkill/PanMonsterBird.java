/*
 * Moves one flying enemy across the screen and lets a thrown knife carry it off when it is struck.
 * update moves originalRec according to state, then rebuilds collisionRec, a smaller box centred
 * in the sprite. getKeyFrame picks the animation for birdIndex. MOVING travels along x at
 * velocity.x per second and can take its height from a PanPath built by setPathMovement. The two
 * hit states copy the knife's velocity every frame, so sendknife must be called before either hit
 * state is entered. state starts unassigned and must be set before the first update.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.TimeUtils;

public class PanMonsterBird {
	enum states {
		MOVING, UP_HIT, DOWN_HIT, PASSBY
	};

	int birdWeight = 10;
	int moveFastDistance = 0;
	PanPath curve;
	boolean bombBird;
	float decreaseWridth = 0, decreaseHeight = 0;
	states state;
	float originX = 0, originY = 0;
	Rectangle originalRec;
	Rectangle collisionRec;
	Vector2 velocity;
	int direction;
	float stateTime;
	float degree;
	boolean check;
	boolean movingFlag;
	int birdIndex;
	float degreeOnstrike;
	PanKnife knife;
	long timeInterval;
	boolean oneTime;
	boolean flagVelocityIncrease;

	public PanMonsterBird(int startX, int startY, int spriteWidth,
			int spriteHeight, int spriteDirection, Vector2 velocity,
			int birdIndex) {
		originalRec = new Rectangle(startX, startY, spriteWidth, spriteHeight);
		// birdIndex picks the hitbox size as a fraction of the sprite, plus a speed change. For a
		// 100x80 sprite, index 0 gives a 70x40 box and 10 less x speed. Any other index keeps a
		// zero-size box and leaves the speed unchanged.
		switch (birdIndex) {
		case 0:
			decreaseWridth = 0.7f * originalRec.width;
			decreaseHeight = 0.5f * originalRec.height;
			// set writes into the caller's vector, which is then kept as this bird's velocity, so
			// the caller sees the change too.
			velocity.set(velocity.x - 10f, velocity.y);
			break;
		case 1:
			decreaseWridth = 0.6f * originalRec.width;
			decreaseHeight = 0.8f * originalRec.height;
			velocity.set(velocity.x + 20f, velocity.y);
			break;
		case 2:
			decreaseWridth = 0.5f * originalRec.width;
			decreaseHeight = 0.8f * originalRec.height;
			velocity.set(velocity.x + 10f, velocity.y);
			break;
		default:
			break;
		}
		// Placeholder only; the updateCollisionRect call at the end of the constructor replaces it
		// with a positioned box.
		collisionRec = new Rectangle(0, 0, decreaseWridth, decreaseHeight);
		this.velocity = velocity;
		this.direction = spriteDirection;
		check = true;
		degree = 0;
		movingFlag = false;
		this.birdIndex = birdIndex;
		updateCollisionRect();
	}

	public void update(float deltatime) {
		switch (state) {
		case MOVING:
			// Picks a random x once per request, from 11 to 1024: 10 plus a value from 1 up to
			// 1015 is truncated into that range.
			if (flagVelocityIncrease) {
				moveFastDistance = (int) (10 + (Math.random() * 1014 + 1));
				flagVelocityIncrease = false;
			}
			// Inside a 300-pixel window past that x, in the direction of travel, the bird moves at
			// double speed. With 400 and direction 0, x between 400 and 700 moves twice as fast.
			// Direction 0 moves right and any other value moves left.
			if (moveFastDistance > 0) {
				if (direction == 0
						&& originalRec.x > moveFastDistance
						&& originalRec.x < moveFastDistance + 300) {
					originalRec.x = originalRec.x + velocity.x * 2 * deltatime;
				} else if (direction == 1
						&& originalRec.x < moveFastDistance
						&& originalRec.x > moveFastDistance - 300) {
					originalRec.x = originalRec.x - velocity.x * 2 * deltatime;
				} else if (direction == 0) {
					originalRec.x = originalRec.x + velocity.x * deltatime;
				} else {
					originalRec.x = originalRec.x - velocity.x * deltatime;
				}
			} else {
				if (direction == 0) {
					originalRec.x = originalRec.x + velocity.x * deltatime;
				} else {
					originalRec.x = originalRec.x - velocity.x * deltatime;
				}
				
			}
			// The path decides the height here, replacing whatever y the bird had.
			if (curve != null) {
				originalRec.y = curve.getValue(originalRec.x);
			}
			break;
		case UP_HIT:
			// The knife velocity is used as a per-frame step and is not scaled by deltatime.
			velocity = knife.getVelocity();
			originalRec.y = originalRec.y + velocity.y;
			originalRec.x = originalRec.x + velocity.x;
			break;
		case DOWN_HIT:

			velocity = knife.getVelocity();
			// Runs once per bird. It slows the knife to 10% in x and a third in y and records the
			// knife's angle, so degree below is how far the knife has turned since the strike.
			if (check) {
				knife.setVelocity(velocity.x * 0.1f,
						velocity.y * 10 / 30);
				degreeOnstrike = knife.degree;
				check = false;
			}
			// Offset of the knife from the bird's corner, stored in originX and originY.
			originX = knife.knifeRec.x - originalRec.x;
			originY = knife.knifeRec.y - originalRec.y;
			degree = -(degreeOnstrike - knife.degree);
			originalRec.y = originalRec.y + velocity.y;
			originalRec.x = originalRec.x + velocity.x;
			break;

		case PASSBY:
			// Drifts at 20% speed, then goes back to MOVING once 800 ms have passed since
			// timeInterval. This class never sets timeInterval, so it must be set when PASSBY is
			// entered.
			if (direction == 0) {
				originalRec.x = originalRec.x + velocity.x * 0.2f * deltatime;
			} else {
				originalRec.x = originalRec.x - velocity.x * 0.2f * deltatime;
			}
			if ((TimeUtils.millis() - timeInterval) > 800) {
				state = states.MOVING;
			}
			break;

		}

		// Runs after every state, so the hitbox always follows the moved sprite.
		updateCollisionRect();
	}

	public void sendknife(PanKnife knife) {
		this.knife = knife;
	}

	/**
	 * Builds a path from x 0 to 1024 that starts and ends at the bird's current height.
	 * curveDegree 3 gives three points, with the middle one 200 up when y is below 200 and 200
	 * down otherwise. Any other value gives four points: the middle two sit at a random x and at
	 * 1024 minus it, one above and one below the start height. curveDegree is passed on as the
	 * number of points the Bezier reads.
	 */
	public void setPathMovement(int curveDegree) {
		int randomValueX = MathUtils.random(0, 1024);
		if (curveDegree == 3) {
			if (originalRec.y < 200) {
				curve = new PanPath(new Vector2(0, originalRec.y), new Vector2(
						randomValueX, originalRec.y + 200), new Vector2(1024,
						originalRec.y), 0, curveDegree);
			} else {
				curve = new PanPath(new Vector2(0, originalRec.y), new Vector2(
						randomValueX, originalRec.y - 200), new Vector2(1024,
						originalRec.y), 0, curveDegree);
			}
		} else {
			if (originalRec.y < 200) {
				curve = new PanPath(new Vector2(0, originalRec.y), new Vector2(
						randomValueX, originalRec.y + 150), new Vector2(1024
						- randomValueX, originalRec.y - 50), new Vector2(1024,
						originalRec.y), 0, curveDegree);
			} else {
				curve = new PanPath(new Vector2(0, originalRec.y), new Vector2(
						randomValueX, originalRec.y - 200), new Vector2(1024
						- randomValueX, originalRec.y + 150), new Vector2(1024,
						originalRec.y), 0, curveDegree);
			}
		}

	}

	/**
	 * Centres the reduced box inside originalRec: a 100-wide sprite at x 50 with a 70-wide box
	 * gives x 65. Index 2 shifts the box 10 left for direction 1 and 10 right otherwise. Any other
	 * index stores null.
	 */
	public void updateCollisionRect() {
		Rectangle rec = null;
		switch (birdIndex) {
		case 0:
			rec = new Rectangle(originalRec.x
					+ (originalRec.width - decreaseWridth) / 2, originalRec.y
					+ (originalRec.height - decreaseHeight) / 2, decreaseWridth,
					decreaseHeight);
			break;
		case 1:
			rec = new Rectangle(originalRec.x
					+ (originalRec.width - decreaseWridth) / 2, originalRec.y
					+ (originalRec.height - decreaseHeight) / 2, decreaseWridth,
					decreaseHeight);
			break;
		case 2:
			if (direction == 1) {
				rec = new Rectangle(originalRec.x
						+ (originalRec.width - decreaseWridth) / 2 - 10,
						originalRec.y
								+ (originalRec.height - decreaseHeight) / 2,
						decreaseWridth, decreaseHeight);
			} else {
					rec = new Rectangle(originalRec.x
						+ (originalRec.width - decreaseWridth) / 2 + 10,
						originalRec.y
								+ (originalRec.height - decreaseHeight) / 2,
						decreaseWridth, decreaseHeight);
			}
			break;
		default:
			break;

		}
		collisionRec = rec;
	}

	/**
	 * stateTime advances only while MOVING or PASSBY, so during a hit the animation stays on its
	 * current frame. Returns null for an index with no animation.
	 */
	public TextureRegion getKeyFrame(float delta) {
		if (state == states.MOVING || state == states.PASSBY) {
			stateTime += delta;
			switch (birdIndex) {
			case 0:
				return Assets.birdFunkyAnime.getKeyFrame(stateTime);
			case 1:
				return Assets.flyingMonsterAnime2.getKeyFrame(stateTime);
			case 2:
				return Assets.flyingMonsterAnime1.getKeyFrame(stateTime);
			default:
				break;
			}

		} else {
			switch (birdIndex) {
			case 0:
				return Assets.birdFunkyAnime.getKeyFrame(stateTime);
			case 1:
				return Assets.flyingMonsterAnime2.getKeyFrame(stateTime);
			case 2:
				return Assets.flyingMonsterAnime1.getKeyFrame(stateTime);
			default:
				break;
			}

		}
		return null;
	}

}
