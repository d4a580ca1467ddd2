/*
 * Keeps one WebSocket connection to a relay URL and publishes its status on statusFlow. connect
 * opens the socket through the HttpClient and emits ConnectingState, then DisconnectedState if
 * opening throws. send wraps an event as an ["EVENT", event] JSON text and queues up to 32 texts
 * it cannot deliver. closeSubscription drops an id locally and sends ["CLOSE", id]. close clears
 * the subscriptions and the socket. webSocket is volatile so every caller reads the latest socket.
 */
package app.nostr;

import channel.BufferOverflow;

import checks.NullChecks;

import flow.FlowChannel;
import flow.FlowFactory;
import flow.MutableFlow;

import http.HttpClient;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import net.RequestBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import queue.MessageQueue;

import stdlib.ResultValue;
import stdlib.Results;
import stdlib.Unit;

import viewmodel.SearchViewModel;

import websocket.WebSocketConnection;

public final class RelayClient {
   public final String url;
   public final HttpClient client;
   public final MutableFlow statusFlow;
   public final FlowChannel statusChannel;
   public final MutableFlow sendFlow;
   public final FlowChannel sendChannel;
   public final ConcurrentHashMap subscriptions;
   public final AtomicLong requestCounter;
   public volatile WebSocketConnection webSocket;
   public final MessageQueue pendingMessages;

   public RelayClient(String url, HttpClient client) {
      NullChecks.requireParam("url", url);
      NullChecks.requireParam("client", client);
      this.url = url;
      this.client = client;
      BufferOverflow onBufferOverflow = BufferOverflow.DROP_OLDEST;
      this.statusFlow = FlowFactory.createShared(1, 0, onBufferOverflow, 2);
      this.statusChannel = new FlowChannel(this.statusFlow);
      this.sendFlow = FlowFactory.createBuffered(0, 256, onBufferOverflow);
      this.sendChannel = new FlowChannel(this.sendFlow);
      this.subscriptions = new ConcurrentHashMap();
      this.requestCounter = new AtomicLong(0L);
      this.pendingMessages = new MessageQueue();
   }

   public final void close() {
      this.subscriptions.clear();

      try {
         WebSocketConnection socket = this.webSocket;
         if (socket != null) {
            // 1000 is the WebSocket normal-closure code.
            socket.close(null, 1000);
         }
      } catch (Throwable e) {
         // Errors from closing are caught and dropped, so webSocket is still cleared below.
         Results.failure(e);
      }

      this.webSocket = null;
   }

   public final void connect() {
      // Does nothing while a socket exists, so repeated calls do not open a second connection.
      if (this.webSocket == null) {
         this.statusFlow.emit(ConnectingState.INSTANCE);

         Object result;
         try {
            HttpClient httpClient = this.client;
            RequestBuilder builder = new RequestBuilder(11);
            builder.url(this.url);
            this.webSocket = httpClient.newWebSocket(builder.build(), new SearchViewModel(23, this));
            // Unit marks success; a caught throwable becomes a failure value that is checked
            // below.
            result = Unit.INSTANCE;
         } catch (Throwable e) {
            result = Results.failure(e);
         }

         Throwable error = ResultValue.exceptionOrNull(result);
         if (error != null) {
            // The status carries only the exception's message, which may be null.
            this.statusFlow.emit(new DisconnectedState(error.getMessage()));
         }

      }
   }

   public final void send(NostrEvent event) throws JSONException {
      JSONArray msg = new JSONArray();
      msg.put("EVENT");
      msg.put(new JSONObject(event.toJson()));
      String text = msg.toString();
      NullChecks.requireValue("toString(...)", text);
      WebSocketConnection socket = this.webSocket;
      // A false return from send counts as not delivered, the same as having no socket.
      if (socket == null || !socket.send(text)) {
         // Hold at most 32 messages that could not be sent
         MessageQueue queue = this.pendingMessages;
         // Once 32 texts are queued, newer ones are dropped and the queued ones stay.
         if (queue.size < 32) {
            queue.addLast(text);
         }
      }

   }

   public final void closeSubscription(String id) {
      NullChecks.requireParam("id", id);
      // Removed before sending, so the subscription is gone locally even when there is no socket
      // or sending fails.
      this.subscriptions.remove(id);
      JSONArray msg = (new JSONArray()).put("CLOSE").put(id);
      String text = msg.toString();
      NullChecks.requireValue("toString(...)", text);

      try {
         WebSocketConnection socket = this.webSocket;
         if (socket != null) {
            socket.send(text);
         }
      } catch (Throwable e) {
         // Send errors are swallowed; the CLOSE message is not queued for retry.
         Results.failure(e);
      }
   }
}
