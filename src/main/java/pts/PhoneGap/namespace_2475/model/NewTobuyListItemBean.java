/*
 * Carries one buying-request row's title, contact person and phone number, each null until set,
 * which the buying-request list shows next to fixed hint labels.
 */
package pts.PhoneGap.namespace_2475.model;

/**
 * 求购信息实体
 */
public class NewTobuyListItemBean {
	
	private String title = null; // 标题
	private String contact = null; // 联系人
	private String tel = null; // 电话
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContact() {
		return contact;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
}
