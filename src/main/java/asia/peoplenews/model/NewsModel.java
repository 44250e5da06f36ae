/*
 * Serializable holder for one news item, with one field per column of the news table.
 * pnSqliteHelper.getNews fills it from a cursor, and NewListAdapter reads it to draw a row.
 */
package asia.peoplenews.model;

import java.io.Serializable;

public class NewsModel implements Serializable{
	private static final long serialVersionUID = 1L;
	private long id;
	/**
	 * NewListAdapter maps values 1 to 4 to the text, picture, video and sound icons.
	 */
	private int linktype;
	private String title;
	private String content;
	private String content_full;
	private String linkimage;
	private String linkvideo;
	private String linksound;
	/**
	 * NewListAdapter parses this as yyyy-MM-dd HH:mm:ss in UTC and shows the raw string when it
	 * does not parse.
	 */
	private String created_at;
	private String updated_at;
	/**
	 * Image path for the ad shown in this item's row. An empty string means no ad.
	 */
	private String path ;
	public void setPath(String path) {
		this.path=path;
	}
	public String getPath() {
		return path;
	}
	/**
	 * Appended to the detail link string when the row's link icon is tapped.
	 */
	public long getId() {
		return id;
	}
	public int getLinktype() {
		return linktype;
	}
	public String getTitle() {
		return title;
	}
	public String getContent() {
		return content;
	}
	public String getContent_full() {
		return content_full;
	}
	public String getLinkimage() {
		return linkimage;
	}
	public String getLinkvideo() {
		return linkvideo;
	}
	public String getLinksound() {
		return linksound;
	}
	public String getCreated_at() {
		return created_at;
	}
	public String getUpdated_at() {
		return updated_at;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setLinktype(int linktype) {
		this.linktype = linktype;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setContent_full(String content_full) {
		this.content_full = content_full;
	}
	public void setLinkimage(String linkimage) {
		this.linkimage = linkimage;
	}
	public void setLinkvideo(String linkvideo) {
		this.linkvideo = linkvideo;
	}
	public void setLinksound(String linksound) {
		this.linksound = linksound;
	}
	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}
	public void setUpdated_at(String updated_at) {
		this.updated_at = updated_at;
	}
}
