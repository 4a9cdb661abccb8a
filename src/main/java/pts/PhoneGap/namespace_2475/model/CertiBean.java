/*
 * Holds one certificate account record: an int id, which starts at 0, plus four strings
 * (certificate text, linked web application name, the person who entered it and the entering
 * organization). Each string stays null until its setter runs, and the plain getters and setters
 * do no checking.
 */
package pts.PhoneGap.namespace_2475.model;

/**
 * 证书账户实体
 */
public class CertiBean {
	
	private int id;// 唯一标识
	private String certification = null; // 证书信息
	private String webappname = null; // 关联Web application名称
	private String recordpeople = null; // 录入人	
	private String recordof = null; //录入机构	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public String getWebappname() {
		return webappname;
	}

	public void setWebappname(String webappname) {
		this.webappname = webappname;
	}

	public String getCertification() {
		return certification;
	}

	public void setCertification(String certification) {
		this.certification = certification;
	}
	public String getRecordpeople() {
		return recordpeople;
	}
	public void setRecordpeople(String recordpeople) {
		this.recordpeople = recordpeople;
	}
	public String getRecordof() {
		return recordof;
	}
	public void setRecordof(String recordof) {
		this.recordof = recordof;
	}
}
