/*
 * Defines a named API as a name plus a builder that creates Client instances, along with the
 * option and client interfaces those builders use. A caller picks an ApiOptions variant (none, an
 * Account, or a GoogleSignInAccount). It passes that variant to the builder's buildClient along
 * with a Looper, client callbacks and connection and failure listeners. The resulting Client
 * handles connecting and disconnecting, reports its state, scopes and required features, and gives
 * access to the remote service.
 */
package gms.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

import apiinternal.ConnectionListener;
import apiinternal.FailureListener;
import apiinternal.Printer;
import com.google.android.gms.common.Feature;
import gmsinternal.AccountAccessor;
import gmsinternal.BaseClient;
import gmsinternal.ClientCallbacks;

/**
 * Keeps only the name and the builder; the generic constructor makes the builder's client type C
 * match the client key's type at compile time.
 */
public final class Api<O extends Api.ApiOptions> {
    public final String name;
    public final AbstractClientBuilder<?, O> builder;

    public <C extends Client> Api(String name, AbstractClientBuilder<C, O> builder, ClientKey<C> clientKey) {
        this.name = name;
        this.builder = builder;
    }

    public static final class ClientKey<C extends Client> extends ClientKeyBase<C> {
    }

    public static class ClientKeyBase<C> {
    }

    public static abstract class AbstractClientBuilder<T extends Client, O> extends BaseClientBuilder<T, O> {
        @Deprecated
        public Client buildClientLegacy(Context context, Looper commandLooper, ClientCallbacks clientSettings, ApiOptions options, ApiHelper.LegacyStatusCallback connectionListener, ApiHelper.LegacyResultCallback failureListener) {
            return buildClient(context, commandLooper, clientSettings, options, connectionListener, failureListener);
        }

        /**
         * Subclasses must override this, because the default throws UnsupportedOperationException
         * on every call.
         */
        public Client buildClient(Context context, Looper commandLooper, ClientCallbacks clientSettings, ApiOptions options, ConnectionListener connectionListener, FailureListener failureListener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    public static abstract class BaseClientBuilder<T, O> {
    }

    public interface ApiOptions {
        /**
         * One shared NoOptions instance for APIs that take no options; the int constructor ignores
         * its argument.
         */
        NoOptions NO_OPTIONS = new NoOptions(0);

        interface HasAccountOptions extends ApiOptions {
            Account getAccount();
        }

        interface HasGoogleSignInAccountOptions extends ApiOptions {
            GoogleSignInAccount getGoogleSignInAccount();
        }

        final class NoOptions implements ApiOptions {
            public NoOptions() {
            }

            public NoOptions(int i) {
            }
        }
    }

    public interface Client {
        void connect(BaseClient.ConnectionCallbacks callbacks);
        void dump(Printer printer);
        Set<Scope> getScopes();
        String getAttributionTag();
        void disconnect(String reason);
        Feature[] getRequiredFeatures();
        int getMinApkVersion();
        boolean requiresSignIn();
        boolean requiresAvailability();
        boolean isConnected();
        boolean isConnecting();
        String getPackageName();
        boolean isSignedIn();
        void getRemoteService(AccountAccessor accountAccessor, Set<Scope> scopes);
    }
}
