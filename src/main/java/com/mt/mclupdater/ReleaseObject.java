/*
 * Holds one release as a plain mutable bean. Each private field has a getter that returns it and a
 * setter that replaces it, with no checks, so every field stays null until its setter runs.
 */
package com.mt.mclupdater;

public class ReleaseObject {
	
	private String name;
	private String tagName;
	private String description;
	private String fileURL;
	private String assetName;
	/**
	 * Boxed, so getPrerelease returns null until set, and unboxing that null into a boolean would
	 * throw.
	 */
	private Boolean prerelease;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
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
	
	public String getFileURL() {
		return fileURL;
	}
	
	public void setFileURL(String fileURL) {
		this.fileURL = fileURL;
	}
	
	public String getAssetName() {
		return assetName;
	}
	
	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}
	
	public Boolean getPrerelease() {
		return prerelease;
	}
	
	public void setPrerelease(Boolean prerelease) {
		this.prerelease = prerelease;
	}
	
}
