/*
 * Runs Google ID-token sign-in and sign-out through the AndroidX Credential Manager and reports
 * the results to a Unity scene object. signIn first clears stored credential state and then,
 * whether or not clearing succeeded, calls requestCredential. Its callback either forwards the
 * error or passes the response to handleSignInResult. Each sign-in callback ends in one
 * sendToUnity call: OnIdTokenReceived with the raw token, or OnSignInError with a "CODE|detail"
 * string.
 */
package com.quadaro.auth;

import android.app.Activity;
import android.os.CancellationSignal;
import android.util.Log;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Bridge for Credential Manager — GetCredential only, no CreateCredential.
 * Results are reported back to Unity via UnitySendMessage.
 */
public class GoogleCredentialBridge {
    private static final String TAG = "GoogleCredentialBridge";
    /**
     * Name of the Unity GameObject that receives every message; results reach only an object with
     * exactly this name.
     */
    private static final String UNITY_OBJECT_NAME = "GoogleCredentialBridge";
    /**
     * Shared by every async call here, so all callbacks, including the chained request started
     * from signIn's clear callback, run one at a time on a single background thread.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private static void sendToUnity(String method, String message) {
        try {
            // Looked up by reflection so this class needs the Unity player classes only at run
            // time; if the class or method is missing, the catch below only logs, and the caller
            // gets no result.
            Class<?> unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            Method sendMessageMethod = unityPlayerClass.getMethod("UnitySendMessage",
                    String.class, String.class, String.class);
            // UnitySendMessage is static, hence the null receiver; the arguments are the target
            // object name, the method name and one string payload.
            sendMessageMethod.invoke(null, UNITY_OBJECT_NAME, method, message);
        } catch (Exception e) {
            Log.e(TAG, "Failed to send message to Unity: " + e.getMessage());
        }
    }

    private static void handleSignInResult(GetCredentialResponse response) {
        try {
            Credential cred = response.getCredential();
            // Only a Google ID token credential carries a token; any other type is reported as
            // UNEXPECTED_TYPE instead of being parsed.
            if (GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(cred.getType())) {
                // If createFrom throws on the credential data, the catch below reports it as
                // PARSE_ERROR.
                GoogleIdTokenCredential googleCred = GoogleIdTokenCredential.createFrom(cred.getData());
                String idToken = googleCred.getIdToken();
                Log.d(TAG, "Got ID token successfully");
                sendToUnity("OnIdTokenReceived", idToken);
            } else {
                Log.e(TAG, "Unexpected credential type: " + cred.getType());
                sendToUnity("OnSignInError", "UNEXPECTED_TYPE|Unexpected credential type: " + cred.getType());
            }
        } catch (Exception e) {
            Log.e(TAG, "Error processing credential: " + e.getMessage());
            // A null exception message is concatenated as the text "null", giving
            // "PARSE_ERROR|null".
            sendToUnity("OnSignInError", "PARSE_ERROR|" + e.getMessage());
        }
    }

    private static void requestCredential(CredentialManager credentialManager,
            Activity activity,
            String serverClientId,
            boolean filterByAuthorized) {
        // When filterByAuthorized is true, only accounts already authorized for this server client
        // id are offered, and a single match may be picked automatically; when false, auto-select
        // is off and any account can be chosen.
        GetGoogleIdOption googleIdOption = new GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(filterByAuthorized)
                .setServerClientId(serverClientId)
                .setAutoSelectEnabled(filterByAuthorized)
                .build();

        GetCredentialRequest request = new GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build();

        // Never cancelled in this class; the call takes it as an argument.
        CancellationSignal cancellationSignal = new CancellationSignal();
        credentialManager.getCredentialAsync(
                activity,
                request,
                cancellationSignal,
                EXECUTOR,
                new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                    @Override
                    public void onError(GetCredentialException e) {
                        Log.e(TAG, "Sign-in failed: " + e.getType() + " - " + e.getMessage());
                        // The exception's type string becomes the CODE part of the "CODE|detail"
                        // payload.
                        sendToUnity("OnSignInError", e.getType() + "|" + e.getMessage());
                    }

                    @Override
                    public void onResult(GetCredentialResponse response) {
                        handleSignInResult(response);
                    }
                });
    }

    public static void signIn(Activity activity, String serverClientId, boolean filterByAuthorized) {
        Log.d(TAG, "signIn called, filterByAuthorized=" + filterByAuthorized);
        CredentialManager credentialManager = CredentialManager.create(activity);

        // Clearing runs before every request; both callbacks go on to requestCredential, so a
        // failed clear only adds a warning.
        credentialManager.clearCredentialStateAsync(
                new ClearCredentialStateRequest(),
                new CancellationSignal(),
                EXECUTOR,
                new CredentialManagerCallback<Void, ClearCredentialException>() {
                    @Override
                    public void onError(ClearCredentialException e) {
                        Log.w(TAG, "Clear credential state failed (non-fatal): " + e.getMessage());
                        requestCredential(credentialManager, activity, serverClientId, filterByAuthorized);
                    }

                    @Override
                    public void onResult(Void result) {
                        Log.d(TAG, "Credential state cleared, requesting credentials...");
                        requestCredential(credentialManager, activity, serverClientId, filterByAuthorized);
                    }
                });
    }

    public static void signOut(Activity activity) {
        Log.d(TAG, "signOut called");
        CredentialManager credentialManager = CredentialManager.create(activity);
        // Only clears credential state; neither callback calls sendToUnity, so Unity gets no
        // confirmation of success or failure.
        credentialManager.clearCredentialStateAsync(
                new ClearCredentialStateRequest(),
                new CancellationSignal(),
                EXECUTOR,
                new CredentialManagerCallback<Void, ClearCredentialException>() {
                    @Override
                    public void onError(ClearCredentialException e) {
                        Log.e(TAG, "Sign out failed: " + e.getMessage());
                    }

                    @Override
                    public void onResult(Void result) {
                        Log.d(TAG, "Sign out successful");
                    }
                });
    }
}
