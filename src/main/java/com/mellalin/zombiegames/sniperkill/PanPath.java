/*
 * Samples the height of a quadratic or cubic Bezier curve laid over x values 0 to 1024. The
 * constructors add the control points to endPoints and hand them to the curve. getValue turns an x
 * into a curve parameter and returns the y of that point.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class PanPath 
{
	Bezier<Vector2> curve = new Bezier<Vector2>();
	Array<Vector2> endPoints = new Array<Vector2>(4);
	
	public PanPath()
	{
		
	}
	public PanPath(Vector2 start,Vector2 point1,Vector2 point2,Vector2 end,int offset, int length)
	{
		setCubicVertices(start, point1, point2, end, offset, length);
	}
	public PanPath(Vector2 start,Vector2 mid,Vector2 end,int offset,int length)  
	{	
		setQuadraticVetices(start, mid, end, offset, length);
	}
	
	public void setCubicVertices(Vector2 start,Vector2 point1,Vector2 point2,Vector2 end,int offset, int length)
	{
		// Points are appended, so a second call adds to the earlier points. curve.set reads length
		// points starting at offset.
		endPoints.add(start);
		endPoints.add(point1);
		endPoints.add(point2);
		endPoints.add(end);
		curve.set(endPoints, offset, length);
	}
	public void setQuadraticVetices(Vector2 start,Vector2 mid,Vector2 end,int offset, int length)
	{
		endPoints.add(start);
		endPoints.add(mid);
		endPoints.add(end);
		curve.set(endPoints, offset, length);
	}
	public float getValue(float x)
	{
		Vector2 out = new Vector2();
		// x is scaled to a parameter from 0 to 1, so x 512 samples t 0.5. The y returned belongs
		// to the curve point at t, whose own x can differ from the input.
		float dist = x/1024;
		curve.valueAt(out,dist);
		return out.y;
	}
	
}
