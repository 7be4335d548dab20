/*
 * An immutable pair of an image URL and its description, one for each row that FavoritesDatasource
 * reads back.
 */
package com.ixrofen.decor.beans;

/**
 * A saved image: its URL and its description.
 */
public class Favorite
{
	private String url;
	private String descr;

	public Favorite(String url, String descr)
	{
		this.url = url;
		this.descr = descr;
	}

	public String getUrl()
	{
		return url;
	}

	public String getDescr()
	{
		return descr;
	}
}
