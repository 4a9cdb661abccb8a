/*
 * Callback contract for company screens: one method reports a jump by position and field name, and
 * five no-argument methods signal button actions.
 */
package pts.PhoneGap.namespace_2475.porter;

public interface CompanyChangeListener {

	/** 跳转到相应点*/
	public void changeTo(int pos, String field);
	
	/** 公司详情按钮点击事件*/
	public void returnCompanyDetail();
	
	/** 交易商品详情按钮点击事件*/
	public void returnTradeProdetail();
	
	/** 公司供应按钮点击事件*/
	public void returnCompanyProduce();
	
	/** 公司求购按钮点击事件*/
	public void returnCompanyTobuy();
	
	/** 地图按钮点击事件*/
	public void remoteLoadMap();
}
