// Stand-in for the device's credential service with Google's provider behind it, as a Robolectric
// shadow (the real service never answers under Robolectric). A Google ID option gets an unsigned
// ID token for the first Google account; with filterByAuthorizedAccounts, for the first that
// signed in to that client id before.
package device;

import android.accounts.*;
import android.content.Context;
import android.credentials.*;
import android.os.*;
import android.util.Base64;
import com.google.android.libraries.identity.googleid.*;
import java.util.Set;
import java.util.concurrent.*;
import org.json.JSONObject;
import org.robolectric.annotation.*;

@Implements(CredentialManager.class)
public class ShadowCredentialManager {
	/** "account|client id" of each sign-in so far */
	private static final Set<String> signedIn = ConcurrentHashMap.newKeySet();

	@Implementation
	protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal signal,
			Executor executor, OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
		for (CredentialOption option : request.getCredentialOptions()) {
			if (!GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(option.getType()))
				continue;
			GetGoogleIdOption googleIdOption = GetGoogleIdOption.createFrom(option.getCredentialRetrievalData());
			String clientId = googleIdOption.getServerClientId();
			for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
				String key = account.name + "|" + clientId;
				if (googleIdOption.getFilterByAuthorizedAccounts() && !signedIn.contains(key))
					continue;
				signedIn.add(key);
				String payload = "{\"aud\":" + JSONObject.quote(clientId) + ",\"email\":" + JSONObject.quote(account.name) + "}";
				GoogleIdTokenCredential googleCred = new GoogleIdTokenCredential.Builder()
						.setId(account.name)
						.setIdToken(base64("{\"alg\":\"none\"}") + "." + base64(payload) + ".")
						.build();
				Credential credential = new Credential(googleCred.getType(), googleCred.getData());
				executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
				return;
			}
		}
		executor.execute(() -> callback.onError(new GetCredentialException(
				GetCredentialException.TYPE_NO_CREDENTIAL, "No matching Google account")));
	}

	@Implementation
	protected void clearCredentialState(ClearCredentialStateRequest request, CancellationSignal signal,
			Executor executor, OutcomeReceiver<Void, ClearCredentialStateException> callback) {
		executor.execute(() -> callback.onResult(null));
	}

	@Resetter
	public static void reset() {
		signedIn.clear();
	}

	private static String base64(String json) {
		return Base64.encodeToString(json.getBytes(java.nio.charset.StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
	}
}
