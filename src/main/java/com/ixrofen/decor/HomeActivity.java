/*
 * Holds the one base address that request paths to the gallery host are appended to, such as
 * apps/interior/<room>/thumbs/.
 */
package com.ixrofen.decor;

/**
 * Holds the address of the gallery host, which serves the listings, photos and videos.txt.
 */
public class HomeActivity
{
	public static final String BASE_URL = "http://www.gallery-host.example/";
}
