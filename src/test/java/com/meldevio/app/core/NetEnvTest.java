/*
 * Checks where the network base URLs come from. Once privacy consent is posted, all three point at
 * the stub server's address; with no server set up, the release host is used.
 */
package com.meldevio.app.core;

import static org.junit.Assert.assertEquals;

import com.dralabex.managerlibrary.netsign.NetEnvManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetEnvTest {

    @Test
    public void baseUrlsComeFromTheSettingOnceThePrivacyIsAgreed() {
        StubServer server = AppHost.startServer();
        EventBusManager.post(EventBusManager.createAgreePrivacyEvent());
        assertEquals(server.baseUrl(), NetEnvManager.BASE_URL);
        assertEquals(server.baseUrl(), NetEnvManager.BASE_SURL);
        assertEquals(server.baseUrl(), NetEnvManager.BASE_R_URL);
    }

    @Test
    public void withoutASettingTheReleaseHostIsUsed() {
        // No server is started here, so configuring directly leaves the release host.
        NetEnvManager.configNetServiceEnv();
        assertEquals("https://api.shop.example/", NetEnvManager.BASE_URL);
    }
}
