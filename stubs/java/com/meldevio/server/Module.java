// Stand-in for the app's backend: one registering class per app module adds its endpoints to the router.
package com.meldevio.server;

public interface Module {
    void register(Router r);
}
