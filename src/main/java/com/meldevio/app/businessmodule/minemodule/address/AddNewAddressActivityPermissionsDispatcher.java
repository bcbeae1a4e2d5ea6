/*
 * Runs AddNewAddressActivity.getUserInfo only while the READ_CONTACTS permission is held, and asks
 * for the permission first when it is not. getUserInfoWithCheck either calls straight through or
 * parks the call in the static PENDING_GETUSERINFO. It then shows the activity's rationale or asks
 * the system. The activity must forward its permission results to onRequestPermissionsResult,
 * which replays the parked call on success, reports a denial otherwise, and clears the parked
 * request.
 */
package com.meldevio.app.businessmodule.minemodule.address;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class AddNewAddressActivityPermissionsDispatcher {
    private static final String[] PERMISSION_GETUSERINFO = new String[]{"android.permission.READ_CONTACTS"};
    private static final int REQUEST_GETUSERINFO = 0;
    /**
     * Shared by all calls and holds one request at a time, so a second check made before the
     * result arrives replaces the first.
     */
    private static GrantableRequest PENDING_GETUSERINFO;

    private AddNewAddressActivityPermissionsDispatcher() {
    }

    static void getUserInfoWithCheck(AddNewAddressActivity target, Intent data) {
        if(PermissionUtils.hasSelfPermissions(target, PERMISSION_GETUSERINFO)) {
            target.getUserInfo(data);
        } else {
            // Parked before either prompt so that the result callback, or the rationale's proceed
            // or cancel, can replay the call with the same Intent.
            PENDING_GETUSERINFO = new GetUserInfoPermissionRequest(target, data);
            if(PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETUSERINFO)) {
                target.showAllowRead(PENDING_GETUSERINFO);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_GETUSERINFO, REQUEST_GETUSERINFO);
            }
        }
    }

    static void onRequestPermissionsResult(AddNewAddressActivity target, int requestCode, int[] grantResults) {
        if(requestCode == REQUEST_GETUSERINFO) {
            if(PermissionUtils.verifyPermissions(grantResults)) {
                GrantableRequest request = PENDING_GETUSERINFO;
                if(request != null) {
                    request.grant();
                }
            } else if(!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETUSERINFO)) {
                target.showNeverAskForContact();
            } else {
                target.showDeniedForContact();
            }
            // Cleared after every result for this request code, whether granted or not, so a stale
            // Intent is never replayed.
            PENDING_GETUSERINFO = null;
        }
    }

    private static final class GetUserInfoPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so the request parked in the static field does not keep a finished activity
         * alive; each callback returns quietly once the activity has been collected.
         */
        private final WeakReference<AddNewAddressActivity> weakTarget;
        private final Intent data;

        private GetUserInfoPermissionRequest(AddNewAddressActivity target, Intent data) {
            this.weakTarget = new WeakReference(target);
            this.data = data;
        }

        public void proceed() {
            AddNewAddressActivity target = (AddNewAddressActivity)this.weakTarget.get();
            if(target == null) {
                return;
            }
            // The literal 0 equals REQUEST_GETUSERINFO, so the answer reaches the matching branch
            // of onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, AddNewAddressActivityPermissionsDispatcher.PERMISSION_GETUSERINFO, 0);
        }

        public void cancel() {
            AddNewAddressActivity target = (AddNewAddressActivity)this.weakTarget.get();
            if(target == null) {
                return;
            }
            target.showDeniedForContact();
        }

        public void grant() {
            AddNewAddressActivity target = (AddNewAddressActivity)this.weakTarget.get();
            if(target == null) {
                return;
            }
            target.getUserInfo(this.data);
        }
    }
}
