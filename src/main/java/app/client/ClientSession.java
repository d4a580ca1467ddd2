/*
 * Contract for a client session: callers start and reset it, push subscription updates, attach a
 * listener and a search callback, set a token, and query its state, subscriptions, children,
 * readiness, activity and pause flags.
 */
package app.client;

import app.search.SearchViewModel;

import app.items.ChildItem;

import app.requests.SubscriptionRequest;

import app.requests.SupportArtistComposable;

import java.util.Set;

public interface ClientSession {

    void start();

    void update(SubscriptionRequest request, Set subscriptions);

    String getName();

    void addListener(SupportArtistComposable listener);

    void reset();

    int getState();

    Set getSubscriptions();

    void setToken(String supportCode);

    ChildItem[] getChildren();

    void setCallback(SearchViewModel callback);

    boolean isReady();

    boolean isActive();

    boolean isPaused();
}
