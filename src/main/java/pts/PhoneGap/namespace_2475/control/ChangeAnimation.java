package pts.PhoneGap.namespace_2475.control;

/**
 * 动画控制: TheuserView only declares a field of this type and calls nothing on it.
 */
public class ChangeAnimation {
}
