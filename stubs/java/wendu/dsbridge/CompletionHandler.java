/* Stand-in for DSBridge-Android 3.x (wendu.dsbridge.CompletionHandler): how an asynchronous Java API answers JavaScript. */
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
