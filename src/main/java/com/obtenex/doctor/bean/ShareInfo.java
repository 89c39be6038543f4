/*
 * Serializable holder for the four values a share needs, set together by the only constructor and
 * changeable afterwards through setters without checks.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;

/**
 * What a share shows: title, text, picture and the address it opens.
 */
public class ShareInfo implements Serializable {

	private String title;
	private String content;
	private String imageUrl;
	private String url;

	/**
	 * With no no-argument constructor, every ShareInfo starts from all four values; null is
	 * accepted for any of them.
	 */
	public ShareInfo(String title, String content, String imageUrl, String url) {
		this.title = title;
		this.content = content;
		this.imageUrl = imageUrl;
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
