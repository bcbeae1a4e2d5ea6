/* Stand-in for DSBridge-Android 3.x (wendu.dsbridge.OnReturnValue): the value a JavaScript handler returned. */
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
