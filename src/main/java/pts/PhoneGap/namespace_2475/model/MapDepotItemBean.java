/*
 * Holds one picture-library item's thumbnail URL, null until set, for the grid adapter.
 */
package pts.PhoneGap.namespace_2475.model;

/**
 * 图库实体
 */
public class MapDepotItemBean {
	
	private String thumbnail = null; // 缩略图地址
	
	public String getThumbnail() {
		return thumbnail;
	}
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
}
