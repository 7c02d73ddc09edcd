/*
 * Runs a BaseGmsClient's queued messages on the given looper and turns connection events into
 * state changes and failure or suspension callbacks. A message whose arg1 is not the client's
 * current connection id is dropped, except that callback messages (what 1, 2 or 7) still run their
 * CallbackMessage. For the current connection, what 4 stores a failure code, what 5 and 3 report
 * failures, and what 6 records a suspension. Message 2 runs its callback only while the client is
 * not connected.
 */
package app.feed;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;

/**
 * Message handler for BaseGmsClient.
 */
public final class ClientHandler extends HandlerBase {

    public BaseGmsClient client;

  public ClientHandler(BaseGmsClient client, Looper looper) {
    super(looper);
    this.client = client;
  }

  public static final void runCallback(Message message) {
    CallbackMessage holder = (CallbackMessage) message.obj;
    holder.deliver();
  }

  public static final boolean isCallbackMessage(Message message) {
    return message.what == 2 || message.what == 1 || message.what == 7;
  }

  @Override
  public final void handleMessage(Message message) {
    // arg1 holds the connection id the message was posted for. A mismatch means the client's id
    // has changed since then, so the event does not touch the client's state.
    if (client.currentConnectionId.get() != message.arg1) {
      if (isCallbackMessage(message)) {
        runCallback(message);
      }
      return;
    }

    // While the client is not connecting, messages 1, 7, 4 and 5 only run their attached callback.
    boolean handled =
        (message.what == 1 || message.what == 7 || message.what == 4 || message.what == 5)
            && !client.isConnecting();
    if (handled) {
      runCallback(message);
    } else if (message.what == 4) {
      // arg2 holds the status code. It is stored so that the fallback check or the failure report
      // below can reuse it.
      client.connectionResult = new ConnectionResult(message.arg2);
      if (checkFallback()) {
        BaseGmsClient.setState(client, 3);
      } else {
        // Code 8 is used only when no result is stored; here one was just set at the line above,
        // so the stored result is reported.
        ConnectionResult error =
            client.connectionResult != null
                ? client.connectionResult
                : new ConnectionResult(8);
        client.failureCallbacks.onFailure(error);
        client.onConnectionFailure(error);
      }
    } else if (message.what == 5) {
      ConnectionResult error =
          client.connectionResult != null ? client.connectionResult : new ConnectionResult(8);
      client.failureCallbacks.onFailure(error);
      client.onConnectionFailure(error);
    } else if (message.what == 3) {
      // obj may carry a PendingIntent for resolving the error; any other object is ignored.
      PendingIntent intent = message.obj instanceof PendingIntent ? (PendingIntent) message.obj : null;
      ConnectionResult error = new ConnectionResult(message.arg2, intent);
      client.failureCallbacks.onFailure(error);
      client.onConnectionFailure(error);
    } else if (message.what == 6) {
      BaseGmsClient.setState(client, 5);
      if (client.connectionCallbacks != null) {
        client.connectionCallbacks.onConnectionSuspended(message.arg2);
      }
      // The cause and the time of the suspension are kept on the client after the suspension
      // callback has run.
      client.suspendCause = message.arg2;
      client.suspendTime = System.currentTimeMillis();
      BaseGmsClient.trySetState(client, 5, 1, null);
    } else if (message.what != 2 || client.isConnected()) {
      // A message that reaches here is not applied: a callback message is cancelled instead of
      // delivered.
      if (isCallbackMessage(message)) {
        CallbackMessage holder = (CallbackMessage) message.obj;
        holder.cancel();
      } else {
        new Exception();
      }
    } else {
      runCallback(message);
    }
  }

  /**
   * Decides whether a failed connection moves the client to state 3 instead of reporting failure.
   * It returns false if the client already uses the fallback, if either TextUtils.isEmpty check is
   * true, or if Class.forName cannot load the service descriptor.
   */
  private boolean checkFallback() {
    if (client.usingFallback) {
      return false;
    }

    if (TextUtils.isEmpty(client.getServiceDescriptor())
        || TextUtils.isEmpty(null)) {
      return false;
    }
    try {
      Class.forName(client.getServiceDescriptor());
    } catch (ClassNotFoundException e) {
      return false;
    }
    return !client.usingFallback;
  }
}
