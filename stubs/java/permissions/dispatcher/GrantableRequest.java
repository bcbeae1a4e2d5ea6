/* Stand-in for PermissionsDispatcher 3.x permissions.dispatcher.GrantableRequest: a request that runs its action once granted. */
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {
    void grant();
}
