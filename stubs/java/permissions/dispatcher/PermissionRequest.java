/* Stand-in for PermissionsDispatcher 3.x permissions.dispatcher.PermissionRequest: go on with or drop a pending request. */
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
