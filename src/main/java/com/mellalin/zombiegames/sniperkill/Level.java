/*
 * Holds the current difficulty as static fields that gameplay code reads directly. initializeLevel
 * resets them to the base values (3 characters, speed 120, 60 s, target 25). setLevel then applies
 * one level's changes on top of whatever values are already stored. Because the steps add up,
 * continueLevel rebuilds the state for a saved level by replaying each level from 1 upward. The
 * score target is derived from PanScreen.score at the moment setLevel is called.
 */
package com.mellalin.zombiegames.sniperkill;

public class Level {

	static int levelNo;
	static int noOfCharacter;
	static int variationInSize;
	static int pathVariation;
	static boolean instantSpeed;
	static int speed;
	static int maxPoint;
	static int time;
	static float scale;
	static int levelScore;
	
	
	public Level(){
		
		
	}
	
	/**
	 * Has to be called before setLevel or continueLevel; otherwise the increments apply to values
	 * left over from an earlier game.
	 */
	public static void initializeLevel(){
		
		levelNo=0;
		time=60;
		noOfCharacter=3;
		variationInSize=0;
		pathVariation=0;
		instantSpeed=true;
		speed=120;
		maxPoint=25;
		scale =1.0f;
		
		
	}
	
	public static void setLevel(int level) {

		levelNo = level;

		// The target grows by 25 points per level, on top of the current score. For example, level
		// 3 gives (3+1)*25 = 100, and the 600 cap is first reached at level 23.
		int score_increase = (level + 1) * 25;

		if (score_increase > 600)
			score_increase = 600;

		// Levels 1 to 6 each change one or more parameters. Any other level, including 0 and
		// negative numbers, only moves the score target.
		switch (level) {

		case 1:
			noOfCharacter++;
			instantSpeed = true;
			// Each speed step adds 20 % and drops the fraction: 120 → 144 → 172 (172.8) → 206
			// (206.4), and so on.
			speed = (int) (speed + speed * 0.2f);
			maxPoint = PanScreen.score + score_increase;
			break;
		case 2:
			variationInSize++;
			speed = (int) (speed + speed * 0.2f);
			maxPoint = PanScreen.score + score_increase;
			break;
		case 3:
			noOfCharacter++;
			variationInSize++;
			scale = 0.7f;
			speed = (int) (speed + speed * 0.2f);
			maxPoint = PanScreen.score + score_increase;
			break;
		case 4:
			noOfCharacter++;
			speed = (int) (speed + speed * 0.2f);
			maxPoint = PanScreen.score + score_increase;
			break;
		case 5:
			variationInSize++;
			speed = (int) (speed + speed * 0.2f);
			maxPoint = PanScreen.score + score_increase;
			break;
		case 6:
			scale = 0.7f;
			speed = (int) (speed + speed * 0.2f);
			maxPoint = PanScreen.score + score_increase;
			break;
		default:
			maxPoint = PanScreen.score + score_increase;
			break;
		}

	}
	
	/**
	 * Replays setLevel(1) through setLevel(level) so that the speed, character count, size
	 * variation and scale match a player who reached this level normally. Only the last call's
	 * maxPoint remains. A level of 0 or below changes nothing.
	 */
	public static void continueLevel(int level) {
	    
		if (level == 1) {
			setLevel(level);
			
		}else {
		    
		    for (int j = 1; j <= level; j++){
		        
		        setLevel(j);
		    }
		        
		}
	}
	
}
