/*
 * An immutable pair of a title and a video id; getImage builds the thumbnail address from the id
 * on every call.
 */
package com.ixrofen.decor.beans;

/**
 * A video of videos.txt: its title and its YouTube id.
 */
public class VideoItem
{
	private String title;
	private String id;

	public VideoItem(String title, String id)
	{
		this.title = title;
		this.id = id;
	}

	public String getTitle()
	{
		return title;
	}

	public String getId()
	{
		return id;
	}

	/**
	 * The video's thumbnail on YouTube.
	 */
	public String getImage()
	{
		// The id is concatenated without escaping.
		return "http://img.youtube.com/vi/" + id + "/0.jpg";
	}
}
