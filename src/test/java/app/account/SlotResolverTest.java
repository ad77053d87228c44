/*
 * Tests SlotResolver with clients built as dynamic proxies: requiresAvailability returns the given
 * flag, and every other method returns the given minimum version.
 */
package app.account;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.android.gms.common.ConnectionResult;

import gms.api.Api;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlotResolverTest {
    private static Api.Client client(boolean requiresAvailability, int minApkVersion) {
        return (Api.Client) Proxy.newProxyInstance(Api.Client.class.getClassLoader(), new Class<?>[]{Api.Client.class},
                (proxy, method, args) -> method.getName().equals("requiresAvailability") ? (Object) requiresAvailability : (Object) minApkVersion);
    }

    @Test
    public void withoutPlayServicesAClientNeedingItIsMissingAndTheAnswerIsCached() {
        Application context = RuntimeEnvironment.getApplication();
        SlotResolver resolver = new SlotResolver();

        // A client that does not require availability resolves to 0.
        assertEquals(0, resolver.resolveSlot(context, client(false, 10)));
        // With availability required, the answer is SERVICE_MISSING. The cache then holds that
        // answer under key 10, the client's minimum version.
        assertEquals(ConnectionResult.SERVICE_MISSING, resolver.resolveSlot(context, client(true, 10)));
        assertEquals(ConnectionResult.SERVICE_MISSING, resolver.cache.get(10));
    }
}
