/*
 * Checks that the manifest registers exactly one service for the messaging event action in this
 * package, and that this service is FirebaseService. It also checks that the service accepts a new
 * token but throws NullPointerException for a null one.
 */
package ua.selleria.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FirebaseServiceTest {

    @Test
    public void registeredServiceTakesANewTokenAndRefusesNone() {
        // setPackage limits the query to this app's package, so services in other packages don't
        // count toward the single match.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentServices(event, 0);
        assertEquals(1, found.size());
        assertEquals(FirebaseService.class.getName(), found.get(0).serviceInfo.name);

        // setupService creates the service and runs onCreate, so onNewToken is called on a created
        // service.
        FirebaseService service = Robolectric.setupService(FirebaseService.class);
        service.onNewToken("token-1");
        assertThrows(NullPointerException.class, () -> service.onNewToken(null));
    }
}
