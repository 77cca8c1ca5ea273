/*
 * Tests whether two rectangles overlap, treating a negative width or height as a rectangle that
 * extends left or down. Both inputs are first copied into normalised form in two shared static
 * scratch rectangles, so the caller's rectangles are never modified. The shared scratch state
 * means calls must not run at the same time on different threads.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.math.Rectangle;

public class OverlapCheck {

	/**
	 * Scratch copies overwritten on every isOverlapped call; no other method reads them.
	 */
	static Rectangle rect1=new Rectangle(0,0,0,0);
	static Rectangle rect2=new Rectangle(0,0,0,0);
	
	public OverlapCheck(){
	}
	
	// checks if two rectangles overlap
	public static boolean isOverlapped(Rectangle origRect1,Rectangle origRect2) {
		
		setRec(origRect1, rect1);
		setRec(origRect2, rect2);
		
		// The comparisons are strict, so rectangles that only touch do not count. For example,
		// x=0,width=10 and x=10,width=5 give 0 < 15 but 10 > 10 is false, so the result is false.
		return rect1.x < rect2.x + rect2.width && rect1.x + rect1.width > rect2.x &&
				 rect1.y < rect2.y + rect2.height && rect1.y + rect1.height > rect2.y;
		
	}
	
	 /**
	  * Rewrites the rectangle so that x and y are the minimum corner and width and height are
	  * positive. For example, x=50,width=-20 becomes x=30,width=20. A zero width or height stays
	  * zero, and such a rectangle can never overlap anything under the strict test.
	  */
	 private static void setRec(Rectangle origRect1, Rectangle rect1) {
			
			if (origRect1.width<0){
				rect1.x=origRect1.x +origRect1.width;
				rect1.width=-origRect1.width;
			}else{
				rect1.x=origRect1.x;
				rect1.width=origRect1.width;
			}
			
			if (origRect1.height<0){
				rect1.y=origRect1.y +origRect1.height;
				rect1.height=-origRect1.height;
			}else{
				rect1.y=origRect1.y;
				rect1.height=origRect1.height;
			}
		}
	
}
