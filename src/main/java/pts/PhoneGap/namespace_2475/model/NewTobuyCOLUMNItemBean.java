/*
 * Holds one news-column title, null until set, for the column list adapter.
 */
package pts.PhoneGap.namespace_2475.model;

/**
 * 资讯栏目实体
 */
public class NewTobuyCOLUMNItemBean {
	
	private String title = null; // 标题
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
