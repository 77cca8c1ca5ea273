/*
 * Stores the given resolver statically, and each construction replaces the earlier one.
 */
package com.mellalin.zombiegames.sniperkill;

class Resolver extends PanGame 
{
	
	public static ActionResolver myActionResolver;
	
	public Resolver(ActionResolver resolver)
	{
		myActionResolver = resolver;
	}
}
