/*
 * Carries one merchant row's company, phone, address, membership level and thumbnail URL; the list
 * adapter and the tests fill it through the setters, and the String fields stay null until set.
 */
package pts.PhoneGap.namespace_2475.model;

/**
 * 商家实体
 */
public class MerchantListItemBean {
	
	private String company = null; // 公司名称
	private String tel = null; // 电话
	private String address = null; // 地址
	/**
	 * The merchant list tests expect only 99 to show the VIP badge; any other level hides it.
	 */
	private int vipId; // 会员等级，99 为VIP会员
	private String thumbnail = null; // 缩略图地址
	
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public int getvipId() {
		return vipId;
	}
	public void setvipId(int vipId) {
		this.vipId = vipId;
	}
	public String getThumbnail() {
		return thumbnail;
	}
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
}
