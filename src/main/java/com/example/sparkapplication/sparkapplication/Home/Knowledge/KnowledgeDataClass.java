/*
 * The texts of one article card, set once in the constructor and only read afterwards. The counts
 * are kept as strings ready to show, not as numbers.
 */
package com.example.sparkapplication.sparkapplication.Home.Knowledge;

/**
 * One recommended article as its card shows it.
 */
public class KnowledgeDataClass {

	private String title;

	private String titleDescription;

	private String image;

	private String txtAnthorNames;

	private String likeCount;

	private String commentCount;

	private String txtViewerCount;

	/**
	 * All seven parameters are Strings, so swapping two of them, such as likeCount and
	 * commentCount, still compiles. Callers must keep the arguments in this order.
	 */
	public KnowledgeDataClass(String title, String titleDescription, String image, String txtAnthorNames, String likeCount, String commentCount, String txtViewerCount) {
		this.title = title;
		this.titleDescription = titleDescription;
		this.image = image;
		this.txtAnthorNames = txtAnthorNames;
		this.likeCount = likeCount;
		this.commentCount = commentCount;
		this.txtViewerCount = txtViewerCount;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleDescription() {
		return titleDescription;
	}

	public String getImage() {
		return image;
	}

	public String getTxtAnthorNames() {
		return txtAnthorNames;
	}

	public String getLikeCount() {
		return likeCount;
	}

	public String getCommentCount() {
		return commentCount;
	}

	public String getTxtViewerCount() {
		return txtViewerCount;
	}
}
