/*
 * Describes a region with its content type id, region id and a list of region images, parsed by
 * Gson into this class and the nested RegionImgListItem entries. Gson reads the generic type of
 * regionImgList, so each element of the JSON array becomes a RegionImgListItem.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetRegionListResponseDataClass {

	@SerializedName("ContentTypeId")
	private int contentTypeId;

	@SerializedName("RegionImgList")
	private List<RegionImgListItem> regionImgList;

	@SerializedName("RegionId")
	private int regionId;

	public void setContentTypeId(int contentTypeId){
		this.contentTypeId = contentTypeId;
	}

	public int getContentTypeId(){
		return contentTypeId;
	}

	/**
	 * The list is stored as passed, so later changes to the caller's list show through
	 * getRegionImgList.
	 */
	public void setRegionImgList(List<RegionImgListItem> regionImgList){
		this.regionImgList = regionImgList;
	}

	public List<RegionImgListItem> getRegionImgList(){
		return regionImgList;
	}

	public void setRegionId(int regionId){
		this.regionId = regionId;
	}

	public int getRegionId(){
		return regionId;
	}

	@Override
 	public String toString(){
		// The list part prints through List.toString, which calls RegionImgListItem.toString on
		// each entry. A missing list prints as null.
		return 
			"GetRegionListResponseDataClass{" + 
			"contentTypeId = '" + contentTypeId + '\'' + 
			",regionImgList = '" + regionImgList + '\'' + 
			",regionId = '" + regionId + '\'' + 
			"}";
		}

	/**
	 * Static nesting lets Gson create entries without an outer instance. Each entry carries a
	 * RegionId of its own alongside the outer one.
	 */
	public static class RegionImgListItem {

		@SerializedName("ImagePath")
		private String imagePath;

		@SerializedName("RegionId")
		private int regionId;

		public void setImagePath(String imagePath){
			this.imagePath = imagePath;
		}

		public String getImagePath(){
			return imagePath;
		}

		public void setRegionId(int regionId){
			this.regionId = regionId;
		}

		public int getRegionId(){
			return regionId;
		}

		@Override
 		public String toString(){
			return 
				"RegionImgListItem{" + 
				"imagePath = '" + imagePath + '\'' + 
				",regionId = '" + regionId + '\'' + 
				"}";
			}
	}
}
