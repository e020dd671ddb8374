/*
 * Holds one related brand as Gson reads it from JSON. Each field is mapped to the JSON key of the
 * same name, and the class exposes those fields to a list view holder through the RelatedBrandVO2
 * getters.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.carbarn.brand.vh2.RelatedBrandVO2;

import osp.leobert.android.pandora.rv.DataSet;

public class RelatedBrandVoImpl implements RelatedBrandVO2 {

	@SerializedName("brandName")
	private String brandName;

	@SerializedName("brandId")
	private int brandId;

	@SerializedName("aleph")
	private String aleph;

	@SerializedName("brandLogo")
	private String brandLogo;

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	@Override
	public String getBrandName(){
		return brandName;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	@Override
	public int getBrandId(){
		return brandId;
	}

	public void setAleph(String aleph) {
		this.aleph = aleph;
	}

	public String getAleph(){
		return aleph;
	}

	public void setBrandLogo(String brandLogo) {
		this.brandLogo = brandLogo;
	}

	public String getBrandLogo(){
		return brandLogo;
	}

	/**
	 * The text starts with the label "Response" whatever class this is, and quotes every value,
	 * including the numeric brandId.
	 */
	@Override
	public String toString(){
		return
				"Response{" +
						"brandName = '" + brandName + '\'' +
						",brandId = '" + brandId + '\'' +
						",aleph = '" + aleph + '\'' +
						",brandLogo = '" + brandLogo + '\'' +
						"}";
		}

	@Override
	public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
		// Passes this object as the holder's data, so the holder reads the brand through the
		// interface methods.
		viewHolder.setData(this);
	}

	/**
	 * Returns the brandLogo field, so getGoodPic and getBrandLogo always give the same value.
	 */
	@Override
	public String getGoodPic() {
		return brandLogo;
	}
}
