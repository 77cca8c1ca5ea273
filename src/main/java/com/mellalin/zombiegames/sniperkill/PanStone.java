/*
 * Moves a stone through three states: while HOLDING it is pinned to the bird's rectangle, in THORW
 * it drops faster on every call, and in HIT it stops, picks a side of bob's centre and drifts
 * sideways while falling. Positions change per call rather than by deltatime. Deltatime only
 * advances stateTime, which picks the animation frame. setBob must run before HIT, because HIT
 * reads bob.bobRec.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class PanStone 
{	
	
	 enum stoneStates {
		 HOLDING, THORW, HIT
	 }
	 
	 Rectangle stoneRec;
	 
	 stoneStates state;
	 boolean direction;
	 Vector2 velocity;
	 PanMonsterBird bird;
	 PanBob bob;
	 boolean bounced;
	 int birdindex;
	 float stateTime=0;
	 
	
	
	 PanStone(float x,float y,float width,float height,PanMonsterBird bird,int index)
	 {
		 stoneRec=new Rectangle(x, y, width, height);
		 
		 // The horizontal step per update is 2*60/81, about 1.48 units, and the vertical speed
		 // starts at zero.
		 velocity =new Vector2(2.0f*60f/81f, 0);
		 
		 this.bird=bird;
		 
		 bounced=false;
		 this.birdindex=index;
	 }
	 
	 public void setBob(PanBob bob)
	 {
		this.bob=bob;
		
	 }
	 
	 public void update(float deltatime)
	 {
		 switch(state)
		 {
		 
		 case HOLDING:
			 // Stones of other birds are centred on the bird, while index 0 sits 10 units left of
			 // the bird's x. Both sit 10 units below the bird's vertical centre.
			 if(birdindex != 0)
			 {
			 this.stoneRec.x=bird.originalRec.x+(bird.originalRec.width/2-stoneRec.width/2);
			 this.stoneRec.y=bird.originalRec.y+(bird.originalRec.height/2-stoneRec.height/2)-10;
			 }
			 else
			 {
			this.stoneRec.x=bird.originalRec.x-10;
			this.stoneRec.y=bird.originalRec.y+(bird.originalRec.height/2- stoneRec.height/2)-10;	 	 
			 }
			 // Only the stone of bird index 0 animates. The others keep stateTime 0 and show the
			 // first key frame.
			 if(birdindex == 0)
			 stateTime+=deltatime;
			
			 break;
			 
		 case THORW:
			 
			// y first drops by the current speed and then the speed grows by 0.128, so after three
			// calls the stone has fallen 0+0.128+0.256 = 0.384.
			stoneRec.y=stoneRec.y-velocity.y;
			
			 
			velocity.set(velocity.x, velocity.y+0.128f);
			if(birdindex == 0)
			stateTime+=deltatime;
			 
			break;
		case HIT:
			 // on the first hit frame, stop the fall and bounce away from bob's centre
			 if(!bounced)
		{
				 velocity.set(velocity.x, velocity.y*0);
				 
				if(stoneRec.x>bob.bobRec.x+bob.bobRec.width/2)
					direction=true;
				else 
					direction=false;
				bounced=true;
			}

			 
				 
				 // After the reset the speed runs -0.128, -0.256 and so on, so y keeps falling
				 // while x moves about 1.48 per call toward the chosen side.
				 velocity.set(velocity.x, velocity.y-0.128f);
				 
				stoneRec.y=stoneRec.y+velocity.y;
				
				if(direction)
				stoneRec.x=stoneRec.x+velocity.x;
				else
				stoneRec.x=stoneRec.x-velocity.x;
					
					
					break;
		 }
			 
	 }
	 public TextureRegion getAnimationFrame()
	 {
		 	
			return Assets.birdStone.getKeyFrame(stateTime);
		 
	 }

	

}
