/*
 * Drives one Spine-animated enemy: a witch for index 3 or a zombie for index 4. The skeleton root
 * follows a position that updateSpineCharacter advances each frame according to the state. MOVING
 * walks sideways, uses a random fast zone, and takes y from an optional curve. UP_HIT and DOWN_HIT
 * follow the knife's velocity, and PASSBY crawls, then returns to MOVING after 800 ms. Callers
 * must set state before the first update, and call sendknife before a hit state. After every step
 * the root is placed, the animation is applied, and the hit rectangles are rebuilt.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.BoneData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBinary;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;

public class SplineCharacter {

	TextureAtlas atlas;
	Skeleton skeleton;
	Bone root;

	SkeletonRenderer renderer;
	SkeletonRendererDebug debugRenderer;
	float stateTime;
	SkeletonData skeletonData;
	Rectangle bomb;

	private Animation animation;
	PanPath curve;

	Vector2 velocity;
	SkeletonBinary binary;

	enum states {
		MOVING, UP_HIT, DOWN_HIT, PASSBY
	}

	int direction;
	int moveFastDistance;
	int randomIndex;

	BoneData mybone;
	Vector2 position;
	float scaleX;

	float scaleY;
	String skelFile;
	boolean onetime;
	float degree;

	Rectangle originalrec;
	Rectangle collisionRec;

	states state;
	PanKnife knife;
	long timeInterval;

	boolean check = true;
	float degreeOnstrike;
	float originX = 0.f;
	float originY = 0.f;
	Array<Bone> bones;
	boolean flagVelocityIncrease;

	// Constructor
	public SplineCharacter(Vector2 pos, int direction, float scaleX, float scaleY,
			int RandomIndex, Vector2 velocity) {

		this.direction = direction;
		this.degree = 0.0f;
		this.velocity = velocity;
		this.randomIndex = RandomIndex;

		// Only indices 3 and 4 assign skeletonData and position, and every later line reads both.
		// The witch is placed 120 below pos, and the zombie is placed 80 below pos and also gets a
		// bomb rectangle.
		switch (RandomIndex) {
		case 3:
			skeletonData = Assets.skeletonDataWitch;

			position = new Vector2(pos.x, pos.y - 120);

			break;
		case 4:
			skeletonData = Assets.skeletonDataZombie;
			bomb = new Rectangle(pos.x, pos.y, Assets.bomb.getRegionWidth(),
					Assets.bomb.getRegionWidth());
			position = new Vector2(pos.x, pos.y - 80);
			break;

		default:

			break;
		}

		this.scaleX = scaleX;
		this.scaleY = scaleY;

		// The BoneData belongs to the static Assets skeleton data and is shared by every instance.
		// Zeroing it here clears any knife offset that updateskeletonData left from another
		// character.
		mybone = skeletonData.findBone("mybone");
		mybone.setX(0.f);
		mybone.setY(0.f);

		animation = skeletonData.getAnimations().get(0);

		skeleton = new Skeleton(skeletonData);
		skeleton.setToSetupPose();
		root = skeleton.getRootBone();
		renderer = new SkeletonRenderer();
		debugRenderer = new SkeletonRendererDebug();
		// Direction 1 moves toward smaller x, so the skeleton is mirrored.
		if (direction == 1)
			skeleton.setFlipX(true);
		root.setX(position.x);
		root.setY(position.y);
		root.setScaleX(scaleX);
		root.setScaleY(scaleY);
		skeleton.update(Gdx.graphics.getDeltaTime());

		skeleton.updateWorldTransform();
		updateOriginalrec();

	}

	/**
	 * Rebuilds the hit box from position and scale, then shrinks it to a centred collision box of
	 * 70% width and 80% height. For a witch at scale 1, direction 0 and position (500,300),
	 * originalrec is (440,420,140,156), and collisionRec is (461,435.6,98,124.8).
	 */
	private void updateOriginalrec() {
		switch (randomIndex) {

		case 3:

			if (direction == 0)
				originalrec = new Rectangle(position.x - scaleX * 60, position.y
						+ scaleY * 120, scaleX * 140, scaleY * 156);
			else
				originalrec = new Rectangle(position.x - scaleX * 80, position.y
						+ scaleY * 120, scaleX * 140, scaleY * 156);
			break;

		case 4:
			if (direction == 0)
				originalrec = new Rectangle(position.x - scaleX * 60, position.y
						+ scaleY * 60, scaleX * 100, scaleY * 110);
			else
				originalrec = new Rectangle(position.x - scaleX * 60, position.y
						+ scaleY * 60, scaleX * 100, scaleY * 110);
			break;

		default:
			break;
		}

		float decreaseWridth = 0.7f * originalrec.width;
		float decreaseHeight = 0.8f * originalrec.height;

		if (randomIndex == 4) {

			if (direction == 0) {

				// The bomb sits beside the zombie: to the left when direction is 0, and to the
				// right plus 70 otherwise. These offsets are not scaled.
				bomb.x = originalrec.x - originalrec.width / 2;
				bomb.y = originalrec.y + 30;
			} else {
				bomb.x = originalrec.x + originalrec.width / 2 + 70;
				bomb.y = originalrec.y + 30;

			}

		}
		collisionRec = new Rectangle(originalrec.x
				+ (originalrec.width - decreaseWridth) / 2, originalrec.y
				+ (originalrec.height - decreaseHeight) / 2, decreaseWridth,
				decreaseHeight);
	}

	/**
	 * Rebuilds the skeleton with its root at the knife's corner. mybone is shifted back by the
	 * knife-to-position offset, so the body keeps its place while root rotations pivot around the
	 * knife point.
	 */
	public void updateskeletonData(float x, float y) {
		mybone.setX(-x);
		mybone.setY(-y);
		animation = skeletonData.getAnimations().get(0);

		skeleton = new Skeleton(skeletonData);
		skeleton.setToSetupPose();
		root = skeleton.getRootBone();
		position.x = knife.knifeRec.x;
		position.y = knife.knifeRec.y;
		root.setX(position.x);
		root.setY(position.y);
		root.setScaleX(scaleX);
		root.setScaleY(scaleY);

		skeleton.update(Gdx.graphics.getDeltaTime());

		skeleton.updateWorldTransform();

	}

	public void sendknife(PanKnife knife) {
		this.knife = knife;

	}

	public void updateSpineCharacter(float deltatime) {

		switch (state) {
		case MOVING:

			if (flagVelocityIncrease) {
				// The cast gives a distance from 11 to 1024. The distance stays 0, with normal
				// speed everywhere, until flagVelocityIncrease is first set.
				moveFastDistance = (int) (10 + (Math.random() * (1024 - 10) + 1));
				flagVelocityIncrease = false;

			}
			if (moveFastDistance > 0) {
				// Random x position around which the agent moves with double velocity

				if (direction == 0 && position.x > moveFastDistance
						&& position.x < moveFastDistance + 300) {
					position.x += velocity.x * 2 * deltatime;

				}

				else if (direction == 1 && position.x < moveFastDistance
						&& position.x > moveFastDistance - 300) {
					position.x -= velocity.x * 2 * deltatime;
				}

				else if (direction == 0) {
					position.x += velocity.x * deltatime;
				}

				else {

					position.x -= velocity.x * deltatime;

				}
			} else {

				if (direction == 0)
					position.x += velocity.x * deltatime;

				else
					position.x -= velocity.x * deltatime;

			}

			if (curve != null)
				position.y = curve.getValue(position.x);

			break;

		case UP_HIT:
			// The field now holds the knife's velocity, which is applied per frame without
			// deltatime.
			velocity = knife.getVelocity();

			position.y = (position.y + velocity.y);
			position.x = position.x + velocity.x;

			break;

		case DOWN_HIT:
			velocity = knife.getVelocity();

			// This runs once per strike: the knife is slowed to 10% in x and 12/30 = 0.4 in y, and
			// its angle is recorded. From then on, degree is how far the knife has turned since
			// impact.
			if (check) {
				knife.setVelocity(velocity.x * 0.1f, velocity.y * 12 / 30);
				degreeOnstrike = knife.degree;
				check = false;

			}

			originX = knife.knifeRec.x  - position.x ;
			originY = knife.knifeRec.y  - position.y ;
			degree = -(degreeOnstrike - knife.degree);

			// The skeleton is rebuilt only once, so the pivot is set at the first impact point.
			if (!onetime) {
				updateskeletonData(originX, originY);
				onetime = true;

			}
			position.y += velocity.y;
			position.x += velocity.x;
			if (direction == 0)
			{

				root.setRotation(degree );

			} else {
				// Mirrored characters rotate the opposite way so they tilt the same way as the
				// knife.
				skeleton.setFlipX(true);
				root.setRotation(-degree);

			}

			break;
		case PASSBY:

			if (direction == 0)
				position.x = (position.x + velocity.x * 0.2f * deltatime);
			else
				position.x = (position.x - velocity.x * 0.2f * deltatime);

			// timeInterval must be set from TimeUtils.millis when PASSBY is entered.
			if (TimeUtils.millis() - timeInterval > 800) {
				state = states.MOVING;

			}
			break;

		}

		// Animation time advances only while walking or passing, so hit states keep a frozen pose.
		if (state == states.MOVING || state == states.PASSBY) {
			stateTime += deltatime;

		}

		root.setX(position.x);
		root.setY(position.y);

		animation.apply(skeleton, stateTime, true);
		skeleton.updateWorldTransform();
		skeleton.update(deltatime);

		updateOriginalrec();

	}

	/**
	 * Builds a PanPath that runs from x 0 to 1024 at the current height, with a control point at a
	 * random x. Below y 200 the curve bows upward, otherwise downward. Degree 3 uses one control
	 * point and other values use two. For example, y=100 with random 300 gives the control point
	 * (300,300).
	 */
	public void setPathMovement(int curveDegree) {
		int randomValueX = MathUtils.random(0, 1024);

		if (curveDegree == 3) {

			if (position.y < 200)

				curve = new PanPath(new Vector2(0, position.y), new Vector2(
						randomValueX, position.y + 200), new Vector2(1024,
						position.y), 0, curveDegree);
			else
				curve = new PanPath(new Vector2(0, position.y), new Vector2(
						randomValueX, position.y - 200), new Vector2(1024,
						position.y), 0, curveDegree);

		} else {
			if (position.y < 200)
				curve = new PanPath(new Vector2(0, position.y), new Vector2(
						randomValueX, position.y + 150), new Vector2(1024
						- randomValueX, position.y - 50), new Vector2(1024,
						position.y), 0, curveDegree);
			else
				curve = new PanPath(new Vector2(0, position.y), new Vector2(
						randomValueX, position.y - 200), new Vector2(1024
						- randomValueX, position.y + 150), new Vector2(1024,
						position.y), 0, curveDegree);

		}

	}

}
