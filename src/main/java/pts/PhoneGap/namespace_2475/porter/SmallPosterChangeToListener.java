/*
 * Callback for multi-image display; unlike its siblings, it takes the field first and the position
 * second.
 */
package pts.PhoneGap.namespace_2475.porter;

public interface SmallPosterChangeToListener {
	
	/** 多图片展示事件*/
	public void smallPosterChangeTo(String smallPosterField, int pos);
}
