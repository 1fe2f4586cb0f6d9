/*
 * Holds a hashtag's details. The presenter sets the id and contest when it is built and fills the
 * name, description and design count from the tag detail reply. The same object is handed to each
 * page of designs. Unset strings stay null and the count stays 0.
 */
package com.valrinor.talvario.designing.hashtag;

/**
 * The hashtag a page shows (server's hashtag.get) and the contest it was opened for.
 */
public class HashTagData2 {

	private String tagId;

	private String tagName;

	private String description;

	private int designCount;

	private String contestName;

	public String getTagId() {
		return tagId;
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getDesignCount() {
		return designCount;
	}

	public void setDesignCount(int designCount) {
		this.designCount = designCount;
	}

	public String getContestName() {
		return contestName;
	}

	public void setContestName(String contestName) {
		this.contestName = contestName;
	}
}
