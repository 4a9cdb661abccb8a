/*
 * Callback that passes a search result's position and field to its implementer.
 */
package pts.PhoneGap.namespace_2475.porter;

public interface SearchChangeToListener {
	
	/** 搜索结果跳转事件*/
	public void searchResultChangeTo(int pos, String changeField);
}
